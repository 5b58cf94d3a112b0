/*
 * Wraps the views of the qd_v2_map_page_footer_binding layout: a ConstraintLayout root, an untyped
 * view and a RecyclerView. inflate builds the tree and passes it to bind. bind returns a binding
 * only when both ids are found, and otherwise throws a NullPointerException naming the missing id.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendazo.sscm.R;

/**
 * Part of QdV2MapPage: the footerBinding views.
 */
public final class QdV2MapPageFooterBindingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View primaryButton;

  /**
   * Typed as RecyclerView, so the view with this id must be a RecyclerView or subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final RecyclerView rvLegend;

  private QdV2MapPageFooterBindingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View primaryButton,
      @NonNull RecyclerView rvLegend) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.rvLegend = rvLegend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdV2MapPageFooterBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdV2MapPageFooterBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is false so the inflater only uses parent for layout params. The addView below does
    // the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.qd_v2_map_page_footer_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every bound view is required; the first one missing is named in the thrown exception.
   */
  @NonNull
  public static QdV2MapPageFooterBindingBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. If primaryButton is missing, the break leaves id at
    // R.id.primaryButton and rvLegend is never looked up.
    int id;
    missingId: {
      id = R.id.primaryButton;
      View primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.rvLegend;
      RecyclerView rvLegend = ViewBindings.findChildViewById(rootView, id);
      if (rvLegend == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new QdV2MapPageFooterBindingBinding((ConstraintLayout) rootView, primaryButton, rvLegend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
