/*
 * Binds a ConstraintLayout root that contains a CoordinatorLayout, a nested block bound through
 * BottomContentBinding, a confirm container and its label. bind checks cdl_root, binds the
 * cl_bottom child via BottomContentBinding.bind, then resolves cl_button and tv_confirm. It throws
 * a NullPointerException naming the first id it cannot find.
 */
package app.obmeno.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ViewIds;

public final class ConfirmDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final CoordinatorLayout coordinatorLayout;

    /**
     * Bound from the cl_bottom child, so any exception from BottomContentBinding.bind leaves this
     * bind before the button lookups run.
     */
    public final BottomContentBinding bottom;

    /**
     * Resolved from the id cl_button, not from an id named after the field, so a layout change
     * must keep that id on a ConstraintLayout.
     */
    public final ConstraintLayout btnConfirm;

    public final TextView tvConfirm;

    private ConfirmDialogBinding(
            final ConstraintLayout rootView,
            final CoordinatorLayout coordinatorLayout,
            final BottomContentBinding bottom,
            final ConstraintLayout btnConfirm,
            final TextView tvConfirm) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.bottom = bottom;
        this.btnConfirm = btnConfirm;
        this.tvConfirm = tvConfirm;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfirmDialogBinding bind(@NonNull final View rootView) {
        int i = ViewIds.cdl_root;
        CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, i);
        if (coordinatorLayout != null) {
            i = ViewIds.cl_bottom;
            View bViewBottomContentBinding = ViewBindings.findChildViewById(rootView, i);
            if (bViewBottomContentBinding != null) {
                BottomContentBinding bBottomContentBinding = BottomContentBinding.bind(bViewBottomContentBinding);
                i = ViewIds.cl_button;
                ConstraintLayout btnConfirm = ViewBindings.findChildViewById(rootView, i);
                if (btnConfirm != null) {
                    i = ViewIds.tv_confirm;
                    TextView tvConfirm = ViewBindings.findChildViewById(rootView, i);
                    if (tvConfirm != null) {
                        // The root cast is the last check, so a root that is not a
                        // ConstraintLayout throws ClassCastException only once all four children
                        // are found.
                        return new ConfirmDialogBinding((ConstraintLayout) rootView, coordinatorLayout,
                                bBottomContentBinding, btnConfirm, tvConfirm);
                    }
                }
            }
        }

        // i still holds the id whose lookup returned null, and its resource name is appended to
        // the message.
        String missingId = rootView.getResources().getResourceName(i);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
