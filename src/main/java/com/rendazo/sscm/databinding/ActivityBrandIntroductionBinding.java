/*
 * Holds nineteen views of activity_brand_introduction under a ConstraintLayout root. Among them
 * are two Banner views, a RectangleIndicator, a PageStateLayout and several FrameLayout sections.
 * inflate creates the layout and hands its root to bind, which looks up every view by id in the
 * order listed. bind stops at the first absent view with a NullPointerException naming it, so no
 * binding exists with an empty field. Callers then use the public fields directly and getRoot for
 * the root.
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
import com.rendazo.android.common.view.PageStateLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_brand_introduction.xml: the views its users read.
 */
public final class ActivityBrandIntroductionBinding implements ViewBinding {

  /**
   * The root is private and reached only through getRoot, the one method ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final FrameLayout bodyLayout;

  @NonNull
  public final Banner bottomBanner;

  @NonNull
  public final TextView btnGo;

  @NonNull
  public final TextView btnReportExample;

  @NonNull
  public final TextView countText;

  @NonNull
  public final FrameLayout footerBar;

  /**
   * frame is typed as a plain View, so callers see only View methods on it.
   */
  @NonNull
  public final View frame;

  @NonNull
  public final FrameLayout headerLayout;

  @NonNull
  public final FrameLayout infoBar;

  @NonNull
  public final ImageView ivOnlineService;

  @NonNull
  public final ImageView ivPackageTag;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final PageStateLayout pageState;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final Banner topBanner;

  @NonNull
  public final RectangleIndicator indicator;

  /**
   * Takes the views already resolved by bind; because this constructor is private, bind is the
   * only way to build a binding.
   */
  private ActivityBrandIntroductionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIcon, @NonNull FrameLayout bodyLayout, @NonNull Banner bottomBanner, @NonNull TextView btnGo, @NonNull TextView btnReportExample, @NonNull TextView countText, @NonNull FrameLayout footerBar, @NonNull View frame, @NonNull FrameLayout headerLayout, @NonNull FrameLayout infoBar, @NonNull ImageView ivOnlineService, @NonNull ImageView ivPackageTag, @NonNull TextView label, @NonNull LinearLayout llBuy, @NonNull ImageView menuIcon, @NonNull PageStateLayout pageState, @NonNull TextView priceText, @NonNull Banner topBanner, @NonNull RectangleIndicator indicator) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.bodyLayout = bodyLayout;
    this.bottomBanner = bottomBanner;
    this.btnGo = btnGo;
    this.btnReportExample = btnReportExample;
    this.countText = countText;
    this.footerBar = footerBar;
    this.frame = frame;
    this.headerLayout = headerLayout;
    this.infoBar = infoBar;
    this.ivOnlineService = ivOnlineService;
    this.ivPackageTag = ivPackageTag;
    this.label = label;
    this.llBuy = llBuy;
    this.menuIcon = menuIcon;
    this.pageState = pageState;
    this.priceText = priceText;
    this.topBanner = topBanner;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and attachToParent false; the root is then in
   * no view group.
   */
  @NonNull
  public static ActivityBrandIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrandIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the return value as the inflated root rather than the parent; a given
    // parent still shapes the root's layout params. With attachToParent true, a null parent throws
    // at addView.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.activity_brand_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrandIntroductionBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that its last value can still be read after a break.
    int id;
    // Every lookup first stores its id, so a break leaves id at the view that was not found, and
    // nothing after it is checked.
    missingId: {
      id = com.rendazo.sscm.R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.body_layout;
      FrameLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.bottom_banner;
      // Each found view is cast to the declared type, so a view of another class under
      // bottom_banner fails with ClassCastException, not the missing-view error.
      Banner bottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (bottomBanner == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.btn_go;
      TextView btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.btn_report_example;
      TextView btnReportExample = ViewBindings.findChildViewById(rootView, id);
      if (btnReportExample == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.footer_bar;
      FrameLayout footerBar = ViewBindings.findChildViewById(rootView, id);
      if (footerBar == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.frame;
      View frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.header_layout;
      FrameLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.info_bar;
      FrameLayout infoBar = ViewBindings.findChildViewById(rootView, id);
      if (infoBar == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_online_service;
      ImageView ivOnlineService = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineService == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_package_tag;
      ImageView ivPackageTag = ViewBindings.findChildViewById(rootView, id);
      if (ivPackageTag == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.ll_buy;
      LinearLayout llBuy = ViewBindings.findChildViewById(rootView, id);
      if (llBuy == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.page_state;
      PageStateLayout pageState = ViewBindings.findChildViewById(rootView, id);
      if (pageState == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.top_banner;
      Banner topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }
      // Looked up last, after top_banner, while the rest follow the alphabetical order of their
      // ids. If it and an earlier view are both missing, the error names the earlier one.
      id = com.rendazo.sscm.R.id.indicator;
      RectangleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }
      // Fails with ClassCastException when the layout's root is not a ConstraintLayout.
      return new ActivityBrandIntroductionBinding((ConstraintLayout) rootView, backIcon, bodyLayout, bottomBanner, btnGo, btnReportExample, countText, footerBar, frame, headerLayout, infoBar, ivOnlineService, ivPackageTag, label, llBuy, menuIcon, pageState, priceText, topBanner, indicator);
    }
    // A missing back_icon, for example, gives the message with the name in package:id/back_icon
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
