/*
 * Binds the rent_filter_panel layout, collecting fourteen required references under a
 * ConstraintLayout root: four RecyclerViews, two EditTexts, three TextViews, four views kept as
 * plain View, and a nested action layout wrapped in its own PanelActionBinding. Inflation always
 * routes through bind, which walks the ids in a fixed sequence and constructs the binding only
 * after every lookup succeeds. The first absent id ends the walk with a NullPointerException
 * naming it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for rent_filter_panel.xml: the views its users read.
 */
public final class FilterPanelBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding built from the view found under action_layout, so callers reach that layout's
   * children through it.
   */
  @NonNull
  public final PanelActionBinding actionLayout;

  @NonNull
  public final RecyclerView areaRv;

  /**
   * Like changeCityTv, cityTitleTv and dismiss, this is typed as plain View, so callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View areaTitleTv;

  @NonNull
  public final RecyclerView businessTypeRv;

  @NonNull
  public final View changeCityTv;

  @NonNull
  public final RecyclerView cityRv;

  @NonNull
  public final View cityTitleTv;

  @NonNull
  public final TextView currentCityTv;

  @NonNull
  public final View dismiss;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final TextView latestTv;

  @NonNull
  public final TextView maximumMonthlyRentTv;

  @NonNull
  public final RecyclerView shopTypeRv;

  @NonNull
  public final EditText valueEt;

  private FilterPanelBinding(@NonNull ConstraintLayout rootView, @NonNull PanelActionBinding actionLayout, @NonNull RecyclerView areaRv, @NonNull View areaTitleTv, @NonNull RecyclerView businessTypeRv, @NonNull View changeCityTv, @NonNull RecyclerView cityRv, @NonNull View cityTitleTv, @NonNull TextView currentCityTv, @NonNull View dismiss, @NonNull EditText inputEt, @NonNull TextView latestTv, @NonNull TextView maximumMonthlyRentTv, @NonNull RecyclerView shopTypeRv, @NonNull EditText valueEt) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.areaRv = areaRv;
    this.areaTitleTv = areaTitleTv;
    this.businessTypeRv = businessTypeRv;
    this.changeCityTv = changeCityTv;
    this.cityRv = cityRv;
    this.cityTitleTv = cityTitleTv;
    this.currentCityTv = currentCityTv;
    this.dismiss = dismiss;
    this.inputEt = inputEt;
    this.latestTv = latestTv;
    this.maximumMonthlyRentTv = maximumMonthlyRentTv;
    this.shopTypeRv = shopTypeRv;
    this.valueEt = valueEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent, so the root has no parent-generated layout
    // parameters and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root, which
    // bind needs for its cast; parent contributes only layout parameters.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.rent_filter_panel, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.rendazo.sscm.R.id.action_layout;
      // Looked up as a plain View because it is handed to PanelActionBinding.bind rather than
      // stored directly.
      View actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything this nested bind throws surfaces ahead of a
      // missing area_rv or any later id.
      PanelActionBinding binding_actionLayout = PanelActionBinding.bind(actionLayout);
      id = com.rendazo.sscm.R.id.area_rv;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // yields null when nothing matches, which each following check relies on.
      RecyclerView areaRv = ViewBindings.findChildViewById(rootView, id);
      if (areaRv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.area_title_tv;
      View areaTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (areaTitleTv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.business_type_rv;
      RecyclerView businessTypeRv = ViewBindings.findChildViewById(rootView, id);
      if (businessTypeRv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.change_city_tv;
      View changeCityTv = ViewBindings.findChildViewById(rootView, id);
      if (changeCityTv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.city_rv;
      RecyclerView cityRv = ViewBindings.findChildViewById(rootView, id);
      if (cityRv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.city_title_tv;
      View cityTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (cityTitleTv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.current_city_tv;
      TextView currentCityTv = ViewBindings.findChildViewById(rootView, id);
      if (currentCityTv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.dismiss;
      View dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.input_et;
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.latest_tv;
      TextView latestTv = ViewBindings.findChildViewById(rootView, id);
      if (latestTv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.maximum_monthly_rent_tv;
      TextView maximumMonthlyRentTv = ViewBindings.findChildViewById(rootView, id);
      if (maximumMonthlyRentTv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.shop_type_rv;
      RecyclerView shopTypeRv = ViewBindings.findChildViewById(rootView, id);
      if (shopTypeRv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.value_et;
      EditText valueEt = ViewBindings.findChildViewById(rootView, id);
      if (valueEt == null) {
        break missingId;
      }
      // Reached only after all fourteen lookups succeed; the root cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new FilterPanelBinding((ConstraintLayout) rootView, binding_actionLayout, areaRv, areaTitleTv, businessTypeRv, changeCityTv, cityRv, cityTitleTv, currentCityTv, dismiss, inputEt, latestTv, maximumMonthlyRentTv, shopTypeRv, valueEt);
    }
    // id names whichever lookup broke out of the block. With value_et missing, for example, every
    // earlier view was found and the message names value_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
