/*
 * Wraps the brand_layout_main_filter_item layout, a ConstraintLayout root with a single TextView,
 * so callers reach the text through a field. Inflation and binding follow the same path as the
 * other bindings and end in bind.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for brand_layout_main_filter_item.xml: the views its users read.
 */
public final class BrandLayoutMainFilterItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  private BrandLayoutMainFilterItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandLayoutMainFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandLayoutMainFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Names R by its full package because this file does not import com.rendazo.sscm.R; a given
    // parent only supplies layout params here.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.brand_layout_main_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandLayoutMainFilterItemBinding bind(@NonNull View rootView) {
    int id;
    // With one view the block has a single exit. Either text_view is found and the binding is
    // returned, or id still holds R.id.text_view and that name goes into the exception.
    missingId: {
      id = com.rendazo.sscm.R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new BrandLayoutMainFilterItemBinding((ConstraintLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
