/*
 * Maps the point radar screen layout to typed view references. inflate loads the layout resource,
 * optionally adds it to a parent, and passes the root to bind, which looks up each required child
 * by id and hands the complete set to the private constructor. Three children hold included
 * layouts, so bind wraps each in its own binding class. A missing id stops binding with a
 * NullPointerException naming that id, so the layout file and this class must stay in step.
 */
package app.sku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutRes;
import app.res.ViewIds;

import com.rendazo.android.common.view.OutlineShadowLayout;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.library.map.views.SscmMapView;

import app.common.binding.GpsPermissionBinding;

public final class PointRadarActivityBinding implements ViewBinding {
  /**
   * The inflated or supplied root, returned by getRoot; bind casts it to ConstraintLayout, so a
   * root of any other type fails with ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final AppCompatImageView backIv;

  public final ConstraintLayout barLayout;

  public final ConstraintLayout clMap;

  public final AppCompatTextView confirmBtn;

  /**
   * Holds the same object as rootView: bind fills it by casting the root, not by an id lookup, so
   * it can never be reported as missing.
   */
  public final ConstraintLayout rootLayout;

  public final AppCompatImageView decorIv;

  public final View divider;

  public final AppCompatImageView ivLocation;

  public final AppCompatImageView ivPointer;

  /**
   * A nested binding object, not a view; it wraps the child found under
   * layout_gps_or_permission_exception.
   */
  public final GpsPermissionBinding gpsPermissionLayout;

  public final OutlineShadowLayout llLocation;

  public final SscmMapView mvMap;

  public final FrameLayout pageLayout;

  public final PageStateLayout pageStateLayout;

  public final ConstraintLayout panelLayout;

  public final AppCompatImageView pointRadarIntroductIv;

  /**
   * A nested binding whose fields reach the radius panel's own children, which
   * RadiusInputBinding.bind has already checked exist.
   */
  public final RadiusInputBinding radiusInputLayout;

  public final RegionInputBinding regionInputLayout;

  public final AppCompatTextView scanAreaTv;

  public final Space spaceCenter;

  public final AppCompatImageView step1Iv;

  public final AppCompatTextView subTitleTv;

  public final RecyclerView tabLayout;

  public final AppCompatTextView tipTv;

  public final AppCompatTextView titleTv;

  public final AppCompatImageView viewExampleIv;

