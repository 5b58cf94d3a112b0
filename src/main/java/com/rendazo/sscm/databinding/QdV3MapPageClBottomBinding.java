/*
 * Binds the bottom panel of the V3 map page: a ConstraintLayout root holding a NestedScrollView,
 * title TextViews, RecyclerViews, two ImageViews, an EventConsLayout named touchView and two plain
 * views. bind looks up twenty-one fields in order and stops at the first absent id.
 * QdV3MapPageBinding calls this bind on the view it finds by R.id.clBottom. Five list fields use
 * the ids of rv-named fields, so each of those pairs holds a single RecyclerView.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendazo.sscm.R;
import com.rendazo.sscm.ui.view.EventConsLayout;

/**
 * Part of QdV3MapPage: the clBottom views.
 */
public final class QdV3MapPageClBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgTrigger;

  @NonNull
  public final View btnCustom;

  @NonNull
  public final RecyclerView compareList;

  @NonNull
  public final TextView compareTitle;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RecyclerView mapList;

  @NonNull
  public final TextView mapTitle;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final TextView recommendTitle;

  @NonNull
  public final RecyclerView reportList;

  @NonNull
  public final TextView reportTitle;

  @NonNull
  public final RecyclerView rvAddressEvaluate;

  @NonNull
  public final RecyclerView rvAddressRecommend;

  @NonNull
  public final RecyclerView rvDataCompare;

  @NonNull
  public final RecyclerView rvDataSearch;

  @NonNull
  public final RecyclerView rvShopMap;

  @NonNull
  public final RecyclerView toolList;

  @NonNull
  public final TextView toolTitle;

  @NonNull
  public final EventConsLayout touchView;

  /**
   * Receives each view as bind found it; the five list aliases arrive as the same object twice,
   * once under each name.
   */
  private QdV3MapPageClBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgTrigger,
      @NonNull View btnCustom,
      @NonNull RecyclerView compareList,
      @NonNull TextView compareTitle,
      @NonNull ImageView ivArrow,
      @NonNull ImageView ivVip,
      @NonNull RecyclerView mapList,
      @NonNull TextView mapTitle,
      @NonNull NestedScrollView nsvContent,
      @NonNull RecyclerView recommendList,
      @NonNull TextView recommendTitle,
      @NonNull RecyclerView reportList,
      @NonNull TextView reportTitle,
      @NonNull RecyclerView rvAddressEvaluate,
      @NonNull RecyclerView rvAddressRecommend,
      @NonNull RecyclerView rvDataCompare,
      @NonNull RecyclerView rvDataSearch,
      @NonNull RecyclerView rvShopMap,
      @NonNull RecyclerView toolList,
      @NonNull TextView toolTitle,
      @NonNull EventConsLayout touchView) {
    this.rootView = rootView;
    this.bgTrigger = bgTrigger;
    this.btnCustom = btnCustom;
    this.compareList = compareList;
    this.compareTitle = compareTitle;
    this.ivArrow = ivArrow;
    this.ivVip = ivVip;
    this.mapList = mapList;
    this.mapTitle = mapTitle;
    this.nsvContent = nsvContent;
    this.recommendList = recommendList;
    this.recommendTitle = recommendTitle;
    this.reportList = reportList;
    this.reportTitle = reportTitle;
    this.rvAddressEvaluate = rvAddressEvaluate;
    this.rvAddressRecommend = rvAddressRecommend;
    this.rvDataCompare = rvDataCompare;
    this.rvDataSearch = rvDataSearch;
    this.rvShopMap = rvShopMap;
    this.toolList = toolList;
    this.toolTitle = toolTitle;
    this.touchView = touchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdV3MapPageClBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdV3MapPageClBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only provides layout params because attachToRoot is false; the addView below attaches
    // the panel when asked and needs parent to be non-null.
    View root = inflater.inflate(R.layout.qd_v3_map_page_cl_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every bound view is required; the first one missing is named in the thrown exception.
   */
  @NonNull
  public static QdV3MapPageClBottomBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to the code after it, with id still set to the
    // id that was tried, so only the first absent view is ever reported.
    missingId: {
      id = R.id.bgTrigger;
      // bgTrigger and btnCustom are typed as plain View, so any view class with these ids passes.
      View bgTrigger = ViewBindings.findChildViewById(rootView, id);
      if (bgTrigger == null) {
        break missingId;
      }

      id = R.id.btnCustom;
      View btnCustom = ViewBindings.findChildViewById(rootView, id);
      if (btnCustom == null) {
        break missingId;
      }

      // compareList is found by R.id.rvDataCompare, the same id the rvDataCompare lookup uses
      // later. findChildViewById returns the first match in child order both times, so both fields
      // hold one RecyclerView, and an absent view is reported at this earlier lookup.
      id = R.id.rvDataCompare;
      RecyclerView compareList = ViewBindings.findChildViewById(rootView, id);
      if (compareList == null) {
        break missingId;
      }

      id = R.id.compareTitle;
      TextView compareTitle = ViewBindings.findChildViewById(rootView, id);
      if (compareTitle == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      // mapList uses R.id.rvShopMap, so mapList and rvShopMap refer to the same RecyclerView.
      id = R.id.rvShopMap;
      RecyclerView mapList = ViewBindings.findChildViewById(rootView, id);
      if (mapList == null) {
        break missingId;
      }

      id = R.id.mapTitle;
      TextView mapTitle = ViewBindings.findChildViewById(rootView, id);
      if (mapTitle == null) {
        break missingId;
      }

      id = R.id.nsvContent;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      // recommendList uses R.id.rvAddressRecommend, so it and rvAddressRecommend are one view.
      id = R.id.rvAddressRecommend;
      RecyclerView recommendList = ViewBindings.findChildViewById(rootView, id);
      if (recommendList == null) {
        break missingId;
      }

      id = R.id.recommendTitle;
      TextView recommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitle == null) {
        break missingId;
      }

      // reportList uses R.id.rvDataSearch, so it and rvDataSearch are one view.
      id = R.id.rvDataSearch;
      RecyclerView reportList = ViewBindings.findChildViewById(rootView, id);
      if (reportList == null) {
        break missingId;
      }

      id = R.id.reportTitle;
      TextView reportTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportTitle == null) {
        break missingId;
      }

      id = R.id.rvAddressEvaluate;
      RecyclerView rvAddressEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (rvAddressEvaluate == null) {
        break missingId;
      }

      // This lookup repeats the recommendList search with the same root and id, so it cannot fail
      // once that one succeeded; the rvDataCompare, rvDataSearch and rvShopMap lookups behave the
      // same way.
      id = R.id.rvAddressRecommend;
      RecyclerView rvAddressRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvAddressRecommend == null) {
        break missingId;
      }

      id = R.id.rvDataCompare;
      RecyclerView rvDataCompare = ViewBindings.findChildViewById(rootView, id);
      if (rvDataCompare == null) {
        break missingId;
      }

      id = R.id.rvDataSearch;
      RecyclerView rvDataSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvDataSearch == null) {
        break missingId;
      }

      id = R.id.rvShopMap;
      RecyclerView rvShopMap = ViewBindings.findChildViewById(rootView, id);
      if (rvShopMap == null) {
        break missingId;
      }

      // toolList uses R.id.rvAddressEvaluate, so toolList and rvAddressEvaluate are the same
      // RecyclerView.
      id = R.id.rvAddressEvaluate;
      RecyclerView toolList = ViewBindings.findChildViewById(rootView, id);
      if (toolList == null) {
        break missingId;
      }

      id = R.id.toolTitle;
      TextView toolTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolTitle == null) {
        break missingId;
      }

      id = R.id.touchView;
      // touchView must be an EventConsLayout; a view of another class with this id fails the
      // assignment cast with ClassCastException.
      EventConsLayout touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs last; when this panel is bound from
      // QdV3MapPageBinding, a ClassCastException here comes out of that outer bind.
      return new QdV3MapPageClBottomBinding((ConstraintLayout) rootView, bgTrigger, btnCustom, compareList, compareTitle, ivArrow, ivVip, mapList, mapTitle, nsvContent, recommendList, recommendTitle, reportList, reportTitle, rvAddressEvaluate, rvAddressRecommend, rvDataCompare, rvDataSearch, rvShopMap, toolList, toolTitle, touchView);
    }
    // Example: if touchView is the only absent view, every earlier lookup passes and id is
    // R.id.touchView here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
