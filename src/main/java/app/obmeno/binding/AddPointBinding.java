/*
 * Binds a layout whose root is a ConstraintLayout to public final references for eleven required
 * child views, exposed through the AndroidX ViewBinding interface. The static bind method is the
 * only way to create an instance, because the constructor is private. bind looks up each child by
 * id beneath the given root in a fixed order, stops at the first one that is absent, and throws a
 * NullPointerException naming that id. BottomContainerBinding calls bind on its cl_bottom child,
 * so failures here also surface through that binding.
 */
package app.obmeno.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.sscm.dorlerio.ui.view.CircleImageView;

import app.res2.ViewIds;

public final class AddPointBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final CircleImageView circleImageView;
    public final ConstraintLayout clBottomContent;
    public final ConstraintLayout clTop;
    public final ImageView ivBack;
    public final LinearLayoutCompat llAddPoint;
    public final RecyclerView recycler;
    public final TextView tvDesc;
    public final TextView tvTitle;
    public final View viewGap;
    public final View viewShadow;
    public final View viewTrigger;

    private AddPointBinding(
            final ConstraintLayout rootView,
            final CircleImageView circleImageView,
            final ConstraintLayout clBottomContent,
            final ConstraintLayout clTop,
            final ImageView ivBack,
            final LinearLayoutCompat llAddPoint,
            final RecyclerView recycler,
            final TextView tvDesc,
            final TextView tvTitle,
            final View viewGap,
            final View viewShadow,
            final View viewTrigger) {
        this.rootView = rootView;
        this.circleImageView = circleImageView;
        this.clBottomContent = clBottomContent;
        this.clTop = clTop;
        this.ivBack = ivBack;
        this.llAddPoint = llAddPoint;
        this.recycler = recycler;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
        this.viewGap = viewGap;
        this.viewShadow = viewShadow;
        this.viewTrigger = viewTrigger;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddPointBinding bind(@NonNull final View rootView) {
        // i is set before every lookup, so once a lookup fails and control drops out of the nested
        // ifs, i names the first missing view. For example, with circle_image_view and
        // cl_bottom_content present but cl_top absent, i ends as ViewIds.cl_top.
        int i = ViewIds.circle_image_view;
        // findChildViewById searches rootView's children and their subtrees, never rootView
        // itself, and returns null when no view has the id. If rootView is not a ViewGroup, every
        // lookup returns null. The result is cast to the variable's type, so a view of another
        // class under this id throws ClassCastException.
        CircleImageView circleImageView = ViewBindings.findChildViewById(rootView, i);
        if (circleImageView != null) {
            i = ViewIds.cl_bottom_content;
            ConstraintLayout clBottomContent = ViewBindings.findChildViewById(rootView, i);
            if (clBottomContent != null) {
                i = ViewIds.cl_top;
                ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, i);
                if (clTop != null) {
                    i = ViewIds.iv_back;
                    ImageView ivBack = ViewBindings.findChildViewById(rootView, i);
                    if (ivBack != null) {
                        i = ViewIds.ll_add_point;
                        LinearLayoutCompat llAddPoint = ViewBindings.findChildViewById(rootView, i);
                        if (llAddPoint != null) {
                            i = ViewIds.recycler;
                            RecyclerView recycler = ViewBindings.findChildViewById(rootView, i);
                            if (recycler != null) {
                                i = ViewIds.tv_desc;
                                TextView tvDesc = ViewBindings.findChildViewById(rootView, i);
                                if (tvDesc != null) {
                                    i = ViewIds.tv_title;
                                    TextView tvTitle = ViewBindings.findChildViewById(rootView, i);
                                    if (tvTitle != null) {
                                        i = ViewIds.view_gap;
                                        View viewGap = ViewBindings.findChildViewById(rootView, i);
                                        if (viewGap != null) {
                                            i = ViewIds.view_shadow;
                                            View viewShadow = ViewBindings.findChildViewById(rootView, i);
                                            if (viewShadow != null) {
                                                i = ViewIds.view_trigger;
                                                View viewTrigger = ViewBindings.findChildViewById(rootView, i);
                                                if (viewTrigger != null) {
                                                    // The root is cast only after all eleven children
                                                    // are found, so a root that is not a
                                                    // ConstraintLayout fails with ClassCastException
                                                    // rather than the missing-view message.
                                                    return new AddPointBinding((ConstraintLayout) rootView,
                                                            circleImageView, clBottomContent, clTop, ivBack,
                                                            llAddPoint,
                                                            recycler, tvDesc, tvTitle, viewGap, viewShadow, viewTrigger);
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

        // Reached only after a null lookup; getResourceName gives the id's name in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(i);

        // Because bind throws instead of returning null, a caller never receives a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
