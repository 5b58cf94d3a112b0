/*
 * Wraps the views of the qd_v2_map_page_bottom_content layout: a ConstraintLayout root and four
 * required child views. Both inflate overloads end in bind, which looks each child up by id in a
 * fixed order and calls the private constructor only after every lookup succeeds, so an instance
 * never holds a null view. getRoot returns the same root that inflate may attach to a parent.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendazo.sscm.R;

/**
 * Part of QdV2MapPage: the bottomContent views.
 */
public final class QdV2MapPageBottomContentBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to ConstraintLayout, so a root of
   * any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, like the other three fields, so callers that need a subclass API must
   * cast it themselves.
   */
  @NonNull
  public final View dataCompareButton;

  @NonNull
  public final View dataCompareHeader;

  @NonNull
  public final View reportButton;

  @NonNull
  public final View reportHeader;

  private QdV2MapPageBottomContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dataCompareButton,
      @NonNull View dataCompareHeader,
      @NonNull View reportButton,
      @NonNull View reportHeader) {
    this.rootView = rootView;
    this.dataCompareButton = dataCompareButton;
    this.dataCompareHeader = dataCompareHeader;
    this.reportButton = reportButton;
    this.reportHeader = reportHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdV2MapPageBottomContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdV2MapPageBottomContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that fit
    // parent without adding the view. The view is added just below instead, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.qd_v2_map_page_bottom_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every bound view is required; the first one missing is named in the thrown exception.
   */
  @NonNull
  public static QdV2MapPageBottomContentBinding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up. A break leaves it on the failing id: if only
    // dataCompareHeader is absent, id stays R.id.dataCompareHeader and the message ends with a
    // name of the form package:id/dataCompareHeader.
    int id;
    missingId: {
      id = R.id.dataCompareButton;
      View dataCompareButton = ViewBindings.findChildViewById(rootView, id);
      if (dataCompareButton == null) {
        break missingId;
      }

      id = R.id.dataCompareHeader;
      View dataCompareHeader = ViewBindings.findChildViewById(rootView, id);
      if (dataCompareHeader == null) {
        break missingId;
      }

      id = R.id.reportButton;
      View reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.reportHeader;
      View reportHeader = ViewBindings.findChildViewById(rootView, id);
      if (reportHeader == null) {
        break missingId;
      }

      // Reached only when all four lookups have returned a view.
      return new QdV2MapPageBottomContentBinding((ConstraintLayout) rootView, dataCompareButton, dataCompareHeader, reportButton, reportHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
