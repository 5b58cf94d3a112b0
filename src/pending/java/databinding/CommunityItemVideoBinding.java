package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for community_item_video.xml: the views its users read.
 */
public final class CommunityItemVideoBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View bottomControls;

  @NonNull
  public final ConstraintLayout clBottomSheet;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final View closeBtnBottom;

  @NonNull
  public final View collectFlow;

  @NonNull
  public final ImageView collectIcon;

  @NonNull
  public final TextView collectNum;

  @NonNull
  public final View commDetailsTopCl;

  @NonNull
  public final View commTopCl;

  @NonNull
  public final View commentEntry;

  @NonNull
  public final TextView commentNum;

  @NonNull
  public final ImageView consultIcon;

  @NonNull
  public final FrameLayout consultLayout;

  @NonNull
  public final TextView consultTitle;

  @NonNull
  public final View consultTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView expandBtn;

  @NonNull
  public final View followTv;

  @NonNull
  public final View followTvDetails;

  @NonNull
  public final View giveLikeFlow;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView likeNum;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final TextView moreBtn;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView topAvatar;

  @NonNull
  public final View topControls;

  @NonNull
  public final TextView topUserName;

  @NonNull
  public final TextView tvExpandCollapse;

  @NonNull
  public final TextView userName;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final TextView videoTimeTv;

  private CommunityItemVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar, @NonNull View bottomControls, @NonNull ConstraintLayout clBottomSheet, @NonNull TextView closeBtn, @NonNull View closeBtnBottom, @NonNull View collectFlow, @NonNull ImageView collectIcon, @NonNull TextView collectNum, @NonNull View commDetailsTopCl, @NonNull View commTopCl, @NonNull View commentEntry, @NonNull TextView commentNum, @NonNull ImageView consultIcon, @NonNull FrameLayout consultLayout, @NonNull TextView consultTitle, @NonNull View consultTv, @NonNull TextView contentTv, @NonNull TextView expandBtn, @NonNull View followTv, @NonNull View followTvDetails, @NonNull View giveLikeFlow, @NonNull ImageView imgCover, @NonNull ImageView likeIcon, @NonNull TextView likeNum, @NonNull TextView locationTv, @NonNull TextView moreBtn, @NonNull SeekBar progressBar, @NonNull RecyclerView recyclerView, @NonNull ImageView topAvatar, @NonNull View topControls, @NonNull TextView topUserName, @NonNull TextView tvExpandCollapse, @NonNull TextView userName, @NonNull FrameLayout videoContainer, @NonNull TextView videoTimeTv) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bottomControls = bottomControls;
    this.clBottomSheet = clBottomSheet;
    this.closeBtn = closeBtn;
    this.closeBtnBottom = closeBtnBottom;
    this.collectFlow = collectFlow;
    this.collectIcon = collectIcon;
    this.collectNum = collectNum;
    this.commDetailsTopCl = commDetailsTopCl;
    this.commTopCl = commTopCl;
    this.commentEntry = commentEntry;
    this.commentNum = commentNum;
    this.consultIcon = consultIcon;
    this.consultLayout = consultLayout;
    this.consultTitle = consultTitle;
    this.consultTv = consultTv;
    this.contentTv = contentTv;
    this.expandBtn = expandBtn;
    this.followTv = followTv;
    this.followTvDetails = followTvDetails;
    this.giveLikeFlow = giveLikeFlow;
    this.imgCover = imgCover;
    this.likeIcon = likeIcon;
    this.likeNum = likeNum;
    this.locationTv = locationTv;
    this.moreBtn = moreBtn;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.topAvatar = topAvatar;
    this.topControls = topControls;
    this.topUserName = topUserName;
    this.tvExpandCollapse = tvExpandCollapse;
    this.userName = userName;
    this.videoContainer = videoContainer;
    this.videoTimeTv = videoTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.rendazo.sscm.R.layout.community_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.rendazo.sscm.R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.bottom_controls;
      View bottomControls = ViewBindings.findChildViewById(rootView, id);
      if (bottomControls == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.cl_bottom_sheet;
      ConstraintLayout clBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (clBottomSheet == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.close_btn;
      TextView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.close_btn_bottom;
      View closeBtnBottom = ViewBindings.findChildViewById(rootView, id);
      if (closeBtnBottom == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.collect_flow;
      View collectFlow = ViewBindings.findChildViewById(rootView, id);
      if (collectFlow == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.collect_icon;
      ImageView collectIcon = ViewBindings.findChildViewById(rootView, id);
      if (collectIcon == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.collect_num;
      TextView collectNum = ViewBindings.findChildViewById(rootView, id);
      if (collectNum == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.comm_details_top_cl;
      View commDetailsTopCl = ViewBindings.findChildViewById(rootView, id);
      if (commDetailsTopCl == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.comm_top_cl;
      View commTopCl = ViewBindings.findChildViewById(rootView, id);
      if (commTopCl == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.comment_entry;
      View commentEntry = ViewBindings.findChildViewById(rootView, id);
      if (commentEntry == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.comment_num;
      TextView commentNum = ViewBindings.findChildViewById(rootView, id);
      if (commentNum == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.consult_icon;
      ImageView consultIcon = ViewBindings.findChildViewById(rootView, id);
      if (consultIcon == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.consult_layout;
      FrameLayout consultLayout = ViewBindings.findChildViewById(rootView, id);
      if (consultLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.consult_title;
      TextView consultTitle = ViewBindings.findChildViewById(rootView, id);
      if (consultTitle == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.consult_tv;
      View consultTv = ViewBindings.findChildViewById(rootView, id);
      if (consultTv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.expand_btn;
      TextView expandBtn = ViewBindings.findChildViewById(rootView, id);
      if (expandBtn == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.follow_tv;
      View followTv = ViewBindings.findChildViewById(rootView, id);
      if (followTv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.follow_tv_details;
      View followTvDetails = ViewBindings.findChildViewById(rootView, id);
      if (followTvDetails == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.give_like_flow;
      View giveLikeFlow = ViewBindings.findChildViewById(rootView, id);
      if (giveLikeFlow == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.like_icon;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.like_num;
      TextView likeNum = ViewBindings.findChildViewById(rootView, id);
      if (likeNum == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.location_tv;
      TextView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.more_btn;
      TextView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.progress_bar;
      SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.top_avatar;
      ImageView topAvatar = ViewBindings.findChildViewById(rootView, id);
      if (topAvatar == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.top_controls;
      View topControls = ViewBindings.findChildViewById(rootView, id);
      if (topControls == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.top_user_name;
      TextView topUserName = ViewBindings.findChildViewById(rootView, id);
      if (topUserName == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_expand_collapse;
      TextView tvExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandCollapse == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.video_time_tv;
      TextView videoTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (videoTimeTv == null) {
        break missingId;
      }
      return new CommunityItemVideoBinding((ConstraintLayout) rootView, avatar, bottomControls, clBottomSheet, closeBtn, closeBtnBottom, collectFlow, collectIcon, collectNum, commDetailsTopCl, commTopCl, commentEntry, commentNum, consultIcon, consultLayout, consultTitle, consultTv, contentTv, expandBtn, followTv, followTvDetails, giveLikeFlow, imgCover, likeIcon, likeNum, locationTv, moreBtn, progressBar, recyclerView, topAvatar, topControls, topUserName, tvExpandCollapse, userName, videoContainer, videoTimeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
