/*
 * Binds the V3 data map page: a CoordinatorLayout root holding mapView, tvCity, tvAddress,
 * switchHeat, the cl containers, pageStateLayout, a set of icons and six included layouts that get
 * their own nested bindings. Both inflate overloads build the tree and pass its root to bind. bind
 * looks up twenty-five children in a fixed order and hands each included layout to its own bind as
 * soon as that layout's root view is found. The first absent view ends the walk with a
 * NullPointerException naming it, so a returned binding has every field non-null. Instances are
 * built only there and keep nothing beyond these final references.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.library.map.views.SscmMapView;
import com.rendazo.sscm.R;

/**
 * Binding for the V3 data map (QueryDataV3Fragment, QDV3DataBinder): map, city and address, query style, legend, drawers, bottom sheet.
 */
public final class QdV3MapPageBinding implements ViewBinding {
  /**
   * The page root is a CoordinatorLayout, unlike the ConstraintLayout roots of the other bindings,
   * so getRoot returns that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clAddressTip;

  /**
   * clBottom, clLegendExtension, layoutGpsOrPermissionException, layoutNoPoi, layoutPointer and
   * layoutQueryStyle hold bindings of included layouts, not views; their children are reached
   * through the nested field, for example clBottom.mapList.
   */
  @NonNull
  public final QdV3MapPageClBottomBinding clBottom;

  @NonNull
  public final QdV3MapPageClLegendExtensionBinding clLegendExtension;

  @NonNull
  public final ConstraintLayout clMapTools;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivAddressTip;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivLegend;

  @NonNull
  public final ImageView ivLocate;

  @NonNull
  public final ImageView ivOpenShop;

  @NonNull
  public final ImageView ivWenWen;

  @NonNull
  public final ImageView ivWenWenNew;

  @NonNull
  public final QdGpsOrPermissionExceptionBinding layoutGpsOrPermissionException;

  @NonNull
  public final QdV3MapPageLayoutNoPoiBinding layoutNoPoi;

  @NonNull
  public final QdV3MapPageLayoutPointerBinding layoutPointer;

  @NonNull
  public final QdV3MapPageLayoutQueryStyleBinding layoutQueryStyle;

  @NonNull
  public final SscmMapView mapView;

  @NonNull
  public final PageStateLayout pageStateLayout;

  @NonNull
  public final SwitchCompat switchHeat;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final View vBottomSpace;

