/*
 * Holds the views of the sku_activity_pick_poi layout as typed fields, set once when the binding
 * is built. Both inflate methods inflate the layout and hand its root to bind; bind can also be
 * called directly on a root that is already inflated. bind looks up each id under the root in a
 * fixed order. It turns the two included layouts into nested bindings through their own bind
 * methods and constructs the instance only after every lookup has succeeded. The first id that
 * cannot be found ends binding with an exception naming that id, so a layout change that drops or
 * renames a view fails here rather than later in the caller.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendazo.android.common.view.TitleView;
import com.rendazo.library.map.views.SscmMapView;
import com.rendazo.sscm.R;

/**
 * Binding for the POI picker (PickPoiActivity): the map with its centre pointer, city and search bar, the POI list, the radius panel and the confirm button.
 */
public final class SkuActivityPickPoiBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot; bind casts the root it receives to
   * ConstraintLayout, so the layout must keep that root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMapRoot;

  @NonNull
  public final SscmMapView mapView;

  @NonNull
  public final FrameLayout flPointContainer;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  /**
   * Typed as EditText, so the view with this id in the layout must be an EditText or a subclass;
   * the name is used as it stands.
   */
  @NonNull
  public final EditText viewFocus;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivLocate;

  @NonNull
  public final TextView btnResetLocation;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final RecyclerView rvPoi;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Bound from an included layout; its inner views are reached through this nested binding and
   * were checked by its own bind.
   */
  @NonNull
  public final PickPoiCityNotOpenBinding layoutCityNotOpen;

  /**
   * Also bound from an included layout, through PickPoiRadiusPanelBinding.bind.
   */
  @NonNull
  public final PickPoiRadiusPanelBinding radiusPanel;

  /**
   * Private: the only way to get an instance is bind, which passes only views it has found, so no
   * field can be null.
   */
  private SkuActivityPickPoiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMapRoot,
      @NonNull SscmMapView mapView,
      @NonNull FrameLayout flPointContainer,
      @NonNull ImageView ivPoint,
      @NonNull ImageView ivBack,
      @NonNull TitleView titleBar,
      @NonNull TextView tvCity,
      @NonNull EditText etSearch,
      @NonNull ImageView ivClear,
      @NonNull EditText viewFocus,
      @NonNull ImageView ivExpand,
      @NonNull ImageView ivLocate,
      @NonNull TextView btnResetLocation,
      @NonNull ConstraintLayout clBottom,
      @NonNull RecyclerView rvPoi,
      @NonNull SeekBar seekBar,
      @NonNull TextView btnConfirm,
      @NonNull PickPoiCityNotOpenBinding layoutCityNotOpen,
      @NonNull PickPoiRadiusPanelBinding radiusPanel) {
    this.rootView = rootView;
    this.clMapRoot = clMapRoot;
    this.mapView = mapView;
    this.flPointContainer = flPointContainer;
    this.ivPoint = ivPoint;
    this.ivBack = ivBack;
    this.titleBar = titleBar;
    this.tvCity = tvCity;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.viewFocus = viewFocus;
    this.ivExpand = ivExpand;
    this.ivLocate = ivLocate;
    this.btnResetLocation = btnResetLocation;
    this.clBottom = clBottom;
    this.rvPoi = rvPoi;
    this.seekBar = seekBar;
    this.btnConfirm = btnConfirm;
    this.layoutCityNotOpen = layoutCityNotOpen;
    this.radiusPanel = radiusPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuActivityPickPoiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller is expected to add getRoot() to the
    // view tree, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkuActivityPickPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take its layout params from parent,
    // while inflate still returns the root itself for bind.
    View root = inflater.inflate(R.layout.sku_activity_pick_poi, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; with true and a null parent, addView
      // fails.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every bound view is required; the first one missing is named in the thrown exception.
   */
  @NonNull
  public static SkuActivityPickPoiBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so the error path below can name the view that was
    // missing.
    int id;
    // Any break from this labeled block skips the return and falls through to the exception;
    // lookups run in field order, so the first missing view is the one reported.
    missingId: {
      id = R.id.clMapRoot;
      // findChildViewById searches beneath rootView, so views nested inside clMapRoot, such as
      // mapView, are still found from the root.
      ConstraintLayout clMapRoot = ViewBindings.findChildViewById(rootView, id);
      if (clMapRoot == null) {
        break missingId;
      }

      id = R.id.mapView;
      SscmMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.flPointContainer;
      FrameLayout flPointContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPointContainer == null) {
        break missingId;
      }

      id = R.id.ivPoint;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.viewFocus;
      EditText viewFocus = ViewBindings.findChildViewById(rootView, id);
      if (viewFocus == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ivLocate;
      ImageView ivLocate = ViewBindings.findChildViewById(rootView, id);
      if (ivLocate == null) {
        break missingId;
      }

      id = R.id.btnResetLocation;
      TextView btnResetLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnResetLocation == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.rvPoi;
      RecyclerView rvPoi = ViewBindings.findChildViewById(rootView, id);
      if (rvPoi == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.layoutCityNotOpen;
      View layoutCityNotOpenView = ViewBindings.findChildViewById(rootView, id);
      if (layoutCityNotOpenView == null) {
        break missingId;
      }
      // The nested bind can throw its own missing-view exception, which then replaces the one this
      // method would have raised for a later id.
      PickPoiCityNotOpenBinding layoutCityNotOpen = PickPoiCityNotOpenBinding.bind(layoutCityNotOpenView);

      id = R.id.radiusPanel;
      View radiusPanelView = ViewBindings.findChildViewById(rootView, id);
      if (radiusPanelView == null) {
        break missingId;
      }
      // The last lookup; after it every constructor argument is known to be non-null.
      PickPoiRadiusPanelBinding radiusPanel = PickPoiRadiusPanelBinding.bind(radiusPanelView);

      // The cast requires the root passed to bind to be a ConstraintLayout; a different root type
      // throws ClassCastException rather than the missing-view exception.
      return new SkuActivityPickPoiBinding((ConstraintLayout) rootView, clMapRoot, mapView, flPointContainer, ivPoint, ivBack, titleBar, tvCity, etSearch, ivClear, viewFocus, ivExpand, ivLocate, btnResetLocation, clBottom, rvPoi, seekBar, btnConfirm, layoutCityNotOpen, radiusPanel);
    }
    // Reached only through a break, so id holds the failed lookup; for a missing seekBar,
    // getResourceName yields a name ending in id/seekBar, which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
