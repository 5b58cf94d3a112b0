/*
 * Binds layout_kol, a ConstraintLayout root with one RecyclerView, to the field rvKol, so callers
 * reach the list without a lookup. inflate builds the tree, and bind checks that rv_kol exists; if
 * it does not, bind throws a NullPointerException that names it.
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
 * Binding for layout_kol.xml: the views its users read.
 */
public final class LayoutKolBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvKol;

  private LayoutKolBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvKol) {
    this.rootView = rootView;
    this.rvKol = rvKol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKolBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root's layout_ attributes produce no layout params until the root is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.layout_kol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.rendazo.sscm.R.id.rv_kol;
      RecyclerView rvKol = ViewBindings.findChildViewById(rootView, id);
      if (rvKol == null) {
        break missingId;
      }
      // Reached only when rv_kol was found; the cast assumes a ConstraintLayout root.
      return new LayoutKolBinding((ConstraintLayout) rootView, rvKol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
