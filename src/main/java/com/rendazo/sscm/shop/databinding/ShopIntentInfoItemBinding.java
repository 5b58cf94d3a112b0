/*
 * Gives typed access to the three text views of the intent info item layout, looked up once when
 * the binding is created. Either inflate overload passes the new root to bind, which resolves the
 * ids in order and throws, naming the first one not found.
 */
package com.rendazo.sscm.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for shop_intent_info_item.xml: the views its users read.
 */
public final class ShopIntentInfoItemBinding implements ViewBinding {

  /**
   * Private and reached through getRoot. bind casts the root, so the item layout's root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPoiName;

  @NonNull
  public final TextView tvValue;

  /**
   * Only bind calls this, after all three views have been found.
   */
  private ShopIntentInfoItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvLabel, @NonNull TextView tvPoiName, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
    this.tvPoiName = tvPoiName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopIntentInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopIntentInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns the item root, which is then added by hand; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.shop_intent_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopIntentInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out here, leaving id set to the one that was not found, and the
    // lines after the block report it.
    missingId: {
      id = com.rendazo.sscm.R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_poi_name;
      TextView tvPoiName = ViewBindings.findChildViewById(rootView, id);
      if (tvPoiName == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }
      return new ShopIntentInfoItemBinding((ConstraintLayout) rootView, tvLabel, tvPoiName, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
