/*
 * Wraps a layout whose root is a single TextView and does no child lookups; it refers to R by its
 * full package name instead of importing it.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_brand_tag.xml: the views its users read.
 */
public final class ItemBrandTagBinding implements ViewBinding {

  @NonNull
  private final TextView rootView;

  private ItemBrandTagBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates item_brand_tag with attachToRoot false; the caller's flag decides whether addView
    // follows.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.item_brand_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandTagBinding bind(@NonNull View rootView) {
    // The whole bind is this cast: a root of another class throws a ClassCastException, and no ID
    // is checked.
    return new ItemBrandTagBinding((TextView) rootView);
  }
}
