/*
 * Binds the shop recommendation activity layout: a title view, page state layout, scroll container
 * and shop list, plus two included sub-layouts that each get their own binding. The one-argument
 * inflate delegates to the three-argument one with no parent, which inflates the layout and then
 * calls bind. bind resolves children in a fixed order and stops at the first absent id. The fields
 * for the included layouts hold nested bindings, so their inner views are reached through those
 * objects.
 */
package app.shop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res4.LayoutIds;
import app.res4.ViewIds;

import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.android.common.view.TitleView;

public final class ShopRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the child with id cl_shop_intention.
   */
  @NonNull
  public final ShopLeaseIntentionBinding clShopIntention;

  /**
   * Nested binding of a different type, built from the child with id cl_shop_intention_none.
   */
  @NonNull
  public final ShopLeaseIntentionItemBinding clShopIntentionNone;

  @NonNull
  public final PageStateLayout layoutPageState;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RecyclerView rvShop;

  @NonNull
  public final TitleView tlTitle;

  private ShopRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShopLeaseIntentionBinding clShopIntention,
      @NonNull ShopLeaseIntentionItemBinding clShopIntentionNone,
      @NonNull PageStateLayout layoutPageState, @NonNull NestedScrollView nsvContent,
      @NonNull RecyclerView rvShop, @NonNull TitleView tlTitle) {
    this.rootView = rootView;
    this.clShopIntention = clShopIntention;
    this.clShopIntentionNone = clShopIntentionNone;
    this.layoutPageState = layoutPageState;
    this.nsvContent = nsvContent;
    this.rvShop = rvShop;
    this.tlTitle = tlTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For callers with no parent, such as an activity setting its content view. With a null parent,
   * the root's layout_ attributes are not turned into layout params, and the root is returned
   * detached.
   */
  @NonNull
  public static ShopRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build layout params; whether the root is attached is decided by
    // the check below.
    View root = inflater.inflate(LayoutIds.shop_activity_shop_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopRecommendBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id to the error below.
    int id;
    missingId: {
      id = ViewIds.cl_shop_intention;
      View clShopIntention = ViewBindings.findChildViewById(rootView, id);
      if (clShopIntention == null) {
        break missingId;
      }
      // The raw child view is not kept; only the binding built from it is passed to the
      // constructor.
      ShopLeaseIntentionBinding binding_clShopIntention = ShopLeaseIntentionBinding.bind(clShopIntention);

      id = ViewIds.cl_shop_intention_none;
      View clShopIntentionNone = ViewBindings.findChildViewById(rootView, id);
      if (clShopIntentionNone == null) {
        break missingId;
      }
      // This sub-binding is built before layout_page_state and the later ids are checked, so its
      // outcome precedes any error about those views.
      ShopLeaseIntentionItemBinding binding_clShopIntentionNone = ShopLeaseIntentionItemBinding.bind(clShopIntentionNone);

      id = ViewIds.layout_page_state;
      PageStateLayout layoutPageState = ViewBindings.findChildViewById(rootView, id);
      if (layoutPageState == null) {
        break missingId;
      }

      id = ViewIds.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = ViewIds.rv_shop;
      RecyclerView rvShop = ViewBindings.findChildViewById(rootView, id);
      if (rvShop == null) {
        break missingId;
      }

      id = ViewIds.tl_title;
      TitleView tlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlTitle == null) {
        break missingId;
      }

      // All six lookups passed, so every field, including both nested bindings, is non-null; the
      // root cast happens only now.
      return new ShopRecommendBinding((ConstraintLayout) rootView, binding_clShopIntention,
          binding_clShopIntentionNone, layoutPageState, nsvContent, rvShop, tlTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
