/*
 * Wraps the activity_video_player tree: a ConstraintLayout root holding a play icon and an
 * AliyunVodPlayerView. bind fetches the two views by id, play icon first, and throws if either is
 * absent. The inflate overloads inflate the layout and delegate to bind. The binding only hands
 * out references; it does not configure or start the player.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.melvarex.android.vplayer.view.AliyunVodPlayerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_video_player.xml: the views its users read.
 */
public final class ActivityVideoPlayerBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final AliyunVodPlayerView playerView;

  private ActivityVideoPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPlay, @NonNull AliyunVodPlayerView playerView) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root for bind. Attaching, if asked, is done by
    // addView and needs a non-null parent.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // If iv_play is absent, the player view is not looked up and the error names iv_play.
    missingId: {
      id = com.rendazo.sscm.R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.player_view;
      AliyunVodPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }
      // Throws ClassCastException here if the root passed in is not a ConstraintLayout.
      return new ActivityVideoPlayerBinding((ConstraintLayout) rootView, ivPlay, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
