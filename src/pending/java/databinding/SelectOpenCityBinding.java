package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.rendazo.android.common.view.PageStateLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for select_open_city.xml: the views its users read.
 */
public final class SelectOpenCityBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cityRecyclerView;

  @NonNull
  public final View customTopBar;

  @NonNull
  public final PageStateLayout pageState;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final FrameLayout searchResultLayout;

  @NonNull
  public final View sideBar;

  private SelectOpenCityBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView cityRecyclerView, @NonNull View customTopBar, @NonNull PageStateLayout pageState, @NonNull EditText searchInput, @NonNull FrameLayout searchResultLayout, @NonNull View sideBar) {
    this.rootView = rootView;
    this.cityRecyclerView = cityRecyclerView;
    this.customTopBar = customTopBar;
    this.pageState = pageState;
    this.searchInput = searchInput;
    this.searchResultLayout = searchResultLayout;
    this.sideBar = sideBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectOpenCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectOpenCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.rendazo.sscm.R.layout.select_open_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectOpenCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.rendazo.sscm.R.id.city_recycler_view;
      RecyclerView cityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cityRecyclerView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.custom_top_bar;
      View customTopBar = ViewBindings.findChildViewById(rootView, id);
      if (customTopBar == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.page_state;
      PageStateLayout pageState = ViewBindings.findChildViewById(rootView, id);
      if (pageState == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.search_result_layout;
      FrameLayout searchResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchResultLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.side_bar;
      View sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }
      return new SelectOpenCityBinding((ConstraintLayout) rootView, cityRecyclerView, customTopBar, pageState, searchInput, searchResultLayout, sideBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
