package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.android.common.view.TitleView;
import com.rendazo.library.map.views.SscmMapView;
import com.rendazo.sscm.ui.view.SWPickerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_surrounding_category_poi.xml: the views its users read.
 */
public final class ActivitySurroundingCategoryPoiBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final View fourthDivider;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final FrameLayout headerLayout;

  @NonNull
  public final SscmMapView mapView;

  @NonNull
  public final SWPickerView pickerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final FrameLayout sideLayout;

  @NonNull
  public final PageStateLayout stateLayout;

  @NonNull
  public final TitleView titleView;

  private ActivitySurroundingCategoryPoiBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bottomLayout, @NonNull ConstraintLayout clBottom, @NonNull FrameLayout contentLayout, @NonNull TextView fifthText, @NonNull ImageView firstImage, @NonNull TextView firstText, @NonNull View fourthDivider, @NonNull TextView fourthText, @NonNull FrameLayout frameContainer, @NonNull FrameLayout headerLayout, @NonNull SscmMapView mapView, @NonNull SWPickerView pickerView, @NonNull RecyclerView recyclerView, @NonNull ImageView secondImage, @NonNull TextView secondText, @NonNull FrameLayout sideLayout, @NonNull PageStateLayout stateLayout, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.clBottom = clBottom;
    this.contentLayout = contentLayout;
    this.fifthText = fifthText;
    this.firstImage = firstImage;
    this.firstText = firstText;
    this.fourthDivider = fourthDivider;
    this.fourthText = fourthText;
    this.frameContainer = frameContainer;
    this.headerLayout = headerLayout;
    this.mapView = mapView;
    this.pickerView = pickerView;
    this.recyclerView = recyclerView;
    this.secondImage = secondImage;
    this.secondText = secondText;
    this.sideLayout = sideLayout;
    this.stateLayout = stateLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurroundingCategoryPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurroundingCategoryPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.rendazo.sscm.R.layout.activity_surrounding_category_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurroundingCategoryPoiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.rendazo.sscm.R.id.bottom_layout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.fifth_text;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.fourth_divider;
      View fourthDivider = ViewBindings.findChildViewById(rootView, id);
      if (fourthDivider == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.fourth_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.header_layout;
      FrameLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.map_view;
      SscmMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.picker_view;
      SWPickerView pickerView = ViewBindings.findChildViewById(rootView, id);
      if (pickerView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.side_layout;
      FrameLayout sideLayout = ViewBindings.findChildViewById(rootView, id);
      if (sideLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.state_layout;
      PageStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      return new ActivitySurroundingCategoryPoiBinding((ConstraintLayout) rootView, bottomLayout, clBottom, contentLayout, fifthText, firstImage, firstText, fourthDivider, fourthText, frameContainer, headerLayout, mapView, pickerView, recyclerView, secondImage, secondText, sideLayout, stateLayout, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
