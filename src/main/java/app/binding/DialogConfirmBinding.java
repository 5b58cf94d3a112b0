/*
 * Wraps a dialog layout made of three round buttons and a frame for content. inflate creates the
 * view tree and passes its root to bind, which finds each child by an id from the imported R
 * class. A missing child stops binding with a NullPointerException that carries the child's
 * resource name. The constructed binding holds direct, final references, so callers toggle or fill
 * these views without repeated lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qiyukf.unicorn.R;
import com.rendazo.qmui.QMUIRoundButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton cancelButton;

  @NonNull
  public final QMUIRoundButton confirmButton;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final QMUIRoundButton singleConfirmButton;

  /**
   * The three buttons share one type, so their order here must match bind's call below or the
   * fields would swap without a compile error.
   */
  private DialogConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton cancelButton, @NonNull QMUIRoundButton confirmButton,
      @NonNull QMUIRoundButton singleConfirmButton, @NonNull FrameLayout contentLayout) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.singleConfirmButton = singleConfirmButton;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: no parent, so no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is this layout's root, then attached below only if
    // requested.
    View root = inflater.inflate(2131493108, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Each break leaves this block and jumps to the throw; the return inside is reached only when
    // every view was found.
    missingId: {
      id = R.id.bt_cancel;
      QMUIRoundButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      QMUIRoundButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.bt_single_confirm;
      QMUIRoundButton singleConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (singleConfirmButton == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new DialogConfirmBinding((ConstraintLayout) rootView, cancelButton, confirmButton,
          singleConfirmButton, contentLayout);
    }
    // The exception message ends with the resource name of whichever lookup left id set when it
    // broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
