/*
 * Gives typed access to the sku_preference_filter panel: its RecyclerView of rows and the clear
 * and confirm text views. inflate creates the panel and passes its root to bind; bind looks the
 * three ids up in order and either returns a binding whose fields are all non-null or throws a
 * NullPointerException naming the first id it could not find.
 */
package app.sku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The preference filter panel of the community search (sku_preference_filter): the rows, clear and confirm.
 */
public final class PreferenceFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView clearButton;

  @NonNull
  public final TextView confirmButton;

  /**
   * Private, so every instance comes from bind after all three views were found.
   */
  private PreferenceFilterBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull TextView clearButton, @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.clearButton = clearButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.rendazo.sscm.R.layout.sku_preference_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceFilterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip the return with one break; id keeps the value
    // set just before that lookup, so the throw below reports the right view. For example, if only
    // confirm_button is absent, the first two lookups pass and the message names confirm_button.
    missingId: {
      id = com.rendazo.sscm.R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.clear_button;
      TextView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      return new PreferenceFilterBinding((LinearLayout) rootView, recyclerView, clearButton,
          confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
