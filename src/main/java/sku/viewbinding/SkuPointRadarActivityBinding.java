/*
 * Inflates or binds the radar screen layout and gathers twenty-six references into public final
 * fields, three of which are nested bindings for included sub-layouts. Both inflate methods
 * delegate to bind. bind resolves twenty-five child ids in order and reuses the root itself as
 * contentLayout. Each nested binding is built as soon as its container view is found, so the
 * sub-layout's own checks run in the middle of the outer sequence. Any missing child aborts
 * construction with an exception, so a returned instance holds a view for every id checked.
 */
package sku.viewbinding;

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

import com.rendazo.android.common.view.OutlineShadowLayout;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.library.map.views.SscmMapView;
import com.rendazo.sscm.sku.IdRes;
import com.rendazo.sscm.sku.LayoutIds;

import app.common.binding.GpsPermissionBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SkuPointRadarActivityBinding implements ViewBinding {
  /**
   * The inflated or bound root; contentLayout refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final ConstraintLayout barLayout;

  @NonNull
  public final ConstraintLayout clMap;

  @NonNull
  public final AppCompatTextView confirmBtn;

  /**
   * Not looked up by id: bind assigns the root view here, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView decorIv;

  /**
   * Typed as a plain View, so a view of any class under the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * Resolved from iv_location, whose word order differs from the field name.
   */
  @NonNull
  public final AppCompatImageView locationIv;

  /**
   * Resolved from iv_pointer.
   */
  @NonNull
  public final AppCompatImageView pointerIv;

  /**
   * A binding object rather than a view, built by GpsPermissionBinding.bind from the view with id
   * layout_gps_or_permission_exception.
   */
  @NonNull
  public final GpsPermissionBinding gpsOrPermissionException;

  @NonNull
  public final OutlineShadowLayout llLocation;

  @NonNull
  public final SscmMapView mvMap;

  @NonNull
  public final FrameLayout pageLayout;

  @NonNull
  public final PageStateLayout pageStateLayout;

  @NonNull
  public final ConstraintLayout panelLayout;

  @NonNull
  public final AppCompatImageView pointRadarIntroductIv;

  /**
   * Nested binding over the radius_input_layout container; RadiusInputLayoutBinding.bind resolves
   * that container's own five children.
   */
  @NonNull
  public final RadiusInputLayoutBinding radiusInputLayout;

  /**
   * Nested binding whose locationArrowIv and locationTv come from inside region_input_layout.
   */
  @NonNull
  public final RegionInputLayoutBinding regionInputLayout;

  @NonNull
  public final AppCompatTextView scanAreaTv;

  @NonNull
  public final Space spaceCenter;

  @NonNull
  public final AppCompatImageView step1Iv;

  @NonNull
  public final AppCompatTextView subTitleTv;

  /**
   * Holds the RecyclerView found under the tab_layout id.
   */
  @NonNull
  public final RecyclerView tabLayout;

  @NonNull
  public final AppCompatTextView tipTv;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final AppCompatImageView viewExampleIv;

  private SkuPointRadarActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backIv, @NonNull ConstraintLayout barLayout,
      @NonNull ConstraintLayout clMap, @NonNull AppCompatTextView confirmBtn,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView decorIv,
      @NonNull View divider, @NonNull AppCompatImageView locationIv,
      @NonNull AppCompatImageView pointerIv,
      @NonNull GpsPermissionBinding gpsOrPermissionException,
      @NonNull OutlineShadowLayout llLocation, @NonNull SscmMapView mvMap,
      @NonNull FrameLayout pageLayout, @NonNull PageStateLayout pageStateLayout,
      @NonNull ConstraintLayout panelLayout, @NonNull AppCompatImageView pointRadarIntroductIv,
      @NonNull RadiusInputLayoutBinding radiusInputLayout,
      @NonNull RegionInputLayoutBinding regionInputLayout,
      @NonNull AppCompatTextView scanAreaTv, @NonNull Space spaceCenter,
      @NonNull AppCompatImageView step1Iv, @NonNull AppCompatTextView subTitleTv,
      @NonNull RecyclerView tabLayout, @NonNull AppCompatTextView tipTv,
      @NonNull AppCompatTextView titleTv, @NonNull AppCompatImageView viewExampleIv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.barLayout = barLayout;
    this.clMap = clMap;
    this.confirmBtn = confirmBtn;
    this.contentLayout = contentLayout;
    this.decorIv = decorIv;
    this.divider = divider;
    this.locationIv = locationIv;
    this.pointerIv = pointerIv;
    this.gpsOrPermissionException = gpsOrPermissionException;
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
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuPointRadarActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkuPointRadarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false even when requested, so the inflater returns the layout's own root
    // for bind instead of returning the parent.
    View root = inflater.inflate(LayoutIds.sku_point_radar_activity, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkuPointRadarActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The ids are checked in this order; the first absent one ends the block, and its name
      // appears in the exception.
      id = IdRes.back_iv;
      AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = IdRes.bar_layout;
      ConstraintLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = IdRes.cl_map;
      ConstraintLayout clMap = ViewBindings.findChildViewById(rootView, id);
      if (clMap == null) {
        break missingId;
      }

      id = IdRes.confirm_btn;
      AppCompatTextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      // Reuses the root instead of searching for a child. The cast happens here, so a root that is
      // not a ConstraintLayout throws ClassCastException before the lookups after confirm_btn run,
      // while a missing back_iv, bar_layout, cl_map or confirm_btn is still reported first.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = IdRes.decor_iv;
      AppCompatImageView decorIv = ViewBindings.findChildViewById(rootView, id);
      if (decorIv == null) {
        break missingId;
      }

      id = IdRes.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = IdRes.iv_location;
      AppCompatImageView locationIv = ViewBindings.findChildViewById(rootView, id);
      if (locationIv == null) {
        break missingId;
      }

      id = IdRes.iv_pointer;
      AppCompatImageView pointerIv = ViewBindings.findChildViewById(rootView, id);
      if (pointerIv == null) {
        break missingId;
      }

      id = IdRes.layout_gps_or_permission_exception;
      // Found as a plain View; its typed contents are handled by the nested binding built below.
      View gpsOrPermissionException = ViewBindings.findChildViewById(rootView, id);
      if (gpsOrPermissionException == null) {
        break missingId;
      }
      // Built right after its container is found, so any exception from GpsPermissionBinding.bind
      // propagates from here, before ll_location and the later ids are checked.
      GpsPermissionBinding binding_gpsOrPermissionException = GpsPermissionBinding.bind(gpsOrPermissionException);

      id = IdRes.ll_location;
      OutlineShadowLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = IdRes.mv_map;
      SscmMapView mvMap = ViewBindings.findChildViewById(rootView, id);
      if (mvMap == null) {
        break missingId;
      }

      id = IdRes.page_layout;
      FrameLayout pageLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageLayout == null) {
        break missingId;
      }

      id = IdRes.pageStateLayout;
      PageStateLayout pageStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageStateLayout == null) {
        break missingId;
      }

      id = IdRes.panel_layout;
      ConstraintLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      id = IdRes.point_radar_introduct_iv;
      AppCompatImageView pointRadarIntroductIv = ViewBindings.findChildViewById(rootView, id);
      if (pointRadarIntroductIv == null) {
        break missingId;
      }

      id = IdRes.radius_input_layout;
      View radiusInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (radiusInputLayout == null) {
        break missingId;
      }
      // RadiusInputLayoutBinding.bind throws its own NullPointerException naming the missing inner
      // id, for example region_tv, and it also casts the container to ConstraintLayout; the outer
      // ids after radius_input_layout are then never checked.
      RadiusInputLayoutBinding binding_radiusInputLayout = RadiusInputLayoutBinding.bind(radiusInputLayout);

      id = IdRes.region_input_layout;
      View regionInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (regionInputLayout == null) {
        break missingId;
      }
      // If location_tv is missing inside region_input_layout, the error names location_tv rather
      // than region_input_layout, and the lookups from scan_area_tv onward are skipped.
      RegionInputLayoutBinding binding_regionInputLayout = RegionInputLayoutBinding.bind(regionInputLayout);

      id = IdRes.scan_area_tv;
      AppCompatTextView scanAreaTv = ViewBindings.findChildViewById(rootView, id);
      if (scanAreaTv == null) {
        break missingId;
      }

      id = IdRes.space_center;
      Space spaceCenter = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenter == null) {
        break missingId;
      }

      id = IdRes.step_1_iv;
      AppCompatImageView step1Iv = ViewBindings.findChildViewById(rootView, id);
      if (step1Iv == null) {
        break missingId;
      }

      id = IdRes.sub_title_tv;
      AppCompatTextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = IdRes.tab_layout;
      RecyclerView tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = IdRes.tip_tv;
      AppCompatTextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = IdRes.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = IdRes.view_example_iv;
      AppCompatImageView viewExampleIv = ViewBindings.findChildViewById(rootView, id);
      if (viewExampleIv == null) {
        break missingId;
      }

      // The first argument and contentLayout are the same object, so the instance holds the root
      // in two fields.
      return new SkuPointRadarActivityBinding((ConstraintLayout) rootView, backIv, barLayout,
          clMap, confirmBtn, contentLayout, decorIv, divider, locationIv, pointerIv,
          binding_gpsOrPermissionException, llLocation, mvMap, pageLayout, pageStateLayout,
          panelLayout, pointRadarIntroductIv, binding_radiusInputLayout, binding_regionInputLayout,
          scanAreaTv, spaceCenter, step1Iv, subTitleTv, tabLayout, tipTv, titleTv, viewExampleIv);
    }
    // id holds the last value assigned; if scan_area_tv is absent, for example, id was set at that
    // step and the message names scan_area_tv. Exceptions thrown by the nested bind calls never
    // reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
