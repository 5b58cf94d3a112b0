/*
 * Holds typed references to every required view of the qd_activity_data_compare layout, so page
 * code can use them without doing its own lookups. Both inflate overloads inflate the layout
 * detached and finish in bind. bind searches for each id in a fixed order, stops at the first one
 * that is absent, and otherwise passes all the found views to the private constructor. Three
 * included sub-layouts are handed to their own binding classes' bind, so their inner checks run
 * inside this one. Apart from these final references the object keeps no state, and the only step
 * it needs is to be obtained from inflate or bind.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.android.common.view.ReportLoadingView;
import com.rendazo.library.map.views.SscmMapView;
import com.rendazo.sscm.R;

/**
 * Binding for the location compare page (DataCompareActivity): the map with its pointer, city, industry and radius choices, the compared points and SKUs, the generate button and the page state.
 */
public final class QdActivityDataCompareBinding implements ViewBinding {
  /**
   * The same View that was passed to bind, cast to ConstraintLayout. It stays private and is
   * reached through getRoot, while the child fields below are public and final, each set once by
   * the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final SscmMapView mapView;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLocate;

  @NonNull
  public final ConstraintLayout clSearchBar;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvPoiName;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout layoutBottomContent;

  @NonNull
  public final ConstraintLayout layoutIndustry;

  @NonNull
  public final TextView tvIndustry;

  @NonNull
  public final ConstraintLayout layoutRadius;

  @NonNull
  public final SeekBar seekBarRadius;

  @NonNull
  public final TextView tvRadiusHalf;

  @NonNull
  public final TextView tvRadiusOne;

  @NonNull
  public final TextView tvRadiusTwo;

  @NonNull
  public final TextView tvRadiusThree;

  @NonNull
  public final ConstraintLayout layoutAddPoint;

  @NonNull
  public final RecyclerView rvPoints;

  @NonNull
  public final RecyclerView rvSku;

  @NonNull
  public final ImageView ivVipHint;

  @NonNull
  public final ImageView ivGenerating;

  @NonNull
  public final ReportLoadingView pbGenerate;

  @NonNull
  public final PageStateLayout pageStateLayout;

  /**
   * This field and the next two hold nested bindings, not views. Children of an included layout
   * are reached through them, as in layoutAction.btAction, and the included root view itself is
   * available from their getRoot.
   */
  @NonNull
  public final QdDataCompareAddPointBinding btAddPoint;

  @NonNull
  public final QdDataCompareActionBinding layoutAction;

  @NonNull
  public final QdGpsOrPermissionExceptionBinding layoutGpsOrPermissionException;

