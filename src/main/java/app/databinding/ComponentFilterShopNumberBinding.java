/*
 * Binds the shop number filter layout, a ConstraintLayout holding a line view and one recycler
 * list, to a binding object. inflate builds the tree without attaching it, attaches it by hand if
 * asked, and passes the root to bind. bind looks up both children by id and throws, naming the
 * first one missing.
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

public final class ComponentFilterShopNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View lineView;

  @NonNull
  public final RecyclerView listView;

  private ComponentFilterShopNumberBinding(@NonNull ConstraintLayout root, @NonNull View lineView,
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
  public static ComponentFilterShopNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFilterShopNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root; parent is still used for
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutRes.component_filter_shop_number_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFilterShopNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // line_view is checked first, so if both views are missing the exception names line_view.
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

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ComponentFilterShopNumberBinding((ConstraintLayout) rootView, lineView, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
