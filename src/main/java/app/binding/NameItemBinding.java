/*
 * Binds a small item layout of an image, a spacer and a name text under a ConstraintLayout root.
 * bind checks the three children in order and throws a NullPointerException naming the first id it
 * cannot find. inflate only creates the tree and leaves the checks to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;

public final class NameItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView nameView;

  private NameItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull Space spacer, @NonNull TextView nameView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.spacer = spacer;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. When attachToParent is true the
    // root is added below, so parent must be non-null in that case.
    View root = inflater.inflate(2131493248, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = 2131297523;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131298400;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // If the image and spacer are found but this text is not, id already holds R.id.tv_name when
      // the block breaks, so the message names tv_name.
      id = R.id.tv_name;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // Throws ClassCastException instead if the root is not a ConstraintLayout, which can happen
      // only after all three lookups have succeeded.
      return new NameItemBinding((ConstraintLayout) rootView, imageView, spacer, nameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
