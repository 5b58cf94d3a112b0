/*
 * Binds a small row layout with one image and two text views. inflate creates the row from a
 * layout resource and passes its root to bind. bind finds the three children by id, in order,
 * before the root is cast and stored. A missing child stops construction with an exception naming
 * it, so no binding with null fields is ever returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView emptyPublishTv;

  @NonNull
  public final AppCompatTextView subtitleText;

  private ImageTextItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView emptyPublishTv, @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.emptyPublishTv = emptyPublishTv;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with false so it returns the row's root, not the parent; attaching is done
    // by addView only when the caller asks.
    View root = inflater.inflate(2131493335, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The three ids are read in field order. The first lookup that returns null leaves id at that
    // view's id and jumps to the throw below.
    missingId: {
      id = 2131296939;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131296941;
      AppCompatTextView emptyPublishTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyPublishTv == null) {
        break missingId;
      }

      id = 2131296942;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed. So a root that is not a
      // ConstraintLayout surfaces as ClassCastException, not as a missing-view error.
      return new ImageTextItemBinding((ConstraintLayout) rootView, icon, emptyPublishTv, subtitleText);
    }
    // Converts the failing id to its resource name so the message shows a readable entry instead
    // of a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
