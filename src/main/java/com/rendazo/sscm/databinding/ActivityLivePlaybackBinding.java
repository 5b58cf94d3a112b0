/*
 * Gives the live playback screen typed references to its video surface, playback controls and
 * overlays. These are a TextureView, a seek bar, time, duration and speed texts, a play icon, a
 * mask view, a loading view, a page state layout, a title view and a description text. Callers get
 * an instance from inflate, which builds activity_live_playback, or from bind on an existing tree.
 * bind checks eleven ids in a fixed order and throws a NullPointerException naming the first
 * absent one, so a returned binding never holds a null view.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.TextureView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.android.common.view.TitleView;
import com.melvarex.android.vplayer.view.tipsview.LoadingView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_live_playback.xml: the views its users read.
 */
public final class ActivityLivePlaybackBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final PageStateLayout pageState;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvLiveDesc;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Held as a bare View, so bind checks only that something with the v_mask id exists, not what
   * class it is.
   */
  @NonNull
  public final View vMask;

  /**
   * Parameters follow the field order, with ivPlay and vMask after tvLiveDesc, and must match the
   * call in bind. Four share TextView, so a swapped pair would compile and silently cross-wire the
   * texts.
   */
  private ActivityLivePlaybackBinding(@NonNull ConstraintLayout rootView, @NonNull TextView currentTimeText, @NonNull TextView durationText, @NonNull LoadingView loadingView, @NonNull PageStateLayout pageState, @NonNull SeekBar seekBar, @NonNull TextView speedText, @NonNull TextureView textureView, @NonNull TitleView titleView, @NonNull TextView tvLiveDesc, @NonNull ImageView ivPlay, @NonNull View vMask) {
    this.rootView = rootView;
    this.currentTimeText = currentTimeText;
    this.durationText = durationText;
    this.loadingView = loadingView;
    this.pageState = pageState;
    this.seekBar = seekBar;
    this.speedText = speedText;
    this.textureView = textureView;
    this.titleView = titleView;
    this.tvLiveDesc = tvLiveDesc;
    this.ivPlay = ivPlay;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivePlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivePlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; attachment happens below, so bind always
    // receives the inflated root.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.activity_live_playback, parent, false);
    // With attachToParent true, a null parent throws a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivePlaybackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so when a break happens id names the view
      // whose search just failed.
      id = com.rendazo.sscm.R.id.current_time_text;
      TextView currentTimeText = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeText == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.loading_view;
      // A view of another class under loading_view fails with ClassCastException on this
      // assignment rather than breaking out to the missing-view error.
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.page_state;
      PageStateLayout pageState = ViewBindings.findChildViewById(rootView, id);
      if (pageState == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.speed_text;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.texture_view;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_live_desc;
      TextView tvLiveDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveDesc == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.v_mask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }
      // Reached only when all eleven lookups succeeded; the cast of the root to ConstraintLayout
      // is the last step that can fail.
      return new ActivityLivePlaybackBinding((ConstraintLayout) rootView, currentTimeText, durationText, loadingView, pageState, seekBar, speedText, textureView, titleView, tvLiveDesc, ivPlay, vMask);
    }
    // For example, with seek_bar absent the scan stops right after page_state succeeds. id then
    // holds R.id.seek_bar, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