  /**
   * Private; bind is the only caller, and it calls only after every argument was found non-null.
   */
  private QdV3MapPageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clAddressTip,
      @NonNull QdV3MapPageClBottomBinding clBottom,
      @NonNull QdV3MapPageClLegendExtensionBinding clLegendExtension,
      @NonNull ConstraintLayout clMapTools,
      @NonNull ConstraintLayout clRoot,
      @NonNull ConstraintLayout clSearch,
      @NonNull FrameLayout flContainer,
      @NonNull ImageView ivAddressTip,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivFeedback,
      @NonNull ImageView ivLegend,
      @NonNull ImageView ivLocate,
      @NonNull ImageView ivOpenShop,
      @NonNull ImageView ivWenWen,
      @NonNull ImageView ivWenWenNew,
      @NonNull QdGpsOrPermissionExceptionBinding layoutGpsOrPermissionException,
      @NonNull QdV3MapPageLayoutNoPoiBinding layoutNoPoi,
      @NonNull QdV3MapPageLayoutPointerBinding layoutPointer,
      @NonNull QdV3MapPageLayoutQueryStyleBinding layoutQueryStyle,
      @NonNull SscmMapView mapView,
      @NonNull PageStateLayout pageStateLayout,
      @NonNull SwitchCompat switchHeat,
      @NonNull TextView tvAddress,
      @NonNull TextView tvCity,
      @NonNull View vBottomSpace) {
    this.rootView = rootView;
    this.clAddressTip = clAddressTip;
    this.clBottom = clBottom;
    this.clLegendExtension = clLegendExtension;
    this.clMapTools = clMapTools;
    this.clRoot = clRoot;
    this.clSearch = clSearch;
    this.flContainer = flContainer;
    this.ivAddressTip = ivAddressTip;
    this.ivBack = ivBack;
    this.ivFeedback = ivFeedback;
    this.ivLegend = ivLegend;
    this.ivLocate = ivLocate;
    this.ivOpenShop = ivOpenShop;
    this.ivWenWen = ivWenWen;
    this.ivWenWenNew = ivWenWenNew;
    this.layoutGpsOrPermissionException = layoutGpsOrPermissionException;
    this.layoutNoPoi = layoutNoPoi;
    this.layoutPointer = layoutPointer;
    this.layoutQueryStyle = layoutQueryStyle;
    this.mapView = mapView;
    this.pageStateLayout = pageStateLayout;
    this.switchHeat = switchHeat;
    this.tvAddress = tvAddress;
    this.tvCity = tvCity;
    this.vBottomSpace = vBottomSpace;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdV3MapPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdV3MapPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates qd_v3_map_page with parent used only for layout params, so the whole tree, included
    // layouts too, exists before bind walks it; attachToParent true needs a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.qd_v3_map_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every bound view is required; the first one missing is named in the thrown exception.
   */
  @NonNull
  public static QdV3MapPageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a break leaves the block, id names the
    // absent view. The lookups follow the alphabetical field order and stop at the first miss.
    missingId: {
      id = R.id.clAddressTip;
      ConstraintLayout clAddressTip = ViewBindings.findChildViewById(rootView, id);
      if (clAddressTip == null) {
        break missingId;
      }

      id = R.id.clBottom;
      // Included layouts are fetched as plain View by their root's id, then passed to the nested
      // binding's bind, which searches inside that subtree.
      View clBottomView = ViewBindings.findChildViewById(rootView, id);
      if (clBottomView == null) {
        break missingId;
      }
      // QdV3MapPageClBottomBinding.bind throws its own NullPointerException naming its first
      // absent view, and it casts this view to ConstraintLayout. Either failure escapes here,
      // before any of the remaining top-level lookups run.
      QdV3MapPageClBottomBinding clBottom = QdV3MapPageClBottomBinding.bind(clBottomView);

      id = R.id.clLegendExtension;
      View clLegendExtensionView = ViewBindings.findChildViewById(rootView, id);
      if (clLegendExtensionView == null) {
        break missingId;
      }
      QdV3MapPageClLegendExtensionBinding clLegendExtension = QdV3MapPageClLegendExtensionBinding.bind(clLegendExtensionView);

      id = R.id.clMapTools;
      ConstraintLayout clMapTools = ViewBindings.findChildViewById(rootView, id);
      if (clMapTools == null) {
        break missingId;
      }

      id = R.id.clRoot;
      // clRoot is searched below the CoordinatorLayout root, so it must be a descendant, not the
      // root itself.
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.clSearch;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivAddressTip;
      ImageView ivAddressTip = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressTip == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFeedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.ivLegend;
      ImageView ivLegend = ViewBindings.findChildViewById(rootView, id);
      if (ivLegend == null) {
        break missingId;
      }

      id = R.id.ivLocate;
      ImageView ivLocate = ViewBindings.findChildViewById(rootView, id);
      if (ivLocate == null) {
        break missingId;
      }

      id = R.id.ivOpenShop;
      ImageView ivOpenShop = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenShop == null) {
        break missingId;
      }

      id = R.id.ivWenWen;
      ImageView ivWenWen = ViewBindings.findChildViewById(rootView, id);
      if (ivWenWen == null) {
        break missingId;
      }

      id = R.id.ivWenWenNew;
      ImageView ivWenWenNew = ViewBindings.findChildViewById(rootView, id);
      if (ivWenWenNew == null) {
        break missingId;
      }

      id = R.id.layoutGpsOrPermissionException;
      View layoutGpsOrPermissionExceptionView = ViewBindings.findChildViewById(rootView, id);
      if (layoutGpsOrPermissionExceptionView == null) {
        break missingId;
      }
      // Any exception a nested bind throws escapes at once, ahead of lookups further down such as
      // mapView.
      QdGpsOrPermissionExceptionBinding layoutGpsOrPermissionException = QdGpsOrPermissionExceptionBinding.bind(layoutGpsOrPermissionExceptionView);

      id = R.id.layoutNoPoi;
      View layoutNoPoiView = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoPoiView == null) {
        break missingId;
      }
      QdV3MapPageLayoutNoPoiBinding layoutNoPoi = QdV3MapPageLayoutNoPoiBinding.bind(layoutNoPoiView);

      id = R.id.layoutPointer;
      View layoutPointerView = ViewBindings.findChildViewById(rootView, id);
      if (layoutPointerView == null) {
        break missingId;
      }
      QdV3MapPageLayoutPointerBinding layoutPointer = QdV3MapPageLayoutPointerBinding.bind(layoutPointerView);

      id = R.id.layoutQueryStyle;
      View layoutQueryStyleView = ViewBindings.findChildViewById(rootView, id);
      if (layoutQueryStyleView == null) {
        break missingId;
      }
      QdV3MapPageLayoutQueryStyleBinding layoutQueryStyle = QdV3MapPageLayoutQueryStyleBinding.bind(layoutQueryStyleView);

      id = R.id.mapView;
      // mapView must be an SscmMapView; a view with this id of another class fails the assignment
      // cast with ClassCastException rather than counting as missing.
      SscmMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.pageStateLayout;
      PageStateLayout pageStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageStateLayout == null) {
        break missingId;
      }

      id = R.id.switchHeat;
      SwitchCompat switchHeat = ViewBindings.findChildViewById(rootView, id);
      if (switchHeat == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.vBottomSpace;
      // vBottomSpace is typed as plain View, so a view of any class with this id satisfies the
      // lookup.
      View vBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (vBottomSpace == null) {
        break missingId;
      }

      // Every local passed here is non-null because each null broke out earlier; the root cast to
      // CoordinatorLayout comes last, after all twenty-five lookups succeeded.
      return new QdV3MapPageBinding((CoordinatorLayout) rootView, clAddressTip, clBottom, clLegendExtension, clMapTools, clRoot, clSearch, flContainer, ivAddressTip, ivBack, ivFeedback, ivLegend, ivLocate, ivOpenShop, ivWenWen, ivWenWenNew, layoutGpsOrPermissionException, layoutNoPoi, layoutPointer, layoutQueryStyle, mapView, pageStateLayout, switchHeat, tvAddress, tvCity, vBottomSpace);
    }
    // Example: if every view through ivWenWen is found but ivWenWenNew is not, id is
    // R.id.ivWenWenNew here, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
