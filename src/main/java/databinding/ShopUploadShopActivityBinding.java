/*
 * Holds typed references to six views of one screen layout: a title bar, a page state container, a
 * NestedScrollView, two price text views and the bt_buy text view. inflate produces a detached or
 * attached root and hands it to bind, which checks all six ids in a fixed order and either returns
 * a complete binding or throws. Once construction succeeds, no field refers to a missing view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.android.common.view.TitleView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for shop_upload_shop_activity.xml: the views its users read.
 */
public final class ShopUploadShopActivityBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView, so the view with id bt_buy may be any TextView subclass, such as a
   * Button; only TextView methods are available without a cast.
   */
  @NonNull
  public final TextView btBuy;

  @NonNull
  public final NestedScrollView nsvService;

  @NonNull
  public final PageStateLayout pageStateLayout;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSalePrice;

  /**
   * Private, so only bind creates instances, and it does so only after every argument has been
   * checked for null.
   */
  private ShopUploadShopActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btBuy, @NonNull NestedScrollView nsvService, @NonNull PageStateLayout pageStateLayout, @NonNull TitleView titleBar, @NonNull TextView tvPrice, @NonNull TextView tvSalePrice) {
    this.rootView = rootView;
    this.btBuy = btBuy;
    this.nsvService = nsvService;
    this.pageStateLayout = pageStateLayout;
    this.titleBar = titleBar;
    this.tvPrice = tvPrice;
    this.tvSalePrice = tvSalePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopUploadShopActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopUploadShopActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout parameters apply to the root, while attachToRoot false
    // leaves the adding to the explicit step below.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.shop_upload_shop_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopUploadShopActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is bt_buy, nsv_service, page_state_layout, title_bar, tv_price, tv_sale_price.
    // If title_bar is missing, for example, the three earlier views were found, id equals
    // title_bar's id, and the message names it.
    missingId: {
      id = com.rendazo.sscm.R.id.bt_buy;
      TextView btBuy = ViewBindings.findChildViewById(rootView, id);
      if (btBuy == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.nsv_service;
      NestedScrollView nsvService = ViewBindings.findChildViewById(rootView, id);
      if (nsvService == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.page_state_layout;
      PageStateLayout pageStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageStateLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.title_bar;
      TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_sale_price;
      TextView tvSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }
      // The root is cast, not searched, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ShopUploadShopActivityBinding((ConstraintLayout) rootView, btBuy, nsvService, pageStateLayout, titleBar, tvPrice, tvSalePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
