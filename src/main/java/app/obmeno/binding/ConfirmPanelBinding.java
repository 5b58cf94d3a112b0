/*
 * Holds typed references to the views of a panel layout whose root is a ConstraintLayout. The
 * static bind method looks up six required children of a given root view by id, in a fixed order.
 * It wraps the cl_bottom child in a RadarShopBinding and returns an instance holding all of them,
 * and getRoot then hands back the root it was built from. If any lookup comes back null, no
 * instance is built and a NullPointerException naming that id's resource is thrown instead.
 */
package app.obmeno.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ViewIds;

public final class ConfirmPanelBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final CoordinatorLayout coordinator;
    /**
     * Holds the nested binding built from the cl_bottom view rather than the view itself; the
     * constructor receives it as buttonBar.
     */
    public final RadarShopBinding clBottom;
    public final ConstraintLayout button;
    public final ConstraintLayout content;
    public final FrameLayout container;
    public final TextView confirmText;
    private ConfirmPanelBinding(ConstraintLayout root, CoordinatorLayout coordinator, RadarShopBinding buttonBar, ConstraintLayout button, ConstraintLayout content,
            FrameLayout container, TextView confirmText) {
        this.root = root;
        this.coordinator = coordinator;
        this.clBottom = buttonBar;
        this.button = button;
        this.content = content;
        this.container = container;
        this.confirmText = confirmText;
    }
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
    /**
     * rootView must be a ConstraintLayout, or the cast at the end fails with ClassCastException,
     * and only after every lookup has succeeded.
     */
    public static ConfirmPanelBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still set to the view it was looking
        // for, so the error below reports the first absent view in lookup order.
        missingId: {
            id = ViewIds.cdl_root;
            CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
            if (coordinator == null) {
                break missingId;
            }
            id = ViewIds.cl_bottom;
            View button_bar = ViewBindings.findChildViewById(rootView, id);
            if (button_bar == null) {
                break missingId;
            }
            // Reached only once the cl_bottom view is known to be non-null.
            RadarShopBinding buttonBar = RadarShopBinding.bind(button_bar);
            id = ViewIds.cl_button;
            ConstraintLayout button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = ViewIds.cl_content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            id = ViewIds.fl_container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = ViewIds.tv_confirm;
            TextView confirmText = ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }
            return new ConfirmPanelBinding((ConstraintLayout) rootView, coordinator, buttonBar,
                    button, content, container, confirmText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
