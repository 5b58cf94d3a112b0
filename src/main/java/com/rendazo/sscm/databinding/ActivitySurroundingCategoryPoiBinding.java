/*
 * Wraps the views of the activity_surrounding_category_poi layout in one object, so callers reach
 * them through typed final fields instead of repeated id lookups. A caller either inflates the
 * layout through one of the inflate overloads, both of which end in bind, or hands an already
 * inflated root straight to bind. bind resolves eighteen child views one after another and builds
 * the binding only when every one of them was found. If any lookup fails, it throws instead of
 * returning a partly filled object.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.android.common.view.TitleView;
import com.rendazo.library.map.views.SscmMapView;
import com.rendazo.sscm.R;
import com.rendazo.sscm.ui.view.SWPickerView;

/**
 * Binding for the surroundings POI page (SurroundingCategoryPoiActivity): map, title, the category header (first..fifth texts), the category picker and the bottom sheet with the POI list.
 */
public final class ActivitySurroundingCategoryPoiBinding implements ViewBinding {
  /**
   * Kept private, so callers reach the root only through getRoot, which returns it typed as
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final SscmMapView mapView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final View fourthDivider;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final LinearLayout sideLayout;

  @NonNull
  public final SWPickerView pickerView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final PageStateLayout stateLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so every instance comes out of bind after all eighteen lookups have succeeded; the
   * constructor only stores the references and checks nothing itself.
   */
  private ActivitySurroundingCategoryPoiBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout frameContainer,
      @NonNull SscmMapView mapView,
      @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout headerLayout,
      @NonNull TitleView titleView,
      @NonNull LinearLayout contentLayout,
      @NonNull TextView firstText,
      @NonNull ImageView firstImage,
      @NonNull TextView secondText,
      @NonNull ImageView secondImage,
      @NonNull View fourthDivider,
      @NonNull TextView fourthText,
      @NonNull TextView fifthText,
      @NonNull LinearLayout sideLayout,
      @NonNull SWPickerView pickerView,
      @NonNull ConstraintLayout clBottom,
      @NonNull PageStateLayout stateLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.mapView = mapView;
    this.bottomLayout = bottomLayout;
    this.headerLayout = headerLayout;
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.firstText = firstText;
    this.firstImage = firstImage;
    this.secondText = secondText;
    this.secondImage = secondImage;
    this.fourthDivider = fourthDivider;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sideLayout = sideLayout;
    this.pickerView = pickerView;
    this.clBottom = clBottom;
    this.stateLayout = stateLayout;
    this.recyclerView = recyclerView;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers can treat the root as a
   * coordinator without casting it.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurroundingCategoryPoiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurroundingCategoryPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below; a non-null parent is still
    // used by LayoutInflater to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_surrounding_category_poi, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every bound view is required; the first one missing is named in the thrown exception.
   */
  @NonNull
  public static ActivitySurroundingCategoryPoiBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, id still holds the id whose
    // lookup just failed.
    int id;
    // The block ends with the return, so a break is the only way to reach the throw below. Lookups
    // run in this fixed order and stop at the first null: if both firstText and pickerView were
    // absent, id would hold R.id.firstText and only that name would reach the message.
    missingId: {
      id = R.id.frameContainer;
      // findChildViewById searches under rootView and returns null when no view has the id. Its
      // generic result is cast at this assignment, so a view of another class under this id throws
      // ClassCastException here rather than reaching the null check.
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.mapView;
      SscmMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.firstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.fourthDivider;
      View fourthDivider = ViewBindings.findChildViewById(rootView, id);
      if (fourthDivider == null) {
        break missingId;
      }

      id = R.id.fourthText;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.fifthText;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.sideLayout;
      LinearLayout sideLayout = ViewBindings.findChildViewById(rootView, id);
      if (sideLayout == null) {
        break missingId;
      }

      id = R.id.pickerView;
      SWPickerView pickerView = ViewBindings.findChildViewById(rootView, id);
      if (pickerView == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      PageStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CoordinatorLayout; any other root type
      // throws ClassCastException here.
      return new ActivitySurroundingCategoryPoiBinding((CoordinatorLayout) rootView, frameContainer, mapView, bottomLayout, headerLayout, titleView, contentLayout, firstText, firstImage, secondText, secondImage, fourthDivider, fourthText, fifthText, sideLayout, pickerView, clBottom, stateLayout, recyclerView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the id as written in the layout rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
