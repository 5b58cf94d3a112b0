/*
 * Binds an already-inflated community card view to its heart icon and five text views; with no
 * inflate method, the caller supplies a root that already holds these children. bind looks up the
 * six ids in field order and returns a binding with every field non-null, or throws naming the
 * first id it could not find.
 */
package app.sku.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Bind-only binding of the community card (cv_card) included in the community search screen: name, district and
 * year, households, price, building age and the collect heart.
 */
public final class CardBinding implements ViewBinding {
  /**
   * Typed as plain View, so unlike the other bindings here bind does no cast and accepts any root
   * type that contains the six children.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvHouseholds;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvBuildingAge;

  /**
   * Private; bind is the only caller, and passes the views in declaration order.
   */
  private CardBinding(@NonNull View rootView, @NonNull ImageView ivHeart, @NonNull TextView tvName,
      @NonNull TextView tvInfo, @NonNull TextView tvHouseholds, @NonNull TextView tvPrice,
      @NonNull TextView tvBuildingAge) {
    this.rootView = rootView;
    this.ivHeart = ivHeart;
    this.tvName = tvName;
    this.tvInfo = tvInfo;
    this.tvHouseholds = tvHouseholds;
    this.tvPrice = tvPrice;
    this.tvBuildingAge = tvBuildingAge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.rendazo.sscm.R.id.iv_heart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.tv_households;
      TextView tvHouseholds = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseholds == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.tv_building_age;
      TextView tvBuildingAge = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildingAge == null) {
        break missingId;
      }

      return new CardBinding(rootView, ivHeart, tvName, tvInfo, tvHouseholds, tvPrice, tvBuildingAge);
    }
    // getResourceName turns the saved int back into its package:id/entry form; for example, a card
    // lacking tv_price fails after the first four lookups succeed, and the message ends with
    // id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
