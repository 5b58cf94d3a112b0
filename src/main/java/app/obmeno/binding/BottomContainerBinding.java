/*
 * Binds a ConstraintLayout root holding a CoordinatorLayout, a FrameLayout and a nested block that
 * is itself bound as an AddPointBinding. bind resolves cdl_root first, then hands the cl_bottom
 * child to AddPointBinding.bind, then resolves fl_container. It throws with the id of the first
 * view it cannot find.
 */
package app.obmeno.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ViewIds;

public final class BottomContainerBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final CoordinatorLayout cdlRoot;
    public final AddPointBinding clBottom;
    public final FrameLayout flContainer;

    private BottomContainerBinding(
            final ConstraintLayout rootView,
            final CoordinatorLayout cdlRoot,
            final AddPointBinding clBottom,
            final FrameLayout flContainer) {
        this.rootView = rootView;
        this.cdlRoot = cdlRoot;
        this.clBottom = clBottom;
        this.flContainer = flContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomContainerBinding bind(@NonNull final View rootView) {
        int i = ViewIds.cdl_root;
        CoordinatorLayout cdlRoot = ViewBindings.findChildViewById(rootView, i);
        if (cdlRoot != null) {
            i = ViewIds.cl_bottom;
            // The cl_bottom child is fetched as a plain View because AddPointBinding.bind does its
            // own child lookups and root cast on it.
            View bViewAddPointBinding = ViewBindings.findChildViewById(rootView, i);
            if (bViewAddPointBinding != null) {
                // If the nested block lacks one of its views, AddPointBinding.bind throws here
                // naming that inner id, before fl_container is ever looked up.
                AddPointBinding bAddPointBinding = AddPointBinding.bind(bViewAddPointBinding);
                i = ViewIds.fl_container;
                FrameLayout flContainer = ViewBindings.findChildViewById(rootView, i);
                if (flContainer != null) {
                    return new BottomContainerBinding((ConstraintLayout) rootView, cdlRoot, bAddPointBinding,
                            flContainer);
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(i);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
