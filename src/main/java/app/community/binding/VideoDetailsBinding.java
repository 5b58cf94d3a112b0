/*
 * Binds the comm_activity_video_details_layout resource to forty-one required child views of mixed
 * types, plus the root ConstraintLayout. The child types include ConstraintLayout Flow helpers, a
 * SeekBar, a RecyclerView and several app-specific view classes. inflate delegates to
 * inflateAttach, which inflates without attaching, optionally adds the root to a parent, then
 * calls bind. bind looks up each ID under the root in alphabetical order of ID name, stops at the
 * first one that is absent and throws with its resource name. Only when every lookup succeeds does
 * it call the private constructor, so the final fields are all non-null.
 */
package app.community.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res5.LayoutIds;
import app.res5.ViewIds;

import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.android.common.view.TitleView;
import com.rendazo.sscm.community.ui.view.CommunityVideoView;

/**
 * Instances come only from bind, because the constructor is private; each factory method ends in
 * that call.
 */
public final class VideoDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Looked up as a ConstraintLayout, not a Flow, so the view under bottom_flow must be a
   * ConstraintLayout or the assignment in bind fails.
   */
  @NonNull
  public final ConstraintLayout bottomFlow;

  @NonNull
  public final ConstraintLayout clBottomSheet;

  @NonNull
  public final ConstraintLayout clInteraction;

  @NonNull
  public final ConstraintLayout clVideoInfo;

  /**
   * Flow is a ConstraintLayout helper but still a View, which is why findChildViewById can return
   * it like any other child.
   */
  @NonNull
  public final Flow collectFlow;

  @NonNull
  public final AppCompatImageView collectImg;

  @NonNull
  public final AppCompatTextView collectTv;

  @NonNull
  public final AppCompatTextView commDetailsFollowTv;

  @NonNull
  public final AppCompatImageView commDetailsHeadImg;

  @NonNull
  public final AppCompatTextView commDetailsNameTv;

  @NonNull
  public final AppCompatImageView commDetailsPackImg;

  @NonNull
  public final ConstraintLayout commDetailsTopCl;

  @NonNull
  public final AppCompatTextView commSendTv;

  @NonNull
  public final AppCompatTextView commTitleTv;

  @NonNull
  public final ConstraintLayout commTopCl;

  @NonNull
  public final FrameLayout commTopFl;

  @NonNull
  public final FrameLayout consultFl;

  @NonNull
  public final AppCompatImageView consultImg;

  @NonNull
  public final ConstraintLayout consultLayout;

  @NonNull
  public final AppCompatTextView consultTitleTv;

  @NonNull
  public final AppCompatTextView consultTv;

  @NonNull
  public final AppCompatTextView contentTv;

  @NonNull
  public final AppCompatTextView followTv;

  /**
   * giveLikeFlow, collectFlow and reviewFlow are the three Flow fields; each is required, so a
   * layout without one of them cannot be bound.
   */
  @NonNull
  public final Flow giveLikeFlow;

  @NonNull
  public final AppCompatImageView giveLikeImg;

  @NonNull
  public final AppCompatTextView giveLikeTv;

  @NonNull
  public final AppCompatImageView headImg;

  /**
   * Declared with an app-specific class; any view under layout_page_state that is not of that
   * class throws ClassCastException during bind.
   */
  @NonNull
  public final PageStateLayout layoutPageState;

  /**
   * Typed as plain View, so any view class under line_view is accepted.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final AppCompatTextView locationTv;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final AppCompatImageView packImg;

  /**
   * Typed SeekBar, so the implicit cast in bind requires that class or a subclass.
   */
  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final Flow reviewFlow;

  @NonNull
  public final AppCompatImageView reviewImg;

  @NonNull
  public final AppCompatTextView reviewTv;

  /**
   * The binding only exposes the RecyclerView; nothing here sets an adapter or layout manager, so
   * the caller must supply them.
   */
  @NonNull
  public final RecyclerView rvReview;

  @NonNull
  public final TitleView tlTitle;

  @NonNull
  public final TextView tvExpandCollapse;

  @NonNull
  public final AppCompatTextView videoTimeTv;

  @NonNull
  public final CommunityVideoView videoView;

  /**
   * Takes the root first and then the children in the same alphabetical order bind finds them. It
   * assigns each one without checks, relying on bind for non-null arguments.
   */
  private VideoDetailsBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout bottomFlow, @NonNull ConstraintLayout clBottomSheet,
      @NonNull ConstraintLayout clInteraction, @NonNull ConstraintLayout clVideoInfo,
      @NonNull Flow collectFlow, @NonNull AppCompatImageView collectImg,
      @NonNull AppCompatTextView collectTv, @NonNull AppCompatTextView commDetailsFollowTv,
      @NonNull AppCompatImageView commDetailsHeadImg, @NonNull AppCompatTextView commDetailsNameTv,
      @NonNull AppCompatImageView commDetailsPackImg, @NonNull ConstraintLayout commDetailsTopCl,
      @NonNull AppCompatTextView commSendTv, @NonNull AppCompatTextView commTitleTv,
      @NonNull ConstraintLayout commTopCl, @NonNull FrameLayout commTopFl,
      @NonNull FrameLayout consultFl, @NonNull AppCompatImageView consultImg,
      @NonNull ConstraintLayout consultLayout, @NonNull AppCompatTextView consultTitleTv,
      @NonNull AppCompatTextView consultTv, @NonNull AppCompatTextView contentTv,
      @NonNull AppCompatTextView followTv, @NonNull Flow giveLikeFlow,
      @NonNull AppCompatImageView giveLikeImg, @NonNull AppCompatTextView giveLikeTv,
      @NonNull AppCompatImageView headImg, @NonNull PageStateLayout layoutPageState,
      @NonNull View lineView, @NonNull AppCompatTextView locationTv,
      @NonNull AppCompatTextView nameTv, @NonNull AppCompatImageView packImg,
      @NonNull SeekBar progressBar, @NonNull Flow reviewFlow, @NonNull AppCompatImageView reviewImg,
      @NonNull AppCompatTextView reviewTv, @NonNull RecyclerView rvReview,
      @NonNull TitleView tlTitle, @NonNull TextView tvExpandCollapse,
      @NonNull AppCompatTextView videoTimeTv, @NonNull CommunityVideoView videoView) {
    // Plain field assignment; no view state such as visibility or listeners is touched during
    // binding.
    this.root = root;
    this.bottomFlow = bottomFlow;
    this.clBottomSheet = clBottomSheet;
    this.clInteraction = clInteraction;
    this.clVideoInfo = clVideoInfo;
    this.collectFlow = collectFlow;
    this.collectImg = collectImg;
    this.collectTv = collectTv;
    this.commDetailsFollowTv = commDetailsFollowTv;
    this.commDetailsHeadImg = commDetailsHeadImg;
    this.commDetailsNameTv = commDetailsNameTv;
    this.commDetailsPackImg = commDetailsPackImg;
    this.commDetailsTopCl = commDetailsTopCl;
    this.commSendTv = commSendTv;
    this.commTitleTv = commTitleTv;
    this.commTopCl = commTopCl;
    this.commTopFl = commTopFl;
    this.consultFl = consultFl;
    this.consultImg = consultImg;
    this.consultLayout = consultLayout;
    this.consultTitleTv = consultTitleTv;
    this.consultTv = consultTv;
    this.contentTv = contentTv;
    this.followTv = followTv;
    this.giveLikeFlow = giveLikeFlow;
    this.giveLikeImg = giveLikeImg;
    this.giveLikeTv = giveLikeTv;
    this.headImg = headImg;
    this.layoutPageState = layoutPageState;
    this.lineView = lineView;
    this.locationTv = locationTv;
    this.nameTv = nameTv;
    this.packImg = packImg;
    this.progressBar = progressBar;
    this.reviewFlow = reviewFlow;
    this.reviewImg = reviewImg;
    this.reviewTv = reviewTv;
    this.rvReview = rvReview;
    this.tlTitle = tlTitle;
    this.tvExpandCollapse = tvExpandCollapse;
    this.videoTimeTv = videoTimeTv;
    this.videoView = videoView;
  }

  /**
   * Overrides the interface method, which returns View, with a ConstraintLayout return type so
   * callers avoid a cast; it returns the view given to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root's layout_ attributes have no parent to turn them
    // into layout params; the caller attaches the root elsewhere.
    return inflateAttach(inflater, null, false);
  }

  @NonNull
  public static VideoDetailsBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so inflate returns the layout's own root. Passing parent
    // still lets the inflater create layout params of the parent's type for that root.
    View root = inflater.inflate(LayoutIds.comm_activity_video_details_layout, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the root is added after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root, not on parent, so lookups search only this layout's views
    // even when it is attached.
    return bind(root);
  }

  @NonNull
  public static VideoDetailsBinding bind(@NonNull View view) {
    // Holds the ID currently being looked up. It lives outside the labeled block so the code after
    // it can name the view that was missing.
    int id;
    missingId: {
      // The first lookup. IDs are checked alphabetically from bottom_flow to video_view, so if
      // both consult_img and rv_review are absent the error names consult_img.
      id = ViewIds.bottom_flow;
      ConstraintLayout bottomFlow = ViewBindings.findChildViewById(view, id);
      if (bottomFlow == null) {
        break missingId;
      }

      id = ViewIds.cl_bottom_sheet;
      ConstraintLayout clBottomSheet = ViewBindings.findChildViewById(view, id);
      if (clBottomSheet == null) {
        break missingId;
      }

      id = ViewIds.cl_interaction;
      ConstraintLayout clInteraction = ViewBindings.findChildViewById(view, id);
      if (clInteraction == null) {
        break missingId;
      }

      id = ViewIds.cl_video_info;
      ConstraintLayout clVideoInfo = ViewBindings.findChildViewById(view, id);
      if (clVideoInfo == null) {
        break missingId;
      }

      id = ViewIds.collect_flow;
      // findChildViewById is generic, so the type comes from this declaration; a view of another
      // class under collect_flow throws ClassCastException instead of returning null.
      Flow collectFlow = ViewBindings.findChildViewById(view, id);
      if (collectFlow == null) {
        break missingId;
      }

      id = ViewIds.collect_img;
      AppCompatImageView collectImg = ViewBindings.findChildViewById(view, id);
      if (collectImg == null) {
        break missingId;
      }

      id = ViewIds.collect_tv;
      AppCompatTextView collectTv = ViewBindings.findChildViewById(view, id);
      if (collectTv == null) {
        break missingId;
      }

      // IDs prefixed comm_details_ are separate entries from similar unprefixed ones such as
      // follow_tv and head_img; each is looked up and stored on its own.
      id = ViewIds.comm_details_follow_tv;
      AppCompatTextView commDetailsFollowTv = ViewBindings.findChildViewById(view, id);
      if (commDetailsFollowTv == null) {
        break missingId;
      }

      id = ViewIds.comm_details_head_img;
      AppCompatImageView commDetailsHeadImg = ViewBindings.findChildViewById(view, id);
      if (commDetailsHeadImg == null) {
        break missingId;
      }

      id = ViewIds.comm_details_name_tv;
      AppCompatTextView commDetailsNameTv = ViewBindings.findChildViewById(view, id);
      if (commDetailsNameTv == null) {
        break missingId;
      }

      id = ViewIds.comm_details_pack_img;
      AppCompatImageView commDetailsPackImg = ViewBindings.findChildViewById(view, id);
      if (commDetailsPackImg == null) {
        break missingId;
      }

      id = ViewIds.comm_details_top_cl;
      ConstraintLayout commDetailsTopCl = ViewBindings.findChildViewById(view, id);
      if (commDetailsTopCl == null) {
        break missingId;
      }

      id = ViewIds.comm_send_tv;
      AppCompatTextView commSendTv = ViewBindings.findChildViewById(view, id);
      if (commSendTv == null) {
        break missingId;
      }

      id = ViewIds.comm_title_tv;
      AppCompatTextView commTitleTv = ViewBindings.findChildViewById(view, id);
      if (commTitleTv == null) {
        break missingId;
      }

      id = ViewIds.comm_top_cl;
      ConstraintLayout commTopCl = ViewBindings.findChildViewById(view, id);
      if (commTopCl == null) {
        break missingId;
      }

      id = ViewIds.comm_top_fl;
      FrameLayout commTopFl = ViewBindings.findChildViewById(view, id);
      if (commTopFl == null) {
        break missingId;
      }

      id = ViewIds.consult_fl;
      FrameLayout consultFl = ViewBindings.findChildViewById(view, id);
      if (consultFl == null) {
        break missingId;
      }

      id = ViewIds.consult_img;
      AppCompatImageView consultImg = ViewBindings.findChildViewById(view, id);
      if (consultImg == null) {
        break missingId;
      }

      id = ViewIds.consult_layout;
      ConstraintLayout consultLayout = ViewBindings.findChildViewById(view, id);
      if (consultLayout == null) {
        break missingId;
      }

      id = ViewIds.consult_title_tv;
      AppCompatTextView consultTitleTv = ViewBindings.findChildViewById(view, id);
      if (consultTitleTv == null) {
        break missingId;
      }

      id = ViewIds.consult_tv;
      AppCompatTextView consultTv = ViewBindings.findChildViewById(view, id);
      if (consultTv == null) {
        break missingId;
      }

      id = ViewIds.content_tv;
      AppCompatTextView contentTv = ViewBindings.findChildViewById(view, id);
      if (contentTv == null) {
        break missingId;
      }

      id = ViewIds.follow_tv;
      AppCompatTextView followTv = ViewBindings.findChildViewById(view, id);
      if (followTv == null) {
        break missingId;
      }

      id = ViewIds.give_like_flow;
      Flow giveLikeFlow = ViewBindings.findChildViewById(view, id);
      if (giveLikeFlow == null) {
        break missingId;
      }

      id = ViewIds.give_like_img;
      AppCompatImageView giveLikeImg = ViewBindings.findChildViewById(view, id);
      if (giveLikeImg == null) {
        break missingId;
      }

      id = ViewIds.give_like_tv;
      AppCompatTextView giveLikeTv = ViewBindings.findChildViewById(view, id);
      if (giveLikeTv == null) {
        break missingId;
      }

      id = ViewIds.head_img;
      AppCompatImageView headImg = ViewBindings.findChildViewById(view, id);
      if (headImg == null) {
        break missingId;
      }

      id = ViewIds.layout_page_state;
      PageStateLayout layoutPageState = ViewBindings.findChildViewById(view, id);
      if (layoutPageState == null) {
        break missingId;
      }

      id = ViewIds.line_view;
      // The result is only ever treated as a View here, so this lookup can fail only because the
      // ID is absent.
      View lineView = ViewBindings.findChildViewById(view, id);
      if (lineView == null) {
        break missingId;
      }

      id = ViewIds.location_tv;
      AppCompatTextView locationTv = ViewBindings.findChildViewById(view, id);
      if (locationTv == null) {
        break missingId;
      }

      id = ViewIds.name_tv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(view, id);
      if (nameTv == null) {
        break missingId;
      }

      id = ViewIds.pack_img;
      AppCompatImageView packImg = ViewBindings.findChildViewById(view, id);
      if (packImg == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      SeekBar progressBar = ViewBindings.findChildViewById(view, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.review_flow;
      Flow reviewFlow = ViewBindings.findChildViewById(view, id);
      if (reviewFlow == null) {
        break missingId;
      }

      id = ViewIds.review_img;
      AppCompatImageView reviewImg = ViewBindings.findChildViewById(view, id);
      if (reviewImg == null) {
        break missingId;
      }

      id = ViewIds.review_tv;
      AppCompatTextView reviewTv = ViewBindings.findChildViewById(view, id);
      if (reviewTv == null) {
        break missingId;
      }

      id = ViewIds.rv_review;
      RecyclerView rvReview = ViewBindings.findChildViewById(view, id);
      if (rvReview == null) {
        break missingId;
      }

      id = ViewIds.tl_title;
      // Like layoutPageState and videoView, this field uses an app-specific view class, so the
      // view's runtime class must be that class or a subclass of it.
      TitleView tlTitle = ViewBindings.findChildViewById(view, id);
      if (tlTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_expand_collapse;
      TextView tvExpandCollapse = ViewBindings.findChildViewById(view, id);
      if (tvExpandCollapse == null) {
        break missingId;
      }

      id = ViewIds.video_time_tv;
      AppCompatTextView videoTimeTv = ViewBindings.findChildViewById(view, id);
      if (videoTimeTv == null) {
        break missingId;
      }

      id = ViewIds.video_view;
      // The last check; reaching the constructor below means all 41 lookups returned non-null.
      CommunityVideoView videoView = ViewBindings.findChildViewById(view, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast of view to ConstraintLayout runs only after all children were found, so a wrong
      // root type surfaces as ClassCastException rather than as the missing-view message.
      return new VideoDetailsBinding((ConstraintLayout) view, bottomFlow, clBottomSheet,
          clInteraction, clVideoInfo, collectFlow, collectImg, collectTv, commDetailsFollowTv,
          commDetailsHeadImg, commDetailsNameTv, commDetailsPackImg, commDetailsTopCl, commSendTv,
          commTitleTv, commTopCl, commTopFl, consultFl, consultImg, consultLayout, consultTitleTv,
          consultTv, contentTv, followTv, giveLikeFlow, giveLikeImg, giveLikeTv, headImg,
          layoutPageState, lineView, locationTv, nameTv, packImg, progressBar, reviewFlow,
          reviewImg, reviewTv, rvReview, tlTitle, tvExpandCollapse, videoTimeTv, videoView);
    }
    // getResourceName turns the stored ID into its full package:type/entry name, so for a missing
    // progress_bar the message ends with id/progress_bar.
    String missingId = view.getResources().getResourceName(id);
    // A missing view surfaces as this NullPointerException and its message; bind never returns
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
