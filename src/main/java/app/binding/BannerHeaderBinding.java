/*
 * Holds typed references to the views of a banner header whose root is itself a corner layout, and
 * is built only through bind from a view that was already inflated. bind searches under the root
 * for each required id in a fixed order. The first id it cannot find ends the search, and that id
 * is reported in a NullPointerException. The root is used twice, as the private root and as the
 * public cornerLayout, so both fields refer to the same object.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.common.view.CornerConstraintLayout;
import com.rendazo.sscm.ui.view.OptimizationBanner;
import com.youth.banner.indicator.RectangleIndicator;

public final class BannerHeaderBinding implements ViewBinding {
  @NonNull
  private final CornerConstraintLayout rootView;

  @NonNull
  public final OptimizationBanner banner;

  @NonNull
  public final CornerConstraintLayout cornerLayout;

  @NonNull
  public final CornerConstraintLayout secondCornerLayout;

  @NonNull
  public final Flow flow;

  @NonNull
  public final RectangleIndicator indicator;

  private BannerHeaderBinding(@NonNull CornerConstraintLayout rootView,
      @NonNull OptimizationBanner banner, @NonNull CornerConstraintLayout cornerLayout,
      @NonNull CornerConstraintLayout secondCornerLayout, @NonNull Flow flow,
      @NonNull RectangleIndicator indicator) {
    this.rootView = rootView;
    this.banner = banner;
    this.cornerLayout = cornerLayout;
    this.secondCornerLayout = secondCornerLayout;
    this.flow = flow;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public CornerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.banner;
      OptimizationBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, because findChildViewById searches only the
      // root's children and their subtrees, never the root itself. A root of another class fails
      // here with ClassCastException before the remaining ids are checked.
      CornerConstraintLayout cornerLayout = (CornerConstraintLayout) rootView;

      id = R.id.second_corner_layout;
      CornerConstraintLayout secondCornerLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondCornerLayout == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.indicator;
      RectangleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      return new BannerHeaderBinding((CornerConstraintLayout) rootView, banner, cornerLayout,
          secondCornerLayout, flow, indicator);
    }
    // id still holds the last id tried, so the message names the first missing view, for example
    // the "package:id/flow" name when flow is absent. This String and the block label share a name
    // but live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
