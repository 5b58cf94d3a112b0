/*
 * Binds the multi-select input fragment layout, which pairs a header sub-layout with a
 * RecyclerView list under a ConstraintLayout root. bind wraps the header view in its own
 * ActionLayoutBinding. Callers therefore reach the header's children through headerLayout rather
 * than through a raw view.
 */
package app.shop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res4.LayoutIds;
import app.res4.ViewIds;

public final class ShopInputMultiSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a View; its root is the child found under the action_layout id.
   */
  @NonNull
  public final ActionLayoutBinding headerLayout;

  @NonNull
  public final RecyclerView listRv;

  private ShopInputMultiSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionLayoutBinding headerLayout, @NonNull RecyclerView listRv) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.listRv = listRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopInputMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and the root is added with addView only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(LayoutIds.shop_input_multi_select_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopInputMultiSelectBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id to the error below.
    int id;
    missingId: {
      id = ViewIds.action_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The header is handed to ActionLayoutBinding.bind before list_rv is checked, so anything
      // thrown by that call comes before a missing list is reported; only the returned binding is
      // kept, not the raw view.
      ActionLayoutBinding binding_headerLayout = ActionLayoutBinding.bind(headerLayout);

      id = ViewIds.list_rv;
      RecyclerView listRv = ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      return new ShopInputMultiSelectBinding((ConstraintLayout) rootView, binding_headerLayout,
          listRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
