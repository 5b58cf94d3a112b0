/*
 * Wraps an already inflated view tree and keeps direct references to nine views inside it, each
 * looked up once by resource id in bind. The constructor is private, so bind is the only way to
 * build an instance. bind checks the ids in a fixed order and throws a NullPointerException naming
 * the first one it cannot find. Only after every id is found does it cast the root to
 * ConstraintLayout. There is no inflate method here, so the caller inflates the layout and passes
 * its root in.
 */
package app.obmeno.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ViewIds;

/**
 * All fields are final and set once, so a binding stays tied to the tree it was built from; a
 * freshly inflated tree needs its own call to bind.
 */
public final class BottomContentBinding implements ViewBinding {
    /**
     * Holds the exact view passed to bind, which getRoot hands back; every lookup searched below
     * it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under cl_bottom_content. Like every public field here, it is a descendant of rootView
     * and never rootView itself, because ViewBindings.findChildViewById only searches the root's
     * children and their subtrees.
     */
    @NonNull
    public final ConstraintLayout clBottomContent;

    @NonNull
    public final LinearLayoutCompat llContainer;

    @NonNull
    public final LinearLayoutCompat llTop;

    @NonNull
    public final NestedScrollView nsvView;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewGap;

    @NonNull
    public final View viewShadow;

    @NonNull
    public final View viewTrigger;

    private BottomContentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBottomContent,
            @NonNull LinearLayoutCompat llContainer, @NonNull LinearLayoutCompat llTop,
            @NonNull NestedScrollView nsvView, @NonNull TextView tvDelete, @NonNull TextView tvTitle,
            @NonNull View viewGap, @NonNull View viewShadow, @NonNull View viewTrigger) {
        this.rootView = rootView;
        this.clBottomContent = clBottomContent;
        this.llContainer = llContainer;
        this.llTop = llTop;
        this.nsvView = nsvView;
        this.tvDelete = tvDelete;
        this.tvTitle = tvTitle;
        this.viewGap = viewGap;
        this.viewShadow = viewShadow;
        this.viewTrigger = viewTrigger;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Returns a binding only when all nine ids resolve. If rootView is not a ViewGroup,
     * findChildViewById returns null for every id, so the first check fails and the message names
     * cl_bottom_content. A view of the wrong class under an id fails with ClassCastException at
     * its assignment, because the generic lookup casts there.
     */
    @NonNull
    public static BottomContentBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that a failing check reports the view that was
        // actually missing. For example, a tree without tv_delete passes four checks and then
        // throws naming tv_delete.
        int id = ViewIds.cl_bottom_content;
        ConstraintLayout clBottomContent = ViewBindings.findChildViewById(rootView, id);
        if (clBottomContent == null) {
            // getResourceName turns the numeric id into its package:type/name form for the
            // message.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        } else {
            id = ViewIds.ll_container;
            LinearLayoutCompat llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            } else {
                id = ViewIds.ll_top;
                LinearLayoutCompat llTop = ViewBindings.findChildViewById(rootView, id);
                if (llTop == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                } else {
                    id = ViewIds.nsv_view;
                    NestedScrollView nsvView = ViewBindings.findChildViewById(rootView, id);
                    if (nsvView == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                    } else {
                        id = ViewIds.tv_delete;
                        TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
                        if (tvDelete == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                        } else {
                            id = ViewIds.tv_title;
                            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                            if (tvTitle == null) {
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                            } else {
                                id = ViewIds.view_gap;
                                View viewGap = ViewBindings.findChildViewById(rootView, id);
                                if (viewGap == null) {
                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                } else {
                                    id = ViewIds.view_shadow;
                                    View viewShadow = ViewBindings.findChildViewById(rootView, id);
                                    if (viewShadow == null) {
                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                    } else {
                                        id = ViewIds.view_trigger;
                                        View viewTrigger = ViewBindings.findChildViewById(rootView, id);
                                        if (viewTrigger == null) {
                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                        } else {
                                            // The root cast runs only after every lookup has
                                            // passed. So a tree with a missing view reports that
                                            // view first, and a wrong root type surfaces
                                            // afterwards as ClassCastException.
                                            return new BottomContentBinding((ConstraintLayout) rootView, clBottomContent, llContainer, llTop, nsvView, tvDelete, tvTitle, viewGap, viewShadow, viewTrigger);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
