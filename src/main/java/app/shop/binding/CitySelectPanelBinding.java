/*
 * Builds or wraps a city-selection panel whose root is a ConstraintLayout and gives typed access
 * to eight of its child views. Both inflate overloads inflate the panel layout without attaching
 * it, optionally add it to a parent, and hand the root to bind. bind resolves the eight IDs in
 * order and fails on the first one that is absent.
 */
package app.shop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res4.LayoutIds;
import app.res4.ViewIds;

import com.rendazo.qmui.QMUIRoundButton;

public final class CitySelectPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addressTv;

  /**
   * Bound from bt_confirm, not from an ID matching the field name; likewise resetButton comes from
   * bt_reset and topView from v_top.
   */
  @NonNull
  public final QMUIRoundButton confirmButton;

  @NonNull
  public final QMUIRoundButton resetButton;

  @NonNull
  public final AppCompatTextView changeCityTv;

  /**
   * A ConstraintLayout Flow helper; it is a View in the tree, so it is looked up and checked like
   * the widgets.
   */
  @NonNull
  public final Flow flowAddress;

  @NonNull
  public final RecyclerView list1Rv;

  @NonNull
  public final RecyclerView list2Rv;

  @NonNull
  public final View topView;

  private CitySelectPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addressTv, @NonNull QMUIRoundButton confirmButton,
      @NonNull QMUIRoundButton resetButton, @NonNull AppCompatTextView changeCityTv,
      @NonNull Flow flowAddress, @NonNull RecyclerView list1Rv, @NonNull RecyclerView list2Rv,
      @NonNull View topView) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.confirmButton = confirmButton;
    this.resetButton = resetButton;
    this.changeCityTv = changeCityTv;
    this.flowAddress = flowAddress;
    this.list1Rv = list1Rv;
    this.list2Rv = list2Rv;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CitySelectPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CitySelectPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against the parent's
    // LayoutParams. Attaching is left to the next step, so the returned view is always the panel
    // root, not the parent.
    View root = inflater.inflate(LayoutIds.shop_rent_square_select_city_panel, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CitySelectPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.address_tv;
      AppCompatTextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = ViewIds.bt_confirm;
      QMUIRoundButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ViewIds.bt_reset;
      QMUIRoundButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = ViewIds.change_city_tv;
      AppCompatTextView changeCityTv = ViewBindings.findChildViewById(rootView, id);
      if (changeCityTv == null) {
        break missingId;
      }

      id = ViewIds.flow_address;
      Flow flowAddress = ViewBindings.findChildViewById(rootView, id);
      if (flowAddress == null) {
        break missingId;
      }

      id = ViewIds.list_1_rv;
      RecyclerView list1Rv = ViewBindings.findChildViewById(rootView, id);
      if (list1Rv == null) {
        break missingId;
      }

      id = ViewIds.list_2_rv;
      RecyclerView list2Rv = ViewBindings.findChildViewById(rootView, id);
      if (list2Rv == null) {
        break missingId;
      }

      id = ViewIds.v_top;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all eight lookups succeed. A missing
      // child is reported before any type mismatch of the root.
      return new CitySelectPanelBinding((ConstraintLayout) rootView, addressTv, confirmButton,
          resetButton, changeCityTv, flowAddress, list1Rv, list2Rv, topView);
    }
    // id is the one that failed, because each step assigns it just before its lookup and breaks
    // out right after a null result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
