/*
 * Holds the ConstraintLayout root of one layout plus four required children: a text view, an edit
 * text, and two views kept as plain View. inflate creates the root and optionally attaches it.
 * bind then resolves each child by id and either returns the full binding or throws, naming the
 * first id it could not find.
 */
package app.shop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res4.LayoutIds;
import app.res4.ViewIds;

public final class InputPanelHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout contentRoot;

  /**
   * Typed only as View, so a widget of any class under indicator_iv passes the lookup; callers
   * that need a narrower type must cast it themselves.
   */
  public final View indicatorIv;

  public final AppCompatTextView nameTv;

  public final View touchView;

  public final AppCompatEditText valueEt;

  private InputPanelHeaderBinding(ConstraintLayout rootView, ConstraintLayout contentRoot,
      View indicatorIv, AppCompatTextView nameTv, View touchView, AppCompatEditText valueEt) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.indicatorIv = indicatorIv;
    this.nameTv = nameTv;
    this.touchView = touchView;
    this.valueEt = valueEt;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static InputPanelHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Because attach is false this returns the inflated root, not parent. The explicit addView
    // that follows requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.shop_input_panel_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InputPanelHeaderBinding bind(View rootView) {
    // Look up each required child; a missing one breaks out to the error below.
    int id;
    missingId: {
      // contentRoot is the root cast, taken before any lookup, so a root of another class fails
      // with ClassCastException before any id is tried.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = ViewIds.indicator_iv;
      View indicatorIv = ViewBindings.findChildViewById(rootView, id);
      if (indicatorIv == null) {
        break missingId;
      }

      id = ViewIds.name_tv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = ViewIds.touch_view;
      View touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      id = ViewIds.value_et;
      AppCompatEditText valueEt = ViewBindings.findChildViewById(rootView, id);
      if (valueEt == null) {
        break missingId;
      }

      return new InputPanelHeaderBinding((ConstraintLayout) rootView, contentRoot, indicatorIv,
          nameTv, touchView, valueEt);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null.
    // getResourceName turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
