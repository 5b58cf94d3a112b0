/*
 * Binds the fragment_me_v2 layout, gathering twenty-five required references under a
 * ConstraintLayout root. These include the app bar, the banner and its indicator, the avatar and
 * images, four RecyclerViews, a tab layout with a ViewPager2, a refresh layout, a page state
 * container, text views, and a nested community info section held as its own CommunityInfoBinding.
 * Inflation always funnels into bind, which looks the ids up one by one in a fixed order. It stops
 * at the first absence by throwing a NullPointerException that names it, and builds the binding
 * only once every lookup has returned a view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.rendazo.sscm.ui.me.view.AppbarSwipeRefreshLayout;
import de.hdodenhof.circleimageview.CircleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.rendazo.android.common.view.PageStateLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_me_v2.xml: the views its users read.
 */
public final class FragmentMeV2Binding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnVipAction;

  @NonNull
  public final ConstraintLayout clMenu;

  @NonNull
  public final ConstraintLayout clTabContent;

  /**
   * Stores the nested binding built by CommunityInfoBinding.bind from the view under
   * community_info, not that view itself.
   */
  @NonNull
  public final CommunityInfoBinding communityInfo;

  /**
   * imgVip and vipBadge are typed as plain View, so callers need a cast for anything beyond View
   * methods.
   */
  @NonNull
  public final View imgVip;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVipBackground;

  @NonNull
  public final PageStateLayout pageState;

  /**
   * Typed as the custom AppbarSwipeRefreshLayout, so the layout must declare that class or a
   * subclass under refresh_layout for the assignment from findChildViewById to succeed.
   */
  @NonNull
  public final AppbarSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final RecyclerView rvMainMenu;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final RecyclerView rvTopMenu;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View vipBadge;

  @NonNull
  public final RectangleIndicator indicator;

  /**
   * Private, so instances come only from bind, which supplies every argument after checking it.
   */
  private FragmentMeV2Binding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar, @NonNull Banner banner, @NonNull TextView btnEdit, @NonNull TextView btnVipAction, @NonNull ConstraintLayout clMenu, @NonNull ConstraintLayout clTabContent, @NonNull CommunityInfoBinding communityInfo, @NonNull View imgVip, @NonNull CircleImageView ivAvatar, @NonNull ImageView ivTop, @NonNull ImageView ivVip, @NonNull ImageView ivVipBackground, @NonNull PageStateLayout pageState, @NonNull AppbarSwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvInfo, @NonNull RecyclerView rvMainMenu, @NonNull RecyclerView rvMenu, @NonNull RecyclerView rvTopMenu, @NonNull TabLayout tabLayout, @NonNull TextView tvDesc, @NonNull TextView tvEndTime, @NonNull TextView tvName, @NonNull ViewPager2 viewPager, @NonNull View vipBadge, @NonNull RectangleIndicator indicator) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.banner = banner;
    this.btnEdit = btnEdit;
    this.btnVipAction = btnVipAction;
    this.clMenu = clMenu;
    this.clTabContent = clTabContent;
    this.communityInfo = communityInfo;
    this.imgVip = imgVip;
    this.ivAvatar = ivAvatar;
    this.ivTop = ivTop;
    this.ivVip = ivVip;
    this.ivVipBackground = ivVipBackground;
    this.pageState = pageState;
    this.refreshLayout = refreshLayout;
    this.rvInfo = rvInfo;
    this.rvMainMenu = rvMainMenu;
    this.rvMenu = rvMenu;
    this.rvTopMenu = rvTopMenu;
    this.tabLayout = tabLayout;
    this.tvDesc = tvDesc;
    this.tvEndTime = tvEndTime;
    this.tvName = tvName;
    this.viewPager = viewPager;
    this.vipBadge = vipBadge;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no parent-generated layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the fragment layout's own root, which bind
    // casts; parent, if given, only supplies layout parameters.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.fragment_me_v2, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeV2Binding bind(@NonNull View rootView) {
    int id;
    // Every break in this block skips the constructor and lands on the throw, with id holding the
    // lookup that failed. bind only collects references and wires nothing together.
    missingId: {
      id = com.rendazo.sscm.R.id.app_bar;
      // findChildViewById searches below the root only. Its generic return type means a view of
      // the wrong class fails with ClassCastException at this assignment instead of yielding null.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.banner;
      // The banner and its indicator are separate required lookups; nothing here connects the
      // indicator to the banner.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.btn_edit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.btn_vip_action;
      TextView btnVipAction = ViewBindings.findChildViewById(rootView, id);
      if (btnVipAction == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.cl_menu;
      ConstraintLayout clMenu = ViewBindings.findChildViewById(rootView, id);
      if (clMenu == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.cl_tab_content;
      ConstraintLayout clTabContent = ViewBindings.findChildViewById(rootView, id);
      if (clTabContent == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.community_info;
      // Fetched as a plain View because it is handed to CommunityInfoBinding.bind instead of being
      // stored.
      View communityInfo = ViewBindings.findChildViewById(rootView, id);
      if (communityInfo == null) {
        break missingId;
      }
      // The nested bind runs before img_vip and later ids are checked, so an exception from it
      // propagates ahead of any later missing view.
      CommunityInfoBinding binding_communityInfo = CommunityInfoBinding.bind(communityInfo);
      id = com.rendazo.sscm.R.id.img_vip;
      View imgVip = ViewBindings.findChildViewById(rootView, id);
      if (imgVip == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_avatar;
      // CircleImageView comes from an external library; the layout must use that class under
      // iv_avatar.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_vip_background;
      ImageView ivVipBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBackground == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.page_state;
      // PageStateLayout is a custom class, so the layout must declare it under page_state.
      PageStateLayout pageState = ViewBindings.findChildViewById(rootView, id);
      if (pageState == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.refresh_layout;
      AppbarSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.rv_info;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.rv_main_menu;
      RecyclerView rvMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMainMenu == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.rv_top_menu;
      RecyclerView rvTopMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvTopMenu == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.vip_badge;
      View vipBadge = ViewBindings.findChildViewById(rootView, id);
      if (vipBadge == null) {
        break missingId;
      }
      // indicator is looked up last, so it is reported missing only when all twenty-four earlier
      // references were found.
      id = com.rendazo.sscm.R.id.indicator;
      RectangleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }
      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout;
      // every other argument is known to be non-null here.
      return new FragmentMeV2Binding((ConstraintLayout) rootView, appBar, banner, btnEdit, btnVipAction, clMenu, clTabContent, binding_communityInfo, imgVip, ivAvatar, ivTop, ivVip, ivVipBackground, pageState, refreshLayout, rvInfo, rvMainMenu, rvMenu, rvTopMenu, tabLayout, tvDesc, tvEndTime, tvName, viewPager, vipBadge, indicator);
    }
    // Example: if rv_menu is missing, id was last set to rv_menu's id, lookups for rv_top_menu
    // onward never ran, and the message names rv_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
