/*
 * Binds the seven views of an inflated activity_serach_surrouding_location tree to typed fields:
 * title bar, city label, search input with its clear icon, the history container and its list, and
 * the result list. inflate creates the tree and hands its root to bind. bind checks the ids in
 * declaration order and constructs the binding only when all seven are found. Since every field is
 * final and set once in the constructor, a binding keeps pointing at the same views for its whole
 * life.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendazo.android.common.view.TitleView;
import com.rendazo.sscm.R;

/**
 * Binding for the surroundings location search (SearchSurroundingLocationActivity): title, city and search box, search history and results.
 */
public final class ActivitySerachSurroudingLocationBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the view passed to bind after a cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  /**
   * Container looked up separately from rvHistory; finding one does not imply the other is found,
   * and each needs its own id in the layout.
   */
  @NonNull
  public final LinearLayout layoutHistory;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvSearchResult;

  /**
   * Private, so bind is the only way to create an instance; its argument order matches the lookup
   * order in bind.
   */
  private ActivitySerachSurroudingLocationBinding(@NonNull LinearLayout rootView,
      @NonNull TitleView titleBar,
      @NonNull TextView tvCity,
      @NonNull EditText etSearch,
      @NonNull ImageView ivClear,
      @NonNull LinearLayout layoutHistory,
      @NonNull RecyclerView rvHistory,
      @NonNull RecyclerView rvSearchResult) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvCity = tvCity;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.layoutHistory = layoutHistory;
    this.rvHistory = rvHistory;
    this.rvSearchResult = rvSearchResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is created without a parent, so its layout_ attributes take effect only once a
   * container adds it.
   */
  @NonNull
  public static ActivitySerachSurroudingLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySerachSurroudingLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the value handed to bind is
    // the inflated root, not parent; parent must be non-null when attaching.
    View root = inflater.inflate(R.layout.activity_serach_surrouding_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every bound view is required; the first one missing is named in the thrown exception.
   */
  @NonNull
  public static ActivitySerachSurroudingLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run titleBar, tvCity, etSearch, ivClear, layoutHistory, rvHistory, rvSearchResult.
      // If etSearch is missing, id holds R.id.etSearch at the break, the last four ids are never
      // searched, and the message names etSearch.
      id = R.id.titleBar;
      TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.layoutHistory;
      LinearLayout layoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rvSearchResult;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all seven lookups succeed, so a root of the
      // wrong type surfaces as ClassCastException only when every child is present.
      return new ActivitySerachSurroudingLocationBinding((LinearLayout) rootView, titleBar, tvCity, etSearch, ivClear, layoutHistory, rvHistory, rvSearchResult);
    }
    // Reached only through a break, so id is always the id of the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
