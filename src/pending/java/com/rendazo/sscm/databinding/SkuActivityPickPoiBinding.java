package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.rendazo.android.common.view.TitleView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for sku_activity_pick_poi.xml: the views its users read.
 */
public final class SkuActivityPickPoiBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnResetLocation;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clMapRoot;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flPointContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivLocate;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final View layoutCityNotOpen;

  @NonNull
  public final View mapView;

  @NonNull
  public final SeekBar radiusPanel;

  @NonNull
  public final RecyclerView rvPoi;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final View viewFocus;

  @NonNull
  public final TextView btnOpenPermission;

  private SkuActivityPickPoiBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnConfirm, @NonNull TextView btnResetLocation, @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clMapRoot, @NonNull EditText etSearch, @NonNull FrameLayout flPointContainer, @NonNull ImageView ivBack, @NonNull ImageView ivClear, @NonNull ImageView ivExpand, @NonNull ImageView ivLocate, @NonNull ImageView ivPoint, @NonNull View layoutCityNotOpen, @NonNull View mapView, @NonNull SeekBar radiusPanel, @NonNull RecyclerView rvPoi, @NonNull SeekBar seekBar, @NonNull TitleView titleBar, @NonNull TextView tvCity, @NonNull View viewFocus, @NonNull TextView btnOpenPermission) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnResetLocation = btnResetLocation;
    this.clBottom = clBottom;
    this.clMapRoot = clMapRoot;
    this.etSearch = etSearch;
    this.flPointContainer = flPointContainer;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivExpand = ivExpand;
    this.ivLocate = ivLocate;
    this.ivPoint = ivPoint;
    this.layoutCityNotOpen = layoutCityNotOpen;
    this.mapView = mapView;
    this.radiusPanel = radiusPanel;
    this.rvPoi = rvPoi;
    this.seekBar = seekBar;
    this.titleBar = titleBar;
    this.tvCity = tvCity;
    this.viewFocus = viewFocus;
    this.btnOpenPermission = btnOpenPermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuActivityPickPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkuActivityPickPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.rendazo.sscm.R.layout.sku_activity_pick_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkuActivityPickPoiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.rendazo.sscm.R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.btn_reset_location;
      TextView btnResetLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnResetLocation == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.cl_map_root;
      ConstraintLayout clMapRoot = ViewBindings.findChildViewById(rootView, id);
      if (clMapRoot == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.fl_point_container;
      FrameLayout flPointContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPointContainer == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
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
      id = com.rendazo.sscm.R.id.layout_city_not_open;
      View layoutCityNotOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutCityNotOpen == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.map_view;
      View mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.radius_panel;
      SeekBar radiusPanel = ViewBindings.findChildViewById(rootView, id);
      if (radiusPanel == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.rv_poi;
      RecyclerView rvPoi = ViewBindings.findChildViewById(rootView, id);
      if (rvPoi == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.title_bar;
      TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.view_focus;
      View viewFocus = ViewBindings.findChildViewById(rootView, id);
      if (viewFocus == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.btn_open_permission;
      TextView btnOpenPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenPermission == null) {
        break missingId;
      }
      return new SkuActivityPickPoiBinding((ConstraintLayout) rootView, btnConfirm, btnResetLocation, clBottom, clMapRoot, etSearch, flPointContainer, ivBack, ivClear, ivExpand, ivLocate, ivPoint, layoutCityNotOpen, mapView, radiusPanel, rvPoi, seekBar, titleBar, tvCity, viewFocus, btnOpenPermission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
