/*
 * Binds the select_open_city_search_result tree, whose root is a LinearLayout holding one required
 * list. It can be inflated on its own or, as SelectOpenCityBinding does, bound through bind to an
 * included view that is already inflated.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendazo.sscm.R;

/**
 * Binding for the search results panel of the open city picker.
 */
public final class SelectOpenCitySearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSearchResult;

  private SelectOpenCitySearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSearchResult) {
    this.rootView = rootView;
    this.rvSearchResult = rvSearchResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectOpenCitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectOpenCitySearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view the panel's own root; a true attachToParent with
    // a null parent throws from addView.
    View root = inflater.inflate(R.layout.select_open_city_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every bound view is required; the first one missing is named in the thrown exception.
   */
  @NonNull
  public static SelectOpenCitySearchResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvSearchResult;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      // Returns only when rvSearchResult was found. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new SelectOpenCitySearchResultBinding((LinearLayout) rootView, rvSearchResult);
    }
    // With a single lookup, id can only be rvSearchResult's id here, so the message always names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
