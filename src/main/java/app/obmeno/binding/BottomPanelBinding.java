/*
 * Binds a layout with a ConstraintLayout root to public final references for ten required child
 * views, implementing the AndroidX ViewBinding interface. The static bind method looks up the
 * children one by one in a fixed order and builds the binding only when all of them are present.
 * Otherwise it throws a NullPointerException that names the first missing id. getRoot returns the
 * root that was passed to bind.
 */
package app.obmeno.binding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ViewIds;

public final class BottomPanelBinding implements ViewBinding {
    /**
     * Held privately and exposed through getRoot; it is the view given to bind, narrowed to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout clBottom;
    public final ConstraintLayout clBottomContent;
    public final AppCompatImageView ivAdd;
    public final AppCompatImageView ivNeedle;
    public final LinearLayoutCompat llCancel;
    public final LinearLayoutCompat llFinish;
    public final LinearLayoutCompat llTop;
    /**
     * Typed as the platform Space widget, so the view with space_center must be a Space or a
     * subclass, or bind fails with ClassCastException.
     */
    public final Space spaceCenter;
    public final TextView tvTitle;
    public final View viewShadow;

    private BottomPanelBinding(
            final ConstraintLayout rootView,
            final ConstraintLayout clBottom,
            final ConstraintLayout clBottomContent,
            final AppCompatImageView ivAdd,
            final AppCompatImageView ivNeedle,
            final LinearLayoutCompat llCancel,
            final LinearLayoutCompat llFinish,
            final LinearLayoutCompat llTop,
            final Space spaceCenter,
            final TextView tvTitle,
            final View viewShadow) {
        this.rootView = rootView;
        this.clBottom = clBottom;
        this.clBottomContent = clBottomContent;
        this.ivAdd = ivAdd;
        this.ivNeedle = ivNeedle;
        this.llCancel = llCancel;
        this.llFinish = llFinish;
        this.llTop = llTop;
        this.spaceCenter = spaceCenter;
        this.tvTitle = tvTitle;
        this.viewShadow = viewShadow;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomPanelBinding bind(@NonNull final View rootView) {
        // i is reassigned before each lookup, so after a failed lookup it still holds the missing
        // id. With cl_bottom present but cl_bottom_content absent, i ends as
        // ViewIds.cl_bottom_content and that name goes into the message.
        int i = ViewIds.cl_bottom;
        // Searches below rootView for the id and yields null when no descendant has it; the match
        // is cast to the declared type of the variable.
        ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, i);
        if (clBottom != null) {
            i = ViewIds.cl_bottom_content;
            ConstraintLayout clBottomContent = ViewBindings.findChildViewById(rootView, i);
            if (clBottomContent != null) {
                i = ViewIds.iv_add;
                // Both image lookups expect AppCompatImageView, so a plain ImageView carrying
                // iv_add or iv_needle would pass the id search but fail the cast.
                AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, i);
                if (ivAdd != null) {
                    i = ViewIds.iv_needle;
                    AppCompatImageView ivNeedle = ViewBindings.findChildViewById(rootView, i);
                    if (ivNeedle != null) {
                        i = ViewIds.ll_cancel;
                        LinearLayoutCompat llCancel = ViewBindings.findChildViewById(rootView, i);
                        if (llCancel != null) {
                            i = ViewIds.ll_finish;
                            LinearLayoutCompat llFinish = ViewBindings.findChildViewById(rootView, i);
                            if (llFinish != null) {
                                i = ViewIds.ll_top;
                                LinearLayoutCompat llTop = ViewBindings.findChildViewById(rootView, i);
                                if (llTop != null) {
                                    i = ViewIds.space_center;
                                    Space spaceCenter = ViewBindings.findChildViewById(rootView, i);
                                    if (spaceCenter != null) {
                                        i = ViewIds.tv_title;
                                        TextView tvTitle = ViewBindings.findChildViewById(rootView, i);
                                        if (tvTitle != null) {
                                            i = ViewIds.view_shadow;
                                            View viewShadow = ViewBindings.findChildViewById(rootView, i);
                                            if (viewShadow != null) {
                                                // The root is cast only here, after all ten lookups
                                                // succeed, so a wrong root class is reported as a
                                                // ClassCastException, not as a missing view.
                                                return new BottomPanelBinding((ConstraintLayout) rootView, clBottom,
                                                        clBottomContent, ivAdd, ivNeedle, llCancel, llFinish, llTop,
                                                        spaceCenter, tvTitle, viewShadow);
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

        // Reached only when some lookup returned null; the message carries the full resource name
        // of i, in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(i);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
