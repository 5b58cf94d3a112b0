/*
 * Wraps the root of item_op_secondary, which must be a ConstraintLayout, and binds no child views.
 * The two inflate overloads and bind all end in the same private constructor.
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
 * Binding for item_op_secondary.xml: the views its users read.
 */
public final class ItemOpSecondaryBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  private ItemOpSecondaryBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and false, so the returned root carries no layout params
    // generated by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call so the view is added to parent exactly once, by
    // the branch below.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.item_op_secondary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpSecondaryBinding bind(@NonNull View rootView) {
    // No view lookups are done, so only the root's type can make binding fail, through
    // ClassCastException.
    return new ItemOpSecondaryBinding((ConstraintLayout) rootView);
  }
}
