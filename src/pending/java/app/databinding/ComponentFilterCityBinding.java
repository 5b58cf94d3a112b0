/*
 * Binds the city filter layout's seven required children under a ConstraintLayout root: a location
 * view, a search view, a search result container, a Flow helper, a line view and two recycler
 * lists. inflate builds the tree and passes its root to bind. bind resolves the children by id in
 * name order and builds the binding only when all seven exist; otherwise it throws, naming the
 * first missing id. It follows the brand filter binding and adds the location view and the Flow.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.IdRes;
import app.resources.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.sscm.component.view.LocationViewLayout;
import com.rendazo.sscm.component.view.SearchViewLayout;

public final class ComponentFilterCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Found under fl_location, which bind checks first, so a layout without it fails before any
   * other lookup.
   */
  @NonNull
  public final LocationViewLayout locationView;

  @NonNull
  public final SearchViewLayout searchView;

  @NonNull
  public final FrameLayout searchResultContainer;

  @NonNull
  public final Flow topFlow;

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

  private ComponentFilterCityBinding(@NonNull ConstraintLayout root,
      @NonNull LocationViewLayout locationView, @NonNull SearchViewLayout searchView,
      @NonNull FrameLayout searchResultContainer, @NonNull Flow topFlow, @NonNull View lineView,
      @NonNull RecyclerView leftList, @NonNull RecyclerView rightList) {
    this.root = root;
    this.locationView = locationView;
    this.searchView = searchView;
    this.searchResultContainer = searchResultContainer;
    this.topFlow = topFlow;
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
  public static ComponentFilterCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the caller adds the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFilterCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is this layout's root; parent, if given, still
    // supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutRes.component_filter_city_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFilterCityBinding bind(@NonNull View rootView) {
    // id holds the id of the current lookup, so a break carries the failed id to the message after
    // the block; with flow_top and ry_right both missing, the message names flow_top.
    int id;
    missingId: {
      id = IdRes.fl_location;
      // The cast to the location view type fails with ClassCastException if a different view class
      // carries this id.
      LocationViewLayout locationView = ((LocationViewLayout) ViewBindings.findChildViewById(rootView, id));
      if (locationView == null) {
        break missingId;
      }

      id = IdRes.fl_search;
      SearchViewLayout searchView = ((SearchViewLayout) ViewBindings.findChildViewById(rootView, id));
      if (searchView == null) {
        break missingId;
      }

      id = IdRes.fl_search_result;
      FrameLayout searchResultContainer = ((FrameLayout) ViewBindings.findChildViewById(rootView, id));
      if (searchResultContainer == null) {
        break missingId;
      }

      id = IdRes.flow_top;
      Flow topFlow = ((Flow) ViewBindings.findChildViewById(rootView, id));
      if (topFlow == null) {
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

      // All seven lookups succeeded here, matching the non-null annotations on every field.
      return new ComponentFilterCityBinding((ConstraintLayout) rootView, locationView, searchView,
          searchResultContainer, topFlow, lineView, leftList, rightList);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
