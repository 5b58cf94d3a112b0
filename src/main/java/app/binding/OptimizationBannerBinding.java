/*
 * Binds an already inflated view tree with a ConstraintLayout root to typed fields for an
 * OptimizationBanner, its RectangleIndicator and an ImageView. There is no inflate method here, so
 * callers pass an existing root to bind, which throws an exception naming the first missing ID.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rendazo.sscm.ui.view.OptimizationBanner;
import com.youth.banner.indicator.RectangleIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OptimizationBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RectangleIndicator indicator;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final OptimizationBanner optimizationBanner;

  private OptimizationBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RectangleIndicator indicator, @NonNull ImageView imageView,
      @NonNull OptimizationBanner optimizationBanner) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.imageView = imageView;
    this.optimizationBanner = optimizationBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptimizationBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The banner is looked up first although it is declared last. Lookup order alone decides
      // which ID a failure reports.
      id = 2131296457;
      OptimizationBanner optimizationBanner = ViewBindings.findChildViewById(rootView, id);
      if (optimizationBanner == null) {
        break missingId;
      }

      id = 2131297233;
      RectangleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = 2131297422;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The constructor takes indicator, image and banner, in an order different from the lookups.
      // Each argument has a distinct type, so a mix-up would not compile.
      return new OptimizationBannerBinding((ConstraintLayout) rootView, indicator, imageView,
          optimizationBanner);
    }
    // Turns the ID of the first failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
