/*
 * Binds a large layout whose root is a ConstraintLayout: an app bar with a collapsing toolbar, a
 * nested scroll view, a banner, a tab layout with a pager, three Flow helpers, guide and filter
 * frames, and two nested bindings built from child views. inflate creates the root with the usual
 * optional attach. bind then resolves every id in sequence, wraps the two nested roots in their
 * own binding classes, and throws on the first id not found. A returned instance therefore has
 * every field set.
 */
package app.shop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res4.LayoutIds;
import app.res4.ViewIds;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.android.common.view.TitleView;
import com.rendazo.sscm.shop.ui.views.FilterFrameLayout;
import com.rendazo.sscm.shop.ui.views.ScrollControlNestedScrollView;
import com.rendazo.sscm.shop.ui.views.WrapContentHeightViewPager;
import com.youth.banner.Banner;

public final class SquareActivityBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppBarLayout appBarLayout;

  /**
   * clRoot is a child found under cl_root, unlike contentRoot below, which is the root itself.
   */
  public final ConstraintLayout clRoot;

  public final ConstraintLayout contentRoot;

  /**
   * Nested binding over the view found under cl_shop_intention; its own fields come from
   * IntentionDetailBinding.bind.
   */
  public final IntentionDetailBinding shopIntention;

  /**
   * Nested binding over the cl_shop_intention_none child, built the same way.
   */
  public final IntentionTipsBinding shopIntentionNone;

  public final ConstraintLayout clTitle;

  public final CollapsingToolbarLayout collLayout;

  public final FilterFrameLayout fflFilter;

  public final FrameLayout flGuide;

  public final Flow flowBanner;

  public final Flow flowIntent;

  public final Flow flowShopHot;

  public final AppCompatImageView imgTop;

  public final AppCompatImageView ivBottom;

  public final ImageView ivGuide;

  public final PageStateLayout layoutPageState;

  public final ScrollControlNestedScrollView nsvScroll;

  /**
   * The view under rv_banner must be a Banner, or its assignment in bind throws
   * ClassCastException.
   */
  public final Banner rvBanner;

  public final TabLayout tabLayout;

  public final TitleView tlTitle;

  public final TextView tvRecommendMore;

  public final WrapContentHeightViewPager viewPager;

  /**
   * Private, so instances arise only through bind, which supplies every argument already checked
   * for null.
   */
  private SquareActivityBinding(ConstraintLayout rootView, AppBarLayout appBarLayout,
      ConstraintLayout clRoot, ConstraintLayout contentRoot, IntentionDetailBinding shopIntention,
      IntentionTipsBinding shopIntentionNone, ConstraintLayout clTitle,
      CollapsingToolbarLayout collLayout, FilterFrameLayout fflFilter, FrameLayout flGuide,
      Flow flowBanner, Flow flowIntent, Flow flowShopHot, AppCompatImageView imgTop,
      AppCompatImageView ivBottom, ImageView ivGuide, PageStateLayout layoutPageState,
      ScrollControlNestedScrollView nsvScroll, Banner rvBanner, TabLayout tabLayout,
      TitleView tlTitle, TextView tvRecommendMore, WrapContentHeightViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clRoot = clRoot;
    this.contentRoot = contentRoot;
    this.shopIntention = shopIntention;
    this.shopIntentionNone = shopIntentionNone;
    this.clTitle = clTitle;
    this.collLayout = collLayout;
    this.fflFilter = fflFilter;
    this.flGuide = flGuide;
    this.flowBanner = flowBanner;
    this.flowIntent = flowIntent;
    this.flowShopHot = flowShopHot;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SquareActivityBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and is not attached,
    // which leaves its placement to the caller.
    return inflate(inflater, null, false);
  }

  public static SquareActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attach stays false so inflate returns the layout's own root, which bind needs to cast.
    // Attaching is then done by addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.shop_activity_square_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the written order and the first null aborts. So a layout lacking both fl_guide
   * and tab_layout reports fl_guide. A ClassCastException from a wrong widget class or a
   * non-ConstraintLayout root is not caught and propagates unchanged.
   */
  public static SquareActivityBinding bind(View rootView) {
    // Look up each required child; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = ViewIds.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = ViewIds.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      // The root cast is taken after app_bar_layout and cl_root were found; the same object is
      // cast again for the constructor's first argument.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = ViewIds.cl_shop_intention;
      // Only presence is checked here. The view is then handed to IntentionDetailBinding.bind, and
      // any exception from that call propagates out of this method.
      View viewShopIntention = ViewBindings.findChildViewById(rootView, id);
      if (viewShopIntention == null) {
        break missingId;
      }
      IntentionDetailBinding shopIntention = IntentionDetailBinding.bind(viewShopIntention);

      id = ViewIds.cl_shop_intention_none;
      View viewShopIntentionNone = ViewBindings.findChildViewById(rootView, id);
      if (viewShopIntentionNone == null) {
        break missingId;
      }
      // Same pattern for the second nested binding; it runs only after the first nested bind
      // returned.
      IntentionTipsBinding shopIntentionNone = IntentionTipsBinding.bind(viewShopIntentionNone);

      id = ViewIds.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = ViewIds.coll_layout;
      CollapsingToolbarLayout collLayout = ViewBindings.findChildViewById(rootView, id);
      if (collLayout == null) {
        break missingId;
      }

      id = ViewIds.ffl_filter;
      FilterFrameLayout fflFilter = ViewBindings.findChildViewById(rootView, id);
      if (fflFilter == null) {
        break missingId;
      }

      id = ViewIds.fl_guide;
      FrameLayout flGuide = ViewBindings.findChildViewById(rootView, id);
      if (flGuide == null) {
        break missingId;
      }

      id = ViewIds.flow_banner;
      Flow flowBanner = ViewBindings.findChildViewById(rootView, id);
      if (flowBanner == null) {
        break missingId;
      }

      id = ViewIds.flow_intent;
      Flow flowIntent = ViewBindings.findChildViewById(rootView, id);
      if (flowIntent == null) {
        break missingId;
      }

      id = ViewIds.flow_shop_hot;
      Flow flowShopHot = ViewBindings.findChildViewById(rootView, id);
      if (flowShopHot == null) {
        break missingId;
      }

      id = ViewIds.img_top;
      AppCompatImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = ViewIds.iv_bottom;
      AppCompatImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = ViewIds.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = ViewIds.layout_page_state;
      PageStateLayout layoutPageState = ViewBindings.findChildViewById(rootView, id);
      if (layoutPageState == null) {
        break missingId;
      }

      id = ViewIds.nsv_scroll;
      ScrollControlNestedScrollView nsvScroll = ViewBindings.findChildViewById(rootView, id);
      if (nsvScroll == null) {
        break missingId;
      }

      id = ViewIds.rv_banner;
      Banner rvBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvBanner == null) {
        break missingId;
      }

      id = ViewIds.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.tl_title;
      TitleView tlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_recommend_more;
      TextView tvRecommendMore = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendMore == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      WrapContentHeightViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so no constructor argument is null.
      return new SquareActivityBinding((ConstraintLayout) rootView, appBarLayout, clRoot,
          contentRoot, shopIntention, shopIntentionNone, clTitle, collLayout, fflFilter, flGuide,
          flowBanner, flowIntent, flowShopHot, imgTop, ivBottom, ivGuide, layoutPageState, nsvScroll,
          rvBanner, tabLayout, tlTitle, tvRecommendMore, viewPager);
    }
    // id still holds the failing lookup's id, for example ViewIds.nsv_scroll when the scroll view
    // is absent. getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
