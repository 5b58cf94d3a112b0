/*
 * Binds a loading view, a shimmer frame and a loading text laid out in a ConstraintLayout, to
 * typed fields. There is no inflate method here, so callers must supply an already built root to
 * bind. bind checks the two children in order and throws with the resource name of the first one
 * missing.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.ext.ViewIds;

public final class LoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView loadingText;

  private LoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.container = container;
    this.shimmerLayout = shimmerLayout;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // The root itself serves as container, so container and getRoot() return the same object.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // If sfl_root is missing, tv_loading is never looked up and the error names sfl_root.
      id = ViewIds.sfl_root;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_loading;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // The constructor is reached only after both lookups have returned non-null views.
      return new LoadingBinding((ConstraintLayout) rootView, container, shimmerLayout, loadingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
