/*
 * View binding for the shop_square_filter_status layout: both inflate overloads create the tree
 * and pass its root to bind, which resolves five required children in the order bt_confirm,
 * bt_reset, cl_filter_bottom, qfl_section_content, v_top. The first absent child stops the lookup
 * and is reported by resource name in a NullPointerException, and a root that is not a
 * ConstraintLayout fails the final cast.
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

import com.rendazo.qmui.QMUIFloatLayout;
import com.rendazo.qmui.QMUIRoundButton;

public final class SquareFilterStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton bt_confirm;

  @NonNull
  public final QMUIRoundButton bt_reset;

  @NonNull
  public final ConstraintLayout cl_filter_bottom;

  @NonNull
  public final QMUIFloatLayout qfl_section_content;

  @NonNull
  public final View v_top;

  private SquareFilterStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton bt_confirm, @NonNull QMUIRoundButton bt_reset,
      @NonNull ConstraintLayout cl_filter_bottom, @NonNull QMUIFloatLayout qfl_section_content,
      @NonNull View v_top) {
    this.rootView = rootView;
    this.bt_confirm = bt_confirm;
    this.bt_reset = bt_reset;
    this.cl_filter_bottom = cl_filter_bottom;
    this.qfl_section_content = qfl_section_content;
    this.v_top = v_top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareFilterStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent and so no layout params taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquareFilterStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; with attachToParent true, the explicit addView needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.shop_square_filter_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareFilterStatusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For example, with bt_confirm and bt_reset present but cl_filter_bottom absent, id stays
    // ViewIds.cl_filter_bottom and the last two lookups never run.
    missingId: {
      id = ViewIds.bt_confirm;
      QMUIRoundButton bt_confirm = ViewBindings.findChildViewById(rootView, id);
      if (bt_confirm == null) {
        break missingId;
      }

      id = ViewIds.bt_reset;
      QMUIRoundButton bt_reset = ViewBindings.findChildViewById(rootView, id);
      if (bt_reset == null) {
        break missingId;
      }

      id = ViewIds.cl_filter_bottom;
      ConstraintLayout cl_filter_bottom = ViewBindings.findChildViewById(rootView, id);
      if (cl_filter_bottom == null) {
        break missingId;
      }

      id = ViewIds.qfl_section_content;
      QMUIFloatLayout qfl_section_content = ViewBindings.findChildViewById(rootView, id);
      if (qfl_section_content == null) {
        break missingId;
      }

      id = ViewIds.v_top;
      View v_top = ViewBindings.findChildViewById(rootView, id);
      if (v_top == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the root itself is not searched for an
      // id.
      return new SquareFilterStatusBinding((ConstraintLayout) rootView, bt_confirm, bt_reset,
          cl_filter_bottom, qfl_section_content, v_top);
    }
    // getResourceName turns the leftover id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
