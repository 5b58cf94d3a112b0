/*
 * Binds the nine child views of the video_player layout, among them danMuView, a seek bar, a time
 * text and the video view, to final fields under a constraint layout root. inflate builds the tree
 * and always ends in bind. bind finds each id in order and throws a NullPointerException naming
 * the first one absent, without searching the later ids.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;
import com.rendazo.android.common.view.InterceptorSeekBar;
import com.rendazo.sscm.ui.view.video.BannerVideoView;
import com.melvarex.android.vplayer.danmu.DanMuView;

public final class VideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DanMuView danMuView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final InterceptorSeekBar progress;

  @NonNull
  public final TextView tvProgressDuring;

  @NonNull
  public final View overlayView;

  @NonNull
  public final View controlView;

  @NonNull
  public final View vMask;

  @NonNull
  public final BannerVideoView videoView;

  private VideoPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull DanMuView danMuView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull InterceptorSeekBar progress, @NonNull TextView tvProgressDuring,
      @NonNull View overlayView, @NonNull View controlView, @NonNull View vMask,
      @NonNull BannerVideoView videoView) {
    this.rootView = rootView;
    this.danMuView = danMuView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.progress = progress;
    this.tvProgressDuring = tvProgressDuring;
    this.overlayView = overlayView;
    this.controlView = controlView;
    this.vMask = vMask;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes yield no layout params until the view is
    // added to a group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent, if given, only supplies layout params, and
    // addView below attaches when asked, which throws if the parent is null.
    View root = inflater.inflate(R.layout.video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.danMu_view;
      DanMuView danMuView = ViewBindings.findChildViewById(rootView, id);
      if (danMuView == null) {
        break missingId;
      }

      id = R.id.player_first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.player_second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.progress;
      InterceptorSeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // tvProgressDuring is tied to the layout by time_text, and overlayView, controlView and
      // vMask below by view_overlay, view_control and view_shadow. The ids, not the field names,
      // decide what is found.
      id = R.id.time_text;
      TextView tvProgressDuring = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressDuring == null) {
        break missingId;
      }

      id = R.id.view_overlay;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.view_control;
      View controlView = ViewBindings.findChildViewById(rootView, id);
      if (controlView == null) {
        break missingId;
      }

      // vMask is declared as a plain View, so a view of any class under view_shadow is accepted
      // without a cast failure.
      id = R.id.view_shadow;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      // The typed local makes the generic result a BannerVideoView, so a view of another class
      // under video_view throws ClassCastException here instead of the missing-view exception.
      id = R.id.video_view;
      BannerVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new VideoPlayerBinding((ConstraintLayout) rootView, danMuView, firstImage, secondImage,
          progress, tvProgressDuring, overlayView, controlView, vMask, videoView);
    }
    // If only view_shadow is absent, id still holds R.id.view_shadow and video_view is never
    // looked up. The message then names view_shadow in the package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
