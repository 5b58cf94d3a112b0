/*
 * Gives typed access to the shop square screen layout. inflate creates the tree detached,
 * optionally attaches it, and passes it to bind. bind resolves every required descendant in a
 * fixed order and throws on the first one absent, naming its ID. Two children, cl_shop_intention
 * and cl_shop_intention_none, are not kept as views but wrapped in their own nested bindings, so
 * their inner views are reached through those objects. The root is stored twice, as rootView and
 * clRootAlias, while clRoot is a separate descendant found by ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.android.common.view.TitleView;
import com.rendazo.sscm.shop.ui.views.FilterFrameLayout;
import com.rendazo.sscm.shop.ui.views.ScrollControlNestedScrollView;
import com.rendazo.sscm.shop.ui.views.WrapContentHeightViewPager;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import shop.R;

public final class SquareActivityV3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Found by the cl_root ID beneath the root, so it is a different view from rootView and
   * clRootAlias despite the name.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clRootAlias;

  /**
   * Nested holder built from the cl_shop_intention child. The views inside that child are reached
   * through this object, not as direct fields here.
   */
  @NonNull
  public final ShopIntentionBinding shopIntentionBinding;

  /**
   * Nested holder built from the cl_shop_intention_none child, bound the same way as
   * shopIntentionBinding.
   */
  @NonNull
  public final ShopIntentionNoneBinding shopIntentionNoneBinding;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final CollapsingToolbarLayout collLayout;

  @NonNull
  public final FilterFrameLayout fflFilter;

  @NonNull
  public final FrameLayout flGuide;

  /**
   * Flow is a ConstraintLayout helper that positions the views it references. It is located by ID
   * and cast like any other child.
   */
  @NonNull
  public final Flow flowBanner;

  @NonNull
  public final Flow flowIntent;

  @NonNull
  public final Flow flowShopHot;

  @NonNull
  public final AppCompatImageView imgTop;

  @NonNull
  public final AppCompatImageView ivBottom;

  @NonNull
  public final ImageView ivGuide;

  /**
   * Same PageStateLayout type as in the collect screens, but looked up here under
   * layout_page_state rather than pageStateLayout.
   */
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

  /**
   * The ViewPager here is the custom WrapContentHeightViewPager class, and the layout must declare
   * that class under view_pager or the cast fails.
   */
  @NonNull
  public final WrapContentHeightViewPager viewPager;

  private SquareActivityV3Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clRoot,
      @NonNull ConstraintLayout clRootAlias, @NonNull ShopIntentionBinding shopIntentionBinding,
      @NonNull ShopIntentionNoneBinding shopIntentionNoneBinding,
      @NonNull ConstraintLayout clTitle, @NonNull CollapsingToolbarLayout collLayout,
      @NonNull FilterFrameLayout fflFilter, @NonNull FrameLayout flGuide, @NonNull Flow flowBanner,
      @NonNull Flow flowIntent, @NonNull Flow flowShopHot, @NonNull AppCompatImageView imgTop,
      @NonNull AppCompatImageView ivBottom, @NonNull ImageView ivGuide,
      @NonNull PageStateLayout layoutPageState, @NonNull ScrollControlNestedScrollView nsvScroll,
      @NonNull Banner rvBanner, @NonNull TabLayout tabLayout, @NonNull TitleView tlTitle,
      @NonNull TextView tvRecommendMore, @NonNull WrapContentHeightViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clRoot = clRoot;
    this.clRootAlias = clRootAlias;
    this.shopIntentionBinding = shopIntentionBinding;
    this.shopIntentionNoneBinding = shopIntentionNoneBinding;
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
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareActivityV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The root therefore gets no parent-derived layout
    // params, and the three-argument form is never asked to call addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquareActivityV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only provides layout params. Attaching happens in
    // the next step, and a true attachToParent with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.shop_activity_square_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareActivityV3Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id. A null result breaks out of this block with id still
    // naming the missing child, which the code after the block reports.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      // The root is cast once and reused for both root parameters of the constructor. A root of
      // another class throws ClassCastException here, after app_bar_layout and cl_root were
      // already found.
      ConstraintLayout clRootAlias = (ConstraintLayout) rootView;

      id = R.id.cl_shop_intention;
      View clShopIntention = ViewBindings.findChildViewById(rootView, id);
      if (clShopIntention == null) {
        break missingId;
      }
      // The nested bind runs as soon as its child is found, before the remaining lookups. An
      // exception raised inside it ends binding before cl_shop_intention_none is checked.
      ShopIntentionBinding shopIntentionBinding = ShopIntentionBinding.bind(clShopIntention);

      id = R.id.cl_shop_intention_none;
      View clShopIntentionNone = ViewBindings.findChildViewById(rootView, id);
      if (clShopIntentionNone == null) {
        break missingId;
      }
      // Bound only after the intention child has bound successfully, so a failure inside either
      // nested bind stops the remaining lookups.
      ShopIntentionNoneBinding shopIntentionNoneBinding = ShopIntentionNoneBinding.bind(clShopIntentionNone);

      id = R.id.cl_title;
      ConstraintLayout clTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.coll_layout;
      CollapsingToolbarLayout collLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collLayout == null) {
        break missingId;
      }

      id = R.id.ffl_filter;
      FilterFrameLayout fflFilter = (FilterFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fflFilter == null) {
        break missingId;
      }

      id = R.id.fl_guide;
      FrameLayout flGuide = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flGuide == null) {
        break missingId;
      }

      id = R.id.flow_banner;
      Flow flowBanner = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (flowBanner == null) {
        break missingId;
      }

      id = R.id.flow_intent;
      Flow flowIntent = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (flowIntent == null) {
        break missingId;
      }

      id = R.id.flow_shop_hot;
      Flow flowShopHot = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (flowShopHot == null) {
        break missingId;
      }

      id = R.id.img_top;
      AppCompatImageView imgTop = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      AppCompatImageView ivBottom = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.layout_page_state;
      PageStateLayout layoutPageState = (PageStateLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPageState == null) {
        break missingId;
      }

      id = R.id.nsv_scroll;
      ScrollControlNestedScrollView nsvScroll = (ScrollControlNestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nsvScroll == null) {
        break missingId;
      }

      id = R.id.rv_banner;
      // The child under rv_banner must be the Banner widget class, or this cast throws
      // ClassCastException.
      Banner rvBanner = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (rvBanner == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tl_title;
      TitleView tlTitle = (TitleView) ViewBindings.findChildViewById(rootView, id);
      if (tlTitle == null) {
        break missingId;
      }

      id = R.id.tv_recommend_more;
      TextView tvRecommendMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendMore == null) {
        break missingId;
      }

      id = R.id.view_pager;
      WrapContentHeightViewPager viewPager = (WrapContentHeightViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // clRootAlias, the root cast above, fills both the rootView and clRootAlias parameters, so
      // getRoot() and the clRootAlias field are the same object.
      return new SquareActivityV3Binding(clRootAlias, appBarLayout, clRoot,
          clRootAlias, shopIntentionBinding, shopIntentionNoneBinding, clTitle,
          collLayout, fflFilter, flGuide, flowBanner, flowIntent, flowShopHot, imgTop, ivBottom,
          ivGuide, layoutPageState, nsvScroll, rvBanner, tabLayout, tlTitle, tvRecommendMore,
          viewPager);
    }
    // With this many lookups, the message is the way to tell which one failed. For example, if
    // only tv_recommend_more is absent, every lookup before it succeeds and the message names that
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
