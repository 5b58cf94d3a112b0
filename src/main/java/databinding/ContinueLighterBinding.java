/*
 * Wraps the root of the continue_lighter layout in a ViewBinding that exposes only that root and
 * no child views. Both inflate overloads funnel into bind.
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
 * Binding for continue_lighter.xml: the views its users read.
 */
public final class ContinueLighterBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  private ContinueLighterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContinueLighterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContinueLighterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but never attaches here, so the inflated root gets layout parameters generated
    // by parent while attachment stays under the caller's flag.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.continue_lighter, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContinueLighterBinding bind(@NonNull View rootView) {
    // A root of any other type fails with ClassCastException.
    return new ContinueLighterBinding((ConstraintLayout) rootView);
  }
}
