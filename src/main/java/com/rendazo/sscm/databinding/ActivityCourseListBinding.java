/*
 * Binds the four views of activity_course_list under a ConstraintLayout root. inflate creates the
 * tree and hands it to bind, which finds each id in turn. bind either returns the binding or
 * throws a NullPointerException naming the first id it did not find.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.android.common.view.TitleView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_course_list.xml: the views its users read.
 */
public final class ActivityCourseListBinding implements ViewBinding {

  /**
   * Root of the tree, typed ConstraintLayout to match the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PageStateLayout pageState;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * TitleView found under R.id.title_bar. Other bindings use a title_view id for the same type.
   */
  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private: instances come only from bind, after all four views have been found.
   */
  private ActivityCourseListBinding(@NonNull ConstraintLayout rootView, @NonNull PageStateLayout pageState, @NonNull TabLayout tabLayout, @NonNull TitleView titleBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.pageState = pageState;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate with a null parent and no attachment.
   */
  @NonNull
  public static ActivityCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static ActivityCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the value returned by inflate, so bind receives that root and
    // not parent.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.activity_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityCourseListBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block, and id holds the failing id for the error path.
    missingId: {
      // Lookup order sets which id is reported: with page_state and view_pager both missing,
      // page_state is named.
      id = com.rendazo.sscm.R.id.page_state;
      PageStateLayout pageState = ViewBindings.findChildViewById(rootView, id);
      if (pageState == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.title_bar;
      TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // Runs only when all four views were found.
      return new ActivityCourseListBinding((ConstraintLayout) rootView, pageState, tabLayout, titleBar, viewPager);
    }
    // Builds the package:type/entry name of the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
