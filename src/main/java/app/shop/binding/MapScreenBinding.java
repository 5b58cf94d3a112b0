/*
 * Binds an already-inflated root and has no inflate method, so callers inflate the layout
 * elsewhere and pass its root to bind. bind looks up twenty required children in declaration
 * order, wraps layout_gps_or_permission_exception in a GpsPermissionBinding, and reuses the root
 * itself as cl_root instead of searching for it. Any absent child ends the lookup and raises
 * NullPointerException naming that child's resource, and a root that is not a ConstraintLayout
 * fails the cast partway through. Each field is set once by the private constructor, which only
 * bind calls.
 */
package app.shop.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.common.binding.GpsPermissionBinding;
import app.res4.ViewIds;

import com.rendazo.android.common.view.OutlineShadowLayout;
import com.rendazo.library.map.views.SscmMapView;
import com.rendazo.qmui.QMUIRoundButton;

public final class MapScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btn_collect;

  @NonNull
  public final ConstraintLayout cl_bottom;

  @NonNull
  public final ConstraintLayout cl_collect;

  @NonNull
  public final ConstraintLayout cl_map;

  /**
   * Same object as rootView; bind passes the root for both rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout cl_root;

  @NonNull
  public final ConstraintLayout cl_search;

  @NonNull
  public final ImageView iv_back;

  @NonNull
  public final ImageView iv_location;

  @NonNull
  public final ImageView iv_menu;

  @NonNull
  public final ImageView iv_pointer;

  @NonNull
  public final ImageView iv_search;

  /**
   * Nested binding whose root is the child found under layout_gps_or_permission_exception.
   */
  @NonNull
  public final GpsPermissionBinding layout_gps_or_permission_exception;

  @NonNull
  public final OutlineShadowLayout ll_location;

  @NonNull
  public final SscmMapView mv_map;

  @NonNull
  public final RecyclerView rv_menu;

  @NonNull
  public final RecyclerView rv_poi;

  @NonNull
  public final Space space_center;

  @NonNull
  public final TextView tv_search;

  @NonNull
  public final View view_collect_shadow;

  @NonNull
  public final View view_menu_gap;

  @NonNull
  public final View view_trigger;

  private MapScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btn_collect, @NonNull ConstraintLayout cl_bottom,
      @NonNull ConstraintLayout cl_collect, @NonNull ConstraintLayout cl_map,
      @NonNull ConstraintLayout cl_root,
      @NonNull ConstraintLayout cl_search, @NonNull ImageView iv_back,
      @NonNull ImageView iv_location, @NonNull ImageView iv_menu, @NonNull ImageView iv_pointer,
      @NonNull ImageView iv_search,
      @NonNull GpsPermissionBinding layout_gps_or_permission_exception,
      @NonNull OutlineShadowLayout ll_location, @NonNull SscmMapView mv_map,
      @NonNull RecyclerView rv_menu, @NonNull RecyclerView rv_poi, @NonNull Space space_center,
      @NonNull TextView tv_search, @NonNull View view_collect_shadow, @NonNull View view_menu_gap,
      @NonNull View view_trigger) {
    // Assigns each argument unchanged; the constructor does no checks and relies on bind to have
    // rejected nulls.
    this.rootView = rootView;
    this.btn_collect = btn_collect;
    this.cl_bottom = cl_bottom;
    this.cl_collect = cl_collect;
    this.cl_map = cl_map;
    this.cl_root = cl_root;
    this.cl_search = cl_search;
    this.iv_back = iv_back;
    this.iv_location = iv_location;
    this.iv_menu = iv_menu;
    this.iv_pointer = iv_pointer;
    this.iv_search = iv_search;
    this.layout_gps_or_permission_exception = layout_gps_or_permission_exception;
    this.ll_location = ll_location;
    this.mv_map = mv_map;
    this.rv_menu = rv_menu;
    this.rv_poi = rv_poi;
    this.space_center = space_center;
    this.tv_search = tv_search;
    this.view_collect_shadow = view_collect_shadow;
    this.view_menu_gap = view_menu_gap;
    this.view_trigger = view_trigger;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Takes a root that must be a ConstraintLayout holding every listed child;
   * ViewBindings.findChildViewById searches below the root rather than matching the root itself.
   */
  @NonNull
  public static MapScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before searching, so a break leaves id on the missing view; for example,
      // if btn_collect through cl_map exist but cl_search does not, id is ViewIds.cl_search.
      id = ViewIds.btn_collect;
      QMUIRoundButton btn_collect = ViewBindings.findChildViewById(rootView, id);
      if (btn_collect == null) {
        break missingId;
      }

      id = ViewIds.cl_bottom;
      ConstraintLayout cl_bottom = ViewBindings.findChildViewById(rootView, id);
      if (cl_bottom == null) {
        break missingId;
      }

      id = ViewIds.cl_collect;
      ConstraintLayout cl_collect = ViewBindings.findChildViewById(rootView, id);
      if (cl_collect == null) {
        break missingId;
      }

      id = ViewIds.cl_map;
      ConstraintLayout cl_map = ViewBindings.findChildViewById(rootView, id);
      if (cl_map == null) {
        break missingId;
      }

      // The cast happens only after the first four lookups succeed, so a root of another type
      // fails with ClassCastException only when those four children are present, and with the
      // missing-view exception otherwise.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;
      id = ViewIds.cl_search;
      ConstraintLayout cl_search = ViewBindings.findChildViewById(rootView, id);
      if (cl_search == null) {
        break missingId;
      }

      id = ViewIds.iv_back;
      ImageView iv_back = ViewBindings.findChildViewById(rootView, id);
      if (iv_back == null) {
        break missingId;
      }

      id = ViewIds.iv_location;
      ImageView iv_location = ViewBindings.findChildViewById(rootView, id);
      if (iv_location == null) {
        break missingId;
      }

      id = ViewIds.iv_menu;
      ImageView iv_menu = ViewBindings.findChildViewById(rootView, id);
      if (iv_menu == null) {
        break missingId;
      }

      id = ViewIds.iv_pointer;
      ImageView iv_pointer = ViewBindings.findChildViewById(rootView, id);
      if (iv_pointer == null) {
        break missingId;
      }

      id = ViewIds.iv_search;
      ImageView iv_search = ViewBindings.findChildViewById(rootView, id);
      if (iv_search == null) {
        break missingId;
      }

      // Located as a plain View; the nested bind below runs before ll_location is searched, so a
      // failure there comes first.
      id = ViewIds.layout_gps_or_permission_exception;
      View layout_gps_or_permission_exception = ViewBindings.findChildViewById(rootView, id);
      if (layout_gps_or_permission_exception == null) {
        break missingId;
      }
      // The nested binding is built from the child view, and this binding exposes it instead of
      // the raw child.
      GpsPermissionBinding binding_layout_gps_or_permission_exception = GpsPermissionBinding.bind(layout_gps_or_permission_exception);

      id = ViewIds.ll_location;
      OutlineShadowLayout ll_location = ViewBindings.findChildViewById(rootView, id);
      if (ll_location == null) {
        break missingId;
      }

      id = ViewIds.mv_map;
      SscmMapView mv_map = ViewBindings.findChildViewById(rootView, id);
      if (mv_map == null) {
        break missingId;
      }

      id = ViewIds.rv_menu;
      RecyclerView rv_menu = ViewBindings.findChildViewById(rootView, id);
      if (rv_menu == null) {
        break missingId;
      }

      id = ViewIds.rv_poi;
      RecyclerView rv_poi = ViewBindings.findChildViewById(rootView, id);
      if (rv_poi == null) {
        break missingId;
      }

      id = ViewIds.space_center;
      Space space_center = ViewBindings.findChildViewById(rootView, id);
      if (space_center == null) {
        break missingId;
      }

      id = ViewIds.tv_search;
      TextView tv_search = ViewBindings.findChildViewById(rootView, id);
      if (tv_search == null) {
        break missingId;
      }

      id = ViewIds.view_collect_shadow;
      View view_collect_shadow = ViewBindings.findChildViewById(rootView, id);
      if (view_collect_shadow == null) {
        break missingId;
      }

      id = ViewIds.view_menu_gap;
      View view_menu_gap = ViewBindings.findChildViewById(rootView, id);
      if (view_menu_gap == null) {
        break missingId;
      }

      // view_trigger is the last check, so it is reported only when every earlier child was found.
      id = ViewIds.view_trigger;
      View view_trigger = ViewBindings.findChildViewById(rootView, id);
      if (view_trigger == null) {
        break missingId;
      }

      // rootView_ fills both the rootView and cl_root parameters, so getRoot() and cl_root return
      // the same ConstraintLayout.
      return new MapScreenBinding(rootView_, btn_collect, cl_bottom, cl_collect, cl_map,
          rootView_, cl_search, iv_back, iv_location, iv_menu, iv_pointer, iv_search,
          binding_layout_gps_or_permission_exception, ll_location, mv_map, rv_menu, rv_poi,
          space_center, tv_search, view_collect_shadow, view_menu_gap, view_trigger);
    }
    // Reached only through a break; getResourceName gives the package:type/name form of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
