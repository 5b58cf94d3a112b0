/*
 * Binds a confirm dialog layout to typed fields. bind looks up the cancel, confirm and content
 * text views and a divider view under the given root, in that order, and wraps them together with
 * the root cast to ConstraintLayout. If any lookup returns null, control leaves the labelled block
 * and a NullPointerException is thrown naming that resource; id still holds the view that failed,
 * so the message names it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ConfirmDialogBinding implements ViewBinding {

    @NonNull

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView cancelText;

    @NonNull
    public final AppCompatTextView confirmText;

    @NonNull
    public final AppCompatTextView contentText;

    @NonNull
    public final View dividerView;

    private ConfirmDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView cancelText, @NonNull AppCompatTextView confirmText,
            @NonNull AppCompatTextView contentText, @NonNull View dividerView) {
        this.rootView = rootView;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.contentText = contentText;
        this.dividerView = dividerView;
    }

    @NonNull
    public static ConfirmDialogBinding bind(@NonNull View rootView) {
        int id;
        // Only a run in which all four lookups succeed reaches the return. The first failure ends
        // the block, so later views are never looked up and never reported.
        missingId: {
            id = R.id.cancel_tv;
            AppCompatTextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.confirm_tv;
            AppCompatTextView confirmText = ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            id = R.id.content_tv;
            AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.divider_iv;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // The cast requires the root itself to be a ConstraintLayout. Any other root type
            // fails here with a ClassCastException rather than the missing-view error.
            return new ConfirmDialogBinding((ConstraintLayout) rootView, cancelText, confirmText,
                    contentText, dividerView);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
