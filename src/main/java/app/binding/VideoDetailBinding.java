/*
 * Holds the eleven views of the video_detail layout: an action button, a container, a frame
 * layout, cover and close images, a bottom layout, a tab layout, a title view, a title text, a
 * player view and a view pager. Both inflate overloads end in bind, which checks each id under the
 * root in a fixed order. The first missing id is named in a NullPointerException, and nothing
 * after it is searched. The layout and id constants come from the R class imported at the top, not
 * from this package.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.qiyukf.unicorn.R;
import com.rendazo.android.common.view.TitleView;
import com.rendazo.qmui.QMUIRoundButton;
import com.melvarex.android.vplayer.view.AliyunVodPlayerView;

public final class VideoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton actionButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AliyunVodPlayerView playerView;

  @NonNull
  public final ViewPager viewPager;

  private VideoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton actionButton, @NonNull ConstraintLayout container,
      @NonNull FrameLayout frameLayout, @NonNull ImageView coverImage,
      @NonNull ImageView closeImage, @NonNull ConstraintLayout bottomLayout,
      @NonNull TabLayout tabLayout, @NonNull TitleView titleView, @NonNull TextView titleText,
      @NonNull AliyunVodPlayerView playerView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.container = container;
    this.frameLayout = frameLayout;
    this.coverImage = coverImage;
    this.closeImage = closeImage;
    this.bottomLayout = bottomLayout;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.titleText = titleText;
    this.playerView = playerView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The parent, when given, only shapes the root's layout
    // params, and addView below attaches when asked.
    View root = inflater.inflate(R.layout.video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.action_button;
      QMUIRoundButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The field container is tied to the layout by the id video_container, so the id, not the
      // field name, decides which view is found.
      id = R.id.video_container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // titleView and titleText come from tl_title and tv_title and have different declared
      // classes. Each id must therefore hold a view of the matching class, or the assignment
      // throws ClassCastException.
      id = R.id.tl_title;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // VideoPlayerBinding casts the same R.id.video_view constant to a different view class, so
      // which class is found depends on the layout the root came from. A mismatch throws
      // ClassCastException at this assignment rather than the missing-view exception.
      id = R.id.video_view;
      AliyunVodPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All eleven lookups must pass before the root is cast and the binding is built.
      return new VideoDetailBinding((ConstraintLayout) rootView, actionButton, container,
          frameLayout, coverImage, closeImage, bottomLayout, tabLayout, titleView, titleText,
          playerView, viewPager);
    }
    // For example, if the layout lacks tab_layout, id stays at R.id.tab_layout. In that case
    // tl_title, tv_title, video_view and view_pager are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
