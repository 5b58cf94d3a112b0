/*
 * Binds the point radar introduction layer: inflate loads that layout and passes its root to bind,
 * which requires close_iv and photo_iv under a ConstraintLayout root and throws a
 * NullPointerException naming whichever id is absent first.
 */
package app.sku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutRes;
import app.res.ViewIds;

public final class PointRadarIntroduceLayerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView closeIv;

  public final AppCompatImageView photoIv;

  private PointRadarIntroduceLayerBinding(ConstraintLayout rootView,
      AppCompatImageView closeIv, AppCompatImageView photoIv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.photoIv = photoIv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists here, so callers always state a parent and whether to
   * attach; attaching needs a non-null parent.
   */
  public static PointRadarIntroduceLayerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.sku_point_radar_introduce_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * close_iv is checked before photo_iv, so when both are absent the message names close_iv.
   */
  public static PointRadarIntroduceLayerBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.close_iv;
      AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = ViewIds.photo_iv;
      AppCompatImageView photoIv = ViewBindings.findChildViewById(rootView, id);
      if (photoIv == null) {
        break missingId;
      }

      return new PointRadarIntroduceLayerBinding((ConstraintLayout) rootView, closeIv, photoIv);
    }
    // id still holds the failed lookup, because the break skips every later assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
