/*
 * Wraps the views of the sku_activity_pick_ad_area layout in one object, so callers reach each
 * view through a typed field instead of repeated lookups. Callers either inflate the layout
 * through one of the two inflate methods, which both end in bind, or pass an already inflated root
 * straight to bind. bind looks up each id beneath the root in a fixed order and wraps the included
 * layout in its own binding. It builds the instance only when every lookup succeeds, and throws
 * otherwise. Every field is final and set once, so a binding holds exactly the views found at bind
 * time.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendazo.library.map.views.SscmMapView;
import com.rendazo.sscm.R;

/**
 * Binding for the ad area picker (PickAdAreaActivity): map with its pointer, back and locate buttons, the region row, the area sheet with confirm, and the picker container.
 */
public final class SkuActivityPickAdAreaBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reached only through getRoot; its type is FrameLayout because
   * bind casts the root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SscmMapView mapView;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final LinearLayout fifthLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final LinearLayout sheetLayout;

  @NonNull
  public final TextView confirmButton;

  /**
   * A nested binding rather than a plain view: the included layout's own views are reached through
   * this object's fields.
   */
  @NonNull
  public final QdGpsOrPermissionExceptionBinding layoutGpsOrPermissionException;

  @NonNull
  public final FrameLayout sixthLayout;

  /**
   * Private, so instances only come from bind, which has already checked that every argument was
   * found.
   */
  private SkuActivityPickAdAreaBinding(@NonNull FrameLayout rootView,
      @NonNull SscmMapView mapView,
      @NonNull ImageView fourthImage,
      @NonNull ImageView firstImage,
      @NonNull ImageView thirdImage,
      @NonNull LinearLayout fifthLayout,
      @NonNull TextView firstTextView,
      @NonNull TextView secondTextView,
      @NonNull LinearLayout sheetLayout,
      @NonNull TextView confirmButton,
      @NonNull QdGpsOrPermissionExceptionBinding layoutGpsOrPermissionException,
      @NonNull FrameLayout sixthLayout) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.fourthImage = fourthImage;
    this.firstImage = firstImage;
    this.thirdImage = thirdImage;
    this.fifthLayout = fifthLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.sheetLayout = sheetLayout;
    this.confirmButton = confirmButton;
    this.layoutGpsOrPermissionException = layoutGpsOrPermissionException;
    this.sixthLayout = sixthLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuActivityPickAdAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout's root is inflated without a container, so its layout_
    // attributes get no parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkuActivityPickAdAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so inflate returns the layout's own
    // root rather than parent, while parent still supplies the layout params; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.sku_activity_pick_ad_area, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every bound view is required; the first one missing is named in the thrown exception.
   */
  @NonNull
  public static SkuActivityPickAdAreaBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a break leaves the block it still holds the id
    // that was not found.
    int id;
    // Labeled block: each failed lookup breaks out to the throwing code after it, and the return
    // inside is reached only when all lookups succeed.
    missingId: {
      id = R.id.mapView;
      // findChildViewById searches the views under rootView, not rootView itself.
      SscmMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.fourthImage;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.firstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.thirdImage;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.fifthLayout;
      LinearLayout fifthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthLayout == null) {
        break missingId;
      }

      id = R.id.firstTextView;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.secondTextView;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.sheetLayout;
      LinearLayout sheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (sheetLayout == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.layoutGpsOrPermissionException;
      View layoutGpsOrPermissionExceptionView = ViewBindings.findChildViewById(rootView, id);
      if (layoutGpsOrPermissionExceptionView == null) {
        break missingId;
      }
      // The included layout is bound on its own; that bind runs its own checks and can throw,
      // naming its own missing id, before sixthLayout is looked up.
      QdGpsOrPermissionExceptionBinding layoutGpsOrPermissionException = QdGpsOrPermissionExceptionBinding.bind(layoutGpsOrPermissionExceptionView);

      id = R.id.sixthLayout;
      FrameLayout sixthLayout = ViewBindings.findChildViewById(rootView, id);
      if (sixthLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new SkuActivityPickAdAreaBinding((FrameLayout) rootView, mapView, fourthImage, firstImage, thirdImage, fifthLayout, firstTextView, secondTextView, sheetLayout, confirmButton, layoutGpsOrPermissionException, sixthLayout);
    }
    // getResourceName gives the full "package:id/name" form, so a missing confirmButton is
    // reported with id/confirmButton at the end.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
