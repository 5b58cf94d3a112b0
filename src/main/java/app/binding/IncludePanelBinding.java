/*
 * Wraps the inflated include_panel layout, whose root is a FrameLayout and which exposes no child
 * views, behind the ViewBinding interface; both inflate overloads end in bind, which only casts
 * the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for include_panel.xml: the views its users read.
 */
public final class IncludePanelBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  private IncludePanelBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is done by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.include_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePanelBinding bind(@NonNull View rootView) {
    // A root that is not a FrameLayout fails here with ClassCastException.
    return new IncludePanelBinding((FrameLayout) rootView);
  }
}
