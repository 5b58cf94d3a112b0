/*
 * Wraps course_activity_featured, whose ConstraintLayout root holds a background image, a
 * PageStateLayout, a RecyclerView, a TitleView title bar and a count TextView, as typed final
 * fields. inflate builds the view tree without attaching it unless asked, then defers to bind.
 * bind resolves the five ids in the order iv_background, page_state, recycler_view, title_bar,
 * tv_count. It throws NullPointerException naming the first of them that is absent.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.android.common.view.TitleView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for course_activity_featured.xml: the views its users read.
 */
public final class CourseActivityFeaturedBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final PageStateLayout pageState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final TextView tvCount;

  /**
   * Private; instances come only from bind, which passes views it has already checked for null.
   */
  private CourseActivityFeaturedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBackground, @NonNull PageStateLayout pageState, @NonNull RecyclerView recyclerView, @NonNull TitleView titleBar, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.pageState = pageState;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseActivityFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseActivityFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.rendazo.sscm.R.layout.course_activity_featured, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseActivityFeaturedBinding bind(@NonNull View rootView) {
    int id;
    // If both recycler_view and tv_count were missing, the break happens with id set to
    // R.id.recycler_view. The message then names recycler_view, and tv_count is never looked up.
    missingId: {
      id = com.rendazo.sscm.R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.page_state;
      PageStateLayout pageState = ViewBindings.findChildViewById(rootView, id);
      if (pageState == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.title_bar;
      TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout for this cast to succeed.
      return new CourseActivityFeaturedBinding((ConstraintLayout) rootView, ivBackground, pageState, recyclerView, titleBar, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
