/*
 * Gives typed fields for the views of the square screen's layout. That layout combines an app bar
 * with a collapsing toolbar, a banner, tabs over a view pager, custom scroll and filter views, and
 * two included layouts that get bindings of their own. Callers either inflate the layout or bind
 * an existing root; either way, bind resolves nineteen ids in a fixed order and builds this object
 * only when all are found. Otherwise it throws a NullPointerException naming the first id that was
 * absent, so the screen fails at setup instead of later.
 */
package com.rendazo.sscm.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.ui.binding.ShopIntentionBinding;
import app.ui.binding.ShopIntentionNoneBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.android.common.view.TitleView;
import com.rendazo.sscm.shop.ui.views.FilterFrameLayout;
import com.rendazo.sscm.shop.ui.views.ScrollControlNestedScrollView;
import com.rendazo.sscm.shop.ui.views.WrapContentHeightViewPager;
import com.youth.banner.Banner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for shop_activity_square_v3_v2.xml: the views its users read.
 */
public final class ShopActivitySquareV3Binding implements ViewBinding {

  /**
   * Private and exposed as getRoot. The cast in bind means this layout's root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Binding of the included layout under cl_shop_intention, built in bind; its own views are
   * reached through it, not through this class.
   */
  @NonNull
  public final ShopIntentionBinding clShopIntention;

  /**
   * Same arrangement for the cl_shop_intention_none include. Both includes are required, so bind
   * fails if either id is absent.
   */
  @NonNull
  public final ShopIntentionNoneBinding clShopIntentionNone;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final CollapsingToolbarLayout collLayout;

  @NonNull
  public final FilterFrameLayout fflFilter;

  @NonNull
  public final FrameLayout flGuide;

  /**
   * Flow is a ConstraintLayout helper, so bind finds it by id like any other view, and this field
   * holds the helper itself.
   */
  @NonNull
  public final Flow flowBanner;

  @NonNull
  public final Flow flowIntent;

  @NonNull
  public final AppCompatImageView imgTop;

  @NonNull
  public final AppCompatImageView ivBottom;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final PageStateLayout layoutPageState;

  @NonNull
  public final ScrollControlNestedScrollView nsvScroll;

  @NonNull
  public final Banner rvBanner;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleView tlTitle;

  @NonNull
  public final TextView tvRecommendMore;

  @NonNull
  public final WrapContentHeightViewPager viewPager;

  /**
   * Private: only bind builds instances, after every lookup has returned non-null. The parameters
   * follow the same order as the lookups in bind.
   */
  private ShopActivitySquareV3Binding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull ShopIntentionBinding clShopIntention, @NonNull ShopIntentionNoneBinding clShopIntentionNone, @NonNull ConstraintLayout clTitle, @NonNull CollapsingToolbarLayout collLayout, @NonNull FilterFrameLayout fflFilter, @NonNull FrameLayout flGuide, @NonNull Flow flowBanner, @NonNull Flow flowIntent, @NonNull AppCompatImageView imgTop, @NonNull AppCompatImageView ivBottom, @NonNull ImageView ivGuide, @NonNull PageStateLayout layoutPageState, @NonNull ScrollControlNestedScrollView nsvScroll, @NonNull Banner rvBanner, @NonNull TabLayout tabLayout, @NonNull TitleView tlTitle, @NonNull TextView tvRecommendMore, @NonNull WrapContentHeightViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clShopIntention = clShopIntention;
    this.clShopIntentionNone = clShopIntentionNone;
    this.clTitle = clTitle;
    this.collLayout = collLayout;
    this.fflFilter = fflFilter;
    this.flGuide = flGuide;
    this.flowBanner = flowBanner;
    this.flowIntent = flowIntent;
    this.imgTop = imgTop;
    this.ivBottom = ivBottom;
    this.ivGuide = ivGuide;
    this.layoutPageState = layoutPageState;
    this.nsvScroll = nsvScroll;
    this.rvBanner = rvBanner;
    this.tabLayout = tabLayout;
    this.tlTitle = tlTitle;
    this.tvRecommendMore = tvRecommendMore;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, never the parent passed to inflate.
    return rootView;
  }

  @NonNull
  public static ShopActivitySquareV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopActivitySquareV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root; with true, the
    // inflater would return the parent, and bind would search the wrong view.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.shop_activity_square_v3_v2, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; the binding is still created from the
      // layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopActivitySquareV3Binding bind(@NonNull View rootView) {
    // Tracks the id under lookup so that, after a break, the lines past the labelled block can
    // report which one failed.
    int id;
    // The labelled block acts as a single failure exit: any null lookup breaks out of it and skips
    // the constructor call.
    missingId: {
      id = com.rendazo.sscm.R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.cl_shop_intention;
      View clShopIntention = ViewBindings.findChildViewById(rootView, id);
      if (clShopIntention == null) {
        break missingId;
      }
      // Wrapped right after its own lookup; the field stores this binding, not the View that was
      // found.
      ShopIntentionBinding binding_clShopIntention = ShopIntentionBinding.bind(clShopIntention);
      id = com.rendazo.sscm.R.id.cl_shop_intention_none;
      View clShopIntentionNone = ViewBindings.findChildViewById(rootView, id);
      if (clShopIntentionNone == null) {
        break missingId;
      }
      // Same for the second include, done before cl_title is resolved.
      ShopIntentionNoneBinding binding_clShopIntentionNone = ShopIntentionNoneBinding.bind(clShopIntentionNone);
      id = com.rendazo.sscm.R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.coll_layout;
      CollapsingToolbarLayout collLayout = ViewBindings.findChildViewById(rootView, id);
      if (collLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.ffl_filter;
      FilterFrameLayout fflFilter = ViewBindings.findChildViewById(rootView, id);
      if (fflFilter == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.fl_guide;
      FrameLayout flGuide = ViewBindings.findChildViewById(rootView, id);
      if (flGuide == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.flow_banner;
      Flow flowBanner = ViewBindings.findChildViewById(rootView, id);
      if (flowBanner == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.flow_intent;
      Flow flowIntent = ViewBindings.findChildViewById(rootView, id);
      if (flowIntent == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.img_top;
      AppCompatImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_bottom;
      AppCompatImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.layout_page_state;
      // findChildViewById is generic, so the result is typed by this declaration without an
      // explicit cast; a view of another type under this id would throw ClassCastException at the
      // assignment.
      PageStateLayout layoutPageState = ViewBindings.findChildViewById(rootView, id);
      if (layoutPageState == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.nsv_scroll;
      ScrollControlNestedScrollView nsvScroll = ViewBindings.findChildViewById(rootView, id);
      if (nsvScroll == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.rv_banner;
      Banner rvBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvBanner == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tl_title;
      TitleView tlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlTitle == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_recommend_more;
      TextView tvRecommendMore = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendMore == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.view_pager;
      WrapContentHeightViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // Reached only after all nineteen ids have resolved; the arguments follow the constructor's
      // order exactly.
      return new ShopActivitySquareV3Binding((ConstraintLayout) rootView, appBarLayout, binding_clShopIntention, binding_clShopIntentionNone, clTitle, collLayout, fflFilter, flGuide, flowBanner, flowIntent, imgTop, ivBottom, ivGuide, layoutPageState, nsvScroll, rvBanner, tabLayout, tlTitle, tvRecommendMore, viewPager);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
