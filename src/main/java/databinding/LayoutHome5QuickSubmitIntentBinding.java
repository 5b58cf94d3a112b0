/*
 * Wraps the ConstraintLayout root of layout_home5_quick_submit_intent and binds no children, so
 * the root's type is the only thing bind checks. inflate builds the tree and passes it on to bind.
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
 * Binding for layout_home5_quick_submit_intent.xml: the views its users read.
 */
public final class LayoutHome5QuickSubmitIntentBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  private LayoutHome5QuickSubmitIntentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHome5QuickSubmitIntentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root without parent-generated layout params, which the
    // caller must set when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHome5QuickSubmitIntentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached only by addView below, so it is never added
    // twice; attachToParent true with a null parent throws.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.layout_home5_quick_submit_intent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHome5QuickSubmitIntentBinding bind(@NonNull View rootView) {
    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new LayoutHome5QuickSubmitIntentBinding((ConstraintLayout) rootView);
  }
}
