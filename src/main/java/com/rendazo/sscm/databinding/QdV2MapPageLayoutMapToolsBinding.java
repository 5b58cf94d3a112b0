/*
 * Binds seven ImageViews of the map-tools layout, shopServiceFirst, shopServiceSecond and
 * toolFirst through toolFifth, to final fields under a ConstraintLayout root. inflate builds the
 * view tree and hands its root to bind. bind looks each icon up below that root, stops at the
 * first absent one, and only then runs the private constructor, so a returned instance never holds
 * a null view.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendazo.sscm.R;

/**
 * Part of QdV2MapPage: the layoutMapTools views.
 */
public final class QdV2MapPageLayoutMapToolsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView shopServiceFirst;

  @NonNull
  public final ImageView shopServiceSecond;

  @NonNull
  public final ImageView toolFifth;

  @NonNull
  public final ImageView toolFirst;

  @NonNull
  public final ImageView toolFourth;

  @NonNull
  public final ImageView toolSecond;

  @NonNull
  public final ImageView toolThird;

  private QdV2MapPageLayoutMapToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView shopServiceFirst,
      @NonNull ImageView shopServiceSecond,
      @NonNull ImageView toolFifth,
      @NonNull ImageView toolFirst,
      @NonNull ImageView toolFourth,
      @NonNull ImageView toolSecond,
      @NonNull ImageView toolThird) {
    this.rootView = rootView;
    this.shopServiceFirst = shopServiceFirst;
    this.shopServiceSecond = shopServiceSecond;
    this.toolFifth = toolFifth;
    this.toolFirst = toolFirst;
    this.toolFourth = toolFourth;
    this.toolSecond = toolSecond;
    this.toolThird = toolThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdV2MapPageLayoutMapToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdV2MapPageLayoutMapToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater receives parent for layout params only, since attachToRoot is false; the view
    // joins parent through the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.qd_v2_map_page_layout_map_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every bound view is required; the first one missing is named in the thrown exception.
   */
  @NonNull
  public static QdV2MapPageLayoutMapToolsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical field order, not in tool numbering. If toolFifth and toolSecond
    // are both absent, the exception names toolFifth, because it is checked first.
    missingId: {
      id = R.id.shopServiceFirst;
      // findChildViewById searches the descendants of rootView and returns null on no match; its
      // generic result is cast to ImageView at this assignment, so a view with this id of another
      // class throws ClassCastException instead of breaking out.
      ImageView shopServiceFirst = ViewBindings.findChildViewById(rootView, id);
      if (shopServiceFirst == null) {
        break missingId;
      }

      id = R.id.shopServiceSecond;
      ImageView shopServiceSecond = ViewBindings.findChildViewById(rootView, id);
      if (shopServiceSecond == null) {
        break missingId;
      }

      id = R.id.toolFifth;
      ImageView toolFifth = ViewBindings.findChildViewById(rootView, id);
      if (toolFifth == null) {
        break missingId;
      }

      id = R.id.toolFirst;
      ImageView toolFirst = ViewBindings.findChildViewById(rootView, id);
      if (toolFirst == null) {
        break missingId;
      }

      id = R.id.toolFourth;
      ImageView toolFourth = ViewBindings.findChildViewById(rootView, id);
      if (toolFourth == null) {
        break missingId;
      }

      id = R.id.toolSecond;
      ImageView toolSecond = ViewBindings.findChildViewById(rootView, id);
      if (toolSecond == null) {
        break missingId;
      }

      id = R.id.toolThird;
      ImageView toolThird = ViewBindings.findChildViewById(rootView, id);
      if (toolThird == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout is the last step, so a root of another type fails
      // only after all seven icons were found.
      return new QdV2MapPageLayoutMapToolsBinding((ConstraintLayout) rootView, shopServiceFirst, shopServiceSecond, toolFifth, toolFirst, toolFourth, toolSecond, toolThird);
    }
    // id still holds the id that failed; getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
