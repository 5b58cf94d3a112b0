package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.library.map.views.SscmMapView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for qd_activity_data_compare.xml: the views its users read.
 */
public final class QdActivityDataCompareBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btAddPoint;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clSearchBar;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGenerating;

  @NonNull
  public final ImageView ivLocate;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final ImageView ivVipHint;

  @NonNull
  public final View layoutAction;

  @NonNull
  public final View layoutAddPoint;

  @NonNull
  public final FrameLayout layoutBottomContent;

  @NonNull
  public final TextView layoutGpsOrPermissionException;

  @NonNull
  public final View layoutIndustry;

  @NonNull
  public final View layoutRadius;

  @NonNull
  public final SscmMapView mapView;

  @NonNull
  public final PageStateLayout pageStateLayout;

  @NonNull
  public final View pbGenerate;

  @NonNull
  public final RecyclerView rvPoints;

  @NonNull
  public final RecyclerView rvSku;

  @NonNull
  public final SeekBar seekBarRadius;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvIndustry;

  @NonNull
  public final TextView tvPoiName;

  @NonNull
  public final TextView tvRadiusHalf;

  @NonNull
  public final TextView tvRadiusOne;

  @NonNull
  public final TextView tvRadiusThree;

  @NonNull
  public final TextView tvRadiusTwo;

  private QdActivityDataCompareBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btAddPoint, @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clSearchBar, @NonNull ConstraintLayout clTop, @NonNull ImageView ivBack, @NonNull ImageView ivGenerating, @NonNull ImageView ivLocate, @NonNull ImageView ivPoint, @NonNull ImageView ivVipHint, @NonNull View layoutAction, @NonNull View layoutAddPoint, @NonNull FrameLayout layoutBottomContent, @NonNull TextView layoutGpsOrPermissionException, @NonNull View layoutIndustry, @NonNull View layoutRadius, @NonNull SscmMapView mapView, @NonNull PageStateLayout pageStateLayout, @NonNull View pbGenerate, @NonNull RecyclerView rvPoints, @NonNull RecyclerView rvSku, @NonNull SeekBar seekBarRadius, @NonNull TextView tvCity, @NonNull TextView tvIndustry, @NonNull TextView tvPoiName, @NonNull TextView tvRadiusHalf, @NonNull TextView tvRadiusOne, @NonNull TextView tvRadiusThree, @NonNull TextView tvRadiusTwo) {
    this.rootView = rootView;
    this.btAddPoint = btAddPoint;
    this.clBottom = clBottom;
    this.clContent = clContent;
    this.clSearchBar = clSearchBar;
    this.clTop = clTop;
    this.ivBack = ivBack;
    this.ivGenerating = ivGenerating;
    this.ivLocate = ivLocate;
    this.ivPoint = ivPoint;
    this.ivVipHint = ivVipHint;
    this.layoutAction = layoutAction;
    this.layoutAddPoint = layoutAddPoint;
    this.layoutBottomContent = layoutBottomContent;
    this.layoutGpsOrPermissionException = layoutGpsOrPermissionException;
    this.layoutIndustry = layoutIndustry;
    this.layoutRadius = layoutRadius;
    this.mapView = mapView;
    this.pageStateLayout = pageStateLayout;
    this.pbGenerate = pbGenerate;
    this.rvPoints = rvPoints;
    this.rvSku = rvSku;
    this.seekBarRadius = seekBarRadius;
    this.tvCity = tvCity;
    this.tvIndustry = tvIndustry;
    this.tvPoiName = tvPoiName;
    this.tvRadiusHalf = tvRadiusHalf;
    this.tvRadiusOne = tvRadiusOne;
    this.tvRadiusThree = tvRadiusThree;
    this.tvRadiusTwo = tvRadiusTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdActivityDataCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdActivityDataCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.rendazo.sscm.R.layout.qd_activity_data_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QdActivityDataCompareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.rendazo.sscm.R.id.bt_add_point;
      TextView btAddPoint = ViewBindings.findChildViewById(rootView, id);
      if (btAddPoint == null) {
        break missingId;
      }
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
      id = com.rendazo.sscm.R.id.cl_search_bar;
      ConstraintLayout clSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (clSearchBar == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_generating;
      ImageView ivGenerating = ViewBindings.findChildViewById(rootView, id);
      if (ivGenerating == null) {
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
      id = com.rendazo.sscm.R.id.iv_vip_hint;
      ImageView ivVipHint = ViewBindings.findChildViewById(rootView, id);
      if (ivVipHint == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.layout_action;
      View layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.layout_add_point;
      View layoutAddPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddPoint == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.layout_bottom_content;
      FrameLayout layoutBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomContent == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.layout_gps_or_permission_exception;
      TextView layoutGpsOrPermissionException = ViewBindings.findChildViewById(rootView, id);
      if (layoutGpsOrPermissionException == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.layout_industry;
      View layoutIndustry = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndustry == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.layout_radius;
      View layoutRadius = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadius == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.map_view;
      SscmMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.page_state_layout;
      PageStateLayout pageStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageStateLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.pb_generate;
      View pbGenerate = ViewBindings.findChildViewById(rootView, id);
      if (pbGenerate == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.rv_points;
      RecyclerView rvPoints = ViewBindings.findChildViewById(rootView, id);
      if (rvPoints == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.rv_sku;
      RecyclerView rvSku = ViewBindings.findChildViewById(rootView, id);
      if (rvSku == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.seek_bar_radius;
      SeekBar seekBarRadius = ViewBindings.findChildViewById(rootView, id);
      if (seekBarRadius == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_industry;
      TextView tvIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustry == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_poi_name;
      TextView tvPoiName = ViewBindings.findChildViewById(rootView, id);
      if (tvPoiName == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_radius_half;
      TextView tvRadiusHalf = ViewBindings.findChildViewById(rootView, id);
      if (tvRadiusHalf == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_radius_one;
      TextView tvRadiusOne = ViewBindings.findChildViewById(rootView, id);
      if (tvRadiusOne == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_radius_three;
      TextView tvRadiusThree = ViewBindings.findChildViewById(rootView, id);
      if (tvRadiusThree == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_radius_two;
      TextView tvRadiusTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvRadiusTwo == null) {
        break missingId;
      }
      return new QdActivityDataCompareBinding((ConstraintLayout) rootView, btAddPoint, clBottom, clContent, clSearchBar, clTop, ivBack, ivGenerating, ivLocate, ivPoint, ivVipHint, layoutAction, layoutAddPoint, layoutBottomContent, layoutGpsOrPermissionException, layoutIndustry, layoutRadius, mapView, pageStateLayout, pbGenerate, rvPoints, rvSku, seekBarRadius, tvCity, tvIndustry, tvPoiName, tvRadiusHalf, tvRadiusOne, tvRadiusThree, tvRadiusTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
