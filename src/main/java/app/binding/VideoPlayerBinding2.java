/*
 * Binds a ConstraintLayout root together with fifteen children found by id, among them a
 * TextureView, a seek bar, a Flow helper, text labels, images, a loading view, a page-state view
 * and several plain views. inflate inflates the layout without attaching it, adds it to parent
 * when asked, and hands it to bind. bind takes container from the root itself, then looks up the
 * rest in a fixed order, throwing a NullPointerException that names the first id it cannot find.
 * The root ends up stored twice, as rootView and as container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.common.view.InterceptorSeekBar;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.android.common.view.TitleView;
import com.qiyukf.unicorn.R;
import com.melvarex.android.vplayer.view.tipsview.LoadingView;

/**
 * Every field is final and non-null once bind returns.
 */
public final class VideoPlayerBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind casts the root for it instead of searching by id.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * A Flow is a ConstraintLayout helper that positions the views it references, so this field
   * reaches the helper itself, not those views.
   */
  @NonNull
  public final Flow centerView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivReplay;

  @NonNull
  public final PageStateLayout pageState;

  /**
   * Declared as LoadingView, so the view under pb_progress must be that class or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LoadingView pbProgress;

  /**
   * The generic lookup infers InterceptorSeekBar, so the view under this id must be of that class.
   */
  @NonNull
  public final InterceptorSeekBar progress;

  @NonNull
  public final TitleView tlTitle;

  @NonNull
  public final TextView tvCurrnetTime;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvTv;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * Held as plain View, as are viewTop and vlBottom, so any widget type under these ids is
   * accepted.
   */
  @NonNull
  public final View viewMask;

  @NonNull
  public final View viewTop;

  @NonNull
  public final View vlBottom;

  /**
   * Only the reference is kept; no surface listener is attached in this class.
   */
  @NonNull
  public final TextureView vlSurface;

  private VideoPlayerBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Flow centerView, @NonNull ImageView ivCover,
      @NonNull ImageView ivReplay, @NonNull PageStateLayout pageState,
      @NonNull LoadingView pbProgress, @NonNull InterceptorSeekBar progress,
      @NonNull TitleView tlTitle, @NonNull TextView tvCurrnetTime, @NonNull TextView tvTotalTime,
      @NonNull TextView tvTv, @NonNull TextView tvVideoTitle, @NonNull View viewMask,
      @NonNull View viewTop, @NonNull View vlBottom, @NonNull TextureView vlSurface) {
    this.rootView = rootView;
    this.container = container;
    this.centerView = centerView;
    this.ivCover = ivCover;
    this.ivReplay = ivReplay;
    this.pageState = pageState;
    this.pbProgress = pbProgress;
    this.progress = progress;
    this.tlTitle = tlTitle;
    this.tvCurrnetTime = tvCurrnetTime;
    this.tvTotalTime = tvTotalTime;
    this.tvTv = tvTv;
    this.tvVideoTitle = tvVideoTitle;
    this.viewMask = viewMask;
    this.viewTop = viewTop;
    this.vlBottom = vlBottom;
    this.vlSurface = vlSurface;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller places the returned root.
   */
  @NonNull
  public static VideoPlayerBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the optional addView below does it and
    // needs parent to be non-null.
    View root = inflater.inflate(2131492910, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerBinding2 bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing-view check; container is the root itself, not a
      // child found by id.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups run in field order after container, so the first absent id in this sequence is the
      // one reported.
      id = R.id.centerView;
      Flow centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_replay;
      ImageView ivReplay = ViewBindings.findChildViewById(rootView, id);
      if (ivReplay == null) {
        break missingId;
      }

      id = R.id.page_state;
      PageStateLayout pageState = ViewBindings.findChildViewById(rootView, id);
      if (pageState == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      LoadingView pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      // This id and the next are written with the fully qualified name of the same R class
      // imported at the top.
      id = com.qiyukf.unicorn.R.id.progress;
      InterceptorSeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = com.qiyukf.unicorn.R.id.tl_title;
      TitleView tlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlTitle == null) {
        break missingId;
      }

      id = R.id.tv_currnet_time;
      TextView tvCurrnetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrnetTime == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.tv_tv;
      TextView tvTv = ViewBindings.findChildViewById(rootView, id);
      if (tvTv == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.vl_bottom;
      View vlBottom = ViewBindings.findChildViewById(rootView, id);
      if (vlBottom == null) {
        break missingId;
      }

      id = R.id.vl_surface;
      TextureView vlSurface = ViewBindings.findChildViewById(rootView, id);
      if (vlSurface == null) {
        break missingId;
      }

      // The root is passed as both rootView and container and is cast again here; both casts apply
      // to the same object.
      return new VideoPlayerBinding2((ConstraintLayout) rootView, container, centerView, ivCover,
          ivReplay, pageState, pbProgress, progress, tlTitle, tvCurrnetTime, tvTotalTime, tvTv,
          tvVideoTitle, viewMask, viewTop, vlBottom, vlSurface);
    }
    // Reached only after a break, so id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
