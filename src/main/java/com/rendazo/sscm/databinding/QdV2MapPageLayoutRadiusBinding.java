/*
 * Binds the single SeekBar sbRadius of the radius layout, found below a ConstraintLayout root,
 * through the same path of inflating and then binding.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendazo.sscm.R;

/**
 * Part of QdV2MapPage: the layoutRadius views.
 */
public final class QdV2MapPageLayoutRadiusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SeekBar sbRadius;

  private QdV2MapPageLayoutRadiusBinding(@NonNull ConstraintLayout rootView,
      @NonNull SeekBar sbRadius) {
    this.rootView = rootView;
    this.sbRadius = sbRadius;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdV2MapPageLayoutRadiusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdV2MapPageLayoutRadiusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params; the addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.qd_v2_map_page_layout_radius, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every bound view is required; the first one missing is named in the thrown exception.
   */
  @NonNull
  public static QdV2MapPageLayoutRadiusBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup the block ends in one of two ways: it returns the binding, or it breaks with
    // id equal to R.id.sbRadius, which becomes the name in the NullPointerException.
    missingId: {
      id = R.id.sbRadius;
      SeekBar sbRadius = ViewBindings.findChildViewById(rootView, id);
      if (sbRadius == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout gives ClassCastException here, not a missing-view
      // error.
      return new QdV2MapPageLayoutRadiusBinding((ConstraintLayout) rootView, sbRadius);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
