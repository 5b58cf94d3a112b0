/*
 * Gives typed access to two text views, a count and a name, in a small ConstraintLayout. Callers
 * either inflate a new copy or bind an existing view; both reach bind, which checks tv_count and
 * then tv_name before building the binding, whose fields are all final.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for shop_marker_info.xml: the views its users read.
 */
public final class ShopMarkerInfoBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  private ShopMarkerInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopMarkerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation: with no parent, nothing is attached and no parent layout
    // parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopMarkerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.rendazo.sscm.R.layout.shop_marker_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopMarkerInfoBinding bind(@NonNull View rootView) {
    int id;
    // If both text views are absent, the error reports tv_count, because id is set before each
    // lookup and the block is left at the first null.
    missingId: {
      id = com.rendazo.sscm.R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      return new ShopMarkerInfoBinding((ConstraintLayout) rootView, tvCount, tvName);
    }
    // Reached only by breaking out of the block; a successful bind has already returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
