/*
 * Binds the picker layout: an inflate pair loads sku_view_picker and passes its root to bind,
 * which fetches the confirm and reset buttons, a LinearLayout and three RecyclerViews. The
 * one-argument inflate delegates to the three-argument one with no parent. Any absent id ends
 * binding with a NullPointerException naming it; success yields a binding whose fields are all
 * non-null.
 */
package app.sku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutRes;
import app.res.ViewIds;

import com.rendazo.qmui.QMUIRoundButton;

/**
 * View binding for the sku_view_picker layout.
 */
public final class SkuViewPickerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * btn_confirm
   */
  public final QMUIRoundButton btnConfirm;

  /**
   * btn_reset
   */
  public final QMUIRoundButton btnReset;

  /**
   * Declared as LinearLayout, so the view under cl_pickers must be one; a different type makes the
   * assignment from findChildViewById throw ClassCastException.
   */
  public final LinearLayout clPickers;

  /**
   * The three row lists are separate views, each looked up by its own id in first, second, third
   * order.
   */
  public final RecyclerView recyclerView1stRow;

  public final RecyclerView recyclerView2ndRow;

  public final RecyclerView recyclerView3rdRow;

  private SkuViewPickerBinding(ConstraintLayout rootView,
      QMUIRoundButton btnConfirm, QMUIRoundButton btnReset,
      LinearLayout clPickers, RecyclerView recyclerView1stRow,
      RecyclerView recyclerView2ndRow, RecyclerView recyclerView3rdRow) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.clPickers = clPickers;
    this.recyclerView1stRow = recyclerView1stRow;
    this.recyclerView2ndRow = recyclerView2ndRow;
    this.recyclerView3rdRow = recyclerView3rdRow;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent and false gives a detached root with no parent layout params applied.
   */
  public static SkuViewPickerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SkuViewPickerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; attaching is done below so that the returned view is the picker
    // root, not the parent.
    View root = inflater.inflate(LayoutRes.sku_view_picker, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SkuViewPickerBinding bind(View rootView) {
    int id;
    missingId: {
      // Buttons are checked first; if btn_confirm is absent, none of the later ids are looked up.
      id = ViewIds.btn_confirm;
      QMUIRoundButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIds.btn_reset;
      QMUIRoundButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = ViewIds.cl_pickers;
      LinearLayout clPickers = ViewBindings.findChildViewById(rootView, id);
      if (clPickers == null) {
        break missingId;
      }

      id = ViewIds.recycler_view_1st_row;
      RecyclerView recyclerView1stRow = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1stRow == null) {
        break missingId;
      }

      id = ViewIds.recycler_view_2nd_row;
      RecyclerView recyclerView2ndRow = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2ndRow == null) {
        break missingId;
      }

      id = ViewIds.recycler_view_3rd_row;
      RecyclerView recyclerView3rdRow = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView3rdRow == null) {
        break missingId;
      }

      return new SkuViewPickerBinding((ConstraintLayout) rootView, btnConfirm, btnReset,
          clPickers, recyclerView1stRow, recyclerView2ndRow, recyclerView3rdRow);
    }
    // id holds the failed lookup here, since every check assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
