/*
 * Binds the brand filter layout to typed fields. inflate builds the view tree from the layout
 * resource and hands its root to bind. bind looks up each required child by id, then either builds
 * an immutable binding or throws if a child is absent. The binding holds a search view, a search
 * result container, a line view and two recycler lists, all fixed at construction. The layout root
 * must be a ConstraintLayout, because bind casts it to that type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.IdRes;
import app.resources.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.sscm.component.view.SearchViewLayout;

public final class ComponentFilterBrandBinding implements ViewBinding {
  /**
   * root is private and reached only through getRoot, so callers add or attach the whole layout
   * through that one view.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final SearchViewLayout searchView;

  @NonNull
  public final FrameLayout searchResultContainer;

  @NonNull
  public final View lineView;

  /**
   * 左侧列表
   */
  @NonNull
  public final RecyclerView leftList;

  /**
   * 右侧列表
   */
  @NonNull
  public final RecyclerView rightList;

  private ComponentFilterBrandBinding(@NonNull ConstraintLayout root,
      @NonNull SearchViewLayout searchView, @NonNull FrameLayout searchResultContainer,
      @NonNull View lineView, @NonNull RecyclerView leftList, @NonNull RecyclerView rightList) {
    this.root = root;
    this.searchView = searchView;
    this.searchResultContainer = searchResultContainer;
    this.lineView = lineView;
    this.leftList = leftList;
    this.rightList = rightList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComponentFilterBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFilterBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root rather than the parent,
    // while the parent still supplies layout params; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(LayoutRes.component_filter_brand_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFilterBrandBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it names the view that failed; lookups
    // run in the order below, so with both lists absent the message names ry_left.
    int id;
    missingId: {
      id = IdRes.fl_search;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when none matches; the cast fails at runtime if the view under this id has another type.
      SearchViewLayout searchView = ((SearchViewLayout) ViewBindings.findChildViewById(rootView, id));
      if (searchView == null) {
        break missingId;
      }

      id = IdRes.fl_search_result;
      FrameLayout searchResultContainer = ((FrameLayout) ViewBindings.findChildViewById(rootView, id));
      if (searchResultContainer == null) {
        break missingId;
      }

      id = IdRes.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = IdRes.ry_left;
      RecyclerView leftList = ((RecyclerView) ViewBindings.findChildViewById(rootView, id));
      if (leftList == null) {
        break missingId;
      }

      id = IdRes.ry_right;
      RecyclerView rightList = ((RecyclerView) ViewBindings.findChildViewById(rootView, id));
      if (rightList == null) {
        break missingId;
      }

      // Reached only when all five views were found.
      return new ComponentFilterBrandBinding((ConstraintLayout) rootView, searchView,
          searchResultContainer, lineView, leftList, rightList);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
