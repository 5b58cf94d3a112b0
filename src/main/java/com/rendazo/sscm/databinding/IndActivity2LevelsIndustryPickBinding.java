/*
 * Binds a LinearLayout-rooted screen layout to nine children. They are a TitleView, an EditText,
 * two TextViews, a PageStateLayout, three RecyclerViews and an included layout that gets its own
 * IndIndustrySearchListBinding. inflate builds the tree and calls bind, which looks each ID up in
 * a fixed order. It then binds the included view through the nested binding's bind before
 * constructing this one. The nested binding wraps views of this same tree, so header.getRoot() is
 * the view found under the header ID.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.android.common.view.TitleView;
import com.rendazo.sscm.R;

/**
 * Binding for the two-level industry picker (PickIndustryTwoLevelsActivity): title, search box, the two buttons, level lists, chosen tags and the page state.
 */
public final class IndActivity2LevelsIndustryPickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView primaryButton;

  @NonNull
  public final TextView secondaryButton;

  @NonNull
  public final PageStateLayout stateLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final RecyclerView tagList;

  /**
   * This is a nested binding rather than a single view, so its list is reached as
   * header.searchList.
   */
  @NonNull
  public final IndIndustrySearchListBinding header;

  private IndActivity2LevelsIndustryPickBinding(@NonNull LinearLayout rootView,
      @NonNull TitleView titleBar,
      @NonNull EditText searchInput,
      @NonNull TextView primaryButton,
      @NonNull TextView secondaryButton,
      @NonNull PageStateLayout stateLayout,
      @NonNull RecyclerView listView,
      @NonNull RecyclerView gridView,
      @NonNull RecyclerView tagList,
      @NonNull IndIndustrySearchListBinding header) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.searchInput = searchInput;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.stateLayout = stateLayout;
    this.listView = listView;
    this.gridView = gridView;
    this.tagList = tagList;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Nothing is attached here, so the caller places getRoot() into a window or container itself.
   */
  @NonNull
  public static IndActivity2LevelsIndustryPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndActivity2LevelsIndustryPickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root, not parent. Attaching
    // happens below only on request.
    View root = inflater.inflate(R.layout.ind_activity_2_levels_industry_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every bound view is required; the first one missing is named in the thrown exception.
   */
  @NonNull
  public static IndActivity2LevelsIndustryPickBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; the throw below uses it to name the failure.
    int id;
    missingId: {
      id = R.id.titleBar;
      TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      TextView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      TextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      PageStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.gridView;
      RecyclerView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.tagList;
      RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      // Looked up as a plain View; its typed children are resolved by the nested bind below.
      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The nested bind runs its own required-view check. If searchList is absent inside the
      // include, that bind throws naming searchList, and this constructor is never reached. It
      // also casts the included root to LinearLayout.
      IndIndustrySearchListBinding header = IndIndustrySearchListBinding.bind(headerView);

      // A root of a class other than LinearLayout throws a ClassCastException here, after every
      // child was found.
      return new IndActivity2LevelsIndustryPickBinding((LinearLayout) rootView, titleBar, searchInput, primaryButton, secondaryButton, stateLayout, listView, gridView, tagList, header);
    }
    // Reached only through a break. For example, if stateLayout is absent, titleBar through
    // secondaryButton were found and the message names stateLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
