/*
 * Binds the sku_pick_poi_city_not_open layout, a LinearLayout root holding the btnCustom TextView,
 * to typed fields. inflate builds the tree, and bind resolves btnCustom by id, throwing if it is
 * absent.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendazo.sscm.R;

/**
 * Binding for the "city not open" notice of the POI picker, with its custom-location button.
 */
public final class PickPoiCityNotOpenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCustom;

  private PickPoiCityNotOpenBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCustom) {
    this.rootView = rootView;
    this.btnCustom = btnCustom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickPoiCityNotOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickPoiCityNotOpenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout resource is named sku_pick_poi_city_not_open, not after the class, so a rename on
    // either side must be matched here.
    View root = inflater.inflate(R.layout.sku_pick_poi_city_not_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every bound view is required; the first one missing is named in the thrown exception.
   */
  @NonNull
  public static PickPoiCityNotOpenBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id is always R.id.btnCustom when the break path runs.
    missingId: {
      id = R.id.btnCustom;
      TextView btnCustom = ViewBindings.findChildViewById(rootView, id);
      if (btnCustom == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; otherwise ClassCastException is
      // thrown.
      return new PickPoiCityNotOpenBinding((LinearLayout) rootView, btnCustom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
