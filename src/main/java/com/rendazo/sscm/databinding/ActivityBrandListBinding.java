/*
 * Binds the six views of activity_brand_list under a ConstraintLayout root to final fields.
 * inflate builds the tree from the layout, adds it to a parent if asked, and hands it to bind.
 * bind finds each view by id in a fixed order. It returns a filled binding, or it throws a
 * NullPointerException that names the first id it did not find.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.android.common.view.TitleView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_brand_list.xml: the views its users read.
 */
public final class ActivityBrandListBinding implements ViewBinding {

  /**
   * Root of the tree. bind casts the passed view to ConstraintLayout, so a root of any other type
   * fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * RecyclerView found under R.id.recycler_view. Nothing in this class links it to the TabLayout
   * or the ViewPager; that wiring is left to the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final PageStateLayout stateLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final ViewPager viewPager;

  private ActivityBrandListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull EditText searchInput, @NonNull PageStateLayout stateLayout, @NonNull TabLayout tabLayout, @NonNull TitleView titleView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.searchInput = searchInput;
    this.stateLayout = stateLayout;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.viewPager = viewPager;
  }

  /**
   * Returns the ConstraintLayout root for setContentView or for a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static ActivityBrandListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the value returned by inflate. When attachToParent is true, the
    // view is added to parent by hand below, so parent must not be null in that case.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.activity_brand_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrandListBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves this block with the failing id still held in id.
    missingId: {
      // Lookups run in this order, so the first missing view in this sequence is the one named in
      // the exception.
      id = com.rendazo.sscm.R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.state_layout;
      PageStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // Runs only when all six views were found.
      return new ActivityBrandListBinding((ConstraintLayout) rootView, recyclerView, searchInput, stateLayout, tabLayout, titleView, viewPager);
    }
    // Turns the failing numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
