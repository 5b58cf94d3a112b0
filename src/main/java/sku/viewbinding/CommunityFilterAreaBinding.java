/*
 * Binds the sku_community_filter_area layout. Both inflate overloads inflate it and pass the root
 * to bind. bind finds each required child by id and throws a NullPointerException naming the first
 * id it cannot find; otherwise it builds a binding whose fields all hold views.
 */
package sku.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.qmui.QMUIRoundButton;
import com.rendazo.sscm.sku.IdRes;
import com.rendazo.sscm.sku.LayoutIds;

public final class CommunityFilterAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved from the id bt_confirm, not btn_confirm.
   */
  @NonNull
  public final QMUIRoundButton btnConfirm;

  /**
   * Resolved from the id bt_modify_city.
   */
  @NonNull
  public final QMUIRoundButton btnModifyCity;

  @NonNull
  public final LinearLayoutCompat llCity;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvRight;

  @NonNull
  public final TextView tvCityName;

  private CommunityFilterAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnConfirm, @NonNull QMUIRoundButton btnModifyCity,
      @NonNull LinearLayoutCompat llCity, @NonNull RecyclerView rvLeft,
      @NonNull RecyclerView rvRight, @NonNull TextView tvCityName) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnModifyCity = btnModifyCity;
    this.llCity = llCity;
    this.rvLeft = rvLeft;
    this.rvRight = rvRight;
    this.tvCityName = tvCityName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityFilterAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityFilterAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout root, not the parent, comes back for bind. A true
    // attachToParent then calls addView and so needs a non-null parent.
    View root = inflater.inflate(LayoutIds.sku_community_filter_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityFilterAreaBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name below.
    int id;
    // Checks run in the listed order and stop at the first null, so with both rv_left and
    // tv_city_name absent, the error names only rv_left.
    missingId: {
      id = IdRes.bt_confirm;
      QMUIRoundButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = IdRes.bt_modify_city;
      QMUIRoundButton btnModifyCity = ViewBindings.findChildViewById(rootView, id);
      if (btnModifyCity == null) {
        break missingId;
      }

      id = IdRes.ll_city;
      LinearLayoutCompat llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
        break missingId;
      }

      id = IdRes.rv_left;
      RecyclerView rvLeft = ViewBindings.findChildViewById(rootView, id);
      if (rvLeft == null) {
        break missingId;
      }

      id = IdRes.rv_right;
      RecyclerView rvRight = ViewBindings.findChildViewById(rootView, id);
      if (rvRight == null) {
        break missingId;
      }

      id = IdRes.tv_city_name;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A root that is not a ConstraintLayout
      // gives ClassCastException here instead of the missing-view error.
      return new CommunityFilterAreaBinding((ConstraintLayout) rootView, btnConfirm, btnModifyCity,
          llCity, rvLeft, rvRight, tvCityName);
    }
    String missingResourceName = rootView.getResources().getResourceName(id);
    // The message carries the package:type/entry name that getResourceName returns for the last id
    // tried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
