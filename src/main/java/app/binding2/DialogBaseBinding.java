/*
 * Wraps the dialog layout that has cancel, confirm and single-confirm buttons and a content frame
 * in typed fields. The inflate methods build the layout and pass its root to bind. bind looks up
 * each required child by id and builds the binding only when all four are found. Otherwise it
 * throws with the resource name of the first missing view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.qmui.QMUIRoundButton;

import app.ext.LayoutIds;
import app.ext.ViewIds;

public final class DialogBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnCancel;

  @NonNull
  public final QMUIRoundButton btnConfirm;

  @NonNull
  public final QMUIRoundButton btnSingleConfirm;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Private, so a binding can only come from bind, after every view has been checked as present.
   */
  private DialogBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnCancel, @NonNull QMUIRoundButton btnConfirm,
      @NonNull QMUIRoundButton btnSingleConfirm, @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnSingleConfirm = btnSingleConfirm;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the layout file are not resolved against
    // any container by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, with the parent used only for layout parameters, and
    // then added by hand. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.lib_common_dialog_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the view that was
    // not found. Code after the block therefore runs only on failure.
    missingId: {
      id = ViewIds.bt_cancel;
      QMUIRoundButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = ViewIds.bt_confirm;
      QMUIRoundButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIds.bt_single_confirm;
      QMUIRoundButton btnSingleConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnSingleConfirm == null) {
        break missingId;
      }

      id = ViewIds.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      return new DialogBaseBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          btnSingleConfirm, flContent);
    }
    // The numeric id is turned into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
