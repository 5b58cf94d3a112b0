/*
 * Wraps an already inflated view tree and looks up five child views by id beneath it. Each one is
 * kept in a public final field, so callers reach it without repeated lookups. The static bind
 * method is the only way to build an instance. It resolves every id in a fixed order and either
 * returns a fully populated binding or throws. The root itself must be a ConstraintLayout, because
 * bind casts it.
 */
package sku.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rendazo.sscm.sku.IdRes;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RadiusInputLayoutBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, handed back by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView modifyLocationTv;

  @NonNull
  public final RecyclerView radiusListRv;

  @NonNull
  public final AppCompatImageView radiusLocationIndicatorIv;

  @NonNull
  public final ConstraintLayout radiusLocationLayout;

  @NonNull
  public final AppCompatTextView regionTv;

  private RadiusInputLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView modifyLocationTv, @NonNull RecyclerView radiusListRv,
      @NonNull AppCompatImageView radiusLocationIndicatorIv,
      @NonNull ConstraintLayout radiusLocationLayout, @NonNull AppCompatTextView regionTv) {
    this.rootView = rootView;
    this.modifyLocationTv = modifyLocationTv;
    this.radiusListRv = radiusListRv;
    this.radiusLocationIndicatorIv = radiusLocationIndicatorIv;
    this.radiusLocationLayout = radiusLocationLayout;
    this.regionTv = regionTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadiusInputLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = IdRes.modify_location_tv;
      AppCompatTextView modifyLocationTv = ViewBindings.findChildViewById(rootView, id);
      // A null result skips every later lookup and the constructor, and jumps straight to the
      // throw after the block.
      if (modifyLocationTv == null) {
        break missingId;
      }

      id = IdRes.radius_list_rv;
      RecyclerView radiusListRv = ViewBindings.findChildViewById(rootView, id);
      if (radiusListRv == null) {
        break missingId;
      }

      id = IdRes.radius_location_indicator_iv;
      AppCompatImageView radiusLocationIndicatorIv = ViewBindings.findChildViewById(rootView, id);
      if (radiusLocationIndicatorIv == null) {
        break missingId;
      }

      id = IdRes.radius_location_layout;
      ConstraintLayout radiusLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (radiusLocationLayout == null) {
        break missingId;
      }

      id = IdRes.region_tv;
      AppCompatTextView regionTv = ViewBindings.findChildViewById(rootView, id);
      if (regionTv == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the cast throws ClassCastException if the
      // root is any other view type.
      return new RadiusInputLayoutBinding((ConstraintLayout) rootView, modifyLocationTv, radiusListRv,
          radiusLocationIndicatorIv, radiusLocationLayout, regionTv);
    }
    // id still holds the value set just before the failing lookup, so if radius_list_rv is absent
    // the message names radius_list_rv rather than an earlier id; getResourceName turns the
    // integer into its package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
