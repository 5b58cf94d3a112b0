/*
 * Binds the input-dialog button layout from a view the caller has already inflated, since this
 * class offers only bind. bind casts the root to ConstraintLayout, finds the single required
 * button by ID and returns a holder whose rootView and clRootAlias are the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import shop.R;

public final class InputDialogButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRootAlias;

  @NonNull
  public final Button showInputDialogBtn;

  private InputDialogButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootAlias, @NonNull Button showInputDialogBtn) {
    this.rootView = rootView;
    this.clRootAlias = clRootAlias;
    this.showInputDialogBtn = showInputDialogBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputDialogButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException rather than the missing-ID exception.
      ConstraintLayout clRootAlias = (ConstraintLayout) rootView;

      id = R.id.show_input_dialog_btn;
      Button showInputDialogBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (showInputDialogBtn == null) {
        break missingId;
      }

      return new InputDialogButtonBinding((ConstraintLayout) rootView, clRootAlias,
          showInputDialogBtn);
    }
    // Reached only through the break, which means show_input_dialog_btn was not found. The message
    // carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
