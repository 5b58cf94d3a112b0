/*
 * Ties the course play screen's layout to typed references, so callers never look up its
 * twenty-two child views by hand. A caller either lets inflate build activity_course_play_v2 or
 * hands an existing tree to bind. Both paths end in bind, which finds each required view by id
 * under the root in a fixed order and fails on the first one that is absent. Every reference is
 * final and set once, so the object stays tied to that one inflated tree.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.melvarex.android.vplayer.view.AliyunVodPlayerView;
import com.rendazo.android.common.view.PageStateLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_course_play_v2.xml: the views its users read.
 */
public final class ActivityCoursePlayV2Binding implements ViewBinding {

  /**
   * Kept private and handed out only through getRoot, so the screen is attached through the
   * ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView backButton;

  /**
   * Held as a plain View because bind only checks that something with this id exists. The flow
   * fields below are typed the same way, so a caller that needs a narrower type must cast.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final FrameLayout flCourseCover;

  @NonNull
  public final View flowAllPlayed;

  @NonNull
  public final View flowBottom;

  @NonNull
  public final View flowBuyCourse;

  @NonNull
  public final View flowCourseDir;

  @NonNull
  public final View flowCourseInfo;

  @NonNull
  public final ImageView ivAboutRecommend;

  @NonNull
  public final ImageView ivCourseCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final PageStateLayout pageState;

  @NonNull
  public final RecyclerView rvBottomBg;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvCommentEdit;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvRecommendContent;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * Looked up last in bind, so a layout without this view fails only after all twenty-one other
   * lookups have succeeded.
   */
  @NonNull
  public final AliyunVodPlayerView videoPlayer;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   * The argument order must match the call in bind exactly: many parameters share a type, and a
   * swap would compile and silently cross-wire fields.
   */
  private ActivityCoursePlayV2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView authorText, @NonNull TextView backButton, @NonNull View dividerBottom, @NonNull FrameLayout flCourseCover, @NonNull View flowAllPlayed, @NonNull View flowBottom, @NonNull View flowBuyCourse, @NonNull View flowCourseDir, @NonNull View flowCourseInfo, @NonNull ImageView ivAboutRecommend, @NonNull ImageView ivCourseCover, @NonNull ImageView ivPlay, @NonNull PageStateLayout pageState, @NonNull RecyclerView rvBottomBg, @NonNull RecyclerView rvCourse, @NonNull TextView tagText, @NonNull TextView titleText, @NonNull TextView tvCommentEdit, @NonNull TextView tvCommentNum, @NonNull TextView tvRecommendContent, @NonNull TextView tvVideoTitle, @NonNull AliyunVodPlayerView videoPlayer) {
    this.rootView = rootView;
    this.authorText = authorText;
    this.backButton = backButton;
    this.dividerBottom = dividerBottom;
    this.flCourseCover = flCourseCover;
    this.flowAllPlayed = flowAllPlayed;
    this.flowBottom = flowBottom;
    this.flowBuyCourse = flowBuyCourse;
    this.flowCourseDir = flowCourseDir;
    this.flowCourseInfo = flowCourseInfo;
    this.ivAboutRecommend = ivAboutRecommend;
    this.ivCourseCover = ivCourseCover;
    this.ivPlay = ivPlay;
    this.pageState = pageState;
    this.rvBottomBg = rvBottomBg;
    this.rvCourse = rvCourse;
    this.tagText = tagText;
    this.titleText = titleText;
    this.tvCommentEdit = tvCommentEdit;
    this.tvCommentNum = tvCommentNum;
    this.tvRecommendContent = tvRecommendContent;
    this.tvVideoTitle = tvVideoTitle;
    this.videoPlayer = videoPlayer;
  }

  /**
   * Returns the exact ConstraintLayout that bind was given, narrowed from the interface's View, so
   * it can go straight to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoursePlayV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, addView
   * throws a NullPointerException.
   */
  @NonNull
  public static ActivityCoursePlayV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from parent without attaching it. The method therefore always holds the new root itself, not
    // the parent, to pass to bind.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.activity_course_play_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoursePlayV2Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the view that was not
    // found, and that is the id the error reports.
    int id;
    // Labeled block used as a forward jump: a failed lookup breaks out to the error code, while
    // reaching the end returns from inside the block.
    missingId: {
      id = com.rendazo.sscm.R.id.author_text;
      // The generic result is cast to the local's declared type, so a view of another class under
      // this id throws ClassCastException here instead of yielding null.
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      // The first null stops the scan, so only one missing id is reported even when several are
      // absent.
      if (authorText == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.back_button;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.fl_course_cover;
      FrameLayout flCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (flCourseCover == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.flow_all_played;
      View flowAllPlayed = ViewBindings.findChildViewById(rootView, id);
      if (flowAllPlayed == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.flow_bottom;
      View flowBottom = ViewBindings.findChildViewById(rootView, id);
      if (flowBottom == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.flow_buy_course;
      View flowBuyCourse = ViewBindings.findChildViewById(rootView, id);
      if (flowBuyCourse == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.flow_course_dir;
      View flowCourseDir = ViewBindings.findChildViewById(rootView, id);
      if (flowCourseDir == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.flow_course_info;
      View flowCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (flowCourseInfo == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_about_recommend;
      ImageView ivAboutRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutRecommend == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_course_cover;
      ImageView ivCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCover == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.page_state;
      PageStateLayout pageState = ViewBindings.findChildViewById(rootView, id);
      if (pageState == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.rv_bottom_bg;
      RecyclerView rvBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (rvBottomBg == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.rv_course;
      RecyclerView rvCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvCourse == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tag_text;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_comment_edit;
      TextView tvCommentEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentEdit == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_recommend_content;
      TextView tvRecommendContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendContent == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.video_player;
      AliyunVodPlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }
      // Assumes the tree's root is a ConstraintLayout; any other root type throws
      // ClassCastException even after every child was found.
      return new ActivityCoursePlayV2Binding((ConstraintLayout) rootView, authorText, backButton, dividerBottom, flCourseCover, flowAllPlayed, flowBottom, flowBuyCourse, flowCourseDir, flowCourseInfo, ivAboutRecommend, ivCourseCover, ivPlay, pageState, rvBottomBg, rvCourse, tagText, titleText, tvCommentEdit, tvCommentNum, tvRecommendContent, tvVideoTitle, videoPlayer);
    }
    // For example, if tv_comment_num were absent, id would still hold R.id.tv_comment_num, and
    // getResourceName expands it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
