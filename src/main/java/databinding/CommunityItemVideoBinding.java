/*
 * Holds typed references to 35 required descendants of the comm_item_video_view tree under a
 * CoordinatorLayout root. inflate builds the tree and delegates to bind, which resolves every
 * child in a fixed order and constructs the binding only when all are found; the first absent id
 * aborts with an exception naming it. Every field is final and set once, so the views a binding
 * refers to never change for its lifetime.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * One community post in the swipe list (comm_item_video_view): the player slot and cover, the top and bottom controls, the author, text, consult card, progress, like/collect/comment counts, and the comment sheet.
 */
public final class CommunityItemVideoBinding implements ViewBinding {
  /**
   * Exposed through getRoot as CoordinatorLayout, the type that bind casts to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed FrameLayout rather than View, so callers can add and remove children in it without a
   * cast.
   */
  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final ImageView imgCover;

  /**
   * topControls, commTopCl, bottomControls and the other View-typed fields are bound with no
   * narrower type. Only View methods, such as visibility and listeners, are available on them
   * without casting.
   */
  @NonNull
  public final View topControls;

  @NonNull
  public final View commTopCl;

  @NonNull
  public final ImageView closeBtn;

  /**
   * topAvatar and avatar are two distinct ImageViews, and topUserName and userName are two
   * distinct TextViews. An image or name set on one is not shown in the other.
   */
  @NonNull
  public final ImageView topAvatar;

  @NonNull
  public final TextView topUserName;

  @NonNull
  public final TextView followTv;

  @NonNull
  public final ImageView moreBtn;

  @NonNull
  public final View bottomControls;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final TextView contentTv;

  /**
   * tvExpandCollapse and expandBtn are separate views with separate ids. Updating the label's text
   * does not touch expandBtn.
   */
  @NonNull
  public final TextView tvExpandCollapse;

  @NonNull
  public final View expandBtn;

  @NonNull
  public final View consultLayout;

  @NonNull
  public final ImageView consultIcon;

  @NonNull
  public final TextView consultTitle;

  @NonNull
  public final TextView consultTv;

  /**
   * Typed SeekBar, so progress and max setters and seek listeners are reachable directly.
   */
  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final TextView videoTimeTv;

  @NonNull
  public final TextView commentEntry;

  @NonNull
  public final View giveLikeFlow;

  @NonNull
  public final ImageView likeIcon;

  /**
   * likeNum and collectNum hold counts only as text. The binding stores the views, so any number
   * formatting is done by whoever sets them.
   */
  @NonNull
  public final TextView likeNum;

  @NonNull
  public final View collectFlow;

  @NonNull
  public final ImageView collectIcon;

  @NonNull
  public final TextView collectNum;

  /**
   * commentNum and commentEntry are separate TextViews, so the count and the entry text are
   * updated independently.
   */
  @NonNull
  public final TextView commentNum;

  @NonNull
  public final LinearLayout clBottomSheet;

  @NonNull
  public final View commDetailsTopCl;

  /**
   * closeBtnBottom is distinct from closeBtn. Each has its own id, and listeners set on one do not
   * reach the other.
   */
  @NonNull
  public final ImageView closeBtnBottom;

