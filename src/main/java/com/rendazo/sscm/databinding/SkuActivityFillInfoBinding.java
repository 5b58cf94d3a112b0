/*
 * Binds the fill-info screen: a ConstraintLayout root and 28 descendant views exposed as public
 * final fields. They range from a title bar, bottom bar and next button to a SscmMapView, a
 * NestedScrollView, a PageStateLayout and a SkuConditionInputView. inflate builds the view tree
 * from sku_activity_fill_info and calls bind. bind resolves every id in alphabetical field order
 * and either returns a complete binding or throws naming the first id it could not find. The
 * binding only locates views and calls no methods on them.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.sscm.ui.view.SscmMapView;
import com.rendazo.sscm.ui.view.brand_intro.SkuConditionInputView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for sku_activity_fill_info.xml: the views its users read.
 */
public final class SkuActivityFillInfoBinding implements ViewBinding {

  /**
   * This is what getRoot returns. clRoot is a separate descendant with id cl_root, because lookups
   * search the root's children and never match the root itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clTitleBar;

  /**
   * Custom view types such as this one, SscmMapView and PageStateLayout are checked only by the
   * generic assignment in bind; a view of another class under the same id throws
   * ClassCastException there.
   */
  @NonNull
  public final SkuConditionInputView conditionInputView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flMap;

  @NonNull
  public final ImageView ivActive;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIscMain;

  @NonNull
  public final ImageView ivIscTime;

  @NonNull
  public final ImageView ivIscTip;

  @NonNull
  public final ImageView ivMyLocation;

  @NonNull
  public final ImageView ivPoint;

  /**
   * layoutEmpty and layoutGpsOrPermission are plain View fields, so bind accepts any widget class
   * under those ids and callers get only View methods on them.
   */
  @NonNull
  public final View layoutEmpty;

  @NonNull
  public final View layoutGpsOrPermission;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final LinearLayout llExample;

  @NonNull
  public final LinearLayout llPackage;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * bind only finds this view by id; it calls nothing on it, so any setup the map needs is left to
   * the code that holds the binding.
   */
  @NonNull
  public final SscmMapView mapView;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final PageStateLayout pageStateLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFirstText;

  @NonNull
  public final TextView tvRestTimes;

  @NonNull
  public final TextView tvSecondText;

  @NonNull
  public final TextView tvSuffixText;

