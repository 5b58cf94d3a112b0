/*
 * Wraps a view tree whose root is itself a TextView, so there are no child views to look up. Both
 * inflate overloads end in bind, which only checks for null and casts.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendazo.sscm.R;

/**
 * Binding of item_home_tag_first.xml: the first service tag of a home brand card (HomeItemBrandProvider). The layout is one TextView.
 */
public final class ItemHomeTagFirstBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemHomeTagFirstBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTagFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTagFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching happens once, in
    // the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_tag_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTagFirstBinding bind(@NonNull View rootView) {
    // Null gets an explicit NPE naming rootView. A non-null root that is not a TextView fails the
    // cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemHomeTagFirstBinding((TextView) rootView);
  }
}
