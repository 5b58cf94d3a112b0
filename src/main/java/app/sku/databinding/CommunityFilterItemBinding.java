/*
 * Wraps the sku_community_filter_item layout, whose root is itself a TextView with no children to
 * find, so bind only checks and casts the root.
 */
package app.sku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.LayoutRes;

public final class CommunityFilterItemBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  private CommunityFilterItemBinding(@NonNull TextView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static CommunityFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityFilterItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.sku_community_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityFilterItemBinding bind(@NonNull View rootView) {
    // Explicit check, since no child lookup here would reject a null view; the message names the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a TextView.
    return new CommunityFilterItemBinding((TextView) rootView);
  }
}