  /**
   * Private, so an instance comes only from bind, either directly or through inflate. It stores
   * each argument without checks and relies on bind having already rejected every null.
   */
  private QdActivityDataCompareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop,
      @NonNull SscmMapView mapView,
      @NonNull ImageView ivPoint,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivLocate,
      @NonNull ConstraintLayout clSearchBar,
      @NonNull TextView tvCity,
      @NonNull TextView tvPoiName,
      @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout layoutBottomContent,
      @NonNull ConstraintLayout layoutIndustry,
      @NonNull TextView tvIndustry,
      @NonNull ConstraintLayout layoutRadius,
      @NonNull SeekBar seekBarRadius,
      @NonNull TextView tvRadiusHalf,
      @NonNull TextView tvRadiusOne,
      @NonNull TextView tvRadiusTwo,
      @NonNull TextView tvRadiusThree,
      @NonNull ConstraintLayout layoutAddPoint,
      @NonNull RecyclerView rvPoints,
      @NonNull RecyclerView rvSku,
      @NonNull ImageView ivVipHint,
      @NonNull ImageView ivGenerating,
      @NonNull ReportLoadingView pbGenerate,
      @NonNull PageStateLayout pageStateLayout,
      @NonNull QdDataCompareAddPointBinding btAddPoint,
      @NonNull QdDataCompareActionBinding layoutAction,
      @NonNull QdGpsOrPermissionExceptionBinding layoutGpsOrPermissionException) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.mapView = mapView;
    this.ivPoint = ivPoint;
    this.ivBack = ivBack;
    this.ivLocate = ivLocate;
    this.clSearchBar = clSearchBar;
    this.tvCity = tvCity;
    this.tvPoiName = tvPoiName;
    this.clContent = clContent;
    this.clBottom = clBottom;
    this.layoutBottomContent = layoutBottomContent;
    this.layoutIndustry = layoutIndustry;
    this.tvIndustry = tvIndustry;
    this.layoutRadius = layoutRadius;
    this.seekBarRadius = seekBarRadius;
    this.tvRadiusHalf = tvRadiusHalf;
    this.tvRadiusOne = tvRadiusOne;
    this.tvRadiusTwo = tvRadiusTwo;
    this.tvRadiusThree = tvRadiusThree;
    this.layoutAddPoint = layoutAddPoint;
    this.rvPoints = rvPoints;
    this.rvSku = rvSku;
    this.ivVipHint = ivVipHint;
    this.ivGenerating = ivGenerating;
    this.pbGenerate = pbGenerate;
    this.pageStateLayout = pageStateLayout;
    this.btAddPoint = btAddPoint;
    this.layoutAction = layoutAction;
    this.layoutGpsOrPermissionException = layoutGpsOrPermissionException;
  }

  /**
   * After inflate(inflater) this root has no parent yet, so it is the view that must be set as
   * content or added to a container before anything is shown.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdActivityDataCompareBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false inflates the layout detached. With no parent,
    // LayoutInflater has nothing to build layout params for, so the root's own layout attributes
    // are not turned into params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdActivityDataCompareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation always passes false and attaches by hand afterwards, because inflating with attach
    // true would return the parent instead of the layout's root, which bind must search and cast.
    // Passing parent still lets the root get layout params for that parent. If attachToParent is
    // true while parent is null, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.qd_activity_data_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every bound view is required; the first one missing is named in the thrown exception.
   */
  @NonNull
  public static QdActivityDataCompareBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup just failed, which the code after the block turns into the exception message.
    int id;
    // Each step assigns id first, then looks it up among rootView's descendants and breaks on
    // null; the return at the end is reached only when every lookup succeeded. The order decides
    // what is reported: if tvCity and rvSku are both absent, tvCity is named because it is checked
    // first.
    missingId: {
      id = R.id.clTop;
      // findChildViewById is generic, so a view that has this id but is not a ConstraintLayout
      // fails here with ClassCastException instead of the missing-view message. Every typed lookup
      // below behaves the same way.
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.mapView;
      SscmMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.ivPoint;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLocate;
      ImageView ivLocate = ViewBindings.findChildViewById(rootView, id);
      if (ivLocate == null) {
        break missingId;
      }

      id = R.id.clSearchBar;
      ConstraintLayout clSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (clSearchBar == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvPoiName;
      TextView tvPoiName = ViewBindings.findChildViewById(rootView, id);
      if (tvPoiName == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.layoutBottomContent;
      ConstraintLayout layoutBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomContent == null) {
        break missingId;
      }

      id = R.id.layoutIndustry;
      ConstraintLayout layoutIndustry = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndustry == null) {
        break missingId;
      }

      id = R.id.tvIndustry;
      TextView tvIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustry == null) {
        break missingId;
      }

      id = R.id.layoutRadius;
      ConstraintLayout layoutRadius = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadius == null) {
        break missingId;
      }

      id = R.id.seekBarRadius;
      SeekBar seekBarRadius = ViewBindings.findChildViewById(rootView, id);
      if (seekBarRadius == null) {
        break missingId;
      }

      id = R.id.tvRadiusHalf;
      TextView tvRadiusHalf = ViewBindings.findChildViewById(rootView, id);
      if (tvRadiusHalf == null) {
        break missingId;
      }

      id = R.id.tvRadiusOne;
      TextView tvRadiusOne = ViewBindings.findChildViewById(rootView, id);
      if (tvRadiusOne == null) {
        break missingId;
      }

      id = R.id.tvRadiusTwo;
      TextView tvRadiusTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvRadiusTwo == null) {
        break missingId;
      }

      id = R.id.tvRadiusThree;
      TextView tvRadiusThree = ViewBindings.findChildViewById(rootView, id);
      if (tvRadiusThree == null) {
        break missingId;
      }

      id = R.id.layoutAddPoint;
      ConstraintLayout layoutAddPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddPoint == null) {
        break missingId;
      }

      id = R.id.rvPoints;
      RecyclerView rvPoints = ViewBindings.findChildViewById(rootView, id);
      if (rvPoints == null) {
        break missingId;
      }

      id = R.id.rvSku;
      RecyclerView rvSku = ViewBindings.findChildViewById(rootView, id);
      if (rvSku == null) {
        break missingId;
      }

      id = R.id.ivVipHint;
      ImageView ivVipHint = ViewBindings.findChildViewById(rootView, id);
      if (ivVipHint == null) {
        break missingId;
      }

      id = R.id.ivGenerating;
      ImageView ivGenerating = ViewBindings.findChildViewById(rootView, id);
      if (ivGenerating == null) {
        break missingId;
      }

      id = R.id.pbGenerate;
      ReportLoadingView pbGenerate = ViewBindings.findChildViewById(rootView, id);
      if (pbGenerate == null) {
        break missingId;
      }

      id = R.id.pageStateLayout;
      PageStateLayout pageStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageStateLayout == null) {
        break missingId;
      }

      id = R.id.btAddPoint;
      // Included layouts are found as plain View and then passed to their own binding's bind. A
      // child missing inside an include therefore throws from that nested bind, naming the nested
      // id, before any later id here is checked.
      View btAddPointView = ViewBindings.findChildViewById(rootView, id);
      if (btAddPointView == null) {
        break missingId;
      }
      // QdDataCompareAddPointBinding.bind casts the found view itself to TextView, so the view
      // carrying the btAddPoint id must be a TextView or a subclass of it.
      QdDataCompareAddPointBinding btAddPoint = QdDataCompareAddPointBinding.bind(btAddPointView);

      id = R.id.layoutAction;
      View layoutActionView = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionView == null) {
        break missingId;
      }
      QdDataCompareActionBinding layoutAction = QdDataCompareActionBinding.bind(layoutActionView);

      id = R.id.layoutGpsOrPermissionException;
      View layoutGpsOrPermissionExceptionView = ViewBindings.findChildViewById(rootView, id);
      if (layoutGpsOrPermissionExceptionView == null) {
        break missingId;
      }
      QdGpsOrPermissionExceptionBinding layoutGpsOrPermissionException = QdGpsOrPermissionExceptionBinding.bind(layoutGpsOrPermissionExceptionView);

      // The root is cast only after all lookups succeed, so a root that is not a ConstraintLayout
      // throws ClassCastException here even when every child is present. Arguments must stay in
      // the constructor's parameter order; several share a type, so a swapped pair still compiles
      // and binds the wrong views.
      return new QdActivityDataCompareBinding((ConstraintLayout) rootView, clTop, mapView, ivPoint, ivBack, ivLocate, clSearchBar, tvCity, tvPoiName, clContent, clBottom, layoutBottomContent, layoutIndustry, tvIndustry, layoutRadius, seekBarRadius, tvRadiusHalf, tvRadiusOne, tvRadiusTwo, tvRadiusThree, layoutAddPoint, rvPoints, rvSku, ivVipHint, ivGenerating, pbGenerate, pageStateLayout, btAddPoint, layoutAction, layoutGpsOrPermissionException);
    }
    // getResourceName returns the full name of the id in package:type/entry form, for example
    // ending in id/tvCity, so the message shows exactly which layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with NullPointerException means callers never receive a binding with a null field,
    // so there is no partial result to check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
