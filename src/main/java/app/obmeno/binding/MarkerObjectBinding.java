/*
 * Binds a marker layout rooted at a ConstraintLayout that shows a picture, play and tag icons, a
 * name, a detail line and one label/value pair. inflate loads ugcm_marker_object and passes the
 * view to bind. bind resolves the seven children in a fixed order, stops at the first absent one
 * and reports its resource name; otherwise it builds the binding. getRoot returns the cast root
 * view.
 */
package app.obmeno.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.common.view.RoundImageView;

import app.res2.LayoutIds;
import app.res2.ViewIds;

public final class MarkerObjectBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView firstValue;

    /**
     * ivPic is declared as RoundImageView, so the layout must use that type or a subclass, or the
     * assignment from the generic lookup throws ClassCastException.
     */
    @NonNull
    public final RoundImageView ivPic;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final ImageView ivTag;

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvName;

    private MarkerObjectBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout clContent, @NonNull TextView firstLabel, @NonNull TextView firstValue, @NonNull RoundImageView ivPic, @NonNull ImageView ivPlay, @NonNull ImageView ivTag, @NonNull TextView tvDetail, @NonNull TextView tvName) {
        this.root = root;
        this.clContent = clContent;
        this.firstLabel = firstLabel;
        this.firstValue = firstValue;
        this.ivPic = ivPic;
        this.ivPlay = ivPlay;
        this.ivTag = ivTag;
        this.tvDetail = tvDetail;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static MarkerObjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarkerObjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached, with parent only supplying layout params. Attachment is
        // done by addView below when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(LayoutIds.ugcm_marker_object, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarkerObjectBinding bind(@NonNull View rootView) {
        // id records the view being looked up at each step. If a check fails, control leaves the
        // nested ifs with id still set to that view; for example, a missing tv_detail leaves id
        // equal to ViewIds.tv_detail for the message.
        int id;
        ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, ViewIds.cl_content);
        if (clContent != null) {
            id = ViewIds.first_label;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel != null) {
                id = ViewIds.first_value;
                TextView firstValue = ViewBindings.findChildViewById(rootView, id);
                if (firstValue != null) {
                    id = ViewIds.iv_pic;
                    RoundImageView ivPic = ViewBindings.findChildViewById(rootView, id);
                    if (ivPic != null) {
                        id = ViewIds.iv_play;
                        ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
                        if (ivPlay != null) {
                            id = ViewIds.iv_tag;
                            ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
                            if (ivTag != null) {
                                id = ViewIds.tv_detail;
                                TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
                                if (tvDetail != null) {
                                    id = ViewIds.tv_name;
                                    TextView tvName = ViewBindings.findChildViewById(rootView, id);
                                    if (tvName != null) {
                                        // The root is cast only after every child is found, so a
                                        // root of the wrong type shows up as ClassCastException
                                        // only once all seven lookups have succeeded.
                                        return new MarkerObjectBinding((ConstraintLayout) rootView, clContent, firstLabel, firstValue, ivPic, ivPlay, ivTag, tvDetail, tvName);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // The first lookup used ViewIds.cl_content inline, so id is set here to report it.
            id = ViewIds.cl_content;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
