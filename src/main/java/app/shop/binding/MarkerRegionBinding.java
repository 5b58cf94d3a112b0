/*
 * Resolves the root and three text views of the shop_marker_region layout into final fields. The
 * inflate overloads create the view tree, optionally add it to a parent, and pass the root to
 * bind. bind checks tvCzCount, tvName and tvZyCount in that order, so only the first one absent is
 * reported.
 */
package app.shop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res4.LayoutIds;
import app.res4.ViewIds;

public final class MarkerRegionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCzCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvZyCount;

  private MarkerRegionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCzCount,
      @NonNull TextView tvName, @NonNull TextView tvZyCount) {
    this.rootView = rootView;
    this.tvCzCount = tvCzCount;
    this.tvName = tvName;
    this.tvZyCount = tvZyCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it in the next step when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.shop_marker_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerRegionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. If tv_cz_count is found but tv_name is not, id still equals
    // ViewIds.tv_name at the break, and that name goes into the exception.
    missingId: {
      id = ViewIds.tv_cz_count;
      TextView tvCzCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCzCount == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tv_zy_count;
      TextView tvZyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvZyCount == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout fails
      // here with a ClassCastException.
      return new MarkerRegionBinding((ConstraintLayout) rootView, tvCzCount, tvName, tvZyCount);
    }
    // This is reached only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
