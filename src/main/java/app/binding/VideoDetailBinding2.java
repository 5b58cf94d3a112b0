/*
 * Binds a video detail screen whose ConstraintLayout root holds twenty-nine children: a round
 * button, a FrameLayout, five Flow helpers, seven image views, a PageStateLayout, a RecyclerView,
 * nine text views, three plain views and a player view. Both inflate overloads build the tree and
 * delegate to bind. bind resolves each child by id in a fixed order, stops at the first one absent
 * and throws naming it, and otherwise passes everything to the private constructor. contentLayout
 * is never looked up; it is the root itself.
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
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.qmui.QMUIRoundButton;
import com.melvarex.android.vplayer.view.AliyunVodPlayerView;

public final class VideoDetailBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton actionButton;

  /**
   * Same object as rootView, taken from the root cast in bind rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout container;

  /**
   * Flow is a ConstraintLayout helper that arranges the views it references. All five Flow fields
   * are required, so removing any one from the layout makes bind throw.
   */
  @NonNull
  public final Flow flowTop;

  @NonNull
  public final Flow flowMiddle;

  @NonNull
  public final Flow flowBottom;

  @NonNull
  public final Flow flowLeft;

  @NonNull
  public final Flow flowRight;

  @NonNull
  public final ImageView iconPlay;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView iconShare;

  @NonNull
  public final ImageView iconLike;

  @NonNull
  public final ImageView iconComment;

  @NonNull
  public final ImageView iconMore;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final PageStateLayout pageState;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView viewsText;

  @NonNull
  public final TextView likesText;

  @NonNull
  public final TextView commentsText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  /**
   * Resolved last in bind. If only this view is absent, all twenty-eight earlier lookups have
   * already run before the exception.
   */
  @NonNull
  public final AliyunVodPlayerView videoPlayer;

  /**
   * Thirty-one non-null parameters matched by position. Same-typed neighbours such as the seven
   * ImageViews or nine TextViews can be swapped in a call without a compile error, so bind's
   * argument order must match this list exactly.
   */
  private VideoDetailBinding2(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton actionButton, @NonNull ConstraintLayout contentLayout,
      @NonNull FrameLayout container, @NonNull Flow flowTop, @NonNull Flow flowMiddle,
      @NonNull Flow flowBottom, @NonNull Flow flowLeft, @NonNull Flow flowRight,
      @NonNull ImageView iconPlay, @NonNull ImageView backButton, @NonNull ImageView iconShare,
      @NonNull ImageView iconLike, @NonNull ImageView iconComment, @NonNull ImageView iconMore,
      @NonNull ImageView iconClose, @NonNull PageStateLayout pageState, @NonNull View divider,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleText,
      @NonNull TextView authorText, @NonNull TextView dateText, @NonNull TextView viewsText,
      @NonNull TextView likesText, @NonNull TextView commentsText, @NonNull TextView tagText,
      @NonNull TextView priceText, @NonNull TextView summaryText, @NonNull View dividerTop,
      @NonNull View dividerBottom, @NonNull AliyunVodPlayerView videoPlayer) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.container = container;
    this.flowTop = flowTop;
    this.flowMiddle = flowMiddle;
    this.flowBottom = flowBottom;
    this.flowLeft = flowLeft;
    this.flowRight = flowRight;
    this.iconPlay = iconPlay;
    this.backButton = backButton;
    this.iconShare = iconShare;
    this.iconLike = iconLike;
    this.iconComment = iconComment;
    this.iconMore = iconMore;
    this.iconClose = iconClose;
    this.pageState = pageState;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.authorText = authorText;
    this.dateText = dateText;
    this.viewsText = viewsText;
    this.likesText = likesText;
    this.commentsText = commentsText;
    this.tagText = tagText;
    this.priceText = priceText;
    this.summaryText = summaryText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent, if any, only supplies layout params. With attachToParent
    // true, the parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(2131492905, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailBinding2 bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the exception.
    int id;
    // The labelled block lets any null lookup jump straight to the error path below, skipping both
    // the remaining lookups and the constructor.
    missingId: {
      id = 2131296534;
      QMUIRoundButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Unlike the other fields, this is the root cast rather than a lookup. It follows the
      // actionButton check, so a missing button is reported before a wrong root type would throw
      // ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = 2131297013;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The five Flow helpers are separate lookups, each by its own id; none is inferred from
      // another.
      id = 2131297061;
      Flow flowTop = ViewBindings.findChildViewById(rootView, id);
      if (flowTop == null) {
        break missingId;
      }

      id = 2131297066;
      Flow flowMiddle = ViewBindings.findChildViewById(rootView, id);
      if (flowMiddle == null) {
        break missingId;
      }

      id = 2131297069;
      Flow flowBottom = ViewBindings.findChildViewById(rootView, id);
      if (flowBottom == null) {
        break missingId;
      }

      id = 2131297074;
      Flow flowLeft = ViewBindings.findChildViewById(rootView, id);
      if (flowLeft == null) {
        break missingId;
      }

      id = 2131297075;
      Flow flowRight = ViewBindings.findChildViewById(rootView, id);
      if (flowRight == null) {
        break missingId;
      }

      id = 2131297255;
      ImageView iconPlay = ViewBindings.findChildViewById(rootView, id);
      if (iconPlay == null) {
        break missingId;
      }

      // Taken from the imported R class rather than a literal. The layout's back view must carry
      // this same id or bind throws naming it.
      id = R.id.iv_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131297301;
      ImageView iconShare = ViewBindings.findChildViewById(rootView, id);
      if (iconShare == null) {
        break missingId;
      }

      id = 2131297323;
      ImageView iconLike = ViewBindings.findChildViewById(rootView, id);
      if (iconLike == null) {
        break missingId;
      }

      id = 2131297324;
      ImageView iconComment = ViewBindings.findChildViewById(rootView, id);
      if (iconComment == null) {
        break missingId;
      }

      id = 2131297423;
      ImageView iconMore = ViewBindings.findChildViewById(rootView, id);
      if (iconMore == null) {
        break missingId;
      }

      id = 2131297448;
      ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = 2131297962;
      PageStateLayout pageState = ViewBindings.findChildViewById(rootView, id);
      if (pageState == null) {
        break missingId;
      }

      // Plain View lookup; only the id matters, not the widget class.
      id = 2131298216;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131298224;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Nine text views follow in sequence. The order of these checks decides which one is named
      // when several are missing at once.
      id = 2131298625;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131298691;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = 2131298692;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131298716;
      TextView viewsText = ViewBindings.findChildViewById(rootView, id);
      if (viewsText == null) {
        break missingId;
      }

      id = 2131298717;
      TextView likesText = ViewBindings.findChildViewById(rootView, id);
      if (likesText == null) {
        break missingId;
      }

      id = 2131298719;
      TextView commentsText = ViewBindings.findChildViewById(rootView, id);
      if (commentsText == null) {
        break missingId;
      }

      id = 2131299030;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = 2131299032;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131299202;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // Both divider views are plain View lookups like divider above, and are required in the same
      // way.
      id = 2131299251;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = 2131299264;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      // Final lookup; getting past it means every one of the twenty-nine children was found.
      id = 2131299341;
      AliyunVodPlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root is cast again here and also stored as contentLayout, so two fields refer to one
      // view.
      return new VideoDetailBinding2((ConstraintLayout) rootView, actionButton, contentLayout,
          container, flowTop, flowMiddle, flowBottom, flowLeft, flowRight, iconPlay, backButton,
          iconShare, iconLike, iconComment, iconMore, iconClose, pageState, divider, recyclerView,
          titleText, authorText, dateText, viewsText, likesText, commentsText, tagText, priceText,
          summaryText, dividerTop, dividerBottom, videoPlayer);
    }
    // For example, if dateText is absent, the scan stops right after authorText succeeds. id then
    // holds dateText's id, and the message ends with that resource's package-qualified name. An id
    // unknown to these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
