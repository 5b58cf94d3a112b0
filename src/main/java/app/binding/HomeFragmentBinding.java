/*
 * Binds the home screen layout, whose root is a FrameLayout, to typed fields. These cover an app
 * bar, a banner and its indicator, header images and text, several lists, a swipe-refresh
 * container, a tab layout and a ViewPager2. inflate inflates the layout resource and hands the
 * root to bind. bind resolves every child in a fixed order and returns the binding only when all
 * are present. One child is an included layout, which bind wraps in its own PageTitleBinding, so
 * that binding's checks also run during this bind. Nothing is mutable after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.qiyukf.unicorn.R;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.sscm.ui.me.view.AppbarSwipeRefreshLayout;
import com.rendazo.sscm.ui.view.HorizontalRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clRootBi;

  @NonNull
  public final ImageView imageCovers;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final AppCompatImageView ivTriangle;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView moreIcon;

  /**
   * Holds the binding of an included layout rather than a view; its own fields give access to the
   * views inside the include, and its getRoot gives the include's root.
   */
  @NonNull
  public final PageTitleBinding pageTitle;

  @NonNull
  public final PageStateLayout pageState;

  @NonNull
  public final RectangleIndicator bannerIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView categoryBi;

  @NonNull
  public final HorizontalRecyclerView horizontalListBi;

  @NonNull
  public final RecyclerView listBi;

  @NonNull
  public final Space space;

  @NonNull
  public final AppbarSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  /**
   * Declared as a plain View, so bind accepts any view type under this id without a cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Only bind calls this, after every lookup has returned non-null, so no field here is ever null.
   */
  private HomeFragmentBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Banner banner, @NonNull ImageView bgImg, @NonNull ConstraintLayout clHead,
      @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clRootBi,
      @NonNull ImageView imageCovers, @NonNull CircleImageView ivHead,
      @NonNull AppCompatImageView ivTriangle, @NonNull ImageView closeIcon,
      @NonNull ImageView shareIcon, @NonNull ImageView moreIcon,
      @NonNull PageTitleBinding pageTitle,
      @NonNull PageStateLayout pageState, @NonNull RectangleIndicator bannerIndicator,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView categoryBi,
      @NonNull HorizontalRecyclerView horizontalListBi, @NonNull RecyclerView listBi,
      @NonNull Space space, @NonNull AppbarSwipeRefreshLayout swipeRefreshLayout,
      @NonNull TabLayout tabLayout, @NonNull TextView tvDesc, @NonNull TextView tvTitle,
      @NonNull TextView tvName, @NonNull TextView tvValue, @NonNull View viewLine,
      @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.banner = banner;
    this.bgImg = bgImg;
    this.clHead = clHead;
    this.clRoot = clRoot;
    this.clRootBi = clRootBi;
    this.imageCovers = imageCovers;
    this.ivHead = ivHead;
    this.ivTriangle = ivTriangle;
    this.closeIcon = closeIcon;
    this.shareIcon = shareIcon;
    this.moreIcon = moreIcon;
    this.pageTitle = pageTitle;
    this.pageState = pageState;
    this.bannerIndicator = bannerIndicator;
    this.recyclerView = recyclerView;
    this.categoryBi = categoryBi;
    this.horizontalListBi = horizontalListBi;
    this.listBi = listBi;
    this.space = space;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvName = tvName;
    this.tvValue = tvValue;
    this.viewLine = viewLine;
    this.viewPage = viewPage;
  }

  /**
   * Returns the FrameLayout passed to bind, which is the layout root and not any parent it was
   * attached to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false). The root gets no parent layout params and stays
   * detached.
   */
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the returned value is the layout root that
    // bind expects. Attaching happens afterwards through addView, which requires parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(2131493310, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every lookup below either stores a found view in a local or breaks here. For example, if
    // appBar is found but banner is not, id still holds the banner id when the break happens, so
    // the exception names the banner id and no later lookups run.
    missingId: {
      id = 2131296407;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, 2131296407);
      if (appBar == null) {
        break missingId;
      }

      id = 2131296457;
      Banner banner = (Banner) ViewBindings.findChildViewById(rootView, 2131296457);
      if (banner == null) {
        break missingId;
      }

      id = 2131296562;
      ImageView bgImg = (ImageView) ViewBindings.findChildViewById(rootView, 2131296562);
      if (bgImg == null) {
        break missingId;
      }

      id = 2131296678;
      ConstraintLayout clHead = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131296678);
      if (clHead == null) {
        break missingId;
      }

      id = 2131296706;
      ConstraintLayout clRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131296706);
      if (clRoot == null) {
        break missingId;
      }

      id = 2131296769;
      ConstraintLayout clRootBi = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131296769);
      if (clRootBi == null) {
        break missingId;
      }

      id = 2131297226;
      ImageView imageCovers = (ImageView) ViewBindings.findChildViewById(rootView, 2131297226);
      if (imageCovers == null) {
        break missingId;
      }

      id = 2131297277;
      CircleImageView ivHead = (CircleImageView) ViewBindings.findChildViewById(rootView, 2131297277);
      if (ivHead == null) {
        break missingId;
      }

      id = 2131297504;
      AppCompatImageView ivTriangle = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131297504);
      if (ivTriangle == null) {
        break missingId;
      }

      id = 2131297515;
      ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, 2131297515);
      if (closeIcon == null) {
        break missingId;
      }

      id = 2131297516;
      ImageView shareIcon = (ImageView) ViewBindings.findChildViewById(rootView, 2131297516);
      if (shareIcon == null) {
        break missingId;
      }

      id = 2131297517;
      ImageView moreIcon = (ImageView) ViewBindings.findChildViewById(rootView, 2131297517);
      if (moreIcon == null) {
        break missingId;
      }

      id = 2131297550;
      // The included layout's root is fetched as a plain View and checked like the others before
      // it is wrapped.
      View pageTitle = ViewBindings.findChildViewById(rootView, 2131297550);
      if (pageTitle == null) {
        break missingId;
      }
      // PageTitleBinding.bind runs its own lookups inside the include. If one of those is missing,
      // its exception propagates from here and names an id inside the include, and the remaining
      // lookups in this method do not run.
      PageTitleBinding binding_pageTitle = PageTitleBinding.bind(pageTitle);

      id = 2131297564;
      PageStateLayout pageState = (PageStateLayout) ViewBindings.findChildViewById(rootView, 2131297564);
      if (pageState == null) {
        break missingId;
      }

      id = 2131298194;
      RectangleIndicator bannerIndicator = (RectangleIndicator) ViewBindings.findChildViewById(rootView, 2131298194);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = 2131298241;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131298241);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131298248;
      RecyclerView categoryBi = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131298248);
      if (categoryBi == null) {
        break missingId;
      }

      id = 2131298251;
      HorizontalRecyclerView horizontalListBi = (HorizontalRecyclerView) ViewBindings.findChildViewById(rootView, 2131298251);
      if (horizontalListBi == null) {
        break missingId;
      }

      id = 2131298283;
      RecyclerView listBi = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131298283);
      if (listBi == null) {
        break missingId;
      }

      id = 2131298406;
      Space space = (Space) ViewBindings.findChildViewById(rootView, 2131298406);
      if (space == null) {
        break missingId;
      }

      id = 2131298465;
      AppbarSwipeRefreshLayout swipeRefreshLayout = (AppbarSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, 2131298465);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = 2131298470;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, 2131298470);
      if (tabLayout == null) {
        break missingId;
      }

      // This id and a few others below come from a resource class constant instead of a literal.
      // The lookup and the null check work the same way either way.
      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      id = 2131298763;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, 2131298763);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = 2131298957;
      TextView tvValue = (TextView) ViewBindings.findChildViewById(rootView, 2131298957);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.view_line;
      // No cast is applied, matching the plain View type of the field.
      View viewLine = ViewBindings.findChildViewById(rootView, R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      id = 2131299370;
      ViewPager2 viewPage = (ViewPager2) ViewBindings.findChildViewById(rootView, 2131299370);
      if (viewPage == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws ClassCastException. The argument order
      // must match the constructor, because several parameters share a type, such as the
      // ConstraintLayouts, ImageViews, RecyclerViews and TextViews, and a swap would still
      // compile.
      return new HomeFragmentBinding((FrameLayout) rootView, appBar, banner, bgImg, clHead, clRoot,
          clRootBi, imageCovers, ivHead, ivTriangle, closeIcon, shareIcon, moreIcon,
          binding_pageTitle, pageState, bannerIndicator, recyclerView, categoryBi,
          horizontalListBi, listBi, space, swipeRefreshLayout, tabLayout, tvDesc, tvTitle, tvName,
          tvValue, viewLine, viewPage);
    }
    // The resource name of the id recorded before the failing lookup becomes the message of a
    // NullPointerException thrown to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
