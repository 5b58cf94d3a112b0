/*
 * Gives an item layout typed access to its forty child views, so callers can fill an item without
 * lookups of their own. The views span ConstraintLayout containers, Flow helpers, image and text
 * views, FrameLayouts, a SeekBar and a nested RecyclerView. inflate builds the tree against an
 * optional parent and passes the root to bind. bind resolves each id in a fixed sequence, stops at
 * the first absent view and throws with that view's resource name. Only when all are present does
 * it hand them, with the root, to the private constructor in one positional call.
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

import app.res5.LayoutIds;
import app.res5.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoListItemBinding implements ViewBinding {
  /**
   * Private; outside code reaches it only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed ConstraintLayout despite its name and bound from bottom_flow; unlike collectFlow,
   * giveLikeFlow and reviewFlow, it is a container, not a Flow helper.
   */
  @NonNull
  public final ConstraintLayout bottomFlow;

  /**
   * Looked up under the cl_bottom_sheet id, so the field name and the XML id differ.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final ConstraintLayout clInteraction;

  @NonNull
  public final ConstraintLayout clVideoInfo;

  /**
   * A ConstraintLayout Flow helper: it arranges the views it references rather than holding them
   * as children.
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

  /**
   * A FrameLayout, like consultFl and flVideo, so children added to it stack by gravity rather
   * than by constraints.
   */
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

  /**
   * A FrameLayout bound from fl_video; this binding places nothing inside it.
   */
  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final AppCompatTextView followTv;

  @NonNull
  public final Flow giveLikeFlow;

  @NonNull
  public final AppCompatImageView giveLikeImg;

  @NonNull
  public final AppCompatTextView giveLikeTv;

  @NonNull
  public final AppCompatImageView headImg;

  @NonNull
  public final AppCompatImageView imgCover;

  @NonNull
  public final View lineView;

  @NonNull
  public final AppCompatTextView locationTv;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final AppCompatImageView packImg;

  /**
   * A SeekBar, which extends ProgressBar, so it takes user drags as well as showing progress.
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
   * This binding sets neither an adapter nor a layout manager on it; callers must attach both
   * before it shows items.
   */
  @NonNull
  public final RecyclerView rvReview;

  @NonNull
  public final TextView tvExpandCollapse;

  @NonNull
  public final AppCompatTextView videoTimeTv;

  private VideoListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomFlow, @NonNull ConstraintLayout bottomSheet,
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
      @NonNull FrameLayout flVideo, @NonNull AppCompatTextView followTv,
      @NonNull Flow giveLikeFlow, @NonNull AppCompatImageView giveLikeImg,
      @NonNull AppCompatTextView giveLikeTv, @NonNull AppCompatImageView headImg,
      @NonNull AppCompatImageView imgCover, @NonNull View lineView,
      @NonNull AppCompatTextView locationTv, @NonNull AppCompatTextView nameTv,
      @NonNull AppCompatImageView packImg, @NonNull SeekBar progressBar,
      @NonNull Flow reviewFlow, @NonNull AppCompatImageView reviewImg,
      @NonNull AppCompatTextView reviewTv, @NonNull RecyclerView rvReview,
      @NonNull TextView tvExpandCollapse, @NonNull AppCompatTextView videoTimeTv) {
    this.rootView = rootView;
    this.bottomFlow = bottomFlow;
    this.bottomSheet = bottomSheet;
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
    this.flVideo = flVideo;
    this.followTv = followTv;
    this.giveLikeFlow = giveLikeFlow;
    this.giveLikeImg = giveLikeImg;
    this.giveLikeTv = giveLikeTv;
    this.headImg = headImg;
    this.imgCover = imgCover;
    this.lineView = lineView;
    this.locationTv = locationTv;
    this.nameTv = nameTv;
    this.packImg = packImg;
    this.progressBar = progressBar;
    this.reviewFlow = reviewFlow;
    this.reviewImg = reviewImg;
    this.reviewTv = reviewTv;
    this.rvReview = rvReview;
    this.tvExpandCollapse = tvExpandCollapse;
    this.videoTimeTv = videoTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind.
    return rootView;
  }

  /**
   * No one-argument overload exists here, so callers always state a parent, which may be null when
   * attachToParent is false.
   */
  @NonNull
  public static VideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflation never adds the view itself. If this item goes into a
    // RecyclerView, attachToParent must also be false, since the list attaches item views on its
    // own.
    View root = inflater.inflate(LayoutIds.comm_video_list_video_view, parent, false);
    if (attachToParent) {
      // Reached only when asked to attach; a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoListItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the error below can name the missing view.
    int id;
    // Labeled block: each failed lookup breaks straight to the throw, skipping the remaining
    // lookups and the constructor.
    missingId: {
      // Lookups run in alphabetical order of id name, so when several views are absent, only the
      // first in that order is reported. For example, with both consult_img and head_img missing,
      // the error names consult_img.
      id = ViewIds.bottom_flow;
      ConstraintLayout bottomFlow = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomFlow == null) {
        break missingId;
      }

      // A NullPointerException naming cl_bottom_sheet points at the bottomSheet field.
      id = ViewIds.cl_bottom_sheet;
      ConstraintLayout bottomSheet = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = ViewIds.cl_interaction;
      ConstraintLayout clInteraction = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clInteraction == null) {
        break missingId;
      }

      id = ViewIds.cl_video_info;
      ConstraintLayout clVideoInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clVideoInfo == null) {
        break missingId;
      }

      id = ViewIds.collect_flow;
      // Flow is a View subclass, so helpers declared in XML are found by id like any other child.
      Flow collectFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (collectFlow == null) {
        break missingId;
      }

      id = ViewIds.collect_img;
      AppCompatImageView collectImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (collectImg == null) {
        break missingId;
      }

      id = ViewIds.collect_tv;
      AppCompatTextView collectTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (collectTv == null) {
        break missingId;
      }

      id = ViewIds.comm_details_follow_tv;
      AppCompatTextView commDetailsFollowTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (commDetailsFollowTv == null) {
        break missingId;
      }

      id = ViewIds.comm_details_head_img;
      AppCompatImageView commDetailsHeadImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (commDetailsHeadImg == null) {
        break missingId;
      }

      id = ViewIds.comm_details_name_tv;
      AppCompatTextView commDetailsNameTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (commDetailsNameTv == null) {
        break missingId;
      }

      id = ViewIds.comm_details_pack_img;
      AppCompatImageView commDetailsPackImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (commDetailsPackImg == null) {
        break missingId;
      }

      id = ViewIds.comm_details_top_cl;
      ConstraintLayout commDetailsTopCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (commDetailsTopCl == null) {
        break missingId;
      }

      id = ViewIds.comm_send_tv;
      AppCompatTextView commSendTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (commSendTv == null) {
        break missingId;
      }

      id = ViewIds.comm_title_tv;
      AppCompatTextView commTitleTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (commTitleTv == null) {
        break missingId;
      }

      id = ViewIds.comm_top_cl;
      ConstraintLayout commTopCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (commTopCl == null) {
        break missingId;
      }

      id = ViewIds.comm_top_fl;
      FrameLayout commTopFl = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (commTopFl == null) {
        break missingId;
      }

      id = ViewIds.consult_fl;
      FrameLayout consultFl = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (consultFl == null) {
        break missingId;
      }

      id = ViewIds.consult_img;
      AppCompatImageView consultImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (consultImg == null) {
        break missingId;
      }

      id = ViewIds.consult_layout;
      ConstraintLayout consultLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (consultLayout == null) {
        break missingId;
      }

      id = ViewIds.consult_title_tv;
      AppCompatTextView consultTitleTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (consultTitleTv == null) {
        break missingId;
      }

      id = ViewIds.consult_tv;
      AppCompatTextView consultTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (consultTv == null) {
        break missingId;
      }

      id = ViewIds.content_tv;
      AppCompatTextView contentTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = ViewIds.fl_video;
      FrameLayout flVideo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = ViewIds.follow_tv;
      AppCompatTextView followTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (followTv == null) {
        break missingId;
      }

      // As with collect_flow, a view under give_like_flow that is not a Flow throws
      // ClassCastException here rather than the missing-view error.
      id = ViewIds.give_like_flow;
      Flow giveLikeFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (giveLikeFlow == null) {
        break missingId;
      }

      id = ViewIds.give_like_img;
      AppCompatImageView giveLikeImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (giveLikeImg == null) {
        break missingId;
      }

      id = ViewIds.give_like_tv;
      AppCompatTextView giveLikeTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (giveLikeTv == null) {
        break missingId;
      }

      id = ViewIds.head_img;
      AppCompatImageView headImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = ViewIds.img_cover;
      AppCompatImageView imgCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = ViewIds.line_view;
      // No cast: whatever view class carries line_view is accepted.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = ViewIds.location_tv;
      AppCompatTextView locationTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }

      id = ViewIds.name_tv;
      AppCompatTextView nameTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = ViewIds.pack_img;
      AppCompatImageView packImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (packImg == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      // A plain ProgressBar under progress_bar would fail this cast with ClassCastException, not
      // the missing-view error.
      SeekBar progressBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.review_flow;
      Flow reviewFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (reviewFlow == null) {
        break missingId;
      }

      id = ViewIds.review_img;
      AppCompatImageView reviewImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (reviewImg == null) {
        break missingId;
      }

      id = ViewIds.review_tv;
      AppCompatTextView reviewTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (reviewTv == null) {
        break missingId;
      }

      id = ViewIds.rv_review;
      // Each inflated item has its own rv_review, so a nested RecyclerView exists per item and
      // each one needs its own adapter.
      RecyclerView rvReview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvReview == null) {
        break missingId;
      }

      id = ViewIds.tv_expand_collapse;
      // Casting to TextView also accepts an AppCompatTextView, so this lookup is looser than the
      // AppCompatTextView casts above it.
      TextView tvExpandCollapse = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpandCollapse == null) {
        break missingId;
      }

      id = ViewIds.video_time_tv;
      AppCompatTextView videoTimeTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (videoTimeTv == null) {
        break missingId;
      }

      // The root cast comes only after all forty children were found; a root that is not a
      // ConstraintLayout throws ClassCastException here, not the missing-view error.
      return new VideoListItemBinding((ConstraintLayout) rootView, bottomFlow, bottomSheet,
          clInteraction, clVideoInfo, collectFlow, collectImg, collectTv, commDetailsFollowTv,
          commDetailsHeadImg, commDetailsNameTv, commDetailsPackImg, commDetailsTopCl, commSendTv,
          commTitleTv, commTopCl, commTopFl, consultFl, consultImg, consultLayout, consultTitleTv,
          consultTv, contentTv, flVideo, followTv, giveLikeFlow, giveLikeImg, giveLikeTv, headImg,
          imgCover, lineView, locationTv, nameTv, packImg, progressBar, reviewFlow, reviewImg,
          reviewTv, rvReview, tvExpandCollapse, videoTimeTv);
    }
    // id still holds the last id tried, so the message names exactly the lookup that failed, as a
    // package:id/name string from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so callers handling a
    // lookup failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
