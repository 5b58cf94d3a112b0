/*
 * Binds layout_course, a ConstraintLayout root holding two RecyclerViews, rv_course and
 * rv_featured_course. inflate builds the tree, and bind resolves both by id before constructing
 * the binding, whose fields never change afterwards. No adapter or layout manager is attached
 * here; that is left to the users of the binding.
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
 * Binding for layout_course.xml: the views its users read.
 */
public final class LayoutCourseBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final RecyclerView rvFeaturedCourse;

  /**
   * Private: instances come only from bind, which has checked that every argument is non-null.
   */
  private LayoutCourseBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvCourse, @NonNull RecyclerView rvFeaturedCourse) {
    this.rootView = rootView;
    this.rvCourse = rvCourse;
    this.rvFeaturedCourse = rvFeaturedCourse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root matching layout params; the root is attached only through the
    // explicit addView, which needs a non-null parent.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.layout_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseBinding bind(@NonNull View rootView) {
    int id;
    // rv_course is resolved first; if it is absent, the exception names it even when
    // rv_featured_course is also missing.
    missingId: {
      id = com.rendazo.sscm.R.id.rv_course;
      RecyclerView rvCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvCourse == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.rv_featured_course;
      RecyclerView rvFeaturedCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvFeaturedCourse == null) {
        break missingId;
      }
      // The cast requires the layout root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new LayoutCourseBinding((ConstraintLayout) rootView, rvCourse, rvFeaturedCourse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
