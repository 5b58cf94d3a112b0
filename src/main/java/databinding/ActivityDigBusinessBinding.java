/*
 * Binds the activity_dig_business layout: a map view, an options view, distance and industry rows
 * with arrows, location and count texts, a generate button, a page state and progress view, a mask
 * and two included sub-layouts. bind looks up twenty children of the ConstraintLayout root in a
 * fixed order. It wraps the two included layouts in their own binding classes, so layoutNoPoi and
 * layoutNotOpen give typed access to views inside them. The inflate overloads only create the tree
 * and call bind, and a binding exists only when every required view was found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.android.common.view.ReportLoadingView;
import com.rendazo.library.map.views.SscmMapView;
import com.rendazo.sscm.ui.view.DigBusinessOptionsView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_dig_business.xml: the views its users read.
 */
public final class ActivityDigBusinessBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGenerate;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDistanceArrow;

  @NonNull
  public final ImageView ivIndustryArrow;

  @NonNull
  public final ImageView ivLocate;

  @NonNull
  public final ImageView ivPoint;

  /**
   * layoutDistance and layoutIndustry are kept as plain View, so only View members are reachable
   * without a cast.
   */
  @NonNull
  public final View layoutDistance;

  @NonNull
  public final View layoutIndustry;

  /**
   * This is a binding object built from the included view by LayoutNoPoiBinding.bind, not the view
   * itself.
   */
  @NonNull
  public final LayoutNoPoiBinding layoutNoPoi;

  @NonNull
  public final LayoutNotOpenBinding layoutNotOpen;

  @NonNull
  public final SscmMapView mapView;

  @NonNull
  public final DigBusinessOptionsView optionsView;

  @NonNull
  public final PageStateLayout pageStateLayout;

  @NonNull
  public final ReportLoadingView progressView;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvExample;

  @NonNull
  public final TextView tvIndustry;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final View viewMask;

  /**
   * Private: instances come only from bind, after every argument has been found.
   */
  private ActivityDigBusinessBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnGenerate, @NonNull ImageView ivBack, @NonNull ImageView ivDistanceArrow, @NonNull ImageView ivIndustryArrow, @NonNull ImageView ivLocate, @NonNull ImageView ivPoint, @NonNull View layoutDistance, @NonNull View layoutIndustry, @NonNull LayoutNoPoiBinding layoutNoPoi, @NonNull LayoutNotOpenBinding layoutNotOpen, @NonNull SscmMapView mapView, @NonNull DigBusinessOptionsView optionsView, @NonNull PageStateLayout pageStateLayout, @NonNull ReportLoadingView progressView, @NonNull TextView tvDistance, @NonNull TextView tvExample, @NonNull TextView tvIndustry, @NonNull TextView tvLocation, @NonNull TextView tvTotalCount, @NonNull View viewMask) {
    this.rootView = rootView;
    this.btnGenerate = btnGenerate;
    this.ivBack = ivBack;
    this.ivDistanceArrow = ivDistanceArrow;
    this.ivIndustryArrow = ivIndustryArrow;
    this.ivLocate = ivLocate;
    this.ivPoint = ivPoint;
    this.layoutDistance = layoutDistance;
    this.layoutIndustry = layoutIndustry;
    this.layoutNoPoi = layoutNoPoi;
    this.layoutNotOpen = layoutNotOpen;
    this.mapView = mapView;
    this.optionsView = optionsView;
    this.pageStateLayout = pageStateLayout;
    this.progressView = progressView;
    this.tvDistance = tvDistance;
    this.tvExample = tvExample;
    this.tvIndustry = tvIndustry;
    this.tvLocation = tvLocation;
    this.tvTotalCount = tvTotalCount;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDigBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into LayoutParams, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDigBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the layout's own root,
    // which bind requires. parent, if any, only supplies LayoutParams.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.activity_dig_business, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDigBusinessBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every lookup first stores its id, so a break leaves id on the first view not
    // found, and the code after the block turns it into the error.
    missingId: {
      id = com.rendazo.sscm.R.id.btn_generate;
      TextView btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_distance_arrow;
      ImageView ivDistanceArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDistanceArrow == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_industry_arrow;
      ImageView ivIndustryArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivIndustryArrow == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_locate;
      ImageView ivLocate = ViewBindings.findChildViewById(rootView, id);
      if (ivLocate == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_point;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.layout_distance;
      View layoutDistance = ViewBindings.findChildViewById(rootView, id);
      if (layoutDistance == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.layout_industry;
      View layoutIndustry = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndustry == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.layout_no_poi;
      // The include is first found as a plain View under its include id, so a missing include is
      // reported through this method's own error path.
      View layoutNoPoi = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoPoi == null) {
        break missingId;
      }
      // Bound right away, before later lookups. Any exception from LayoutNoPoiBinding.bind
      // propagates out of this method before the remaining ids are checked.
      LayoutNoPoiBinding binding_layoutNoPoi = LayoutNoPoiBinding.bind(layoutNoPoi);
      id = com.rendazo.sscm.R.id.layout_not_open;
      View layoutNotOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotOpen == null) {
        break missingId;
      }
      // Same pattern for the second include. Both sub-bindings are created even if a later lookup
      // then fails and the whole bind throws.
      LayoutNotOpenBinding binding_layoutNotOpen = LayoutNotOpenBinding.bind(layoutNotOpen);
      id = com.rendazo.sscm.R.id.map_view;
      // bind only finds the map view; any map setup is done by the code holding the binding.
      SscmMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.options_view;
      DigBusinessOptionsView optionsView = ViewBindings.findChildViewById(rootView, id);
      if (optionsView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.page_state_layout;
      PageStateLayout pageStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageStateLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.progress_view;
      ReportLoadingView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_example;
      TextView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_industry;
      TextView tvIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustry == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }
      // Passes the two sub-bindings, not the raw include views, so the fields carry the nested
      // binding types.
      return new ActivityDigBusinessBinding((ConstraintLayout) rootView, btnGenerate, ivBack, ivDistanceArrow, ivIndustryArrow, ivLocate, ivPoint, layoutDistance, layoutIndustry, binding_layoutNoPoi, binding_layoutNotOpen, mapView, optionsView, pageStateLayout, progressView, tvDistance, tvExample, tvIndustry, tvLocation, tvTotalCount, viewMask);
    }
    // Example: with all views found up to progress_view but tv_distance absent, id holds
    // tv_distance here and the message names it. tv_example through view_mask were never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
