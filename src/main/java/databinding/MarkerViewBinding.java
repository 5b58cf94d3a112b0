/*
 * Binds sku_marker_view, whose root is a LinearLayout holding one required TextView,
 * tv_marker_text. inflate builds the tree and passes it on to bind. bind returns a binding only
 * when the text view is found under the root, and otherwise throws an NPE with the ID's resource
 * name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A community marker on the map (sku_marker_view): name and households on a drawn background.
 */
public final class MarkerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMarkerText;

  private MarkerViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMarkerText) {
    this.rootView = rootView;
    this.tvMarkerText = tvMarkerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated is sku_marker_view; attaching is left to addView below so it happens
    // once and only when requested.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.sku_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.rendazo.sscm.R.id.tv_marker_text;
      // The search covers descendants of the root only, so the root LinearLayout itself cannot
      // match this ID.
      TextView tvMarkerText = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the child lookup
      // has already succeeded.
      return new MarkerViewBinding((LinearLayout) rootView, tvMarkerText);
    }
    // Reached only when tv_marker_text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
