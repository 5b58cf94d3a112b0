/*
 * Gives typed access to four CheckedTextView items (area_tv, filter_tv, location_tv, rent_tv) and
 * one ImageView (order_iv) under a ConstraintLayout root. inflate creates the views and bind
 * resolves all five ids in order, returning a binding only if every one is present and otherwise
 * throwing, naming the first that was not.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;

import android.widget.CheckedTextView;
import android.widget.ImageView;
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

  /**
   * CheckedTextView keeps a checked state, so callers can toggle and read it through this
   * reference; the binding does not set it.
   */
  @NonNull
  public final CheckedTextView areaTv;

  @NonNull
  public final CheckedTextView filterTv;

  @NonNull
  public final CheckedTextView locationTv;

  @NonNull
  public final CheckedTextView rentTv;

  @NonNull
  public final ImageView orderIv;

  /**
   * Argument order matches the lookup order in bind: the four checkable text views, then the
   * image.
   */
  private ToolsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CheckedTextView areaTv, @NonNull CheckedTextView filterTv, @NonNull CheckedTextView locationTv, @NonNull CheckedTextView rentTv, @NonNull ImageView orderIv) {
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
    // The inflater call never attaches the root; attachToParent decides that below, and true
    // requires a non-null parent.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.tools_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If location_tv is absent, for example, area_tv and filter_tv are found, id is set to
    // location_tv's id, the block breaks, and rent_tv and order_iv are never looked up.
    missingId: {
      id = com.rendazo.sscm.R.id.area_tv;
      CheckedTextView areaTv = ViewBindings.findChildViewById(rootView, id);
      if (areaTv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.filter_tv;
      CheckedTextView filterTv = ViewBindings.findChildViewById(rootView, id);
      if (filterTv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.location_tv;
      CheckedTextView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.rent_tv;
      CheckedTextView rentTv = ViewBindings.findChildViewById(rootView, id);
      if (rentTv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.order_iv;
      ImageView orderIv = ViewBindings.findChildViewById(rootView, id);
      if (orderIv == null) {
        break missingId;
      }
      return new ToolsLayoutBinding((ConstraintLayout) rootView, areaTv, filterTv, locationTv, rentTv, orderIv);
    }
    // getResourceName gives the full name for the last id set, so the exception message identifies
    // the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
