/*
 * Gives typed access to the views of the sku_community_filter_area layout, with a ConstraintLayout
 * root. inflate builds the tree and passes it to bind. bind looks up six required children (two
 * round buttons, a city row, two lists and a city label) and throws at the first id it cannot
 * find, naming that id.
 */
package app.sku.databinding;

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

import app.res.LayoutRes;
import app.res.ViewIds;

public final class CommunityFilterAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Filled from the view whose id is bt_confirm.
   */
  @NonNull
  public final QMUIRoundButton btnConfirm;

  /**
   * Filled from the view whose id is bt_modify_city.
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

  private CommunityFilterAreaBinding(@NonNull ConstraintLayout root,
                                     @NonNull QMUIRoundButton btnConfirm,
                                     @NonNull QMUIRoundButton btnModifyCity,
                                     @NonNull LinearLayoutCompat llCity, @NonNull RecyclerView rvLeft,
                                     @NonNull RecyclerView rvRight, @NonNull TextView tvCityName) {
    this.root = root;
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
    return root;
  }

  @NonNull
  public static CommunityFilterAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent and no LayoutParams derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityFilterAreaBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned View is the layout root that bind expects;
    // parent only supplies the LayoutParams type.
    View root = inflater.inflate(LayoutRes.sku_community_filter_area, parent, false);
    // parent must be non-null here; the view is added before bind runs, so it stays attached if
    // bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityFilterAreaBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both buttons were absent, bt_confirm would
      // be named.
      id = ViewIds.bt_confirm;
      QMUIRoundButton btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = ViewIds.bt_modify_city;
      QMUIRoundButton btModifyCity = ViewBindings.findChildViewById(rootView, id);
      if (btModifyCity == null) {
        break missingId;
      }

      id = ViewIds.ll_city;
      LinearLayoutCompat llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
        break missingId;
      }

      id = ViewIds.rv_left;
      RecyclerView rvLeft = ViewBindings.findChildViewById(rootView, id);
      if (rvLeft == null) {
        break missingId;
      }

      id = ViewIds.rv_right;
      RecyclerView rvRight = ViewBindings.findChildViewById(rootView, id);
      if (rvRight == null) {
        break missingId;
      }

      id = ViewIds.tv_city_name;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      // Runs only after all six lookups returned non-null; rootView must be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new CommunityFilterAreaBinding((ConstraintLayout) rootView, btConfirm, btModifyCity,
              llCity, rvLeft, rvRight, tvCityName);
    }
    // id holds the last value assigned, which is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
