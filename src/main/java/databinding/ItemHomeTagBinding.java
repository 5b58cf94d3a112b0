/*
 * Wraps a single tag view whose layout root is itself a TextView, so the binding has no child
 * fields and getRoot returns that text. bind only checks for null and casts, with no id lookups.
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
 * Binding of item_home_tag.xml: a further service tag of a home brand card (HomeItemBrandProvider). The layout is one TextView.
 */
public final class ItemHomeTagBinding implements ViewBinding {
  /**
   * The root is the only view; callers set the tag text on it directly.
   */
  @NonNull
  private final TextView rootView;

  private ItemHomeTagBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so the returned root is the tag itself, then adds it to the parent only
    // on request; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_home_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTagBinding bind(@NonNull View rootView) {
    // Casting null to TextView would succeed and leave a binding with a null root. The explicit
    // check turns that into a NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a TextView throws ClassCastException here.
    return new ItemHomeTagBinding((TextView) rootView);
  }
}
