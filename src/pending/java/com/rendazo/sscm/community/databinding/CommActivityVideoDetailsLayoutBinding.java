package com.rendazo.sscm.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.android.common.view.TitleView;
import com.rendazo.sscm.community.ui.view.CommunityVideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for comm_activity_video_details_layout_v2.xml: the views its users read.
 */
public final class CommActivityVideoDetailsLayoutBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomSheet;

  @NonNull
  public final ConstraintLayout clInteraction;

  @NonNull
  public final ConstraintLayout clVideoInfo;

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
  public final TextView commentNumTv;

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

  @NonNull
  public final Flow giveLikeFlow;

  @NonNull
  public final AppCompatImageView giveLikeImg;

  @NonNull
  public final AppCompatTextView giveLikeTv;

  @NonNull
  public final AppCompatImageView headImg;

  @NonNull
  public final PageStateLayout layoutPageState;

  @NonNull
  public final AppCompatTextView locationTv;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final AppCompatImageView packImg;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final Flow reviewFlow;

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

  private CommActivityVideoDetailsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBottomSheet, @NonNull ConstraintLayout clInteraction, @NonNull ConstraintLayout clVideoInfo, @NonNull Flow collectFlow, @NonNull AppCompatImageView collectImg, @NonNull AppCompatTextView collectTv, @NonNull AppCompatTextView commDetailsFollowTv, @NonNull AppCompatImageView commDetailsHeadImg, @NonNull AppCompatTextView commDetailsNameTv, @NonNull AppCompatImageView commDetailsPackImg, @NonNull ConstraintLayout commDetailsTopCl, @NonNull AppCompatTextView commSendTv, @NonNull AppCompatTextView commTitleTv, @NonNull ConstraintLayout commTopCl, @NonNull TextView commentNumTv, @NonNull AppCompatImageView consultImg, @NonNull ConstraintLayout consultLayout, @NonNull AppCompatTextView consultTitleTv, @NonNull AppCompatTextView consultTv, @NonNull AppCompatTextView contentTv, @NonNull AppCompatTextView followTv, @NonNull Flow giveLikeFlow, @NonNull AppCompatImageView giveLikeImg, @NonNull AppCompatTextView giveLikeTv, @NonNull AppCompatImageView headImg, @NonNull PageStateLayout layoutPageState, @NonNull AppCompatTextView locationTv, @NonNull AppCompatTextView nameTv, @NonNull AppCompatImageView packImg, @NonNull SeekBar progressBar, @NonNull Flow reviewFlow, @NonNull RecyclerView rvReview, @NonNull TitleView tlTitle, @NonNull TextView tvExpandCollapse, @NonNull AppCompatTextView videoTimeTv, @NonNull CommunityVideoView videoView) {
    this.rootView = rootView;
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
    this.commentNumTv = commentNumTv;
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
    this.locationTv = locationTv;
    this.nameTv = nameTv;
    this.packImg = packImg;
    this.progressBar = progressBar;
    this.reviewFlow = reviewFlow;
    this.rvReview = rvReview;
    this.tlTitle = tlTitle;
    this.tvExpandCollapse = tvExpandCollapse;
    this.videoTimeTv = videoTimeTv;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommActivityVideoDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommActivityVideoDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.rendazo.sscm.R.layout.comm_activity_video_details_layout_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommActivityVideoDetailsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.rendazo.sscm.R.id.cl_bottom_sheet;
      ConstraintLayout clBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (clBottomSheet == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.cl_interaction;
      ConstraintLayout clInteraction = ViewBindings.findChildViewById(rootView, id);
      if (clInteraction == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.cl_video_info;
      ConstraintLayout clVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (clVideoInfo == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.collect_flow;
      Flow collectFlow = ViewBindings.findChildViewById(rootView, id);
      if (collectFlow == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.collect_img;
      AppCompatImageView collectImg = ViewBindings.findChildViewById(rootView, id);
      if (collectImg == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.collect_tv;
      AppCompatTextView collectTv = ViewBindings.findChildViewById(rootView, id);
      if (collectTv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.comm_details_follow_tv;
      AppCompatTextView commDetailsFollowTv = ViewBindings.findChildViewById(rootView, id);
      if (commDetailsFollowTv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.comm_details_head_img;
      AppCompatImageView commDetailsHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (commDetailsHeadImg == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.comm_details_name_tv;
      AppCompatTextView commDetailsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (commDetailsNameTv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.comm_details_pack_img;
      AppCompatImageView commDetailsPackImg = ViewBindings.findChildViewById(rootView, id);
      if (commDetailsPackImg == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.comm_details_top_cl;
      ConstraintLayout commDetailsTopCl = ViewBindings.findChildViewById(rootView, id);
      if (commDetailsTopCl == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.comm_send_tv;
      AppCompatTextView commSendTv = ViewBindings.findChildViewById(rootView, id);
      if (commSendTv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.comm_title_tv;
      AppCompatTextView commTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (commTitleTv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.comm_top_cl;
      ConstraintLayout commTopCl = ViewBindings.findChildViewById(rootView, id);
      if (commTopCl == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.comment_num_tv;
      TextView commentNumTv = ViewBindings.findChildViewById(rootView, id);
      if (commentNumTv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.consult_img;
      AppCompatImageView consultImg = ViewBindings.findChildViewById(rootView, id);
      if (consultImg == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.consult_layout;
      ConstraintLayout consultLayout = ViewBindings.findChildViewById(rootView, id);
      if (consultLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.consult_title_tv;
      AppCompatTextView consultTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (consultTitleTv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.consult_tv;
      AppCompatTextView consultTv = ViewBindings.findChildViewById(rootView, id);
      if (consultTv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.content_tv;
      AppCompatTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.follow_tv;
      AppCompatTextView followTv = ViewBindings.findChildViewById(rootView, id);
      if (followTv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.give_like_flow;
      Flow giveLikeFlow = ViewBindings.findChildViewById(rootView, id);
      if (giveLikeFlow == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.give_like_img;
      AppCompatImageView giveLikeImg = ViewBindings.findChildViewById(rootView, id);
      if (giveLikeImg == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.give_like_tv;
      AppCompatTextView giveLikeTv = ViewBindings.findChildViewById(rootView, id);
      if (giveLikeTv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.head_img;
      AppCompatImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.layout_page_state;
      PageStateLayout layoutPageState = ViewBindings.findChildViewById(rootView, id);
      if (layoutPageState == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.location_tv;
      AppCompatTextView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.name_tv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.pack_img;
      AppCompatImageView packImg = ViewBindings.findChildViewById(rootView, id);
      if (packImg == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.progress_bar;
      SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.review_flow;
      Flow reviewFlow = ViewBindings.findChildViewById(rootView, id);
      if (reviewFlow == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.rv_review;
      RecyclerView rvReview = ViewBindings.findChildViewById(rootView, id);
      if (rvReview == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tl_title;
      TitleView tlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlTitle == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_expand_collapse;
      TextView tvExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandCollapse == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.video_time_tv;
      AppCompatTextView videoTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (videoTimeTv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.video_view;
      CommunityVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }
      return new CommActivityVideoDetailsLayoutBinding((ConstraintLayout) rootView, clBottomSheet, clInteraction, clVideoInfo, collectFlow, collectImg, collectTv, commDetailsFollowTv, commDetailsHeadImg, commDetailsNameTv, commDetailsPackImg, commDetailsTopCl, commSendTv, commTitleTv, commTopCl, commentNumTv, consultImg, consultLayout, consultTitleTv, consultTv, contentTv, followTv, giveLikeFlow, giveLikeImg, giveLikeTv, headImg, layoutPageState, locationTv, nameTv, packImg, progressBar, reviewFlow, rvReview, tlTitle, tvExpandCollapse, videoTimeTv, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
