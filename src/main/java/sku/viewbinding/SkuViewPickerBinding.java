/*
 * Inflates or binds a picker panel that holds confirm and reset buttons, a LinearLayout container,
 * and three RecyclerViews for the first, second and third rows. Both inflate paths feed the root
 * into bind. bind resolves the six child ids in declaration order and throws on the first absent
 * one, so a returned instance references every listed view. The class only locates views; adapters
 * and click handlers are attached elsewhere.
 */
package sku.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rendazo.qmui.QMUIRoundButton;
import com.rendazo.sscm.sku.IdRes;
import com.rendazo.sscm.sku.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SkuViewPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnConfirm;

  @NonNull
  public final QMUIRoundButton btnReset;

  /**
   * Declared as LinearLayout, so the view under cl_pickers must be a LinearLayout or a subclass,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout clPickers;

  /**
   * The three row lists are separate RecyclerViews, each found by its own id.
   */
  @NonNull
  public final RecyclerView recyclerView1stRow;

  @NonNull
  public final RecyclerView recyclerView2ndRow;

  @NonNull
  public final RecyclerView recyclerView3rdRow;

  private SkuViewPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnConfirm, @NonNull QMUIRoundButton btnReset,
      @NonNull LinearLayout clPickers, @NonNull RecyclerView recyclerView1stRow,
      @NonNull RecyclerView recyclerView2ndRow, @NonNull RecyclerView recyclerView3rdRow) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.clPickers = clPickers;
    this.recyclerView1stRow = recyclerView1stRow;
    this.recyclerView2ndRow = recyclerView2ndRow;
    this.recyclerView3rdRow = recyclerView3rdRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuViewPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkuViewPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is never passed to the inflater; the view is added by hand below, so bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(LayoutIds.sku_view_picker, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkuViewPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Because the lookup order decides which id appears in the exception, a missing btn_confirm
      // is reported before any other absent view.
      id = IdRes.btn_confirm;
      QMUIRoundButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = IdRes.btn_reset;
      QMUIRoundButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = IdRes.cl_pickers;
      LinearLayout clPickers = ViewBindings.findChildViewById(rootView, id);
      if (clPickers == null) {
        break missingId;
      }

      id = IdRes.recycler_view_1st_row;
      RecyclerView recyclerView1stRow = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1stRow == null) {
        break missingId;
      }

      id = IdRes.recycler_view_2nd_row;
      RecyclerView recyclerView2ndRow = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2ndRow == null) {
        break missingId;
      }

      id = IdRes.recycler_view_3rd_row;
      RecyclerView recyclerView3rdRow = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView3rdRow == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; the cast requires the root itself to be a
      // ConstraintLayout.
      return new SkuViewPickerBinding((ConstraintLayout) rootView, btnConfirm, btnReset, clPickers,
          recyclerView1stRow, recyclerView2ndRow, recyclerView3rdRow);
    }
    // Builds the message from the id of the failing step; for example, if recycler_view_2nd_row is
    // absent, the two rows after it are never looked up, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
