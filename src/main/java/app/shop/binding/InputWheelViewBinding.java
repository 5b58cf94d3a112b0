/*
 * Binds one layout whose root is a ConstraintLayout, holding a FrameLayout child and a nested
 * WheelBinding built from another child. bind finds the nested root by id and delegates to
 * WheelBinding.bind, then looks up the frame. A failure inside the nested bind therefore surfaces
 * before wheel_view is checked.
 */
package app.shop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res4.LayoutIds;
import app.res4.ViewIds;

public final class InputWheelViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A binding, not a view: it wraps the child found under action_layout.
   */
  public final WheelBinding actionLayout;

  public final FrameLayout wheelView;

  private InputWheelViewBinding(ConstraintLayout rootView, WheelBinding actionLayout,
      FrameLayout wheelView) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.wheelView = wheelView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static InputWheelViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.shop_input_wheel_view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InputWheelViewBinding bind(View rootView) {
    // Look up each required child; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = ViewIds.action_layout;
      View viewActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewActionLayout == null) {
        break missingId;
      }
      // Only reached after the null check, so the nested bind always receives a real view. Any
      // exception that call throws is not caught here and leaves this method.
      WheelBinding actionLayout = WheelBinding.bind(viewActionLayout);

      id = ViewIds.wheel_view;
      FrameLayout wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      return new InputWheelViewBinding((ConstraintLayout) rootView, actionLayout, wheelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
