/*
 * Binds a ConstraintLayout root to five required children: an inner ConstraintLayout, an arrow
 * ImageView and three TextViews. bind resolves cl_single_action, iv_arrow, tv_content, tv_require
 * and tv_title in order and returns the binding once all are found. Otherwise it throws a
 * NullPointerException with the resource name of the first missing id.
 */
package app.obmeno.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ViewIds;

public final class SingleActionBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Found beneath the root by id, so it is a descendant distinct from rootView even though both
     * are ConstraintLayouts.
     */
    public final ConstraintLayout clSingleAction;
    public final ImageView ivArrow;
    public final TextView tvContent;
    public final TextView tvRequire;
    public final TextView tvTitle;

    private SingleActionBinding(
            final ConstraintLayout rootView,
            final ConstraintLayout clSingleAction,
            final ImageView ivArrow,
            final TextView tvContent,
            final TextView tvRequire,
            final TextView tvTitle) {
        this.rootView = rootView;
        this.clSingleAction = clSingleAction;
        this.ivArrow = ivArrow;
        this.tvContent = tvContent;
        this.tvRequire = tvRequire;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleActionBinding bind(@NonNull final View rootView) {
        // If the layout lacks both iv_arrow and tv_title, i is ViewIds.iv_arrow when control
        // leaves the nested checks, since the first failed lookup ends the search.
        int i = ViewIds.cl_single_action;
        ConstraintLayout clSingleAction = ViewBindings.findChildViewById(rootView, i);
        if (clSingleAction != null) {
            i = ViewIds.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, i);
            if (ivArrow != null) {
                i = ViewIds.tv_content;
                TextView tvContent = ViewBindings.findChildViewById(rootView, i);
                if (tvContent != null) {
                    i = ViewIds.tv_require;
                    TextView tvRequire = ViewBindings.findChildViewById(rootView, i);
                    if (tvRequire != null) {
                        i = ViewIds.tv_title;
                        TextView tvTitle = ViewBindings.findChildViewById(rootView, i);
                        if (tvTitle != null) {
                            // The root cast runs last, so a root that is not a ConstraintLayout
                            // throws ClassCastException rather than the missing-view message.
                            return new SingleActionBinding((ConstraintLayout) rootView, clSingleAction, ivArrow, tvContent, tvRequire, tvTitle);
                        }
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(i);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
