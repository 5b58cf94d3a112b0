/*
 * Binds the sort filter layout to a line view and one recycler list under a ConstraintLayout root,
 * with the same flow as the shop number binding. inflate creates the tree and delegates to bind,
 * which looks up line_view and then rv_view. bind returns a binding only when both are found and
 * otherwise throws with the missing id's name.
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

public final class ComponentFilterSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View lineView;

  @NonNull
  public final RecyclerView listView;

  private ComponentFilterSortBinding(@NonNull ConstraintLayout root, @NonNull View lineView,
      @NonNull RecyclerView listView) {
    this.root = root;
    this.lineView = lineView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComponentFilterSortBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so layout params declared on the root are
    // not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFilterSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.component_filter_sort_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFilterSortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup stores its id first so the exception after the block names the view that broke
      // out; with line_view present and rv_view absent, the message names rv_view.
      id = IdRes.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = IdRes.rv_view;
      RecyclerView listView = ((RecyclerView) ViewBindings.findChildViewById(rootView, id));
      if (listView == null) {
        break missingId;
      }

      return new ComponentFilterSortBinding((ConstraintLayout) rootView, lineView, listView);
    }
    // Reached only through a break; getResourceName expands the id into its package-qualified name
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
