/*
 * Gives typed access to the house-number row layout. inflate builds the view tree without
 * attaching it and passes it to bind. bind looks up the three required children by ID and stores
 * them in an immutable holder. If any child is absent it throws instead of returning, so every
 * field of a returned instance is set. rootView and clRootAlias refer to the same
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import shop.R;

public final class CollectHouseNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView labelTv;

  @NonNull
  public final AppCompatImageView removeIv;

  @NonNull
  public final ConstraintLayout clRootAlias;

  @NonNull
  public final AppCompatTextView valueTv;

  private CollectHouseNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView labelTv, @NonNull AppCompatImageView removeIv,
      @NonNull ConstraintLayout clRootAlias, @NonNull AppCompatTextView valueTv) {
    this.rootView = rootView;
    this.labelTv = labelTv;
    this.removeIv = removeIv;
    this.clRootAlias = clRootAlias;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectHouseNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and attaching
    // happens below. If attachToParent is true with a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.shop_collect_house_number_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectHouseNumberBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a null result breaks out of this block, id
    // still names the resource that was not found.
    missingId: {
      id = R.id.label_tv;
      AppCompatTextView labelTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.remove_iv;
      AppCompatImageView removeIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (removeIv == null) {
        break missingId;
      }

      // The root itself becomes clRootAlias. The cast throws ClassCastException if the layout's
      // root is not a ConstraintLayout.
      ConstraintLayout clRootAlias = (ConstraintLayout) rootView;

      id = R.id.value_tv;
      AppCompatTextView valueTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      return new CollectHouseNumberBinding((ConstraintLayout) rootView, labelTv, removeIv,
          clRootAlias, valueTv);
    }
    // getResourceName turns the failed int ID into its full resource name, so a missing value_tv
    // yields a message ending in id/value_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
