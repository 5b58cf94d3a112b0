/*
 * Gives typed access to a ConstraintLayout root and eight required descendants, including a
 * ViewPager2, a TabLayout and custom title and page-state views. Unlike the inflating bindings
 * alongside it, this class only offers bind, so the caller must already hold the inflated view.
 * bind checks each id in turn and stops at the first absent one, reporting it by resource name.
 * Otherwise every field is non-null.
 */
package app.shop.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.res4.ViewIds;

import com.google.android.material.tabs.TabLayout;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.sscm.shop.ui.collect.view.StartCollectTitleView;

public final class StartCollectBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView actionBtn;

  public final ConstraintLayout actionLayout;

  /**
   * This is the root itself again, exposed under a second name, so contentRoot and getRoot return
   * the same object.
   */
  public final ConstraintLayout contentRoot;

  public final View divider;

  public final PageStateLayout pageStateLayout;

  /**
   * Looked up under the pager id.
   */
  public final ViewPager2 viewPager;

  public final AppCompatTextView previewBtn;

  public final TabLayout tabLayout;

  public final StartCollectTitleView titleView;

  private StartCollectBinding(ConstraintLayout rootView, AppCompatTextView actionBtn,
      ConstraintLayout actionLayout, ConstraintLayout contentRoot, View divider,
      PageStateLayout pageStateLayout, ViewPager2 viewPager, AppCompatTextView previewBtn,
      TabLayout tabLayout, StartCollectTitleView titleView) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.actionLayout = actionLayout;
    this.contentRoot = contentRoot;
    this.divider = divider;
    this.pageStateLayout = pageStateLayout;
    this.viewPager = viewPager;
    this.previewBtn = previewBtn;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the root of an already inflated hierarchy containing every id below.
   * findChildViewById returns a generic type, so a view of the wrong class under an id fails with
   * ClassCastException at its assignment rather than being reported as missing.
   */
  public static StartCollectBinding bind(View rootView) {
    // Look up each required child; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = ViewIds.action_btn;
      AppCompatTextView actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = ViewIds.action_layout;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout is only detected
      // after action_btn and action_layout were found.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.pageStateLayout;
      PageStateLayout pageStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageStateLayout == null) {
        break missingId;
      }

      id = ViewIds.pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = ViewIds.preview_btn;
      AppCompatTextView previewBtn = ViewBindings.findChildViewById(rootView, id);
      if (previewBtn == null) {
        break missingId;
      }

      id = ViewIds.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.title_view;
      StartCollectTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new StartCollectBinding((ConstraintLayout) rootView, actionBtn, actionLayout,
          contentRoot, divider, pageStateLayout, viewPager, previewBtn, tabLayout, titleView);
    }
    // Example: if divider is absent, id was last set to ViewIds.divider, so the message names that
    // resource and none of the later ids are tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
