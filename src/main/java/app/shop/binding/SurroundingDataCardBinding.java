/*
 * Collects the root of the shop_map_surrounding_data_card layout and eighteen of its descendants
 * into final fields: a RecyclerView, several ConstraintLayout groups with their label and value
 * text views, a Space, a plain View, an image view and a FrameLayout. Both inflate overloads
 * produce the tree and pass it to bind. bind can also be called with a view inflated some other
 * way. bind queries the ids one at a time in a fixed order, builds the binding only when all of
 * them resolve, and otherwise throws for the first id that fails. Callers therefore never see a
 * partly filled binding.
 */
package app.shop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res4.LayoutIds;
import app.res4.ViewIds;

public final class SurroundingDataCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name differs from its id: it is filled from the view with id ViewIds.list_rv.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout openStoreLayout;

  @NonNull
  public final AppCompatTextView openStoreTv;

  @NonNull
  public final AppCompatTextView openStoreValueTv;

  @NonNull
  public final AppCompatTextView rentShopTv;

  @NonNull
  public final AppCompatTextView rentShopValueTv;

  @NonNull
  public final ConstraintLayout restaurantLayout;

  @NonNull
  public final AppCompatTextView restaurantTv;

  @NonNull
  public final AppCompatTextView restaurantValueTv;

  @NonNull
  public final ConstraintLayout retailStoreLayout;

  @NonNull
  public final AppCompatTextView retailStoreTv;

  @NonNull
  public final AppCompatTextView retailStoreValueTv;

  @NonNull
  public final ConstraintLayout shopForSaleLayout;

  /**
   * Typed as android.widget.Space, so a view with this id must be a Space or the cast in bind
   * fails.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView surroundingDataTv;

  /**
   * Held only as View, so any view class is accepted for trigger_view.
   */
  @NonNull
  public final View triggerView;

  @NonNull
  public final AppCompatImageView uploadMyShopIv;

  /**
   * Typed as FrameLayout and filled from upload_my_shop_layout.
   */
  @NonNull
  public final FrameLayout uploadMyShopLayout;

  private SurroundingDataCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout openStoreLayout,
      @NonNull AppCompatTextView openStoreTv, @NonNull AppCompatTextView openStoreValueTv,
      @NonNull AppCompatTextView rentShopTv, @NonNull AppCompatTextView rentShopValueTv,
      @NonNull ConstraintLayout restaurantLayout, @NonNull AppCompatTextView restaurantTv,
      @NonNull AppCompatTextView restaurantValueTv, @NonNull ConstraintLayout retailStoreLayout,
      @NonNull AppCompatTextView retailStoreTv, @NonNull AppCompatTextView retailStoreValueTv,
      @NonNull ConstraintLayout shopForSaleLayout, @NonNull Space space,
      @NonNull AppCompatTextView surroundingDataTv, @NonNull View triggerView,
      @NonNull AppCompatImageView uploadMyShopIv, @NonNull FrameLayout uploadMyShopLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.openStoreLayout = openStoreLayout;
    this.openStoreTv = openStoreTv;
    this.openStoreValueTv = openStoreValueTv;
    this.rentShopTv = rentShopTv;
    this.rentShopValueTv = rentShopValueTv;
    this.restaurantLayout = restaurantLayout;
    this.restaurantTv = restaurantTv;
    this.restaurantValueTv = restaurantValueTv;
    this.retailStoreLayout = retailStoreLayout;
    this.retailStoreTv = retailStoreTv;
    this.retailStoreValueTv = retailStoreValueTv;
    this.shopForSaleLayout = shopForSaleLayout;
    this.space = space;
    this.surroundingDataTv = surroundingDataTv;
    this.triggerView = triggerView;
    this.uploadMyShopIv = uploadMyShopIv;
    this.uploadMyShopLayout = uploadMyShopLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurroundingDataCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no container. The caller must add the returned root to a
    // hierarchy before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurroundingDataCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the card's own root. With a non-null parent
    // and attachToParent true, the root is added by addView below and still returned through bind.
    View root = inflater.inflate(LayoutIds.shop_map_surrounding_data_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurroundingDataCardBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. Each break leaves it on the failing id, which the code
    // after the block turns into the error message.
    int id;
    missingId: {
      // The RecyclerView is looked up first, so if it is missing it is reported ahead of every
      // other absent view.
      id = ViewIds.list_rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.open_store_layout;
      ConstraintLayout openStoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (openStoreLayout == null) {
        break missingId;
      }

      id = ViewIds.open_store_tv;
      AppCompatTextView openStoreTv = ViewBindings.findChildViewById(rootView, id);
      if (openStoreTv == null) {
        break missingId;
      }

      id = ViewIds.open_store_value_tv;
      AppCompatTextView openStoreValueTv = ViewBindings.findChildViewById(rootView, id);
      if (openStoreValueTv == null) {
        break missingId;
      }

      id = ViewIds.rent_shop_tv;
      AppCompatTextView rentShopTv = ViewBindings.findChildViewById(rootView, id);
      if (rentShopTv == null) {
        break missingId;
      }

      id = ViewIds.rent_shop_value_tv;
      AppCompatTextView rentShopValueTv = ViewBindings.findChildViewById(rootView, id);
      if (rentShopValueTv == null) {
        break missingId;
      }

      id = ViewIds.restaurant_layout;
      ConstraintLayout restaurantLayout = ViewBindings.findChildViewById(rootView, id);
      if (restaurantLayout == null) {
        break missingId;
      }

      id = ViewIds.restaurant_tv;
      AppCompatTextView restaurantTv = ViewBindings.findChildViewById(rootView, id);
      if (restaurantTv == null) {
        break missingId;
      }

      id = ViewIds.restaurant_value_tv;
      AppCompatTextView restaurantValueTv = ViewBindings.findChildViewById(rootView, id);
      if (restaurantValueTv == null) {
        break missingId;
      }

      id = ViewIds.retail_store_layout;
      ConstraintLayout retailStoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (retailStoreLayout == null) {
        break missingId;
      }

      id = ViewIds.retail_store_tv;
      AppCompatTextView retailStoreTv = ViewBindings.findChildViewById(rootView, id);
      if (retailStoreTv == null) {
        break missingId;
      }

      id = ViewIds.retail_store_value_tv;
      AppCompatTextView retailStoreValueTv = ViewBindings.findChildViewById(rootView, id);
      if (retailStoreValueTv == null) {
        break missingId;
      }

      id = ViewIds.shop_for_sale_layout;
      ConstraintLayout shopForSaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopForSaleLayout == null) {
        break missingId;
      }

      // Space is found by id like any other view, and a layout that drops it fails the whole bind.
      id = ViewIds.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = ViewIds.surrounding_data_tv;
      AppCompatTextView surroundingDataTv = ViewBindings.findChildViewById(rootView, id);
      if (surroundingDataTv == null) {
        break missingId;
      }

      id = ViewIds.trigger_view;
      View triggerView = ViewBindings.findChildViewById(rootView, id);
      if (triggerView == null) {
        break missingId;
      }

      id = ViewIds.upload_my_shop_iv;
      AppCompatImageView uploadMyShopIv = ViewBindings.findChildViewById(rootView, id);
      if (uploadMyShopIv == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor means all eighteen ids matched.
      id = ViewIds.upload_my_shop_layout;
      FrameLayout uploadMyShopLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadMyShopLayout == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, not the lookup order. Swapping two
      // views of the same type here would compile but wire the fields to the wrong views.
      return new SurroundingDataCardBinding((ConstraintLayout) rootView, recyclerView,
          openStoreLayout, openStoreTv, openStoreValueTv, rentShopTv, rentShopValueTv,
          restaurantLayout, restaurantTv, restaurantValueTv, retailStoreLayout, retailStoreTv,
          retailStoreValueTv, shopForSaleLayout, space, surroundingDataTv, triggerView,
          uploadMyShopIv, uploadMyShopLayout);
    }
    // Resolved only on failure, so a successful bind makes no call to getResources. The exception
    // type is NullPointerException even though no null is dereferenced here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
