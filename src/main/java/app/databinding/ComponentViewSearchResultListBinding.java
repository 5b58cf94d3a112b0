/*
 * Binds the search result list layout, a ConstraintLayout with one recycler view, to a binding
 * object. Unlike the other bindings here, it offers only the three-argument inflate, so callers
 * must give the parent, which may be null, and the attach flag explicitly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.IdRes;
import app.resources.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentViewSearchResultListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView resultList;

  private ComponentViewSearchResultListBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView resultList) {
    this.root = root;
    this.resultList = resultList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComponentViewSearchResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.component_view_search_result_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentViewSearchResultListBinding bind(@NonNull View rootView) {
    // With one required view there is no labeled block: the single lookup is checked directly and
    // throws at once.
    int id = IdRes.rv_view;
    // The generic return type of findChildViewById is inferred as RecyclerView here; a view of
    // another type under rv_view fails with ClassCastException at this assignment.
    RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
    if (resultList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the inflated root to be a ConstraintLayout.
    return new ComponentViewSearchResultListBinding((ConstraintLayout) rootView, resultList);
  }
}
