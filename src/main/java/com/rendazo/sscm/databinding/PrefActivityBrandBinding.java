/*
 * Binds the pref_activity_brand screen layout to typed fields under a ConstraintLayout root. The
 * fields are a title bar, a page-state container, a search input, a subtitle, a tab strip with a
 * ViewPager, two RecyclerViews and a confirm button. inflate builds the tree and calls bind, which
 * resolves the nine children in alphabetical order of their field names and throws on the first
 * one absent. The binding holds only references: nothing here connects the tabs to the pager or
 * the two lists to each other.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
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
 * Binding for pref_activity_brand.xml: the views its users read.
 */
public final class PrefActivityBrandBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id btn_confirm; if the layout gives that id to a view that is not a TextView, the
   * lookup's implicit cast throws ClassCastException.
   */
  @NonNull
  public final TextView btnConfirm;

  /**
   * PageStateLayout and TitleView are custom views; each found view is cast to these types on
   * assignment.
   */
  @NonNull
  public final PageStateLayout pageState;

  /**
   * recyclerMain and recyclerSecondary are separate RecyclerViews; the binding attaches no adapter
   * or layout manager to either.
   */
  @NonNull
  public final RecyclerView recyclerMain;

  @NonNull
  public final RecyclerView recyclerSecondary;

  /**
   * The binding adds no listeners or input handling; reading and watching the text is up to
   * callers.
   */
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView subtitle;

  /**
   * tabLayout and viewPager are found independently, and nothing in this class links them, so tab
   * selection does not follow pages unless a caller connects them.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final ViewPager viewPager;

  private PrefActivityBrandBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnConfirm, @NonNull PageStateLayout pageState, @NonNull RecyclerView recyclerMain, @NonNull RecyclerView recyclerSecondary, @NonNull EditText searchInput, @NonNull TextView subtitle, @NonNull TabLayout tabLayout, @NonNull TitleView titleView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.pageState = pageState;
    this.recyclerMain = recyclerMain;
    this.recyclerSecondary = recyclerSecondary;
    this.searchInput = searchInput;
    this.subtitle = subtitle;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrefActivityBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrefActivityBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives layout params without attaching; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.pref_activity_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrefActivityBrandBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups in field-name order. For example, a layout lacking both search_input and
    // view_pager fails on search_input, the fifth check, before view_pager is tried.
    missingId: {
      id = com.rendazo.sscm.R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.page_state;
      PageStateLayout pageState = ViewBindings.findChildViewById(rootView, id);
      if (pageState == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.recycler_main;
      RecyclerView recyclerMain = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMain == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.recycler_secondary;
      RecyclerView recyclerSecondary = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSecondary == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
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
      // Reached only when all nine views exist; the cast requires a ConstraintLayout root.
      return new PrefActivityBrandBinding((ConstraintLayout) rootView, btnConfirm, pageState, recyclerMain, recyclerSecondary, searchInput, subtitle, tabLayout, titleView, viewPager);
    }
    // getResourceName converts the failing id into its resource name, so the message names the
    // view, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
