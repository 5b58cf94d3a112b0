package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for sku_activity_pick_ad_area.xml: the views its users read.
 */
public final class SkuActivityPickAdAreaBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final FrameLayout fifthLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final TextView layoutGpsOrPermissionException;

  @NonNull
  public final View mapView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final FrameLayout sheetLayout;

  @NonNull
  public final FrameLayout sixthLayout;

  @NonNull
  public final ImageView thirdImage;

  private SkuActivityPickAdAreaBinding(@NonNull ConstraintLayout rootView, @NonNull TextView confirmButton, @NonNull FrameLayout fifthLayout, @NonNull ImageView firstImage, @NonNull TextView firstTextView, @NonNull ImageView fourthImage, @NonNull TextView layoutGpsOrPermissionException, @NonNull View mapView, @NonNull TextView secondTextView, @NonNull FrameLayout sheetLayout, @NonNull FrameLayout sixthLayout, @NonNull ImageView thirdImage) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.fifthLayout = fifthLayout;
    this.firstImage = firstImage;
    this.firstTextView = firstTextView;
    this.fourthImage = fourthImage;
    this.layoutGpsOrPermissionException = layoutGpsOrPermissionException;
    this.mapView = mapView;
    this.secondTextView = secondTextView;
    this.sheetLayout = sheetLayout;
    this.sixthLayout = sixthLayout;
    this.thirdImage = thirdImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuActivityPickAdAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkuActivityPickAdAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.rendazo.sscm.R.layout.sku_activity_pick_ad_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkuActivityPickAdAreaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.rendazo.sscm.R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.fifth_layout;
      FrameLayout fifthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.first_text_view;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.fourth_image;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.layout_gps_or_permission_exception;
      TextView layoutGpsOrPermissionException = ViewBindings.findChildViewById(rootView, id);
      if (layoutGpsOrPermissionException == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.map_view;
      View mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.second_text_view;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.sheet_layout;
      FrameLayout sheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (sheetLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.sixth_layout;
      FrameLayout sixthLayout = ViewBindings.findChildViewById(rootView, id);
      if (sixthLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.third_image;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }
      return new SkuActivityPickAdAreaBinding((ConstraintLayout) rootView, confirmButton, fifthLayout, firstImage, firstTextView, fourthImage, layoutGpsOrPermissionException, mapView, secondTextView, sheetLayout, sixthLayout, thirdImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
