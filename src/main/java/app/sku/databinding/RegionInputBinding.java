/*
 * Gives typed access to the region input panel, a view found by the caller and passed to bind,
 * which requires location_arrow_iv and location_tv inside it and throws a NullPointerException
 * naming the first one absent.
 */
package app.sku.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;

public final class RegionInputBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView locationArrowIv;

  public final AppCompatTextView locationTv;

  private RegionInputBinding(ConstraintLayout rootView,
      AppCompatImageView locationArrowIv, AppCompatTextView locationTv) {
    this.rootView = rootView;
    this.locationArrowIv = locationArrowIv;
    this.locationTv = locationTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No inflate exists here; PointRadarActivityBinding calls this with the view it found under
   * region_input_layout.
   */
  public static RegionInputBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.location_arrow_iv;
      AppCompatImageView locationArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (locationArrowIv == null) {
        break missingId;
      }

      id = ViewIds.location_tv;
      AppCompatTextView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }

      return new RegionInputBinding((ConstraintLayout) rootView, locationArrowIv, locationTv);
    }
    // Resolves the numeric id left from the failed check to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
