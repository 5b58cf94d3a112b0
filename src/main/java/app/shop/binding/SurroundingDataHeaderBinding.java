/*
 * Wraps a layout with a ConstraintLayout root and two required children: one text view and one
 * plain View. inflate produces the root, optionally adds it to parent, and passes it to bind. bind
 * resolves both ids or throws, naming the first one missing.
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

public final class SurroundingDataHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView surroundingDataTv;

  /**
   * Plain View type: a widget of any class under trigger_view satisfies the lookup.
   */
  public final View triggerView;

  private SurroundingDataHeaderBinding(ConstraintLayout rootView,
      AppCompatTextView surroundingDataTv, View triggerView) {
    this.rootView = rootView;
    this.surroundingDataTv = surroundingDataTv;
    this.triggerView = triggerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SurroundingDataHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Returns the layout's root rather than parent because attach is false. A given parent only
    // lends layout params until the addView below, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.shop_surrounding_data_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SurroundingDataHeaderBinding bind(View rootView) {
    // Look up each required child; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = ViewIds.surrounding_data_tv;
      AppCompatTextView surroundingDataTv = ViewBindings.findChildViewById(rootView, id);
      if (surroundingDataTv == null) {
        break missingId;
      }

      id = ViewIds.trigger_view;
      View triggerView = ViewBindings.findChildViewById(rootView, id);
      if (triggerView == null) {
        break missingId;
      }

      return new SurroundingDataHeaderBinding((ConstraintLayout) rootView, surroundingDataTv,
          triggerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
