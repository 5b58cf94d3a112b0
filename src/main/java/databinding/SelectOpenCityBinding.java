/*
 * Binds the select_open_city tree, whose root is a LinearLayout, into typed fields, including a
 * nested binding for the search results panel. The inflate overloads end in bind, which resolves
 * each id in order. It then wraps the results panel view with
 * SelectOpenCitySearchResultBinding.bind, so the panel's own required list is checked as part of
 * binding this screen.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.android.common.view.TitleView;
import com.rendazo.sscm.R;
import com.rendazo.sscm.ui.view.SideBar;

/**
 * Binding for the open city picker (SelectOpenCityActivity): title bar, search box, city list with its letter side bar, search results and the page state.
 */
public final class SelectOpenCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView customTopBar;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final PageStateLayout pageState;

  @NonNull
  public final RecyclerView cityRecyclerView;

  @NonNull
  public final SideBar sideBar;

  /**
   * Built from the view found under searchResultLayout. Its own bind requires an rvSearchResult
   * child and a LinearLayout root, so a mismatch inside the panel fails while this outer layout is
   * being bound.
   */
  @NonNull
  public final SelectOpenCitySearchResultBinding searchResultLayout;

  private SelectOpenCityBinding(@NonNull LinearLayout rootView,
      @NonNull TitleView customTopBar,
      @NonNull EditText searchInput,
      @NonNull PageStateLayout pageState,
      @NonNull RecyclerView cityRecyclerView,
      @NonNull SideBar sideBar,
      @NonNull SelectOpenCitySearchResultBinding searchResultLayout) {
    this.rootView = rootView;
    this.customTopBar = customTopBar;
    this.searchInput = searchInput;
    this.pageState = pageState;
    this.cityRecyclerView = cityRecyclerView;
    this.sideBar = sideBar;
    this.searchResultLayout = searchResultLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectOpenCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectOpenCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the returned root is this layout's LinearLayout. Attaching happens
    // explicitly and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.select_open_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every bound view is required; the first one missing is named in the thrown exception.
   */
  @NonNull
  public static SelectOpenCityBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved, so the failure message after the labeled block reports the
    // right view.
    int id;
    missingId: {
      id = R.id.customTopBar;
      TitleView customTopBar = ViewBindings.findChildViewById(rootView, id);
      if (customTopBar == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.pageState;
      PageStateLayout pageState = ViewBindings.findChildViewById(rootView, id);
      if (pageState == null) {
        break missingId;
      }

      id = R.id.cityRecyclerView;
      RecyclerView cityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cityRecyclerView == null) {
        break missingId;
      }

      id = R.id.sideBar;
      SideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.searchResultLayout;
      View searchResultLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultLayoutView == null) {
        break missingId;
      }
      // Runs only after the outer lookup succeeded. If rvSearchResult is missing inside the panel,
      // the nested bind throws with rvSearchResult's name, not searchResultLayout's.
      SelectOpenCitySearchResultBinding searchResultLayout = SelectOpenCitySearchResultBinding.bind(searchResultLayoutView);

      // Casting to LinearLayout throws ClassCastException if the inflated root is of another type.
      return new SelectOpenCityBinding((LinearLayout) rootView, customTopBar, searchInput, pageState, cityRecyclerView, sideBar, searchResultLayout);
    }
    // Example: if customTopBar, searchInput and pageState resolve but cityRecyclerView does not,
    // id holds cityRecyclerView's id here, and getResourceName turns it into the full name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
