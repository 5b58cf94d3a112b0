/*
 * Inflates the qd_v2_map_page_notice_layout layout, or wraps a given root, and keeps that root as
 * a ConstraintLayout; no child views are bound, so bind does only a cast.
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
 * Part of QdV2MapPage: the noticeLayout views.
 */
public final class QdV2MapPageNoticeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private QdV2MapPageNoticeLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdV2MapPageNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdV2MapPageNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Because attachToRoot is false, parent only shapes layout params; a true attachToParent adds
    // the view below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.qd_v2_map_page_notice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every bound view is required; the first one missing is named in the thrown exception.
   */
  @NonNull
  public static QdV2MapPageNoticeLayoutBinding bind(@NonNull View rootView) {
    // No child is looked up, so the outcome depends only on the root type: a ConstraintLayout
    // gives a binding, and anything else throws ClassCastException.
    return new QdV2MapPageNoticeLayoutBinding((ConstraintLayout) rootView);
  }
}
