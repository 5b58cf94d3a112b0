/*
 * Inflates or wraps the sku_poi_item layout, a LinearLayout root holding a label TextView and an
 * arrow ImageView, and exposes both as final fields. Both inflate overloads end in bind, which
 * resolves tv_label and then iv_arrow. An instance is built only when both are found, so its
 * fields are never null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * One condition label of the community search's top bar (sku_poi_item): its text and arrow.
 */
public final class PoiItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final ImageView ivArrow;

  private PoiItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLabel, @NonNull ImageView ivArrow) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
    this.ivArrow = ivArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoiItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false gives a detached root with no layout params from a parent,
    // which the caller must place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.rendazo.sscm.R.layout.sku_poi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoiItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // missing. For example, it names iv_arrow when the label was found but the arrow was not.
    int id;
    missingId: {
      id = com.rendazo.sscm.R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      return new PoiItemBinding((LinearLayout) rootView, tvLabel, ivArrow);
    }
    // getResourceName turns the int id into its package:type/name string for the message; this
    // line is reached only on the break path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