  /**
   * A separate TextView from followTv; text applied to one is not reflected in the other.
   */
  @NonNull
  public final TextView followTvDetails;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The 36 parameters come in the order that bind passes them. Many share a type, so reordering
   * one side without the other would silently swap views without a compile error.
   */
  private CommunityItemVideoBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout videoContainer, @NonNull ImageView imgCover, @NonNull View topControls, @NonNull View commTopCl, @NonNull ImageView closeBtn, @NonNull ImageView topAvatar, @NonNull TextView topUserName, @NonNull TextView followTv, @NonNull ImageView moreBtn, @NonNull View bottomControls, @NonNull ImageView avatar, @NonNull TextView userName, @NonNull TextView locationTv, @NonNull TextView contentTv, @NonNull TextView tvExpandCollapse, @NonNull View expandBtn, @NonNull View consultLayout, @NonNull ImageView consultIcon, @NonNull TextView consultTitle, @NonNull TextView consultTv, @NonNull SeekBar progressBar, @NonNull TextView videoTimeTv, @NonNull TextView commentEntry, @NonNull View giveLikeFlow, @NonNull ImageView likeIcon, @NonNull TextView likeNum, @NonNull View collectFlow, @NonNull ImageView collectIcon, @NonNull TextView collectNum, @NonNull TextView commentNum, @NonNull LinearLayout clBottomSheet, @NonNull View commDetailsTopCl, @NonNull ImageView closeBtnBottom, @NonNull TextView followTvDetails, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.videoContainer = videoContainer;
    this.imgCover = imgCover;
    this.topControls = topControls;
    this.commTopCl = commTopCl;
    this.closeBtn = closeBtn;
    this.topAvatar = topAvatar;
    this.topUserName = topUserName;
    this.followTv = followTv;
    this.moreBtn = moreBtn;
    this.bottomControls = bottomControls;
    this.avatar = avatar;
    this.userName = userName;
    this.locationTv = locationTv;
    this.contentTv = contentTv;
    this.tvExpandCollapse = tvExpandCollapse;
    this.expandBtn = expandBtn;
    this.consultLayout = consultLayout;
    this.consultIcon = consultIcon;
    this.consultTitle = consultTitle;
    this.consultTv = consultTv;
    this.progressBar = progressBar;
    this.videoTimeTv = videoTimeTv;
    this.commentEntry = commentEntry;
    this.giveLikeFlow = giveLikeFlow;
    this.likeIcon = likeIcon;
    this.likeNum = likeNum;
    this.collectFlow = collectFlow;
    this.collectIcon = collectIcon;
    this.collectNum = collectNum;
    this.commentNum = commentNum;
    this.clBottomSheet = clBottomSheet;
    this.commDetailsTopCl = commDetailsTopCl;
    this.closeBtnBottom = closeBtnBottom;
    this.followTvDetails = followTvDetails;
    this.recyclerView = recyclerView;
  }

  /**
   * Returns the same root instance on every call; it is the view to attach or set as content.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate, so the caller attaches getRoot() and gives it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only. Attaching is done below, and only with a non-null parent.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.comm_item_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching. When a child is missing, the break leaves id equal
    // to that child's id, the message below names it, and all lookups after it are skipped.
    missingId: {
      // The order here matches the constructor's parameters. With 35 checks, a broken layout
      // reports only the first gap, so supplying one missing id can reveal the next one on the
      // following run.
      id = com.rendazo.sscm.R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.top_controls;
      View topControls = ViewBindings.findChildViewById(rootView, id);
      if (topControls == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.comm_top_cl;
      View commTopCl = ViewBindings.findChildViewById(rootView, id);
      if (commTopCl == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.top_avatar;
      ImageView topAvatar = ViewBindings.findChildViewById(rootView, id);
      if (topAvatar == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.top_user_name;
      TextView topUserName = ViewBindings.findChildViewById(rootView, id);
      if (topUserName == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.follow_tv;
      TextView followTv = ViewBindings.findChildViewById(rootView, id);
      if (followTv == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.more_btn;
      ImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.bottom_controls;
      View bottomControls = ViewBindings.findChildViewById(rootView, id);
      if (bottomControls == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The same id name appears in CommunityDetailsBinding. Each binding searches only under its
      // own root, so the two never cross unless one tree contains the other.
      id = com.rendazo.sscm.R.id.location_tv;
      TextView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.tv_expand_collapse;
      TextView tvExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandCollapse == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.expand_btn;
      View expandBtn = ViewBindings.findChildViewById(rootView, id);
      if (expandBtn == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.consult_layout;
      View consultLayout = ViewBindings.findChildViewById(rootView, id);
      if (consultLayout == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.consult_icon;
      ImageView consultIcon = ViewBindings.findChildViewById(rootView, id);
      if (consultIcon == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.consult_title;
      TextView consultTitle = ViewBindings.findChildViewById(rootView, id);
      if (consultTitle == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.consult_tv;
      TextView consultTv = ViewBindings.findChildViewById(rootView, id);
      if (consultTv == null) {
        break missingId;
      }

      // Resolved as SeekBar. If the layout declared a plain ProgressBar under this id, the
      // assignment would throw ClassCastException rather than yield null.
      id = com.rendazo.sscm.R.id.progress_bar;
      SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.video_time_tv;
      TextView videoTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (videoTimeTv == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.comment_entry;
      TextView commentEntry = ViewBindings.findChildViewById(rootView, id);
      if (commentEntry == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.give_like_flow;
      View giveLikeFlow = ViewBindings.findChildViewById(rootView, id);
      if (giveLikeFlow == null) {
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

      id = com.rendazo.sscm.R.id.comment_num;
      TextView commentNum = ViewBindings.findChildViewById(rootView, id);
      if (commentNum == null) {
        break missingId;
      }

      // Typed LinearLayout. The generic lookup casts at assignment, so a different view class
      // under this id fails with ClassCastException, not with a missing-view error.
      id = com.rendazo.sscm.R.id.cl_bottom_sheet;
      LinearLayout clBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (clBottomSheet == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.comm_details_top_cl;
      View commDetailsTopCl = ViewBindings.findChildViewById(rootView, id);
      if (commDetailsTopCl == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.close_btn_bottom;
      ImageView closeBtnBottom = ViewBindings.findChildViewById(rootView, id);
      if (closeBtnBottom == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.follow_tv_details;
      TextView followTvDetails = ViewBindings.findChildViewById(rootView, id);
      if (followTvDetails == null) {
        break missingId;
      }

      // recycler_view also names the list in CommViewReplyBinding. If a view with that id sat
      // earlier in child order under this root, findChildViewById would return that view instead.
      id = com.rendazo.sscm.R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens only after all 35 lookups succeed, so a wrong root
      // type surfaces as ClassCastException, never as a missing-id message.
      return new CommunityItemVideoBinding((CoordinatorLayout) rootView, videoContainer, imgCover, topControls, commTopCl, closeBtn, topAvatar, topUserName, followTv, moreBtn, bottomControls, avatar, userName, locationTv, contentTv, tvExpandCollapse, expandBtn, consultLayout, consultIcon, consultTitle, consultTv, progressBar, videoTimeTv, commentEntry, giveLikeFlow, likeIcon, likeNum, collectFlow, collectIcon, collectNum, commentNum, clBottomSheet, commDetailsTopCl, closeBtnBottom, followTvDetails, recyclerView);
    }
    // The name comes from rootView's resources, in the full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so no partly built binding ever escapes to callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
