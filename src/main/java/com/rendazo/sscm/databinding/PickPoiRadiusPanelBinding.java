/*
 * Binds the sku_pick_poi_radius_panel layout, a LinearLayout root whose two nested LinearLayouts,
 * SeekBar and TextView are exposed as typed fields. inflate builds the tree and hands it to bind,
 * which checks llRadius, llScale, seekBar and tvTip in that order. The binding is constructed only
 * when all four are found.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendazo.sscm.R;

/**
 * Binding for the radius panel of the POI picker: the radius seek bar, its scale and the tip.
 */
public final class PickPoiRadiusPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * llRadius and llScale are LinearLayouts nested inside the root. They are distinct from
   * rootView, which bind takes by cast rather than by id.
   */
  @NonNull
  public final LinearLayout llRadius;

  @NonNull
  public final LinearLayout llScale;

  /**
   * Its range and progress come from the layout; this class reads and sets none of them.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvTip;

  private PickPoiRadiusPanelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRadius,
      @NonNull LinearLayout llScale,
      @NonNull SeekBar seekBar,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.llRadius = llRadius;
    this.llScale = llScale;
    this.seekBar = seekBar;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickPoiRadiusPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickPoiRadiusPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The resource name carries the sku_ prefix, unlike the class name; attaching still requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.sku_pick_poi_radius_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every bound view is required; the first one missing is named in the thrown exception.
   */
  @NonNull
  public static PickPoiRadiusPanelBinding bind(@NonNull View rootView) {
    int id;
    // The ids use camelCase names such as llRadius. If seekBar is absent after both layouts are
    // found, id is R.id.seekBar and tvTip is never looked up.
    missingId: {
      id = R.id.llRadius;
      LinearLayout llRadius = ViewBindings.findChildViewById(rootView, id);
      if (llRadius == null) {
        break missingId;
      }

      id = R.id.llScale;
      LinearLayout llScale = ViewBindings.findChildViewById(rootView, id);
      if (llScale == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or ClassCastException is thrown.
      return new PickPoiRadiusPanelBinding((LinearLayout) rootView, llRadius, llScale, seekBar, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
