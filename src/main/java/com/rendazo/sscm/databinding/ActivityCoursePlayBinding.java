/*
 * Keeps final references to the nine views of activity_course_play under a ConstraintLayout root.
 * Among them are a video player view, a cover image, two FrameLayouts, and a TabLayout and a
 * ViewPager. inflate creates the tree and passes it to bind, which looks up each id in a fixed
 * order. bind builds the binding only when every view exists; otherwise it throws a
 * NullPointerException that names the first id it could not find.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.melvarex.android.vplayer.view.AliyunVodPlayerView;
import com.rendazo.android.common.view.TitleView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_course_play.xml: the views its users read.
 */
public final class ActivityCoursePlayBinding implements ViewBinding {

  /**
   * Root of the tree. bind casts the passed view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final ImageView closeImage;

  /**
   * FrameLayout found under R.id.container. It is bound apart from frameLayout, which is another
   * FrameLayout found under R.id.frame_layout.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Second FrameLayout, found under R.id.frame_layout.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivCourseCover;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleView titleView;

  /**
   * Player view from the vplayer package, found under R.id.video_view. Its behaviour lives in that
   * class.
   */
  @NonNull
  public final AliyunVodPlayerView videoView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private: bind creates instances only after all nine lookups have succeeded.
   */
  private ActivityCoursePlayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionButton, @NonNull ImageView closeImage, @NonNull FrameLayout container, @NonNull FrameLayout frameLayout, @NonNull ImageView ivCourseCover, @NonNull TabLayout tabLayout, @NonNull TitleView titleView, @NonNull AliyunVodPlayerView videoView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.closeImage = closeImage;
    this.container = container;
    this.frameLayout = frameLayout;
    this.ivCourseCover = ivCourseCover;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.videoView = videoView;
    this.viewPager = viewPager;
  }

  /**
   * Returns the ConstraintLayout root, the view to show as content or add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes yield no
   * LayoutParams.
   */
  @NonNull
  public static ActivityCoursePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView runs.
   */
  @NonNull
  public static ActivityCoursePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not parent, comes back from inflate and
    // reaches bind.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.activity_course_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's ConstraintLayout root. A root of another type makes the cast at
   * the end throw ClassCastException.
   */
  @NonNull
  public static ActivityCoursePlayBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labelled block with id still naming the view that was not
    // found.
    missingId: {
      // The lookup order fixes which id is reported when several are missing: action_button is
      // checked first, and view_pager last.
      id = com.rendazo.sscm.R.id.action_button;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_course_cover;
      ImageView ivCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCover == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.video_view;
      // The player view is looked up like the plain views. If it is missing, the result is the
      // same NullPointerException as for any other id.
      AliyunVodPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // Reached only when all nine views were found.
      return new ActivityCoursePlayBinding((ConstraintLayout) rootView, actionButton, closeImage, container, frameLayout, ivCourseCover, tabLayout, titleView, videoView, viewPager);
    }
    // Turns the failing numeric id into its package:type/entry resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