  /**
   * Private, so instances come only from bind, which has null-checked every looked-up view before
   * calling this.
   */
  private PointRadarActivityBinding(ConstraintLayout rootView,
      AppCompatImageView backIv, ConstraintLayout barLayout,
      ConstraintLayout clMap, AppCompatTextView confirmBtn,
      ConstraintLayout rootLayout, AppCompatImageView decorIv,
      View divider, AppCompatImageView ivLocation,
      AppCompatImageView ivPointer, GpsPermissionBinding gpsPermissionLayout,
      OutlineShadowLayout llLocation, SscmMapView mvMap,
      FrameLayout pageLayout, PageStateLayout pageStateLayout,
      ConstraintLayout panelLayout, AppCompatImageView pointRadarIntroductIv,
      RadiusInputBinding radiusInputLayout, RegionInputBinding regionInputLayout,
      AppCompatTextView scanAreaTv, Space spaceCenter,
      AppCompatImageView step1Iv, AppCompatTextView subTitleTv,
      RecyclerView tabLayout, AppCompatTextView tipTv,
      AppCompatTextView titleTv, AppCompatImageView viewExampleIv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.barLayout = barLayout;
    this.clMap = clMap;
    this.confirmBtn = confirmBtn;
    this.rootLayout = rootLayout;
    this.decorIv = decorIv;
    this.divider = divider;
    this.ivLocation = ivLocation;
    this.ivPointer = ivPointer;
    this.gpsPermissionLayout = gpsPermissionLayout;
    this.llLocation = llLocation;
    this.mvMap = mvMap;
    this.pageLayout = pageLayout;
    this.pageStateLayout = pageStateLayout;
    this.panelLayout = panelLayout;
    this.pointRadarIntroductIv = pointRadarIntroductIv;
    this.radiusInputLayout = radiusInputLayout;
    this.regionInputLayout = regionInputLayout;
    this.scanAreaTv = scanAreaTv;
    this.spaceCenter = spaceCenter;
    this.step1Iv = step1Iv;
    this.subTitleTv = subTitleTv;
    this.tabLayout = tabLayout;
    this.tipTv = tipTv;
    this.titleTv = titleTv;
    this.viewExampleIv = viewExampleIv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; with no parent the inflater builds no layout
   * params for the root from the XML, so the caller gets a detached view to place itself.
   */
  public static PointRadarActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PointRadarActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params here
    // and the inflater returns the layout's root rather than the parent.
    View root = inflater.inflate(LayoutRes.sku_point_radar_activity, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null whenever attachToParent
    // is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PointRadarActivityBinding bind(View rootView) {
    // Holds the id of the lookup in progress; each step sets it before searching, so when a check
    // breaks out it still names the view that was not found.
    int id;
    // The labeled block lets any failed check jump past the constructor call to the error path
    // below; only a run that passes every check returns.
    missingId: {
      // Checks run in this order and stop at the first absent view, so if back_iv and cl_map are
      // both missing, only back_iv is reported.
      id = ViewIds.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = ViewIds.bar_layout;
      ConstraintLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = ViewIds.cl_map;
      ConstraintLayout clMap = ViewBindings.findChildViewById(rootView, id);
      if (clMap == null) {
        break missingId;
      }

      id = ViewIds.confirm_btn;
      AppCompatTextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      // The root itself fills rootLayout, so no id is set or checked here and id keeps its
      // previous value until decor_iv.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ViewIds.decor_iv;
      AppCompatImageView decorIv = ViewBindings.findChildViewById(rootView, id);
      if (decorIv == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.iv_location;
      AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = ViewIds.iv_pointer;
      AppCompatImageView ivPointer = ViewBindings.findChildViewById(rootView, id);
      if (ivPointer == null) {
        break missingId;
      }

      // The included layout is first found as a plain View, because a binding class rather than a
      // widget type describes it; this null check covers only that container.
      id = ViewIds.layout_gps_or_permission_exception;
      View layoutGpsOrPermissionException = ViewBindings.findChildViewById(rootView, id);
      if (layoutGpsOrPermissionException == null) {
        break missingId;
      }
      // The found container is wrapped in its own binding object, which is what the
      // gpsPermissionLayout field stores.
      GpsPermissionBinding gpsPermissionLayout = GpsPermissionBinding.bind(layoutGpsOrPermissionException);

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

      id = ViewIds.page_layout;
      FrameLayout pageLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageLayout == null) {
        break missingId;
      }

      id = ViewIds.pageStateLayout;
      PageStateLayout pageStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageStateLayout == null) {
        break missingId;
      }

      id = ViewIds.panel_layout;
      ConstraintLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      id = ViewIds.point_radar_introduct_iv;
      AppCompatImageView pointRadarIntroductIv = ViewBindings.findChildViewById(rootView, id);
      if (pointRadarIntroductIv == null) {
        break missingId;
      }

      id = ViewIds.radius_input_layout;
      View radiusInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (radiusInputLayout == null) {
        break missingId;
      }
      // RadiusInputBinding.bind checks the five children inside this panel and throws its own
      // NullPointerException naming the first absent one, before any later id here is looked up.
      RadiusInputBinding binding_radiusInputLayout = RadiusInputBinding.bind(radiusInputLayout);

      id = ViewIds.region_input_layout;
      View regionInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (regionInputLayout == null) {
        break missingId;
      }
      // RegionInputBinding.bind checks location_arrow_iv and location_tv inside this view; either
      // one absent throws from that call.
      RegionInputBinding binding_regionInputLayout = RegionInputBinding.bind(regionInputLayout);

      id = ViewIds.scan_area_tv;
      AppCompatTextView scanAreaTv = ViewBindings.findChildViewById(rootView, id);
      if (scanAreaTv == null) {
        break missingId;
      }

      id = ViewIds.space_center;
      Space spaceCenter = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenter == null) {
        break missingId;
      }

      id = ViewIds.step_1_iv;
      AppCompatImageView step1Iv = ViewBindings.findChildViewById(rootView, id);
      if (step1Iv == null) {
        break missingId;
      }

      id = ViewIds.sub_title_tv;
      AppCompatTextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = ViewIds.tab_layout;
      RecyclerView tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.tip_tv;
      AppCompatTextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = ViewIds.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = ViewIds.view_example_iv;
      AppCompatImageView viewExampleIv = ViewBindings.findChildViewById(rootView, id);
      if (viewExampleIv == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; rootView is cast here and again for rootLayout,
      // so both fields refer to the same ConstraintLayout.
      return new PointRadarActivityBinding((ConstraintLayout) rootView, backIv, barLayout,
          clMap, confirmBtn, rootLayout, decorIv, divider, ivLocation, ivPointer,
          gpsPermissionLayout, llLocation, mvMap, pageLayout, pageStateLayout, panelLayout,
          pointRadarIntroductIv, binding_radiusInputLayout, binding_regionInputLayout, scanAreaTv,
          spaceCenter, step1Iv, subTitleTv, tabLayout, tipTv, titleTv, viewExampleIv);
    }
    // getResourceName turns the numeric id into its full resource name for the message; if the id
    // has no resource entry it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never holds a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
