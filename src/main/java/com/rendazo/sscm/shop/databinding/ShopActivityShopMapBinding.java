/*
 * Resolves the views of the shop map layout once so screens can read them as typed fields; among
 * them are a map view, a custom detail view, a coordinator layout and an included GPS/permission
 * layout. Creation always runs through bind, either directly on an existing view or via inflate.
 * bind walks sixteen ids in a fixed order and returns a binding only when every one is found. The
 * first id not found ends the walk and becomes the text of a NullPointerException, so a broken
 * layout fails when the screen is set up rather than on first use.
 */
package com.rendazo.sscm.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import app.common.binding.GpsPermissionBinding;
import com.rendazo.android.common.view.OutlineShadowLayout;
import com.rendazo.library.map.views.SscmMapView;
import com.rendazo.sscm.shop.ui.views.ShopMapDetailView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for shop_activity_shop_map_v2.xml: the views its users read.
 */
public final class ShopActivityShopMapBinding implements ViewBinding {

  /**
   * Kept private and exposed through getRoot. bind casts the layout root to ConstraintLayout, so a
   * layout whose root is any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShopMapDetailView bottomDetail;

  @NonNull
  public final TextView btSelectArea;

  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final CoordinatorLayout cdlRoot;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * A binding for the included layout rather than a View; bind creates it from the view found
   * under layout_gps_or_permission_exception.
   */
  @NonNull
  public final GpsPermissionBinding layoutGpsOrPermissionException;

  @NonNull
  public final OutlineShadowLayout llLocation;

  @NonNull
  public final SscmMapView mvMap;

  @NonNull
  public final FrameLayout nsvBottom;

  @NonNull
  public final TextView tvCzCount;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvZyCount;

  private ShopActivityShopMapBinding(@NonNull ConstraintLayout rootView, @NonNull ShopMapDetailView bottomDetail, @NonNull TextView btSelectArea, @NonNull FrameLayout cardView, @NonNull CoordinatorLayout cdlRoot, @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clSearch, @NonNull AppCompatImageView ivBack, @NonNull GpsPermissionBinding layoutGpsOrPermissionException, @NonNull OutlineShadowLayout llLocation, @NonNull SscmMapView mvMap, @NonNull FrameLayout nsvBottom, @NonNull TextView tvCzCount, @NonNull TextView tvDetail, @NonNull TextView tvName, @NonNull TextView tvSearch, @NonNull TextView tvZyCount) {
    this.rootView = rootView;
    this.bottomDetail = bottomDetail;
    this.btSelectArea = btSelectArea;
    this.cardView = cardView;
    this.cdlRoot = cdlRoot;
    this.clBottom = clBottom;
    this.clSearch = clSearch;
    this.ivBack = ivBack;
    this.layoutGpsOrPermissionException = layoutGpsOrPermissionException;
    this.llLocation = llLocation;
    this.mvMap = mvMap;
    this.nsvBottom = nsvBottom;
    this.tvCzCount = tvCzCount;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
    this.tvSearch = tvSearch;
    this.tvZyCount = tvZyCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows ViewBinding's View return type to ConstraintLayout, matching the cast in bind.
    return rootView;
  }

  @NonNull
  public static ShopActivityShopMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup from which to build layout parameters for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopActivityShopMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching happens separately below, so that
    // bind always receives the layout root and not the parent.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.shop_activity_shop_map_v2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopActivityShopMapBinding bind(@NonNull View rootView) {
    // Holds the id being resolved; each step assigns it before the lookup, so a break leaves it
    // naming the failing id.
    int id;
    missingId: {
      id = com.rendazo.sscm.R.id.bottom_detail;
      // findChildViewById searches below the root rather than the root itself and returns null
      // when the id is absent; the null test then breaks out of the labelled block.
      ShopMapDetailView bottomDetail = ViewBindings.findChildViewById(rootView, id);
      if (bottomDetail == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.bt_select_area;
      TextView btSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (btSelectArea == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.card_view;
      FrameLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.cdl_root;
      CoordinatorLayout cdlRoot = ViewBindings.findChildViewById(rootView, id);
      if (cdlRoot == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.layout_gps_or_permission_exception;
      View layoutGpsOrPermissionException = ViewBindings.findChildViewById(rootView, id);
      if (layoutGpsOrPermissionException == null) {
        break missingId;
      }
      // Bound as soon as the included view is found, before ll_location is looked up.
      GpsPermissionBinding binding_layoutGpsOrPermissionException = GpsPermissionBinding.bind(layoutGpsOrPermissionException);
      id = com.rendazo.sscm.R.id.ll_location;
      OutlineShadowLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.mv_map;
      SscmMapView mvMap = ViewBindings.findChildViewById(rootView, id);
      if (mvMap == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.nsv_bottom;
      FrameLayout nsvBottom = ViewBindings.findChildViewById(rootView, id);
      if (nsvBottom == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_cz_count;
      TextView tvCzCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCzCount == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_zy_count;
      TextView tvZyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvZyCount == null) {
        break missingId;
      }
      // Reached only when all sixteen lookups succeeded; the argument order must match the
      // constructor's parameters.
      return new ShopActivityShopMapBinding((ConstraintLayout) rootView, bottomDetail, btSelectArea, cardView, cdlRoot, clBottom, clSearch, ivBack, binding_layoutGpsOrPermissionException, llLocation, mvMap, nsvBottom, tvCzCount, tvDetail, tvName, tvSearch, tvZyCount);
    }
    // Reached only through a break. getResourceName gives the full name of the failing id in
    // package:type/entry form, so a failure on iv_back ends the message with :id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
