/*
 * Binds a ConstraintLayout root that carries a close image and a photo image. Its single inflate
 * method makes the caller choose a parent and an attach flag, then hands the inflated root to
 * bind. bind checks close_iv before photo_iv and throws on the first one absent.
 */
package sku.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rendazo.sscm.sku.IdRes;
import com.rendazo.sscm.sku.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SkuPointRadarIntroduceLayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final AppCompatImageView photoIv;

  private SkuPointRadarIntroduceLayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeIv, @NonNull AppCompatImageView photoIv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.photoIv = photoIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuPointRadarIntroduceLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent false yields a detached root; when a parent is given here,
    // it only supplies layout params.
    View root = inflater.inflate(LayoutIds.sku_point_radar_introduce_layer, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkuPointRadarIntroduceLayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = IdRes.close_iv;
      // If both images are absent, only close_iv is reported, because this lookup runs first.
      AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = IdRes.photo_iv;
      AppCompatImageView photoIv = ViewBindings.findChildViewById(rootView, id);
      if (photoIv == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root cast throws ClassCastException for any
      // root type other than ConstraintLayout.
      return new SkuPointRadarIntroduceLayerBinding((ConstraintLayout) rootView, closeIv, photoIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
