/*
 * Gives typed access to the views under the home6 layout's ConstraintLayout root: two Banners with
 * their RectangleIndicators, a ViewPager2, a TabLayout, a TopLimitNestedScrollView, a
 * PageStateLayout, a RecyclerView, a LinearLayout, a Home6BrandHotModuleView, five ImageViews, two
 * TextViews, five views kept as plain View, and an included section bound as a
 * LayoutBrandColumnBinding. inflate passes the layout root to bind, which resolves twenty-four ids
 * beneath it in a fixed order. The nested binding is created as soon as its container is found,
 * partway through that sequence. The binding is built only when every lookup succeeds; the first
 * missing id ends bind with a NullPointerException naming it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.rendazo.sscm.ui.view.TopLimitNestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.sscm.ui.view.home.Home6BrandHotModuleView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for home6.xml: the views its users read.
 */
public final class Home6Binding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same type as columnBanner; the two are told apart only by id, banner versus column_banner,
   * during bind.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final Banner columnBanner;

  @NonNull
  public final Home6BrandHotModuleView hotModuleView;

  @NonNull
  public final ImageView ivBottomClose;

  @NonNull
  public final ImageView ivBottomPic;

  @NonNull
  public final ImageView ivEvent;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivQa;

  /**
   * Typed as plain View, like layoutBottom, layoutHeader, vHeaderBg and vSearchBg, so any
   * subclass-specific call needs a cast by the caller.
   */
  @NonNull
  public final View layoutBanner;

  @NonNull
  public final View layoutBottom;

  /**
   * Holds the binding produced from the layout_brand_column view; the container view itself is not
   * kept.
   */
  @NonNull
  public final LayoutBrandColumnBinding layoutBrandColumn;

  @NonNull
  public final View layoutHeader;

  @NonNull
  public final LinearLayout llSlideMenu;

  @NonNull
  public final PageStateLayout pageStateLayout;

  @NonNull
  public final RecyclerView rvMainColumn;

  @NonNull
  public final TopLimitNestedScrollView scrollView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final View vHeaderBg;

  @NonNull
  public final View vSearchBg;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Declared, looked up and passed last, after viewPager, together with columnIndicator; the two
   * share RectangleIndicator and differ only by id.
   */
  @NonNull
  public final RectangleIndicator bannerIndicator;

  @NonNull
  public final RectangleIndicator columnIndicator;

  /**
   * Takes twenty-five positional parameters with repeated types: Banner twice, ImageView five
   * times, View five times, RectangleIndicator twice. Reordering two arguments of one type still
   * compiles but silently swaps the fields.
   */
  private Home6Binding(@NonNull ConstraintLayout rootView, @NonNull Banner banner, @NonNull Banner columnBanner, @NonNull Home6BrandHotModuleView hotModuleView, @NonNull ImageView ivBottomClose, @NonNull ImageView ivBottomPic, @NonNull ImageView ivEvent, @NonNull ImageView ivMore, @NonNull ImageView ivQa, @NonNull View layoutBanner, @NonNull View layoutBottom, @NonNull LayoutBrandColumnBinding layoutBrandColumn, @NonNull View layoutHeader, @NonNull LinearLayout llSlideMenu, @NonNull PageStateLayout pageStateLayout, @NonNull RecyclerView rvMainColumn, @NonNull TopLimitNestedScrollView scrollView, @NonNull TabLayout tabLayout, @NonNull TextView tvCity, @NonNull TextView tvSearch, @NonNull View vHeaderBg, @NonNull View vSearchBg, @NonNull ViewPager2 viewPager, @NonNull RectangleIndicator bannerIndicator, @NonNull RectangleIndicator columnIndicator) {
    this.rootView = rootView;
    this.banner = banner;
    this.columnBanner = columnBanner;
    this.hotModuleView = hotModuleView;
    this.ivBottomClose = ivBottomClose;
    this.ivBottomPic = ivBottomPic;
    this.ivEvent = ivEvent;
    this.ivMore = ivMore;
    this.ivQa = ivQa;
    this.layoutBanner = layoutBanner;
    this.layoutBottom = layoutBottom;
    this.layoutBrandColumn = layoutBrandColumn;
    this.layoutHeader = layoutHeader;
    this.llSlideMenu = llSlideMenu;
    this.pageStateLayout = pageStateLayout;
    this.rvMainColumn = rvMainColumn;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.tvCity = tvCity;
    this.tvSearch = tvSearch;
    this.vHeaderBg = vHeaderBg;
    this.vSearchBg = vSearchBg;
    this.viewPager = viewPager;
    this.bannerIndicator = bannerIndicator;
    this.columnIndicator = columnIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Home6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Home6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the home6 root rather than parent, which bind
    // relies on for its ConstraintLayout cast.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.home6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Home6Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so after any break it still holds the id of the lookup
    // that failed, for the message below.
    int id;
    missingId: {
      id = com.rendazo.sscm.R.id.banner;
      // findChildViewById searches the descendants of rootView and yields null when nothing
      // matches. A match of the wrong class, such as a non-Banner under banner, throws
      // ClassCastException at the assignment rather than breaking.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.column_banner;
      Banner columnBanner = ViewBindings.findChildViewById(rootView, id);
      if (columnBanner == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.hot_module_view;
      Home6BrandHotModuleView hotModuleView = ViewBindings.findChildViewById(rootView, id);
      if (hotModuleView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_bottom_close;
      ImageView ivBottomClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomClose == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_bottom_pic;
      ImageView ivBottomPic = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomPic == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_event;
      ImageView ivEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivEvent == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_qa;
      ImageView ivQa = ViewBindings.findChildViewById(rootView, id);
      if (ivQa == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.layout_banner;
      // Only presence is checked here; no type beyond View is required.
      View layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.layout_bottom;
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.layout_brand_column;
      View layoutBrandColumn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBrandColumn == null) {
        break missingId;
      }
      // Runs before layout_header and every later id are checked. An exception from the nested
      // bind leaves the remaining lookups unrun and escapes uncaught, bypassing the missingId
      // message. If layout_brand_column itself is absent, the break above reports that id instead.
      LayoutBrandColumnBinding binding_layoutBrandColumn = LayoutBrandColumnBinding.bind(layoutBrandColumn);
      id = com.rendazo.sscm.R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.ll_slide_menu;
      LinearLayout llSlideMenu = ViewBindings.findChildViewById(rootView, id);
      if (llSlideMenu == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.page_state_layout;
      PageStateLayout pageStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageStateLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.rv_main_column;
      RecyclerView rvMainColumn = ViewBindings.findChildViewById(rootView, id);
      if (rvMainColumn == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.scroll_view;
      TopLimitNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.v_header_bg;
      View vHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (vHeaderBg == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.v_search_bg;
      View vSearchBg = ViewBindings.findChildViewById(rootView, id);
      if (vSearchBg == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // The indicators are looked up after view_pager; if only column_indicator is missing, all
      // twenty-three earlier lookups have already succeeded when the break reports it.
      id = com.rendazo.sscm.R.id.banner_indicator;
      RectangleIndicator bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.column_indicator;
      RectangleIndicator columnIndicator = ViewBindings.findChildViewById(rootView, id);
      if (columnIndicator == null) {
        break missingId;
      }
      // Argument order mirrors the constructor exactly. The twelfth slot takes
      // binding_layoutBrandColumn, not the raw layoutBrandColumn view.
      return new Home6Binding((ConstraintLayout) rootView, banner, columnBanner, hotModuleView, ivBottomClose, ivBottomPic, ivEvent, ivMore, ivQa, layoutBanner, layoutBottom, binding_layoutBrandColumn, layoutHeader, llSlideMenu, pageStateLayout, rvMainColumn, scrollView, tabLayout, tvCity, tvSearch, vHeaderBg, vSearchBg, viewPager, bannerIndicator, columnIndicator);
    }
    // With tab_layout absent and everything before it present, id equals R.id.tab_layout here, and
    // the message reads Missing required view with ID: followed by its name in
    // package:id/tab_layout form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
