/*
 * Binds a ConstraintLayout-rooted screen layout and exposes fifteen public fields. Among them are
 * an SscmMapView, a CoordinatorLayout, a PageStateLayout, an OutlineShadowLayout, several
 * containers and image views. legendExtension holds a nested LegendExtBinding built from one child
 * view rather than a plain view. clRoot is the root itself rather than a looked-up child. Both
 * inflate overloads load LayoutIds.ugcm_activity_report and pass the result to bind. bind resolves
 * children in a fixed order and throws naming the first missing id.
 */
package app.obmeno.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.rendazo.android.common.view.OutlineShadowLayout;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.library.map.views.SscmMapView;

import app.res2.LayoutIds;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReportActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomDetail;

  @NonNull
  public final CoordinatorLayout cdlRoot;

  @NonNull
  public final ConstraintLayout clBottom;

  /**
   * Holds a binding object, not a view. bind builds it by passing the view found under
   * cl_legend_extension to LegendExtBinding.bind, so the sub-layout's children are reached through
   * this object.
   */
  @NonNull
  public final LegendExtBinding legendExtension;

  @NonNull
  public final ConstraintLayout clMap;

  /**
   * The same object as rootView. bind takes it from the root by a cast instead of a lookup, so the
   * outer ConstraintLayout is reachable both here and through getRoot.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flAoiLayout;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivLegend;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final PageStateLayout layoutPageState;

  @NonNull
  public final OutlineShadowLayout llLocation;

  @NonNull
  public final LinearLayout llMainShop;

  @NonNull
  public final SscmMapView mvMap;

  @NonNull
  public final View vTopBg;

  private ReportActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomDetail, @NonNull CoordinatorLayout cdlRoot,
      @NonNull ConstraintLayout clBottom, @NonNull LegendExtBinding legendExtension,
      @NonNull ConstraintLayout clMap, @NonNull ConstraintLayout clRoot,
      @NonNull FrameLayout flAoiLayout, @NonNull AppCompatImageView ivBack,
      @NonNull ImageView ivLegend, @NonNull ImageView ivLocation,
      @NonNull PageStateLayout layoutPageState, @NonNull OutlineShadowLayout llLocation,
      @NonNull LinearLayout llMainShop, @NonNull SscmMapView mvMap, @NonNull View vTopBg) {
    this.rootView = rootView;
    this.bottomDetail = bottomDetail;
    this.cdlRoot = cdlRoot;
    this.clBottom = clBottom;
    this.legendExtension = legendExtension;
    this.clMap = clMap;
    this.clRoot = clRoot;
    this.flAoiLayout = flAoiLayout;
    this.ivBack = ivBack;
    this.ivLegend = ivLegend;
    this.ivLocation = ivLocation;
    this.layoutPageState = layoutPageState;
    this.llLocation = llLocation;
    this.llMainShop = llMainShop;
    this.mvMap = mvMap;
    this.vTopBg = vTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. attachToParent true then needs
    // a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(LayoutIds.ugcm_activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the written order and id always names the latest one. If cl_map and mv_map
    // are both absent, the message names cl_map.
    missingId: {
      id = ViewIds.bottom_detail;
      FrameLayout bottomDetail = ViewBindings.findChildViewById(rootView, id);
      if (bottomDetail == null) {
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

      id = ViewIds.cl_legend_extension;
      // Kept as a plain View because it is only handed on to the nested binding, not stored as a
      // view field.
      View legendExtension = ViewBindings.findChildViewById(rootView, id);
      if (legendExtension == null) {
        break missingId;
      }
      // Runs as soon as the child under cl_legend_extension is found, before any of the remaining
      // ids of this layout are checked.
      LegendExtBinding binding_legendExtension = LegendExtBinding.bind(legendExtension);

      id = ViewIds.cl_map;
      ConstraintLayout clMap = ViewBindings.findChildViewById(rootView, id);
      if (clMap == null) {
        break missingId;
      }

      // No lookup is done here: the root is cast directly. A root that is not a ConstraintLayout
      // therefore fails at this line, before fl_aoi_layout and the later ids are searched.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = ViewIds.fl_aoi_layout;
      FrameLayout flAoiLayout = ViewBindings.findChildViewById(rootView, id);
      if (flAoiLayout == null) {
        break missingId;
      }

      id = ViewIds.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.iv_legend;
      ImageView ivLegend = ViewBindings.findChildViewById(rootView, id);
      if (ivLegend == null) {
        break missingId;
      }

      id = ViewIds.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = ViewIds.layout_page_state;
      PageStateLayout layoutPageState = ViewBindings.findChildViewById(rootView, id);
      if (layoutPageState == null) {
        break missingId;
      }

      id = ViewIds.ll_location;
      OutlineShadowLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = ViewIds.ll_main_shop;
      LinearLayout llMainShop = ViewBindings.findChildViewById(rootView, id);
      if (llMainShop == null) {
        break missingId;
      }

      id = ViewIds.mv_map;
      SscmMapView mvMap = ViewBindings.findChildViewById(rootView, id);
      if (mvMap == null) {
        break missingId;
      }

      id = ViewIds.v_top_bg;
      View vTopBg = ViewBindings.findChildViewById(rootView, id);
      if (vTopBg == null) {
        break missingId;
      }

      // All lookups succeeded. The root was already cast once for clRoot, so this second cast of
      // the same object is certain to pass.
      return new ReportActivityBinding((ConstraintLayout) rootView, bottomDetail, cdlRoot, clBottom,
          binding_legendExtension, clMap, clRoot, flAoiLayout, ivBack, ivLegend, ivLocation,
          layoutPageState, llLocation, llMainShop, mvMap, vTopBg);
    }
    // Converts the id of the failed step into its resource name so the NullPointerException text
    // identifies the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
