/*
 * Binds an image and two text views under a ConstraintLayout root, resolving them in the order
 * iv_search_failed, tv_hint, tv_hint_1. Construction goes only through bind, which stops at the
 * first absent view and throws with its resource name.
 */
package sku.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rendazo.sscm.sku.IdRes;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSearchFailed;

  @NonNull
  public final TextView tvHint;

  /**
   * Filled from tv_hint_1, not tv_hint; the two fields hold separate text views.
   */
  @NonNull
  public final TextView tvHint1;

  private SearchFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSearchFailed, @NonNull TextView tvHint, @NonNull TextView tvHint1) {
    this.rootView = rootView;
    this.ivSearchFailed = ivSearchFailed;
    this.tvHint = tvHint;
    this.tvHint1 = tvHint1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFailedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = IdRes.iv_search_failed;
      ImageView ivSearchFailed = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchFailed == null) {
        break missingId;
      }

      id = IdRes.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // If this id resolved to the same view as tv_hint, both fields would point at one TextView.
      id = IdRes.tv_hint_1;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups, so a missing child is reported before
      // a wrong root type.
      return new SearchFailedBinding((ConstraintLayout) rootView, ivSearchFailed, tvHint, tvHint1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
