/*
 * Binds the layout_banner_column layout, a ConstraintLayout root with a single RecyclerView, to a
 * typed field. inflate produces the tree, and bind resolves the one required child, throwing if it
 * is absent.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout_banner_column.xml: the views its users read.
 */
public final class LayoutBannerColumnBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the recycler_view id, which the me_v2_more_activity binding also uses. Lookups
   * search only below the given root, so the shared id does not mix the two trees.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private LayoutBannerColumnBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView; with false, the caller adds getRoot
    // to a container itself.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.layout_banner_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerColumnBinding bind(@NonNull View rootView) {
    int id;
    // With one required view, the break path runs only when recycler_view is not found below
    // rootView.
    missingId: {
      id = com.rendazo.sscm.R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      return new LayoutBannerColumnBinding((ConstraintLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
