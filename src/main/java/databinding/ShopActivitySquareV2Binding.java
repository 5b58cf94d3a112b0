/*
 * Binds the shop_activity_square_v2 tree to sixteen typed fields and its ConstraintLayout root;
 * one of the fields is a nested GpsPermissionBinding wrapping an included view. The two inflate
 * overloads inflate the layout detached, optionally attach it, and then call bind. bind resolves
 * every id in a fixed order, wraps the included view as soon as it is found, and builds the object
 * only if nothing is missing. Otherwise it throws with the resource name of the first id it could
 * not resolve.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.common.binding.GpsPermissionBinding;
import com.rendazo.library.map.views.SscmMapView;
import com.rendazo.sscm.shop.ui.views.FilterFrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for shop_activity_square_v2.xml: the views its users read.
 */
public final class ShopActivitySquareV2Binding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FilterFrameLayout filterLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFindMap;

  /**
   * Holds the result of GpsPermissionBinding.bind applied to the view found under
   * layout_gps_or_permission_exception, so callers use that binding's members rather than a raw
   * View.
   */
  @NonNull
  public final GpsPermissionBinding layoutGpsOrPermissionException;

  @NonNull
  public final FrameLayout layoutSheetContent;

  /**
   * Typed only as View; bind checks that a view exists under layout_title_bar, not that it is any
   * subclass.
   */
  @NonNull
  public final View layoutTitleBar;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final TextView mapTv;

  /**
   * SscmMapView is required under map_view; a view of another class there makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final SscmMapView mapView;

  @NonNull
  public final RecyclerView rvAdviser;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final RecyclerView rvService;

  @NonNull
  public final RecyclerView rvShop;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind passes the nested GpsPermissionBinding here, not the raw included view.
   */
  private ShopActivitySquareV2Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clContent, @NonNull FilterFrameLayout filterLayout, @NonNull ImageView ivBack, @NonNull ImageView ivFindMap, @NonNull GpsPermissionBinding layoutGpsOrPermissionException, @NonNull FrameLayout layoutSheetContent, @NonNull View layoutTitleBar, @NonNull LinearLayout llLocation, @NonNull TextView mapTv, @NonNull SscmMapView mapView, @NonNull RecyclerView rvAdviser, @NonNull RecyclerView rvFilter, @NonNull RecyclerView rvService, @NonNull RecyclerView rvShop, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clContent = clContent;
    this.filterLayout = filterLayout;
    this.ivBack = ivBack;
    this.ivFindMap = ivFindMap;
    this.layoutGpsOrPermissionException = layoutGpsOrPermissionException;
    this.layoutSheetContent = layoutSheetContent;
    this.layoutTitleBar = layoutTitleBar;
    this.llLocation = llLocation;
    this.mapTv = mapTv;
    this.mapView = mapView;
    this.rvAdviser = rvAdviser;
    this.rvFilter = rvFilter;
    this.rvService = rvService;
    this.rvShop = rvShop;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopActivitySquareV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes have nothing to be applied against, and the
    // tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopActivitySquareV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns this layout's own root; the explicit addView below
    // then needs a non-null parent.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.shop_activity_square_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopActivitySquareV2Binding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves it naming the missing view.
    int id;
    missingId: {
      // cl_bottom is checked first. If it is absent, no other id is examined and the message names
      // cl_bottom.
      id = com.rendazo.sscm.R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.filter_layout;
      FilterFrameLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_find_map;
      ImageView ivFindMap = ViewBindings.findChildViewById(rootView, id);
      if (ivFindMap == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.layout_gps_or_permission_exception;
      View layoutGpsOrPermissionException = ViewBindings.findChildViewById(rootView, id);
      if (layoutGpsOrPermissionException == null) {
        break missingId;
      }
      // Wrapped as soon as it is found, before layout_sheet_content is looked up; the wrapper is
      // what gets stored, not the raw view.
      GpsPermissionBinding binding_layoutGpsOrPermissionException = GpsPermissionBinding.bind(layoutGpsOrPermissionException);
      id = com.rendazo.sscm.R.id.layout_sheet_content;
      FrameLayout layoutSheetContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutSheetContent == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.layout_title_bar;
      View layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.map_tv;
      TextView mapTv = ViewBindings.findChildViewById(rootView, id);
      if (mapTv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.map_view;
      SscmMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.rv_adviser;
      RecyclerView rvAdviser = ViewBindings.findChildViewById(rootView, id);
      if (rvAdviser == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.rv_filter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.rv_service;
      RecyclerView rvService = ViewBindings.findChildViewById(rootView, id);
      if (rvService == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.rv_shop;
      RecyclerView rvShop = ViewBindings.findChildViewById(rootView, id);
      if (rvShop == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // Reached only after all sixteen lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new ShopActivitySquareV2Binding((ConstraintLayout) rootView, clBottom, clContent, filterLayout, ivBack, ivFindMap, binding_layoutGpsOrPermissionException, layoutSheetContent, layoutTitleBar, llLocation, mapTv, mapView, rvAdviser, rvFilter, rvService, rvShop, tvTitle);
    }
    // Example: if every id through map_view resolves and rv_adviser is absent, id holds
    // rv_adviser's id, and the message carries its full name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers of inflate and bind get either a fully populated binding or an
    // exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
