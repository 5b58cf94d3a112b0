/*
 * Binds the shop map activity layout, whose ConstraintLayout root contains a coordinator, map
 * view, search bar, location controls, a bottom detail area and an included GPS or permission
 * notice. Callers get an instance from either inflate overload, both of which end in bind, or by
 * calling bind on an existing tree. bind checks each child in a fixed order, takes the root itself
 * as clRoot and wraps the included notice in a GpsPermissionBinding. It throws with the first id
 * it cannot find. All fields are final and set once in the private constructor.
 */
package app.shop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.common.binding.GpsPermissionBinding;
import app.res4.LayoutIds;
import app.res4.ViewIds;

import com.rendazo.android.common.view.OutlineShadowLayout;
import com.rendazo.library.map.views.SscmMapView;
import com.rendazo.sscm.shop.ui.views.ShopMapDetailView;

public final class ShopMapBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind also stores this same object as clRoot.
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
  public final ConstraintLayout clMap;

  /**
   * Not looked up by id: it is the root cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivPointer;

  /**
   * Nested binding built from the include under layout_gps_or_permission_exception; the included
   * view itself is not stored.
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
  public final Space spaceCenter;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ImageView viewGapLocate;

  @NonNull
  public final View viewLine;

  private ShopMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShopMapDetailView bottomDetail, @NonNull TextView btSelectArea,
      @NonNull FrameLayout cardView, @NonNull CoordinatorLayout cdlRoot,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clMap,
      @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clSearch,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivLocation,
      @NonNull ImageView ivPointer,
      @NonNull GpsPermissionBinding layoutGpsOrPermissionException,
      @NonNull OutlineShadowLayout llLocation, @NonNull SscmMapView mvMap,
      @NonNull FrameLayout nsvBottom, @NonNull Space spaceCenter, @NonNull TextView tvSearch,
      @NonNull ImageView viewGapLocate, @NonNull View viewLine) {
    this.rootView = rootView;
    this.bottomDetail = bottomDetail;
    this.btSelectArea = btSelectArea;
    this.cardView = cardView;
    this.cdlRoot = cdlRoot;
    this.clBottom = clBottom;
    this.clMap = clMap;
    this.clRoot = clRoot;
    this.clSearch = clSearch;
    this.ivBack = ivBack;
    this.ivLocation = ivLocation;
    this.ivPointer = ivPointer;
    this.layoutGpsOrPermissionException = layoutGpsOrPermissionException;
    this.llLocation = llLocation;
    this.mvMap = mvMap;
    this.nsvBottom = nsvBottom;
    this.spaceCenter = spaceCenter;
    this.tvSearch = tvSearch;
    this.viewGapLocate = viewGapLocate;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root comes back detached and its
   * layout_ attributes are not turned into layout params.
   */
  @NonNull
  public static ShopMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent only supplying layout params. If attachToParent is true while
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds.shop_activity_shop_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the inflated map layout with a ConstraintLayout root. Each lookup assigns the
   * found view to its declared class, so an id reused on a view of another class throws
   * ClassCastException instead of breaking out. Searches cover only this root's descendants, so
   * ids shared with other layouts, such as iv_back in the title bar binding, do not clash.
   */
  @NonNull
  public static ShopMapBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id to the error below.
    int id;
    missingId: {
      id = ViewIds.bottom_detail;
      ShopMapDetailView bottomDetail = ViewBindings.findChildViewById(rootView, id);
      if (bottomDetail == null) {
        break missingId;
      }

      id = ViewIds.bt_select_area;
      TextView btSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (btSelectArea == null) {
        break missingId;
      }

      id = ViewIds.card_view;
      FrameLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.cdl_root;
      CoordinatorLayout cdlRoot = ViewBindings.findChildViewById(rootView, id);
      if (cdlRoot == null) {
        break missingId;
      }

      id = ViewIds.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = ViewIds.cl_map;
      ConstraintLayout clMap = ViewBindings.findChildViewById(rootView, id);
      if (clMap == null) {
        break missingId;
      }

      // Cast after six lookups have succeeded; findChildViewById never returns the root, so the
      // cast is the only way to expose it as clRoot. A wrong root class throws ClassCastException
      // here.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = ViewIds.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = ViewIds.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = ViewIds.iv_pointer;
      ImageView ivPointer = ViewBindings.findChildViewById(rootView, id);
      if (ivPointer == null) {
        break missingId;
      }

      id = ViewIds.layout_gps_or_permission_exception;
      View layoutGpsOrPermissionException = ViewBindings.findChildViewById(rootView, id);
      if (layoutGpsOrPermissionException == null) {
        break missingId;
      }
      // The include is bound right after it is found and before ll_location is checked, so
      // anything thrown by GpsPermissionBinding.bind precedes later missing-view errors.
      GpsPermissionBinding binding_layoutGpsOrPermissionException = GpsPermissionBinding.bind(layoutGpsOrPermissionException);

      id = ViewIds.ll_location;
      OutlineShadowLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = ViewIds.mv_map;
      SscmMapView mvMap = ViewBindings.findChildViewById(rootView, id);
      if (mvMap == null) {
        break missingId;
      }

      id = ViewIds.nsv_bottom;
      FrameLayout nsvBottom = ViewBindings.findChildViewById(rootView, id);
      if (nsvBottom == null) {
        break missingId;
      }

      id = ViewIds.space_center;
      Space spaceCenter = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenter == null) {
        break missingId;
      }

      id = ViewIds.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = ViewIds.view_gap_locate;
      ImageView viewGapLocate = ViewBindings.findChildViewById(rootView, id);
      if (viewGapLocate == null) {
        break missingId;
      }

      id = ViewIds.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The first argument and clRoot are the same root object, and the nested GPS binding is
      // passed in place of the raw included view.
      return new ShopMapBinding((ConstraintLayout) rootView, bottomDetail, btSelectArea, cardView,
          cdlRoot, clBottom, clMap, clRoot, clSearch, ivBack, ivLocation, ivPointer,
          binding_layoutGpsOrPermissionException, llLocation, mvMap, nsvBottom, spaceCenter,
          tvSearch, viewGapLocate, viewLine);
    }
    // Example: if mv_map is absent, the block breaks with id equal to ViewIds.mv_map, and the
    // message ends with that id's full resource name; the views found before it are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
