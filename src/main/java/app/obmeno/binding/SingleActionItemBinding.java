/*
 * Binds a layout whose root is a ConstraintLayout. bind looks up a nested ConstraintLayout, an
 * ImageView and three TextViews beneath the given root in a fixed order, and stores them together
 * with the root. Any null lookup stops the sequence and throws a NullPointerException carrying the
 * resource name of that id.
 */
package app.obmeno.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ViewIds;

public final class SingleActionItemBinding implements ViewBinding {
    private final ConstraintLayout root;
    /**
     * A child ConstraintLayout found by cl_single_action, separate from root, which is the view
     * passed to bind.
     */
    public final ConstraintLayout singleAction;
    public final ImageView arrow;
    public final TextView content;
    public final TextView require;
    public final TextView title;
    private SingleActionItemBinding(ConstraintLayout root, ConstraintLayout singleAction,
            ImageView arrow, TextView content, TextView require, TextView title) {
        this.root = root;
        this.singleAction = singleAction;
        this.arrow = arrow;
        this.content = content;
        this.require = require;
        this.title = title;
    }
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
    public static SingleActionItemBinding bind(View rootView) {
        int id;
        // Lookups run in the order cl_single_action, iv_arrow, tv_content, tv_require, tv_title,
        // and the first one that returns null decides which id the exception reports. For example,
        // if both tv_content and tv_title are absent, only tv_content is named.
        missingId: {
            id = ViewIds.cl_single_action;
            ConstraintLayout singleAction = ViewBindings.findChildViewById(rootView, id);
            if (singleAction == null) {
                break missingId;
            }
            id = ViewIds.iv_arrow;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }
            id = ViewIds.tv_content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            id = ViewIds.tv_require;
            TextView require = ViewBindings.findChildViewById(rootView, id);
            if (require == null) {
                break missingId;
            }
            id = ViewIds.tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            return new SingleActionItemBinding((ConstraintLayout) rootView, singleAction, arrow,
                    content, require, title);
        }
        // getResourceName turns the numeric id back into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
