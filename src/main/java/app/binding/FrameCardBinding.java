/*
 * Binds a frame-layout card to its ten named children: three images, a linear container, an inner
 * frame, three text views and two plain views. bind looks each one up by id and stops at the first
 * one that is absent. inflate builds the layout, optionally adds it to a parent, and then hands
 * the new root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;

public final class FrameCardBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final LinearLayout llNew;

    @NonNull
    public final FrameLayout mflContent;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvFinish;

    @NonNull
    public final TextView tvFinish2;

    @NonNull
    public final View vLine;

    @NonNull
    public final View vLine2;

    private FrameCardBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivCancel, @NonNull ImageView ivImage, @NonNull LinearLayout llNew,
            @NonNull FrameLayout mflContent, @NonNull TextView tvDetail, @NonNull TextView tvFinish,
            @NonNull TextView tvFinish2, @NonNull View vLine, @NonNull View vLine2) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivCancel = ivCancel;
        this.ivImage = ivImage;
        this.llNew = llNew;
        this.mflContent = mflContent;
        this.tvDetail = tvDetail;
        this.tvFinish = tvFinish;
        this.tvFinish2 = tvFinish2;
        this.vLine = vLine;
        this.vLine2 = vLine2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameCardBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view is reported by name.
        int id;
        // Lookups run in a different order from the fields and constructor parameters, with the
        // image before the cancel icon. When several views are missing, the one reported is the
        // first in this sequence, not the first in field order.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = 2131297490;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = 2131297677;
            LinearLayout llNew = ViewBindings.findChildViewById(rootView, id);
            if (llNew == null) {
                break missingId;
            }

            id = 2131298190;
            FrameLayout mflContent = ViewBindings.findChildViewById(rootView, id);
            if (mflContent == null) {
                break missingId;
            }

            id = 2131299058;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = 2131299132;
            TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
            if (tvFinish == null) {
                break missingId;
            }

            id = 2131299153;
            TextView tvFinish2 = ViewBindings.findChildViewById(rootView, id);
            if (tvFinish2 == null) {
                break missingId;
            }

            id = 2131299251;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            id = 2131299254;
            View vLine2 = ViewBindings.findChildViewById(rootView, id);
            if (vLine2 == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after all ten children are found; a root of
            // another type throws ClassCastException here.
            return new FrameCardBinding((FrameLayout) rootView, ivBack, ivCancel, ivImage, llNew,
                    mflContent, tvDetail, tvFinish, tvFinish2, vLine, vLine2);
        }
        // getResourceName turns the failed id into its package:type/entry name, and the failure is
        // thrown as a NullPointerException carrying that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FrameCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: the inflated root gets no layout parameters from a
        // container and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only so it can create matching layout parameters.
        // attachToRoot is false so that the call returns the new root rather than the parent, and
        // bind needs the new root.
        View root = inflater.inflate(2131492901, parent, false);
        // Attaching by hand gives the same result as attachToRoot true. parent must be non-null on
        // this path, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
