/*
 * Binds one inflated avatar item layout to typed references for its constraint layout root and six
 * child views. inflate builds the view tree from a fixed layout resource and passes it to bind.
 * bind looks up every child by id and throws an exception naming the first id it cannot find. Once
 * built, the binding only holds these references and does no work of its own.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;

/**
 * Instances come only from bind, called directly or through inflate, so every field is non-null
 * once an instance exists.
 */
public final class AvatarItemBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatarLeftIcon;

  @NonNull
  public final TextView avatarName;

  @NonNull
  public final View avatarPointView;

  @NonNull
  public final View avatarOverlayView;

  @NonNull
  public final ImageView createAvatarView;

  @NonNull
  public final TextureView preVideo;

  private AvatarItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatarLeftIcon, @NonNull TextView avatarName,
      @NonNull View avatarPointView, @NonNull View avatarOverlayView,
      @NonNull ImageView createAvatarView, @NonNull TextureView preVideo) {
    this.rootView = rootView;
    this.avatarLeftIcon = avatarLeftIcon;
    this.avatarName = avatarName;
    this.avatarPointView = avatarPointView;
    this.avatarOverlayView = avatarOverlayView;
    this.createAvatarView = createAvatarView;
    this.preVideo = preVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params for it, but attachment is
    // false here and done by hand below. That keeps the returned view as the inflated root rather
    // than the parent.
    View root = inflater.inflate(2131493005, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarItemBinding2 bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = 2131297325;
      // Lookups run in a fixed order, so when several views are missing only the first one in this
      // order is named in the exception.
      ImageView createAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (createAvatarView == null) {
        break missingId;
      }

      id = 2131297367;
      AppCompatImageView avatarLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (avatarLeftIcon == null) {
        break missingId;
      }

      id = 2131298525;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView avatarName = ViewBindings.findChildViewById(rootView, id);
      if (avatarName == null) {
        break missingId;
      }

      id = 2131299295;
      View avatarPointView = ViewBindings.findChildViewById(rootView, id);
      if (avatarPointView == null) {
        break missingId;
      }

      id = 2131299296;
      View avatarOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (avatarOverlayView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error. The texture view found above is
      // stored as preVideo.
      return new AvatarItemBinding2((ConstraintLayout) rootView, avatarLeftIcon, avatarName,
          avatarPointView, avatarOverlayView, createAvatarView, textureView);
    }
    // id still holds the value set just before the failed lookup, so the name reported is that of
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
