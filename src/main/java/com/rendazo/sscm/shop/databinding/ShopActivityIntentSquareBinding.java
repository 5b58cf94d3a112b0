/*
 * Gives typed access to the views of the intent square layout, which include a map view and an
 * included GPS/permission layout, each resolved once. inflate builds the view tree and passes its
 * root to bind. bind resolves every id in a fixed order and creates this object only after all of
 * them are found; otherwise it throws, naming the first id it could not find.
 */
package com.rendazo.sscm.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.common.binding.GpsPermissionBinding;
import com.rendazo.library.map.views.SscmMapView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for shop_activity_intent_square.xml: the views its users read.
 */
public final class ShopActivityIntentSquareBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Holds the binding of the included layout, not its raw root view, so callers reach that
   * layout's own views through it.
   */
  @NonNull
  public final GpsPermissionBinding layoutGpsOrPermissionException;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final SscmMapView mapView;

  @NonNull
  public final TextView tvCity;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null once the
   * instance exists.
   */
  private ShopActivityIntentSquareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull GpsPermissionBinding layoutGpsOrPermissionException, @NonNull LinearLayout llAddress, @NonNull LinearLayout llLocation, @NonNull SscmMapView mapView, @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutGpsOrPermissionException = layoutGpsOrPermissionException;
    this.llAddress = llAddress;
    this.llLocation = llLocation;
    this.mapView = mapView;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopActivityIntentSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopActivityIntentSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added by hand below, which keeps
    // the returned binding rooted at the layout rather than at the parent.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.shop_activity_intent_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopActivityIntentSquareBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that failed, and the
    // lines after the block turn it into the message.
    int id;
    missingId: {
      id = com.rendazo.sscm.R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.layout_gps_or_permission_exception;
      View layoutGpsOrPermissionException = ViewBindings.findChildViewById(rootView, id);
      if (layoutGpsOrPermissionException == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding right after its lookup, before ll_address
      // is checked.
      GpsPermissionBinding binding_layoutGpsOrPermissionException = GpsPermissionBinding.bind(layoutGpsOrPermissionException);
      id = com.rendazo.sscm.R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.map_view;
      SscmMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }
      return new ShopActivityIntentSquareBinding((ConstraintLayout) rootView, ivBack, binding_layoutGpsOrPermissionException, llAddress, llLocation, mapView, tvCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
