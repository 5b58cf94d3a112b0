/*
 * Binds the surround-hint layout, whose ConstraintLayout root contains a second ConstraintLayout
 * with id clRoot that is exposed as its own field.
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
 * Part of QdV2MapPage: the layoutSurroundHint views.
 */
public final class QdV2MapPageLayoutSurroundHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  private QdV2MapPageLayoutSurroundHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot) {
    this.rootView = rootView;
    this.clRoot = clRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdV2MapPageLayoutSurroundHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdV2MapPageLayoutSurroundHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent serves only for layout params here because attachToRoot is false; the view is added
    // by hand when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.qd_v2_map_page_layout_surround_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every bound view is required; the first one missing is named in the thrown exception.
   */
  @NonNull
  public static QdV2MapPageLayoutSurroundHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clRoot;
      // findChildViewById searches only below rootView, so clRoot must be a descendant; a root
      // that itself carries the clRoot id does not satisfy this lookup.
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      // rootView and clRoot are therefore distinct views, and the outer cast to ConstraintLayout
      // applies only to rootView.
      return new QdV2MapPageLayoutSurroundHintBinding((ConstraintLayout) rootView, clRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
