/*
 * Holds the single RecyclerView found under a ConstraintLayout root; an instance is created only
 * through bind, which throws when that list view is absent.
 */
package sku.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rendazo.sscm.sku.IdRes;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerViewSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  private RecyclerViewSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewSearch) {
    this.rootView = rootView;
    this.recyclerViewSearch = recyclerViewSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = IdRes.recycler_view_search;
      RecyclerView recyclerViewSearch = ViewBindings.findChildViewById(rootView, id);
      // A null result skips the constructor and falls through to the throw below.
      if (recyclerViewSearch == null) {
        break missingId;
      }

      return new RecyclerViewSearchBinding((ConstraintLayout) rootView, recyclerViewSearch);
    }
    // Only one id is checked, so whenever this path runs the message names recycler_view_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
