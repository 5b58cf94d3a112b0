/*
 * Holds typed references to the product card views of home_item_product: a picture, a name, a
 * price row and the two texts shown with it, under a LinearLayout root. Both inflate methods end
 * in bind, which checks the five ids in field order. The first missing id stops bind with a
 * NullPointerException carrying that id's resource name. The fields are final and set only by the
 * private constructor, so a binding never changes which views it points to.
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
import com.rendazo.sscm.R;

/**
 * Binding of home_item_product.xml: a product card of the home feed (HomeItemProductProvider): picture, name, price row.
 */
public final class HomeItemProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvName;

  /**
   * The row is found by its own id, separately from tvPrice and tvPriceIntroduce. All three are
   * looked up under the root and not through this row.
   */
  @NonNull
  public final LinearLayout flowPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceIntroduce;

  private HomeItemProductBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPic, @NonNull TextView tvName, @NonNull LinearLayout flowPrice, @NonNull TextView tvPrice, @NonNull TextView tvPriceIntroduce) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvName = tvName;
    this.flowPrice = flowPrice;
    this.tvPrice = tvPrice;
    this.tvPriceIntroduce = tvPriceIntroduce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so its layout params apply to the new root. Attaching is left to
    // the check below, so the returned binding always wraps the inflated root.
    View root = inflater.inflate(R.layout.home_item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemProductBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null ends the block with id set to that view's id.
    // If several views are absent, only the earliest one checked is reported.
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.flow_price;
      LinearLayout flowPrice = ViewBindings.findChildViewById(rootView, id);
      if (flowPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_introduce;
      TextView tvPriceIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceIntroduce == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; if the layout's root were another type, the cast would
      // throw here after all the lookups passed.
      return new HomeItemProductBinding((LinearLayout) rootView, ivPic, tvName, flowPrice, tvPrice, tvPriceIntroduce);
    }
    // The message names the missing view, e.g. a layout without tv_price_introduce fails here with
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
