/*
 * Holds typed references to a search failure view, an image and two hint texts; bind takes an
 * already inflated view, checks the three ids in order and throws a NullPointerException naming
 * the first one it cannot find.
 */
package app.sku.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;

public final class SearchFailedBinding implements ViewBinding {
  /**
   * The root passed to bind, which must be a ConstraintLayout for the cast in bind to succeed.
   */
  private final ConstraintLayout rootView;

  /**
   * iv_search_failed
   */
  public final ImageView ivSearchFailed;

  /**
   * tv_hint
   */
  public final TextView tvHint;

  /**
   * tv_hint_1
   */
  public final TextView tvHintSecond;

  private SearchFailedBinding(ConstraintLayout rootView, ImageView ivSearchFailed,
      TextView tvHint, TextView tvHintSecond) {
    this.rootView = rootView;
    this.ivSearchFailed = ivSearchFailed;
    this.tvHint = tvHint;
    this.tvHintSecond = tvHintSecond;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only bind is offered, so this layout is inflated elsewhere and handed in whole.
   */
  public static SearchFailedBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.iv_search_failed;
      ImageView ivSearchFailed = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchFailed == null) {
        break missingId;
      }

      id = ViewIds.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // tvHintSecond is looked up last, so it is reported only when the image and the first hint
      // are both present.
      id = ViewIds.tv_hint_1;
      TextView tvHintSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvHintSecond == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views.
      return new SearchFailedBinding((ConstraintLayout) rootView, ivSearchFailed, tvHint,
          tvHintSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
