/*
 * Binds layout_not_open by requiring one child with the ID feedback under its ConstraintLayout
 * root. inflate builds the tree and passes it to bind, which returns a binding only when that
 * child is found and otherwise throws an NPE naming the ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout_not_open.xml: the views its users read.
 */
public final class LayoutNotOpenBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class carrying this ID satisfies bind; callers need a cast
   * for anything beyond the View API.
   */
  @NonNull
  public final View feedback;

  private LayoutNotOpenBinding(@NonNull ConstraintLayout rootView, @NonNull View feedback) {
    this.rootView = rootView;
    this.feedback = feedback;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.rendazo.sscm.R.layout.layout_not_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotOpenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required view, the ID reported on failure can only be this one.
      id = com.rendazo.sscm.R.id.feedback;
      View feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }
      return new LayoutNotOpenBinding((ConstraintLayout) rootView, feedback);
    }
    // Reached only when feedback is missing. getResourceName produces the readable ID name used in
    // the NPE message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
