/*
 * Binds a layout made of a ConstraintLayout root with an ImageView, a plain View and a
 * TextureView. inflate creates the tree and hands its root to bind. bind finds the three children
 * in order and throws naming the first absent one; otherwise it builds the holder through the
 * private constructor.
 */
package app.community.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res5.LayoutIds;
import app.res5.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final View maskView;

  /**
   * A TextureView gets its SurfaceTexture only after it is attached to a hardware-accelerated
   * window, so code rendering into it must wait for its surface listener, not just for this
   * binding.
   */
  @NonNull
  public final TextureView textureView;

  private VideoPlayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPlay,
      @NonNull View maskView, @NonNull TextureView textureView) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.maskView = maskView;
    this.textureView = textureView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This is the only inflate overload. The view is inflated unattached and added below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.comm_layout_video_play_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the error below can name the missing view.
    int id;
    missingId: {
      id = ViewIds.iv_play;
      ImageView ivPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = ViewIds.mask_view;
      // Stored without a cast, so any view class under mask_view is accepted.
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = ViewIds.texture_view;
      TextureView textureView = (TextureView) ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      // The root is cast last; a root that is not a ConstraintLayout throws ClassCastException.
      return new VideoPlayBinding((ConstraintLayout) rootView, ivPlay, maskView, textureView);
    }
    // id still holds the id whose lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
