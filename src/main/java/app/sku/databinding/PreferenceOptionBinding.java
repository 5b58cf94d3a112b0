/*
 * Wraps the sku_preference_option layout, whose root is itself a TextView. inflate builds the view
 * and hands it to bind, which only casts it because there are no children to look up.
 */
package app.sku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * One option of a preference row (sku_preference_option): the layout is a single TextView, exposed as the root.
 */
public final class PreferenceOptionBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  private PreferenceOptionBinding(@NonNull TextView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static PreferenceOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceOptionBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params that suit that
    // parent. Attaching is left to the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.sku_preference_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceOptionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new PreferenceOptionBinding((TextView) rootView);
  }
}
