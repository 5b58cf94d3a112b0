/*
 * Binds an already inflated ConstraintLayout to an icon, a badge container, a label and a dot
 * view. Only bind is offered, so callers inflate the tree elsewhere and pass in its root. bind
 * looks up each child by id and throws, naming the first missing one.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OverlayItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat badgeLayout;

  @NonNull
  public final View mViewDot;

  @NonNull
  public final ImageView mViewIcon;

  @NonNull
  public final TextView mViewLabel;

  /**
   * The arguments follow bind's lookup order: icon, badge layout, label, then dot.
   */
  private OverlayItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mViewIcon, @NonNull LinearLayoutCompat badgeLayout,
      @NonNull TextView mViewLabel, @NonNull View mViewDot) {
    this.rootView = rootView;
    this.mViewIcon = mViewIcon;
    this.badgeLayout = badgeLayout;
    this.mViewLabel = mViewLabel;
    this.mViewDot = mViewDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The view given here must already be inflated and must be a ConstraintLayout, or the cast at
   * the end throws.
   */
  @NonNull
  public static OverlayItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the constructor and goes to the throw.
    missingId: {
      id = 2131297431;
      ImageView mViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (mViewIcon == null) {
        break missingId;
      }

      id = 2131297631;
      LinearLayoutCompat badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = 2131298889;
      TextView mViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (mViewLabel == null) {
        break missingId;
      }

      id = 2131299381;
      View mViewDot = ViewBindings.findChildViewById(rootView, id);
      if (mViewDot == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new OverlayItemBinding((ConstraintLayout) rootView, mViewIcon, badgeLayout, mViewLabel, mViewDot);
    }
    // If the icon and badge layout are found but the label is not, id holds the third lookup's
    // value and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
