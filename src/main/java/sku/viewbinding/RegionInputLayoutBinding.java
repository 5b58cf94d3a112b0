/*
 * Binds a ConstraintLayout root to its arrow image and location text, checking the image first and
 * the text second. bind returns a complete instance or throws, so both public fields are non-null
 * once an instance exists.
 */
package sku.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rendazo.sscm.sku.IdRes;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RegionInputLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView locationArrowIv;

  @NonNull
  public final AppCompatTextView locationTv;

  private RegionInputLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView locationArrowIv, @NonNull AppCompatTextView locationTv) {
    this.rootView = rootView;
    this.locationArrowIv = locationArrowIv;
    this.locationTv = locationTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegionInputLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = IdRes.location_arrow_iv;
      AppCompatImageView locationArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (locationArrowIv == null) {
        break missingId;
      }

      // Looked up only after the arrow image was found; if both views are absent, the error names
      // location_arrow_iv, because the first failure exits the block.
      id = IdRes.location_tv;
      AppCompatTextView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }

      return new RegionInputLayoutBinding((ConstraintLayout) rootView, locationArrowIv,
          locationTv);
    }
    // Converts the failing id to its resource name and throws, so the caller fails at bind time
    // instead of receiving a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
