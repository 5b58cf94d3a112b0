/*
 * Gives typed access to the radius input panel's children. Only bind is offered, not inflate, so
 * the view must already exist; PointRadarActivityBinding finds it under radius_input_layout and
 * passes it in. bind checks five ids in order and throws a NullPointerException naming the first
 * absent one.
 */
package app.sku.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;

public final class RadiusInputBinding implements ViewBinding {
  /**
   * The panel's top view as passed to bind; it must be a ConstraintLayout or the cast in bind
   * fails.
   */
  private final ConstraintLayout rootView;

  public final AppCompatTextView modifyLocationTv;

  public final RecyclerView radiusListRv;

  public final AppCompatImageView radiusLocationIndicatorIv;

  public final ConstraintLayout radiusLocationLayout;

  public final AppCompatTextView regionTv;

  private RadiusInputBinding(ConstraintLayout rootView,
      AppCompatTextView modifyLocationTv, RecyclerView radiusListRv,
      AppCompatImageView radiusLocationIndicatorIv,
      ConstraintLayout radiusLocationLayout, AppCompatTextView regionTv) {
    this.rootView = rootView;
    this.modifyLocationTv = modifyLocationTv;
    this.radiusListRv = radiusListRv;
    this.radiusLocationIndicatorIv = radiusLocationIndicatorIv;
    this.radiusLocationLayout = radiusLocationLayout;
    this.regionTv = regionTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Searches only below rootView, so these ids must lie inside this panel, not elsewhere on the
   * screen.
   */
  public static RadiusInputBinding bind(View rootView) {
    int id;
    missingId: {
      // Example: if radius_list_rv is absent, modify_location_tv passes, id becomes
      // radius_list_rv, the check breaks out and the message names that id.
      id = ViewIds.modify_location_tv;
      AppCompatTextView modifyLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (modifyLocationTv == null) {
        break missingId;
      }

      id = ViewIds.radius_list_rv;
      RecyclerView radiusListRv = ViewBindings.findChildViewById(rootView, id);
      if (radiusListRv == null) {
        break missingId;
      }

      id = ViewIds.radius_location_indicator_iv;
      AppCompatImageView radiusLocationIndicatorIv = ViewBindings.findChildViewById(rootView, id);
      if (radiusLocationIndicatorIv == null) {
        break missingId;
      }

      id = ViewIds.radius_location_layout;
      ConstraintLayout radiusLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (radiusLocationLayout == null) {
        break missingId;
      }

      id = ViewIds.region_tv;
      AppCompatTextView regionTv = ViewBindings.findChildViewById(rootView, id);
      if (regionTv == null) {
        break missingId;
      }

      // Every field is non-null at this point, since each lookup above either succeeded or left
      // the block.
      return new RadiusInputBinding((ConstraintLayout) rootView, modifyLocationTv, radiusListRv,
          radiusLocationIndicatorIv, radiusLocationLayout, regionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
