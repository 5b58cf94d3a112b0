/*
 * Binds the floor-input fragment layout: inflate builds the view tree from its layout resource,
 * and bind resolves the action container, confirm text, divider, pager and tab list beneath the
 * ConstraintLayout root. inflate always ends by calling bind. Either path therefore yields a
 * binding with every field non-null, or throws naming the first missing id.
 */
package app.shop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.res4.LayoutIds;
import app.res4.ViewIds;

public final class ShopInputFloorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final AppCompatTextView confirmTv;

  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final RecyclerView tabRv;

  private ShopInputFloorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionLayout, @NonNull AppCompatTextView confirmTv,
      @NonNull View divider, @NonNull ViewPager2 pager, @NonNull RecyclerView tabRv) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.confirmTv = confirmTv;
    this.divider = divider;
    this.pager = pager;
    this.tabRv = tabRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the root gets layout params from parent without being
   * added, then adds it by hand only when asked. If attachToParent is true, parent must be
   * non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ShopInputFloorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.shop_input_floor_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopInputFloorBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id to the error below.
    int id;
    missingId: {
      id = ViewIds.action_layout;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = ViewIds.confirm_tv;
      AppCompatTextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      // The layout id looked up is divider_iv even though the field is named divider, so renaming
      // either side needs the other checked.
      id = ViewIds.divider_iv;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = ViewIds.tab_rv;
      RecyclerView tabRv = ViewBindings.findChildViewById(rootView, id);
      if (tabRv == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException after all five lookups have succeeded.
      return new ShopInputFloorBinding((ConstraintLayout) rootView, actionLayout, confirmTv,
          divider, pager, tabRv);
    }
    // The last id tried is turned into its resource name for the message, so the error points at
    // the first absent child in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
