/*
 * View binding for the shop_input_date layout, exposing a nested ActionLayoutBinding and a
 * FrameLayout. The Java fields actionLayout and wheelView differ in spelling from the ids
 * action_layout and wheel_view they are looked up by. bind throws NullPointerException naming the
 * first missing child.
 */
package app.shop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res4.LayoutIds;
import app.res4.ViewIds;

public final class ShopInputDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionLayoutBinding actionLayout;

  @NonNull
  public final FrameLayout wheelView;

  private ShopInputDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionLayoutBinding actionLayout, @NonNull FrameLayout wheelView) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopInputDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand; attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.shop_input_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopInputDateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.action_layout;
      // Found as a plain View first, then ActionLayoutBinding.bind runs before wheel_view is
      // searched, so a failure in that nested bind surfaces first.
      View actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }
      ActionLayoutBinding binding_actionLayout = ActionLayoutBinding.bind(actionLayout);

      id = ViewIds.wheel_view;
      FrameLayout wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ShopInputDateBinding((ConstraintLayout) rootView, binding_actionLayout, wheelView);
    }
    // id here names the missing view, for example ViewIds.wheel_view when only the action layout
    // was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
