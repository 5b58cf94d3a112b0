/*
 * Holds typed references to the views of the sku_house_price_filter layout under a LinearLayout
 * root: two titles, two QMUIFloatLayout option rows and a confirm view. The class name does not
 * follow the layout file name, but inflate uses that layout and hands the result to bind. bind
 * checks the five ids in field order and throws a NullPointerException with the first missing id's
 * resource name. Callers fill the rows through the public fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.rendazo.qmui.QMUIFloatLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The house price filter of the community search (sku_house_price_filter): two titled option rows and the confirm view.
 */
public final class HousePriceFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstTitle;

  /**
   * A QMUIFloatLayout that holds the first group of options; nothing here adds children to it.
   */
  @NonNull
  public final QMUIFloatLayout firstRow;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final QMUIFloatLayout secondRow;

  /**
   * Typed as plain View, so the lookup succeeds whatever widget the layout uses under
   * confirm_view.
   */
  @NonNull
  public final View confirmView;

  private HousePriceFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView firstTitle, @NonNull QMUIFloatLayout firstRow, @NonNull TextView secondTitle, @NonNull QMUIFloatLayout secondRow, @NonNull View confirmView) {
    this.rootView = rootView;
    this.firstTitle = firstTitle;
    this.firstRow = firstRow;
    this.secondTitle = secondTitle;
    this.secondRow = secondRow;
    this.confirmView = confirmView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HousePriceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HousePriceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the filter itself. It is added to the
    // parent afterwards only on request, which requires a non-null parent.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.sku_house_price_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HousePriceFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order: first_title, first_row, second_title, second_row, confirm_view.
    // The first one not found breaks out with id set to it.
    missingId: {
      id = com.rendazo.sscm.R.id.first_title;
      TextView firstTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstTitle == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.first_row;
      QMUIFloatLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.second_title;
      TextView secondTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondTitle == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.second_row;
      QMUIFloatLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.confirm_view;
      View confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      // Runs only once all five views exist; the root is cast to LinearLayout and throws if the
      // layout's root type differs.
      return new HousePriceFilterBinding((LinearLayout) rootView, firstTitle, firstRow, secondTitle, secondRow, confirmView);
    }
    // The missing view's resource name goes into the message, e.g. a layout without second_row
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
