/*
 * Wraps the ConstraintLayout root of item_op without looking up any children, so getRoot is the
 * only view it offers.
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
 * Binding for item_op.xml: the views its users read.
 */
public final class ItemOpBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  private ItemOpBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params. Adding happens
    // once, via addView, which fails when parent is null and attachToParent is true.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.item_op, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpBinding bind(@NonNull View rootView) {
    // The cast is the only check: a root of another class throws ClassCastException.
    return new ItemOpBinding((ConstraintLayout) rootView);
  }
}
