/*
 * Wraps find_activity_school: a Banner with its RectangleIndicator, a PageStateLayout, a TitleView
 * and three included sub-layouts. The sub-layouts are exposed as their own binding objects
 * (LayoutArticleBinding, LayoutCourseBinding, LayoutKolBinding) rather than as raw views. bind
 * looks each id up in a fixed order and builds a nested binding as soon as its include root is
 * found. It throws NullPointerException naming the first id it cannot find, and both inflate
 * overloads end in bind.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.android.common.view.TitleView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for find_activity_school.xml: the views its users read.
 */
public final class FindActivitySchoolBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RectangleIndicator indicator;

  /**
   * Nested binding for the view under layout_article; that layout's children are read through this
   * object's own fields, not through this class.
   */
  @NonNull
  public final LayoutArticleBinding layoutArticle;

  @NonNull
  public final LayoutCourseBinding layoutCourse;

  @NonNull
  public final LayoutKolBinding layoutKol;

  @NonNull
  public final PageStateLayout stateLayout;

  @NonNull
  public final TitleView titleView;

  /**
   * Private; takes the already built nested bindings, not the include root views.
   */
  private FindActivitySchoolBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner, @NonNull RectangleIndicator indicator, @NonNull LayoutArticleBinding layoutArticle, @NonNull LayoutCourseBinding layoutCourse, @NonNull LayoutKolBinding layoutKol, @NonNull PageStateLayout stateLayout, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicator = indicator;
    this.layoutArticle = layoutArticle;
    this.layoutCourse = layoutCourse;
    this.layoutKol = layoutKol;
    this.stateLayout = stateLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindActivitySchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindActivitySchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.rendazo.sscm.R.layout.find_activity_school, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindActivitySchoolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.rendazo.sscm.R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.indicator;
      RectangleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.layout_article;
      // Found as a plain View because only the include's root is needed here; that view is then
      // handed to LayoutArticleBinding.bind as its root.
      View layoutArticle = ViewBindings.findChildViewById(rootView, id);
      if (layoutArticle == null) {
        break missingId;
      }
      // The nested bind runs before layout_course is looked up, so whatever it does with its
      // include happens ahead of every later lookup in this method.
      LayoutArticleBinding binding_layoutArticle = LayoutArticleBinding.bind(layoutArticle);
      id = com.rendazo.sscm.R.id.layout_course;
      View layoutCourse = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourse == null) {
        break missingId;
      }
      // Same pattern as the article include: the course binding is built right after its root is
      // found and before layout_kol is checked.
      LayoutCourseBinding binding_layoutCourse = LayoutCourseBinding.bind(layoutCourse);
      id = com.rendazo.sscm.R.id.layout_kol;
      View layoutKol = ViewBindings.findChildViewById(rootView, id);
      if (layoutKol == null) {
        break missingId;
      }
      LayoutKolBinding binding_layoutKol = LayoutKolBinding.bind(layoutKol);
      id = com.rendazo.sscm.R.id.state_layout;
      PageStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // Passes the nested binding objects rather than the include views, so the three fields hold
      // bindings. The root must be a ConstraintLayout for the cast to succeed.
      return new FindActivitySchoolBinding((ConstraintLayout) rootView, banner, indicator, binding_layoutArticle, binding_layoutCourse, binding_layoutKol, stateLayout, titleView);
    }
    // Reached only after a break, with id holding the last id assigned. For example, when
    // layout_kol is absent, id is R.id.layout_kol, even though the article and course bindings
    // were already built and are now dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
