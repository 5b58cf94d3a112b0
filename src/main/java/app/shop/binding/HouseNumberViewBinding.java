/*
 * Wraps one layout's ConstraintLayout root and three required children in final fields. The root
 * can come from a fresh inflate or from an existing view passed to bind. Only bind does lookups;
 * inflate just produces the root, optionally adds it to parent, and hands it over.
 */
package app.shop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res4.LayoutIds;
import app.res4.ViewIds;

public final class HouseNumberViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView labelTv;

  public final AppCompatImageView removeIv;

  /**
   * Not a child lookup: this is the root view itself, so contentRoot and getRoot return the same
   * object.
   */
  public final ConstraintLayout contentRoot;

  public final AppCompatTextView valueTv;

  private HouseNumberViewBinding(ConstraintLayout rootView, AppCompatTextView labelTv,
      AppCompatImageView removeIv, ConstraintLayout contentRoot, AppCompatTextView valueTv) {
    this.rootView = rootView;
    this.labelTv = labelTv;
    this.removeIv = removeIv;
    this.contentRoot = contentRoot;
    this.valueTv = valueTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static HouseNumberViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attach false the call returns the layout root instead of parent, while parent still
    // supplies layout params. The addView below requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(LayoutIds.shop_collect_house_number_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HouseNumberViewBinding bind(View rootView) {
    // Look up each required child; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = ViewIds.label_tv;
      AppCompatTextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      id = ViewIds.remove_iv;
      AppCompatImageView removeIv = ViewBindings.findChildViewById(rootView, id);
      if (removeIv == null) {
        break missingId;
      }

      // The root is cast in the middle of the sequence, so a root that is not a ConstraintLayout
      // throws ClassCastException here, after label_tv and remove_iv were found but before
      // value_tv is checked.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = ViewIds.value_tv;
      AppCompatTextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      return new HouseNumberViewBinding((ConstraintLayout) rootView, labelTv, removeIv, contentRoot,
          valueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
