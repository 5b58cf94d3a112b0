/*
 * Wraps a layout whose root is a single TextView, so bind does no id lookups and only casts the
 * root. Inflating and binding an existing view both end in that cast.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for home5_tag_item.xml: the views its users read.
 */
public final class TagItemBinding implements ViewBinding {

  @NonNull
  private final TextView rootView;

  private TagItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    // Returns the TextView that bind cast, the only view this binding holds.
    return rootView;
  }

  @NonNull
  public static TagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.rendazo.sscm.R.layout.home5_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagItemBinding bind(@NonNull View rootView) {
    // A root that is not a TextView fails here with ClassCastException; there is no missing-view
    // message, because no child view is required.
    return new TagItemBinding((TextView) rootView);
  }
}
