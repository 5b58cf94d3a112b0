package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for tools_layout.xml: the views its users read.
 */
public final class ToolsLayoutBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View areaTv;

  @NonNull
  public final View filterTv;

  @NonNull
  public final View locationTv;

  @NonNull
  public final View rentTv;

  @NonNull
  public final View orderIv;

  private ToolsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View areaTv, @NonNull View filterTv, @NonNull View locationTv, @NonNull View rentTv, @NonNull View orderIv) {
    this.rootView = rootView;
    this.areaTv = areaTv;
    this.filterTv = filterTv;
    this.locationTv = locationTv;
    this.rentTv = rentTv;
    this.orderIv = orderIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.rendazo.sscm.R.layout.tools_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.rendazo.sscm.R.id.area_tv;
      View areaTv = ViewBindings.findChildViewById(rootView, id);
      if (areaTv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.filter_tv;
      View filterTv = ViewBindings.findChildViewById(rootView, id);
      if (filterTv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.location_tv;
      View locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.rent_tv;
      View rentTv = ViewBindings.findChildViewById(rootView, id);
      if (rentTv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.order_iv;
      View orderIv = ViewBindings.findChildViewById(rootView, id);
      if (orderIv == null) {
        break missingId;
      }
      return new ToolsLayoutBinding((ConstraintLayout) rootView, areaTv, filterTv, locationTv, rentTv, orderIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
