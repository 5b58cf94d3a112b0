/*
 * Inflates or wraps one layout whose root is a ConstraintLayout and exposes its four required text
 * views as final fields, so callers need no findViewById calls of their own. Both inflate
 * overloads end in bind. bind does every lookup and either returns a complete binding or throws,
 * so no binding is ever built with a null child.
 */
package app.shop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res4.LayoutIds;
import app.res4.ViewIds;

public final class BottomLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that was passed to bind, cast to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final AppCompatTextView tvClose;

  public final AppCompatTextView tvDes;

  public final AppCompatTextView tvTitle;

  public final AppCompatTextView tvTry;

  private BottomLayoutBinding(ConstraintLayout rootView, AppCompatTextView tvClose,
      AppCompatTextView tvDes, AppCompatTextView tvTitle, AppCompatTextView tvTry) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
    this.tvTry = tvTry;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BottomLayoutBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater has no parent to take layout params from, and nothing is
    // attached, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  public static BottomLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, and bind needs
    // that root; parent still lends its layout params. Attaching is then done by hand, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.shop_view_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomLayoutBinding bind(View rootView) {
    // Look up each required child; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = ViewIds.tv_close;
      AppCompatTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = ViewIds.tv_des;
      AppCompatTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_try;
      AppCompatTextView tvTry = ViewBindings.findChildViewById(rootView, id);
      if (tvTry == null) {
        break missingId;
      }

      return new BottomLayoutBinding((ConstraintLayout) rootView, tvClose, tvDes, tvTitle, tvTry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
