/*
 * Wraps an inflated brand_avatar_item tree and keeps typed references to its six child views,
 * including a TextureView, under a ConstraintLayout root. Both inflate overloads end in bind,
 * which resolves every child by id and builds the binding only when all six exist.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.TextureView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for brand_avatar_item.xml: the views its users read.
 */
public final class AvatarItemBinding implements ViewBinding {

  /**
   * Returned by getRoot, whose return type is narrowed from View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final View topDivider;

  /**
   * Typed TextureView, so callers reach its SurfaceTexture and listener methods without a cast.
   */
  @NonNull
  public final TextureView videoView;

  /**
   * Private, so every instance passes through bind, and all seven references are non-null from
   * construction on.
   */
  private AvatarItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomDivider, @NonNull ImageView ivCover, @NonNull ImageView ivIcon, @NonNull TextView nameView, @NonNull View topDivider, @NonNull TextureView videoView) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.ivCover = ivCover;
    this.ivIcon = ivIcon;
    this.nameView = nameView;
    this.topDivider = topDivider;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Attaching is left to the branch below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.brand_avatar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the search, so the first miss breaks out with id naming it
    // and skips the rest. For example, if bottom_divider and iv_cover are found but iv_icon is
    // absent, the message names iv_icon.
    missingId: {
      id = com.rendazo.sscm.R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.video_view;
      TextureView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }
      // The root cast runs only after all six lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than with a missing-id message.
      return new AvatarItemBinding((ConstraintLayout) rootView, bottomDivider, ivCover, ivIcon, nameView, topDivider, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