  /**
   * Takes 29 views by position, with many sharing the TextView, ImageView, LinearLayout or
   * ConstraintLayout type. A swapped pair of the same type compiles and silently wires the wrong
   * field, so keep the order identical to the field declarations and to the constructor call at
   * the end of bind.
   */
  private SkuActivityFillInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNext, @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clTitleBar, @NonNull SkuConditionInputView conditionInputView, @NonNull FrameLayout flContainer, @NonNull FrameLayout flMap, @NonNull ImageView ivActive, @NonNull ImageView ivBack, @NonNull ImageView ivIscMain, @NonNull ImageView ivIscTime, @NonNull ImageView ivIscTip, @NonNull ImageView ivMyLocation, @NonNull ImageView ivPoint, @NonNull View layoutEmpty, @NonNull View layoutGpsOrPermission, @NonNull LinearLayout llDesc, @NonNull LinearLayout llExample, @NonNull LinearLayout llPackage, @NonNull LinearLayout llTitle, @NonNull SscmMapView mapView, @NonNull NestedScrollView nsvContent, @NonNull PageStateLayout pageStateLayout, @NonNull TextView tvDesc, @NonNull TextView tvFirstText, @NonNull TextView tvRestTimes, @NonNull TextView tvSecondText, @NonNull TextView tvSuffixText) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.clBottom = clBottom;
    this.clRoot = clRoot;
    this.clTitleBar = clTitleBar;
    this.conditionInputView = conditionInputView;
    this.flContainer = flContainer;
    this.flMap = flMap;
    this.ivActive = ivActive;
    this.ivBack = ivBack;
    this.ivIscMain = ivIscMain;
    this.ivIscTime = ivIscTime;
    this.ivIscTip = ivIscTip;
    this.ivMyLocation = ivMyLocation;
    this.ivPoint = ivPoint;
    this.layoutEmpty = layoutEmpty;
    this.layoutGpsOrPermission = layoutGpsOrPermission;
    this.llDesc = llDesc;
    this.llExample = llExample;
    this.llPackage = llPackage;
    this.llTitle = llTitle;
    this.mapView = mapView;
    this.nsvContent = nsvContent;
    this.pageStateLayout = pageStateLayout;
    this.tvDesc = tvDesc;
    this.tvFirstText = tvFirstText;
    this.tvRestTimes = tvRestTimes;
    this.tvSecondText = tvSecondText;
    this.tvSuffixText = tvSuffixText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuActivityFillInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the tree no parent-derived LayoutParams and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkuActivityFillInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // R is written fully qualified because this class does not import com.rendazo.sscm.R.
    // attachToRoot false makes inflate return the layout root rather than the parent, which is
    // what bind must receive.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.sku_activity_fill_info, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; with a null parent this addView call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkuActivityFillInfoBinding bind(@NonNull View rootView) {
    // id is reassigned before each of the 28 lookups. On the first null, the break leaves it
    // naming that view and no later id is tried; for example, a layout missing both iv_back and
    // tv_desc reports only iv_back, because iv_back is checked first.
    int id;
    missingId: {
      id = com.rendazo.sscm.R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.cl_title_bar;
      ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.condition_input_view;
      // A view found under condition_input_view that is not a SkuConditionInputView throws
      // ClassCastException at this assignment rather than the missing-view exception.
      SkuConditionInputView conditionInputView = ViewBindings.findChildViewById(rootView, id);
      if (conditionInputView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.fl_map;
      FrameLayout flMap = ViewBindings.findChildViewById(rootView, id);
      if (flMap == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_active;
      ImageView ivActive = ViewBindings.findChildViewById(rootView, id);
      if (ivActive == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_isc_main;
      ImageView ivIscMain = ViewBindings.findChildViewById(rootView, id);
      if (ivIscMain == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_isc_time;
      ImageView ivIscTime = ViewBindings.findChildViewById(rootView, id);
      if (ivIscTime == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_isc_tip;
      ImageView ivIscTip = ViewBindings.findChildViewById(rootView, id);
      if (ivIscTip == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_my_location;
      ImageView ivMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivMyLocation == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_point;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.layout_empty;
      // Looked up as a plain View, so only presence is checked here, not class.
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.layout_gps_or_permission;
      View layoutGpsOrPermission = ViewBindings.findChildViewById(rootView, id);
      if (layoutGpsOrPermission == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.ll_desc;
      LinearLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.ll_example;
      LinearLayout llExample = ViewBindings.findChildViewById(rootView, id);
      if (llExample == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.ll_package;
      LinearLayout llPackage = ViewBindings.findChildViewById(rootView, id);
      if (llPackage == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.map_view;
      SscmMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.nsv_content;
      // The NestedScrollView and the PageStateLayout below must both exist, like every other view;
      // neither is optional.
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.page_state_layout;
      PageStateLayout pageStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageStateLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_first_text;
      TextView tvFirstText = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstText == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_rest_times;
      TextView tvRestTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvRestTimes == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_second_text;
      TextView tvSecondText = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondText == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_suffix_text;
      TextView tvSuffixText = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffixText == null) {
        break missingId;
      }
      // The root cast runs only after all 28 lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new SkuActivityFillInfoBinding((ConstraintLayout) rootView, btnNext, clBottom, clRoot, clTitleBar, conditionInputView, flContainer, flMap, ivActive, ivBack, ivIscMain, ivIscTime, ivIscTip, ivMyLocation, ivPoint, layoutEmpty, layoutGpsOrPermission, llDesc, llExample, llPackage, llTitle, mapView, nsvContent, pageStateLayout, tvDesc, tvFirstText, tvRestTimes, tvSecondText, tvSuffixText);
    }
    // getResourceName turns the failing numeric id into its package:type/name string, so the
    // message shows, for example, the id name tv_rest_times rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
