/*
 * View binding for the shop_input_edit_text layout, exposing a nested ActionLayoutBinding and a
 * divider view. Only the three-argument inflate exists, so callers always choose a parent and
 * whether to attach. bind throws NullPointerException naming the first required child it cannot
 * find.
 */
package app.shop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res4.LayoutIds;
import app.res4.ViewIds;

public final class InputEditTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionLayoutBinding action_layout;

  @NonNull
  public final View divider_iv;

  private InputEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionLayoutBinding action_layout, @NonNull View divider_iv) {
    this.rootView = rootView;
    this.action_layout = action_layout;
    this.divider_iv = divider_iv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand; attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.shop_input_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputEditTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.action_layout;
      // Found as a plain View and then handed to ActionLayoutBinding.bind before divider_iv is
      // searched, so a failure in that nested bind surfaces first.
      View action_layout = ViewBindings.findChildViewById(rootView, id);
      if (action_layout == null) {
        break missingId;
      }
      ActionLayoutBinding binding_action_layout = ActionLayoutBinding.bind(action_layout);

      id = ViewIds.divider_iv;
      View divider_iv = ViewBindings.findChildViewById(rootView, id);
      if (divider_iv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a ConstraintLayout.
      return new InputEditTextBinding((ConstraintLayout) rootView, binding_action_layout, divider_iv);
    }
    // Only reached through a break, with id naming the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
