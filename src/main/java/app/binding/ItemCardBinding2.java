/*
 * Binds a card item layout, rooted at a ConstraintLayout, to an inner container, an image, two
 * text views and a divider view. It has no inflate method, so the caller must inflate the layout
 * and pass its root to bind. bind checks the five children in order and throws, naming the first
 * missing id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qiyukf.unicorn.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCardBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewLine;

  /**
   * Reached only from bind after all five lookups have succeeded, so every field is non-null.
   */
  private ItemCardBinding2(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView ivImg, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivImg = ivImg;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The lookups search beneath rootView, so the inner clRoot must be a descendant with that id and
   * not the root view itself.
   */
  @NonNull
  public static ItemCardBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_root);
      if (clRoot == null) {
        break missingId;
      }

      id = 2131297266;
      ImageView ivImg = (ImageView) ViewBindings.findChildViewById(rootView, 2131297266);
      if (ivImg == null) {
        break missingId;
      }

      id = 2131299072;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, 2131299072);
      if (tvDesc == null) {
        break missingId;
      }

      id = 2131299133;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, 2131299133);
      if (tvName == null) {
        break missingId;
      }

      // Fetched without a cast, so any view type with this id is accepted.
      id = 2131299278;
      View viewLine = ViewBindings.findChildViewById(rootView, 2131299278);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new ItemCardBinding2((ConstraintLayout) rootView, clRoot, ivImg, tvDesc, tvName,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
