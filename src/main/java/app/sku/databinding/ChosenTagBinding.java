/*
 * Gives typed access to the sku_chosen_tag row: its label text view and remove icon. inflate
 * builds the row from the layout, optionally adds it to a parent, and hands the root to bind,
 * which returns a binding only when both views are found and otherwise throws with the missing
 * id's name.
 */
package app.sku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A chosen brand or industry tag with its remove icon (sku_chosen_tag).
 */
public final class ChosenTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView removeIcon;

  private ChosenTagBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
      @NonNull ImageView removeIcon) {
    this.rootView = rootView;
    this.label = label;
    this.removeIcon = removeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChosenTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChosenTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed to inflate for layout params but never attached there; the explicit addView
    // below is the only attach, and it needs a non-null parent.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.sku_chosen_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChosenTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.rendazo.sscm.R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.remove_icon;
      ImageView removeIcon = ViewBindings.findChildViewById(rootView, id);
      if (removeIcon == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout; otherwise ClassCastException is
      // thrown after both lookups succeed.
      return new ChosenTagBinding((LinearLayout) rootView, label, removeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
