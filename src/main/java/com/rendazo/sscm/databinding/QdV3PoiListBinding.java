/*
 * Builds a binding over the detail_activity layout: four views found directly by id plus a nested
 * QdV3PoiListSheetBinding for the view with id includedTitleBar. inflate creates the layout and
 * calls bind. bind checks the direct views in order and then passes the included view to the sheet
 * binding's own bind, so a failure at either level throws. Callers reach the sheet's title, arrow,
 * button and list through includedTitleBar.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendazo.sscm.R;

/**
 * Binding for the V3 POI list drawer (QDV3MapPoiListView): back and title, the map area and the bottom sheet with the list.
 */
public final class QdV3PoiListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Holds a nested binding rather than a View; its getRoot is the included view found by id, which
   * the sheet's bind requires to be a ConstraintLayout.
   */
  @NonNull
  public final QdV3PoiListSheetBinding includedTitleBar;

  private QdV3PoiListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImage,
      @NonNull TextView titleText,
      @NonNull ConstraintLayout container,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull QdV3PoiListSheetBinding includedTitleBar) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.titleText = titleText;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.includedTitleBar = includedTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdV3PoiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdV3PoiListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout inflated is R.layout.detail_activity, and bind expects the ids below to exist in
    // it.
    View root = inflater.inflate(R.layout.detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every bound view is required; the first one missing is named in the thrown exception.
   */
  @NonNull
  public static QdV3PoiListBinding bind(@NonNull View rootView) {
    // The direct lookups run backImage, titleText, container, coordinatorLayout, includedTitleBar.
    // id keeps the last one tried, so a break names the first id that was not found.
    int id;
    missingId: {
      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.includedTitleBar;
      // Taken as a plain View because its children are resolved by the nested bind, not here.
      View includedTitleBarView = ViewBindings.findChildViewById(rootView, id);
      if (includedTitleBarView == null) {
        break missingId;
      }
      // The nested bind is not caught. If the included view lacks tvTitle, ivArrow, rightBtn or
      // recyclerView, its NullPointerException names that sheet id rather than includedTitleBar,
      // and no outer binding is built.
      QdV3PoiListSheetBinding includedTitleBar = QdV3PoiListSheetBinding.bind(includedTitleBarView);

      // The outer root is cast only after the nested binding succeeds; a non-ConstraintLayout root
      // throws ClassCastException.
      return new QdV3PoiListBinding((ConstraintLayout) rootView, backImage, titleText, container, coordinatorLayout, includedTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
