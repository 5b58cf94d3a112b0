/*
 * View binding for the shop_input_dialog_fragment layout: inflate creates the tree and hands its
 * root to bind, which looks up four required children in field order and builds the binding only
 * when all are present. The first absent child ends the lookup and is reported by resource name in
 * a NullPointerException.
 */
package app.shop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.res4.LayoutIds;
import app.res4.ViewIds;

public final class InputDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg_iv;

  @NonNull
  public final View divider_view;

  @NonNull
  public final LinearLayoutCompat header_layout;

  @NonNull
  public final ViewPager2 pager;

  private InputDialogFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View bg_iv,
      @NonNull View divider_view, @NonNull LinearLayoutCompat header_layout,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.bg_iv = bg_iv;
    this.divider_view = divider_view;
    this.header_layout = header_layout;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, the same as passing null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only takes effect through the explicit addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.shop_input_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputDialogFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run bg_iv, divider_view, header_layout, pager; if bg_iv and divider_view exist but
    // header_layout does not, the message names header_layout and pager is never searched.
    missingId: {
      id = ViewIds.bg_iv;
      View bg_iv = ViewBindings.findChildViewById(rootView, id);
      if (bg_iv == null) {
        break missingId;
      }

      id = ViewIds.divider_view;
      View divider_view = ViewBindings.findChildViewById(rootView, id);
      if (divider_view == null) {
        break missingId;
      }

      id = ViewIds.header_layout;
      LinearLayoutCompat header_layout = ViewBindings.findChildViewById(rootView, id);
      if (header_layout == null) {
        break missingId;
      }

      id = ViewIds.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here,
      // after all lookups succeed.
      return new InputDialogFragmentBinding((ConstraintLayout) rootView, bg_iv, divider_view, header_layout, pager);
    }
    // getResourceName gives the package:type/name form of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
