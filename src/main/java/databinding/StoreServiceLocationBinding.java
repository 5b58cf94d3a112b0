/*
 * Gives typed access to two image views, iv_action and iv_guide, under a ConstraintLayout root.
 * Callers get one by inflating the layout or by binding a view that is already inflated; either
 * way bind checks both views before the private constructor runs.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for store_service_location.xml: the views its users read.
 */
public final class StoreServiceLocationBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Never null after construction, because bind passes no null view to the constructor.
   */
  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivGuide;

  private StoreServiceLocationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAction, @NonNull ImageView ivGuide) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.ivGuide = ivGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreServiceLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreServiceLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView attaches the root just as
    // inflating with true would, but the call always returns the layout's own root rather than the
    // parent.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.store_service_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreServiceLocationBinding bind(@NonNull View rootView) {
    int id;
    // The first of iv_action and iv_guide found missing ends the block, with id holding its value.
    missingId: {
      id = com.rendazo.sscm.R.id.iv_action;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }
      return new StoreServiceLocationBinding((ConstraintLayout) rootView, ivAction, ivGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
