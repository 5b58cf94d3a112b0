/*
 * Binds the wheel input fragment layout, which embeds a confirm-dialog layout under action_layout.
 * bind finds that child and passes it to ConfirmDialogBinding.bind to get a nested holder. It then
 * finds the wheel_view container. Callers reach the embedded layout's views through
 * actionLayoutBinding rather than through a raw view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import shop.R;

public final class InputWheelViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the action_layout child instead of that child view itself.
   */
  @NonNull
  public final ConfirmDialogBinding actionLayoutBinding;

  @NonNull
  public final FrameLayout wheelView;

  private InputWheelViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConfirmDialogBinding actionLayoutBinding, @NonNull FrameLayout wheelView) {
    this.rootView = rootView;
    this.actionLayoutBinding = actionLayoutBinding;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputWheelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.shop_input_wheel_view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputWheelViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_layout;
      View actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }
      // The nested bind runs on the found child before wheel_view is checked, so any exception
      // raised inside it surfaces first.
      ConfirmDialogBinding actionLayoutBinding = ConfirmDialogBinding.bind(actionLayout);

      id = R.id.wheel_view;
      FrameLayout wheelView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // The root is cast directly here. A non-ConstraintLayout root throws ClassCastException only
      // after both lookups have succeeded.
      return new InputWheelViewBinding((ConstraintLayout) rootView, actionLayoutBinding, wheelView);
    }
    // id is either action_layout or wheel_view, depending on which lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
