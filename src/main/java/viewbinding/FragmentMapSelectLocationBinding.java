/*
 * Holds typed references to the views of a map screen's layout: the map, a search box, a result
 * list, radius controls and a bottom bar. Callers get an instance only through inflate or bind.
 * inflate creates the view tree and hands its root to bind, which looks up each required child by
 * id in a fixed order and stops at the first one absent. The embedded not-open panel is found as a
 * plain view and wrapped in its own LayoutNotOpenBinding, so its button is reached as
 * layoutNotOpen.btnAction.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.rendazo.android.common.view.TitleView;
import com.rendazo.library.map.views.SscmMapView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_map_select_location.xml: the views its users read.
 */
public final class FragmentMapSelectLocationBinding implements ViewBinding {

  /**
   * Root of the inflated layout, kept private and returned by getRoot; bind casts it to
   * ConstraintLayout, so a layout whose root is another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flCenterMarker;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivLocate;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final ImageView ivReset;

  /**
   * Not a view but the nested binding of the included panel; its root is the view found under
   * layout_not_open.
   */
  @NonNull
  public final LayoutNotOpenBinding layoutNotOpen;

  @NonNull
  public final LinearLayout llHandle;

  @NonNull
  public final LinearLayout llRadius;

  @NonNull
  public final LinearLayout llRadiusSelector;

  @NonNull
  public final SscmMapView mapView;

  @NonNull
  public final RecyclerView rvPoi;

  @NonNull
  public final SeekBar sbRadius;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvRadiusHint;

  /**
   * Typed as plain View: bind looks it up without a narrower type.
   */
  @NonNull
  public final View viewFocus;

  /**
   * Private, so every instance comes from bind, which passes each argument only after checking it
   * is non-null.
   */
  private FragmentMapSelectLocationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnConfirm, @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clContent, @NonNull EditText etSearch, @NonNull FrameLayout flCenterMarker, @NonNull ImageView ivClear, @NonNull ImageView ivLocate, @NonNull ImageView ivPoint, @NonNull ImageView ivReset, @NonNull LayoutNotOpenBinding layoutNotOpen, @NonNull LinearLayout llHandle, @NonNull LinearLayout llRadius, @NonNull LinearLayout llRadiusSelector, @NonNull SscmMapView mapView, @NonNull RecyclerView rvPoi, @NonNull SeekBar sbRadius, @NonNull TitleView titleBar, @NonNull TextView tvCity, @NonNull TextView tvRadiusHint, @NonNull View viewFocus) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clBottom = clBottom;
    this.clContent = clContent;
    this.etSearch = etSearch;
    this.flCenterMarker = flCenterMarker;
    this.ivClear = ivClear;
    this.ivLocate = ivLocate;
    this.ivPoint = ivPoint;
    this.ivReset = ivReset;
    this.layoutNotOpen = layoutNotOpen;
    this.llHandle = llHandle;
    this.llRadius = llRadius;
    this.llRadiusSelector = llRadiusSelector;
    this.mapView = mapView;
    this.rvPoi = rvPoi;
    this.sbRadius = sbRadius;
    this.titleBar = titleBar;
    this.tvCity = tvCity;
    this.tvRadiusHint = tvRadiusHint;
    this.viewFocus = viewFocus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapSelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater builds no layout params for the root, so its layout_ attributes
    // in the XML are ignored until a container assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapSelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, even when a parent is given: the parent only supplies layout
    // params for the root, and the addView below does the attaching, so bind runs on the same root
    // either way.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.fragment_map_select_location, parent, false);
    if (attachToParent) {
      // The view is added with the params the inflater made from this parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapSelectLocationBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when a lookup comes back null, the break leaves it
    // set to that view's id, which the exception below names.
    int id;
    // Each lookup jumps out of this block on null, so the return at its end is reached only when
    // all twenty views are found.
    missingId: {
      id = com.rendazo.sscm.R.id.btn_confirm;
      // findChildViewById searches the descendants of rootView, so how deeply a view is nested in
      // the layout does not matter.
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.fl_center_marker;
      FrameLayout flCenterMarker = ViewBindings.findChildViewById(rootView, id);
      if (flCenterMarker == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_locate;
      ImageView ivLocate = ViewBindings.findChildViewById(rootView, id);
      if (ivLocate == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_point;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_reset;
      ImageView ivReset = ViewBindings.findChildViewById(rootView, id);
      if (ivReset == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.layout_not_open;
      View layoutNotOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotOpen == null) {
        break missingId;
      }
      // Binding the panel checks its own btn_action; if that is absent, the exception thrown there
      // names btn_action, and the lookups after this line are not reached.
      LayoutNotOpenBinding binding_layoutNotOpen = LayoutNotOpenBinding.bind(layoutNotOpen);
      id = com.rendazo.sscm.R.id.ll_handle;
      LinearLayout llHandle = ViewBindings.findChildViewById(rootView, id);
      if (llHandle == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.ll_radius;
      LinearLayout llRadius = ViewBindings.findChildViewById(rootView, id);
      if (llRadius == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.ll_radius_selector;
      LinearLayout llRadiusSelector = ViewBindings.findChildViewById(rootView, id);
      if (llRadiusSelector == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.map_view;
      SscmMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.rv_poi;
      RecyclerView rvPoi = ViewBindings.findChildViewById(rootView, id);
      if (rvPoi == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.sb_radius;
      SeekBar sbRadius = ViewBindings.findChildViewById(rootView, id);
      if (sbRadius == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.title_bar;
      TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_radius_hint;
      TextView tvRadiusHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRadiusHint == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.view_focus;
      View viewFocus = ViewBindings.findChildViewById(rootView, id);
      if (viewFocus == null) {
        break missingId;
      }
      // Every argument here passed its null check above, matching the @NonNull fields.
      return new FragmentMapSelectLocationBinding((ConstraintLayout) rootView, btnConfirm, clBottom, clContent, etSearch, flCenterMarker, ivClear, ivLocate, ivPoint, ivReset, binding_layoutNotOpen, llHandle, llRadius, llRadiusSelector, mapView, rvPoi, sbRadius, titleBar, tvCity, tvRadiusHint, viewFocus);
    }
    // Example: if et_search is absent, id still holds R.id.et_search, getResourceName gives the
    // package:id/et_search form, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
