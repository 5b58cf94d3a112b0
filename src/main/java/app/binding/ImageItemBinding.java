/*
 * Binds one list item's ConstraintLayout root to a lock icon, an image and two labels. inflate
 * builds the view tree from a layout resource and calls bind. bind resolves each child by id,
 * mixing literal ids with one from the imported R class. A missing child makes bind throw with
 * that child's resource name, so a binding exists only when all four views are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qiyukf.unicorn.R;
import com.rendazo.android.common.view.RoundImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivImage;

  @NonNull
  public final AppCompatImageView ivLock;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNickname;

  /**
   * The constructor's argument order matches the lookup order in bind (lock, image, then the two
   * labels), not the order in which the fields are declared.
   */
  private ImageItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivLock,
      @NonNull RoundImageView ivImage, @NonNull TextView tvName, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivLock = ivLock;
    this.ivImage = ivImage;
    this.tvName = tvName;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller attaches getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the return value is the item root; attaching is done
    // separately below.
    View root = inflater.inflate(2131493160, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break from any lookup jumps to the throw, and finding all four views returns from inside
    // the block.
    missingId: {
      id = 2131296415;
      AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      // The image id comes from the imported R class; it is resolved the same way as the literal
      // ids.
      id = R.id.iv_image;
      RoundImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = 2131298939;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = 2131299063;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // tvName and tvNickname are both TextViews, so swapping them in this call would compile
      // without complaint.
      return new ImageItemBinding((ConstraintLayout) rootView, ivLock, ivImage, tvName, tvNickname);
    }
    // id holds the failed lookup's value; getResourceName throws Resources.NotFoundException if it
    // cannot resolve it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
