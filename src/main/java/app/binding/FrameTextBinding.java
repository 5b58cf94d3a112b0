/*
 * Binds a layout whose root is a FrameLayout holding one required TextView. bind casts the root,
 * finds the TextView by ID, and throws a NullPointerException naming the ID if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up. It is the root view itself, the same object getRoot() returns.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView textView;

  private FrameTextBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.frame = frame;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this three-argument overload exists, so callers always supply parent and
    // attachToParent. attachToRoot is false so that the layout root is returned.
    View root = inflater.inflate(2131493002, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameTextBinding bind(@NonNull View rootView) {
    // A root that is not a FrameLayout throws ClassCastException here, before the child lookup.
    FrameLayout frame = (FrameLayout) rootView;

    // With a single lookup, no labeled block is needed, and the error is thrown directly.
    int id = 2131299179;
    TextView textView = ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast again for rootView. It is the same object as frame.
    return new FrameTextBinding((FrameLayout) rootView, frame, textView);
  }
}
