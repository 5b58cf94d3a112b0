/*
 * Wraps a layout that has no child views to find, so bind only checks and casts the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for tab_item.xml: a single TextView, the root, which its user fills with a tab title (CollegeLayout).
 */
public final class TabItemBinding implements ViewBinding {

  @NonNull
  private final TextView rootView;

  private TabItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is the TextView itself; the parent only contributes layout parameters unless
    // attaching is requested.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemBinding bind(@NonNull View rootView) {
    // An explicit check takes the place of child lookups, so a null root fails with a
    // NullPointerException naming rootView instead of producing a binding with no view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new TabItemBinding((TextView) rootView);
  }
}
