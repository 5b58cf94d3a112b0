/*
 * Wraps the views of the qd_v2_map_page_cl_bottom layout: a ConstraintLayout root and 29 required
 * descendants of several widget types. inflate builds the tree and passes its root to bind. bind
 * resolves each id, casts the result to its field's type, and hands the full set to the private
 * constructor. A single missing id aborts binding with a NullPointerException naming that id. No
 * partial binding is possible, so callers can use every public field without null checks once an
 * instance exists.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendazo.sscm.R;
import com.rendazo.sscm.ui.view.EventConsLayout;

/**
 * Part of QdV2MapPage: the clBottom views.
 */
public final class QdV2MapPageClBottomBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind obtains it by casting the view it receives, not by an id lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout, so the view carrying this id must be a ConstraintLayout or a
   * subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clIsochroneInfo;

  /**
   * Plain View, so any widget class is accepted for this id.
   */
  @NonNull
  public final View isoOpenView;

  @NonNull
  public final ImageView ivBgCompareBenefit;

  @NonNull
  public final ImageView ivBgReportBenefit;

  @NonNull
  public final ImageView ivCompareBenefit;

  @NonNull
  public final ImageView ivCompareHot;

  @NonNull
  public final ImageView ivCompareIndustry;

  @NonNull
  public final ImageView ivCompareSurround;

  @NonNull
  public final ImageView ivCompareTakeOut;

  @NonNull
  public final ImageView ivReportBenefit;

  /**
   * The ImageView fields above accept an ImageView or any subclass. A view of another type with
   * the matching id fails the cast in bind.
   */
  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llCompare;

  @NonNull
  public final TextView radiusHalfText;

  @NonNull
  public final TextView radiusOneText;

  @NonNull
  public final TextView radiusThreeText;

  @NonNull
  public final TextView radiusTwoText;

  /**
   * Typed as SeekBar, so SeekBar listener and progress methods can be called without a cast.
   */
  @NonNull
  public final SeekBar sbRadius;

  /**
   * Typed as RecyclerView, so the layout must place a RecyclerView or subclass under this id.
   */
  @NonNull
  public final RecyclerView serviceList;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as the project's own EventConsLayout class from ui.view, so the view with this id must
   * be that class or a subclass.
   */
  @NonNull
  public final EventConsLayout touchLayout;

  @NonNull
  public final TextView tvMoreShop;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvRadius;

  @NonNull
  public final TextView tvShopTitle;

  @NonNull
  public final TextView tvTimeCircle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToolTitle;

  @NonNull
  public final TextView tvVip;

  /**
   * Plain View, like isoOpenView, so its class is not checked.
   */
  @NonNull
  public final View vLine3;

  /**
   * Private, so bind is the only way to obtain an instance. Many parameters share the type
   * TextView or ImageView, so swapping two arguments would still compile but would bind views to
   * the wrong fields. The order here must match the call in bind.
   */
  private QdV2MapPageClBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clIsochroneInfo,
      @NonNull View isoOpenView,
      @NonNull ImageView ivBgCompareBenefit,
      @NonNull ImageView ivBgReportBenefit,
      @NonNull ImageView ivCompareBenefit,
      @NonNull ImageView ivCompareHot,
      @NonNull ImageView ivCompareIndustry,
      @NonNull ImageView ivCompareSurround,
      @NonNull ImageView ivCompareTakeOut,
      @NonNull ImageView ivReportBenefit,
      @NonNull ImageView ivVip,
      @NonNull LinearLayout llCompare,
      @NonNull TextView radiusHalfText,
      @NonNull TextView radiusOneText,
      @NonNull TextView radiusThreeText,
      @NonNull TextView radiusTwoText,
      @NonNull SeekBar sbRadius,
      @NonNull RecyclerView serviceList,
      @NonNull TextView titleText,
      @NonNull EventConsLayout touchLayout,
      @NonNull TextView tvMoreShop,
      @NonNull TextView tvOpenVip,
      @NonNull TextView tvRadius,
      @NonNull TextView tvShopTitle,
      @NonNull TextView tvTimeCircle,
      @NonNull TextView tvTitle,
      @NonNull TextView tvToolTitle,
      @NonNull TextView tvVip,
      @NonNull View vLine3) {
    // Every argument has already been checked as non-null by bind, so these fields satisfy their
    // NonNull annotations.
    this.rootView = rootView;
    this.clIsochroneInfo = clIsochroneInfo;
    this.isoOpenView = isoOpenView;
    this.ivBgCompareBenefit = ivBgCompareBenefit;
    this.ivBgReportBenefit = ivBgReportBenefit;
    this.ivCompareBenefit = ivCompareBenefit;
    this.ivCompareHot = ivCompareHot;
    this.ivCompareIndustry = ivCompareIndustry;
    this.ivCompareSurround = ivCompareSurround;
    this.ivCompareTakeOut = ivCompareTakeOut;
    this.ivReportBenefit = ivReportBenefit;
    this.ivVip = ivVip;
    this.llCompare = llCompare;
    this.radiusHalfText = radiusHalfText;
    this.radiusOneText = radiusOneText;
    this.radiusThreeText = radiusThreeText;
    this.radiusTwoText = radiusTwoText;
    this.sbRadius = sbRadius;
    this.serviceList = serviceList;
    this.titleText = titleText;
    this.touchLayout = touchLayout;
    this.tvMoreShop = tvMoreShop;
    this.tvOpenVip = tvOpenVip;
    this.tvRadius = tvRadius;
    this.tvShopTitle = tvShopTitle;
    this.tvTimeCircle = tvTimeCircle;
    this.tvTitle = tvTitle;
    this.tvToolTitle = tvToolTitle;
    this.tvVip = tvVip;
    this.vLine3 = vLine3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdV2MapPageClBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent and no parent-derived layout params. Attaching it
    // later is the caller's job.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdV2MapPageClBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater only uses parent to build layout
    // params. The explicit addView below does the attaching and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.qd_v2_map_page_cl_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view is reported only after the root may
    // already sit inside parent.
    return bind(root);
  }

  /**
   * Every bound view is required; the first one missing is named in the thrown exception.
   */
  @NonNull
  public static QdV2MapPageClBottomBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. A break leaves it on that id, which the code after
    // the block turns into a resource name.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id names, so when several views are missing, the
      // alphabetically first is reported. For the radius labels the order is Half, One, Three,
      // Two: if both radiusThreeText and radiusTwoText are absent, the message names
      // radiusThreeText.
      id = R.id.clIsochroneInfo;
      // findChildViewById is generic in its return type. Assigning to ConstraintLayout inserts a
      // cast, which throws ClassCastException when the found view has a different class, rather
      // than the missing-view NullPointerException.
      ConstraintLayout clIsochroneInfo = ViewBindings.findChildViewById(rootView, id);
      if (clIsochroneInfo == null) {
        break missingId;
      }

      id = R.id.isoOpenView;
      View isoOpenView = ViewBindings.findChildViewById(rootView, id);
      if (isoOpenView == null) {
        break missingId;
      }

      id = R.id.ivBgCompareBenefit;
      ImageView ivBgCompareBenefit = ViewBindings.findChildViewById(rootView, id);
      if (ivBgCompareBenefit == null) {
        break missingId;
      }

      id = R.id.ivBgReportBenefit;
      ImageView ivBgReportBenefit = ViewBindings.findChildViewById(rootView, id);
      if (ivBgReportBenefit == null) {
        break missingId;
      }

      id = R.id.ivCompareBenefit;
      ImageView ivCompareBenefit = ViewBindings.findChildViewById(rootView, id);
      if (ivCompareBenefit == null) {
        break missingId;
      }

      id = R.id.ivCompareHot;
      ImageView ivCompareHot = ViewBindings.findChildViewById(rootView, id);
      if (ivCompareHot == null) {
        break missingId;
      }

      id = R.id.ivCompareIndustry;
      ImageView ivCompareIndustry = ViewBindings.findChildViewById(rootView, id);
      if (ivCompareIndustry == null) {
        break missingId;
      }

      id = R.id.ivCompareSurround;
      ImageView ivCompareSurround = ViewBindings.findChildViewById(rootView, id);
      if (ivCompareSurround == null) {
        break missingId;
      }

      id = R.id.ivCompareTakeOut;
      ImageView ivCompareTakeOut = ViewBindings.findChildViewById(rootView, id);
      if (ivCompareTakeOut == null) {
        break missingId;
      }

      id = R.id.ivReportBenefit;
      ImageView ivReportBenefit = ViewBindings.findChildViewById(rootView, id);
      if (ivReportBenefit == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.llCompare;
      LinearLayout llCompare = ViewBindings.findChildViewById(rootView, id);
      if (llCompare == null) {
        break missingId;
      }

      id = R.id.radiusHalfText;
      TextView radiusHalfText = ViewBindings.findChildViewById(rootView, id);
      if (radiusHalfText == null) {
        break missingId;
      }

      id = R.id.radiusOneText;
      TextView radiusOneText = ViewBindings.findChildViewById(rootView, id);
      if (radiusOneText == null) {
        break missingId;
      }

      id = R.id.radiusThreeText;
      TextView radiusThreeText = ViewBindings.findChildViewById(rootView, id);
      if (radiusThreeText == null) {
        break missingId;
      }

      id = R.id.radiusTwoText;
      TextView radiusTwoText = ViewBindings.findChildViewById(rootView, id);
      if (radiusTwoText == null) {
        break missingId;
      }

      id = R.id.sbRadius;
      // Same typed-lookup rule: a non-SeekBar view with this id throws ClassCastException here.
      SeekBar sbRadius = ViewBindings.findChildViewById(rootView, id);
      if (sbRadius == null) {
        break missingId;
      }

      id = R.id.serviceList;
      RecyclerView serviceList = ViewBindings.findChildViewById(rootView, id);
      if (serviceList == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.touchLayout;
      // A view with this id that is not an EventConsLayout throws ClassCastException here.
      EventConsLayout touchLayout = ViewBindings.findChildViewById(rootView, id);
      if (touchLayout == null) {
        break missingId;
      }

      id = R.id.tvMoreShop;
      TextView tvMoreShop = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreShop == null) {
        break missingId;
      }

      id = R.id.tvOpenVip;
      TextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tvRadius;
      TextView tvRadius = ViewBindings.findChildViewById(rootView, id);
      if (tvRadius == null) {
        break missingId;
      }

      id = R.id.tvShopTitle;
      TextView tvShopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShopTitle == null) {
        break missingId;
      }

      id = R.id.tvTimeCircle;
      TextView tvTimeCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCircle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvToolTitle;
      TextView tvToolTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolTitle == null) {
        break missingId;
      }

      id = R.id.tvVip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.vLine3;
      // Last lookup. Reaching the constructor call requires all 29 lookups to have found a view.
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout root is not a ConstraintLayout.
      // This check happens only after all child lookups succeed.
      return new QdV2MapPageClBottomBinding((ConstraintLayout) rootView, clIsochroneInfo, isoOpenView, ivBgCompareBenefit, ivBgReportBenefit, ivCompareBenefit, ivCompareHot, ivCompareIndustry, ivCompareSurround, ivCompareTakeOut, ivReportBenefit, ivVip, llCompare, radiusHalfText, radiusOneText, radiusThreeText, radiusTwoText, sbRadius, serviceList, titleText, touchLayout, tvMoreShop, tvOpenVip, tvRadius, tvShopTitle, tvTimeCircle, tvTitle, tvToolTitle, tvVip, vLine3);
    }
    // Reached only through a break. id names the first missing view, and getResourceName returns
    // it in the form package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
