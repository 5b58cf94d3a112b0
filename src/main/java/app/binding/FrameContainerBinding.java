/*
 * Binds a layout whose root is a ConstraintLayout holding one required FrameLayout child. inflate
 * builds the tree from the layout resource, optionally adds it to a parent, and passes it to bind.
 * bind looks the frame up by ID and either returns a binding holding the root and the frame, or
 * throws an exception naming the missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerFrame;

  private FrameContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerFrame) {
    this.rootView = rootView;
    this.containerFrame = containerFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attaching happens
    // separately, so bind receives the layout's own root.
    View root = inflater.inflate(2131492916, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The single step sets id before the lookup, so on break, id is the frame's ID and the message
    // below names it.
    missingId: {
      id = 2131297011;
      FrameLayout containerFrame = ViewBindings.findChildViewById(rootView, id);
      if (containerFrame == null) {
        break missingId;
      }

      return new FrameContainerBinding((ConstraintLayout) rootView, containerFrame);
    }
    // Only reached via break; the ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
