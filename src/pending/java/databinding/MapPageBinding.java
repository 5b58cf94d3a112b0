package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.library.map.views.SscmMapView;
import com.rendazo.sscm.ui.view.SwitchButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for qd_map_page.xml: the views its users read.
 */
public final class MapPageBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout apisCons;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final FrameLayout bsView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout detail;

  @NonNull
  public final FrameLayout dpvRoute;

  @NonNull
  public final ImageView getLocation;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout ivClose;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivMoreH;

  @NonNull
  public final ImageView ivMoreV;

  @NonNull
  public final ImageView ivRoute;

  @NonNull
  public final ImageView ivRoute2;

  @NonNull
  public final ImageView ivZoomIn;

  @NonNull
  public final ImageView ivZoomOut;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final PageStateLayout loadingLayout;

  @NonNull
  public final FrameLayout locationLayout;

  @NonNull
  public final SscmMapView mapView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SwitchButton satellite;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout wayLayout;

  @NonNull
  public final ImageView zoomIcon;

  @NonNull
  public final FrameLayout zoomLayout;

  @NonNull
  public final ImageView ivMinePoi;

  @NonNull
  public final TextView tvMinePoi;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final MapBottomToolsBinding clBottom;

  private MapPageBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout apisCons, @NonNull ConstraintLayout bottomLayout, @NonNull FrameLayout bsView, @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout detail, @NonNull FrameLayout dpvRoute, @NonNull ImageView getLocation, @NonNull ConstraintLayout infoLayout, @NonNull ImageView ivBack, @NonNull ConstraintLayout ivClose, @NonNull ImageView ivMore, @NonNull ImageView ivMoreH, @NonNull ImageView ivMoreV, @NonNull ImageView ivRoute, @NonNull ImageView ivRoute2, @NonNull ImageView ivZoomIn, @NonNull ImageView ivZoomOut, @NonNull View line, @NonNull View line2, @NonNull PageStateLayout loadingLayout, @NonNull FrameLayout locationLayout, @NonNull SscmMapView mapView, @NonNull ConstraintLayout root, @NonNull SwitchButton satellite, @NonNull Space space, @NonNull TextView tvHint, @NonNull TextView tvTitle, @NonNull FrameLayout wayLayout, @NonNull ImageView zoomIcon, @NonNull FrameLayout zoomLayout, @NonNull ImageView ivMinePoi, @NonNull TextView tvMinePoi, @NonNull ImageView ivFeedback, @NonNull MapBottomToolsBinding clBottom) {
    this.rootView = rootView;
    this.apisCons = apisCons;
    this.bottomLayout = bottomLayout;
    this.bsView = bsView;
    this.contentLayout = contentLayout;
    this.detail = detail;
    this.dpvRoute = dpvRoute;
    this.getLocation = getLocation;
    this.infoLayout = infoLayout;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivMore = ivMore;
    this.ivMoreH = ivMoreH;
    this.ivMoreV = ivMoreV;
    this.ivRoute = ivRoute;
    this.ivRoute2 = ivRoute2;
    this.ivZoomIn = ivZoomIn;
    this.ivZoomOut = ivZoomOut;
    this.line = line;
    this.line2 = line2;
    this.loadingLayout = loadingLayout;
    this.locationLayout = locationLayout;
    this.mapView = mapView;
    this.root = root;
    this.satellite = satellite;
    this.space = space;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
    this.wayLayout = wayLayout;
    this.zoomIcon = zoomIcon;
    this.zoomLayout = zoomLayout;
    this.ivMinePoi = ivMinePoi;
    this.tvMinePoi = tvMinePoi;
    this.ivFeedback = ivFeedback;
    this.clBottom = clBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.rendazo.sscm.R.layout.qd_map_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.rendazo.sscm.R.id.apis_cons;
      FrameLayout apisCons = ViewBindings.findChildViewById(rootView, id);
      if (apisCons == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.bs_view;
      FrameLayout bsView = ViewBindings.findChildViewById(rootView, id);
      if (bsView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.detail;
      FrameLayout detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.dpv_route;
      FrameLayout dpvRoute = ViewBindings.findChildViewById(rootView, id);
      if (dpvRoute == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.get_location;
      ImageView getLocation = ViewBindings.findChildViewById(rootView, id);
      if (getLocation == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.info_layout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_close;
      ConstraintLayout ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_more_h;
      ImageView ivMoreH = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreH == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_more_v;
      ImageView ivMoreV = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreV == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_route;
      ImageView ivRoute = ViewBindings.findChildViewById(rootView, id);
      if (ivRoute == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_route2;
      ImageView ivRoute2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRoute2 == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_zoom_in;
      ImageView ivZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomIn == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_zoom_out;
      ImageView ivZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomOut == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.loading_layout;
      PageStateLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.location_layout;
      FrameLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.map_view;
      SscmMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.satellite;
      SwitchButton satellite = ViewBindings.findChildViewById(rootView, id);
      if (satellite == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.way_layout;
      FrameLayout wayLayout = ViewBindings.findChildViewById(rootView, id);
      if (wayLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.zoom_icon;
      ImageView zoomIcon = ViewBindings.findChildViewById(rootView, id);
      if (zoomIcon == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.zoom_layout;
      FrameLayout zoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (zoomLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_mine_poi;
      ImageView ivMinePoi = ViewBindings.findChildViewById(rootView, id);
      if (ivMinePoi == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_mine_poi;
      TextView tvMinePoi = ViewBindings.findChildViewById(rootView, id);
      if (tvMinePoi == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_feedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.cl_bottom;
      View clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }
      MapBottomToolsBinding binding_clBottom = MapBottomToolsBinding.bind(clBottom);
      return new MapPageBinding((ConstraintLayout) rootView, apisCons, bottomLayout, bsView, contentLayout, detail, dpvRoute, getLocation, infoLayout, ivBack, ivClose, ivMore, ivMoreH, ivMoreV, ivRoute, ivRoute2, ivZoomIn, ivZoomOut, line, line2, loadingLayout, locationLayout, mapView, (ConstraintLayout) rootView, satellite, space, tvHint, tvTitle, wayLayout, zoomIcon, zoomLayout, ivMinePoi, tvMinePoi, ivFeedback, binding_clBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
