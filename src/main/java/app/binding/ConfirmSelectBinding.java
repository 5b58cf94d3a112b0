/*
 * Binds one layout's views to typed fields: inflate creates the tree from one layout resource,
 * optionally attaches it to a parent, and hands the root to bind. bind checks twenty children in a
 * fixed order and builds the instance only when all are present; otherwise it throws a
 * NullPointerException naming the first absent id. The root view serves as both rootLayout and
 * contentLayout, so those two references always point to one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;
import com.rendazo.qmui.helper.QMUISpanTouchFixTextView;

/**
 * Exposes 21 public final view fields plus the private root. Because the constructor is private,
 * every instance comes from bind with all of them set.
 */
public final class ConfirmSelectBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final CheckBox checkBox;

    public final ConstraintLayout headerLayout;

    /**
     * Set to the root view itself in bind, not found by id, so it is the same object that getRoot
     * returns.
     */
    public final ConstraintLayout contentLayout;

    /**
     * A ConstraintLayout Flow helper. It is looked up by id like ordinary children because it is
     * itself a View in the tree.
     */
    public final Flow flowLayout;

    public final ImageView iconImage;

    public final LinearLayout firstLinearLayout;

    public final LinearLayout secondLinearLayout;

    public final LinearLayout thirdLinearLayout;

    public final RecyclerView firstRecyclerView;

    public final RecyclerView secondRecyclerView;

    public final RecyclerView thirdRecyclerView;

    /**
     * Filled from the view with id tv_confirm. The field name and the id differ, so search for
     * tv_confirm when editing the layout.
     */
    public final TextView confirmTextView;

    public final TextView cancelTextView;

    public final TextView titleTextView;

    public final TextView descTextView;

    public final TextView tipTextView;

    public final QMUISpanTouchFixTextView richTextView;

    public final TextView firstHintTextView;

    public final TextView secondHintTextView;

    public final TextView thirdHintTextView;

    /**
     * Filled from the view with id tv_desc_vip.
     */
    public final TextView tvDescVip;

    /**
     * Parameter order mirrors field order after the root. Many parameters are TextViews, so two
     * swapped arguments compile and silently bind the wrong texts.
     */
    private ConfirmSelectBinding(@NonNull ConstraintLayout rootLayout, @NonNull CheckBox checkBox,
                                 @NonNull ConstraintLayout headerLayout,
                                 @NonNull ConstraintLayout contentLayout, @NonNull Flow flowLayout,
                                 @NonNull ImageView iconImage,
                                 @NonNull LinearLayout firstLinearLayout,
                                 @NonNull LinearLayout secondLinearLayout,
                                 @NonNull LinearLayout thirdLinearLayout,
                                 @NonNull RecyclerView firstRecyclerView,
                                 @NonNull RecyclerView secondRecyclerView,
                                 @NonNull RecyclerView thirdRecyclerView,
                                 @NonNull TextView confirmTextView, @NonNull TextView cancelTextView,
                                 @NonNull TextView titleTextView, @NonNull TextView descTextView,
                                 @NonNull TextView tipTextView,
                                 @NonNull QMUISpanTouchFixTextView richTextView,
                                 @NonNull TextView firstHintTextView,
                                 @NonNull TextView secondHintTextView,
                                 @NonNull TextView thirdHintTextView, @NonNull TextView tvDescVip) {
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.flowLayout = flowLayout;
        this.iconImage = iconImage;
        this.firstLinearLayout = firstLinearLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.thirdLinearLayout = thirdLinearLayout;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.thirdRecyclerView = thirdRecyclerView;
        this.confirmTextView = confirmTextView;
        this.cancelTextView = cancelTextView;
        this.titleTextView = titleTextView;
        this.descTextView = descTextView;
        this.tipTextView = tipTextView;
        this.richTextView = richTextView;
        this.firstHintTextView = firstHintTextView;
        this.secondHintTextView = secondHintTextView;
        this.thirdHintTextView = thirdHintTextView;
        this.tvDescVip = tvDescVip;
    }

    /**
     * Returns the root received by bind, which is also stored in contentLayout.
     */
    @Override public @NonNull ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * No parent and no attaching, so layout parameters on the root element are not resolved
     * against a container.
     */
    public static @NonNull ConfirmSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ConfirmSelectBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the new root, not the parent, is returned; a non-null
        // parent still supplies layout parameters.
        View root = inflater.inflate(2131492996, parent, false);
        // attachToParent true with a null parent makes addView throw NullPointerException before
        // bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding follows attaching, so a missing child throws after the view is already in the
        // parent.
        return bind(root);
    }

    /**
     * Each typed local receives the generic result of ViewBindings.findChildViewById, so a view of
     * a different class under a required id fails with ClassCastException instead of the message
     * below.
     */
    public static @NonNull ConfirmSelectBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            // The root is cast, not searched for, and id keeps the header's value. A root that is
            // not a ConstraintLayout throws ClassCastException here after two successful lookups.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.flowLayout;
            Flow flowLayout = ViewBindings.findChildViewById(rootView, id);
            if (flowLayout == null) {
                break missingId;
            }

            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.firstLinearLayout;
            LinearLayout firstLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLinearLayout == null) {
                break missingId;
            }

            id = R.id.secondLinearLayout;
            LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLinearLayout == null) {
                break missingId;
            }

            id = R.id.thirdLinearLayout;
            LinearLayout thirdLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdLinearLayout == null) {
                break missingId;
            }

            id = R.id.firstRecyclerView;
            RecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (firstRecyclerView == null) {
                break missingId;
            }

            id = R.id.secondRecyclerView;
            RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (secondRecyclerView == null) {
                break missingId;
            }

            id = R.id.thirdRecyclerView;
            RecyclerView thirdRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (thirdRecyclerView == null) {
                break missingId;
            }

            // Uses id tv_confirm for confirmTextView; if this view is absent, the message names
            // tv_confirm, not the field.
            id = R.id.tv_confirm;
            TextView confirmTextView = ViewBindings.findChildViewById(rootView, id);
            if (confirmTextView == null) {
                break missingId;
            }

            id = R.id.cancelTextView;
            TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
            if (cancelTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.descTextView;
            TextView descTextView = ViewBindings.findChildViewById(rootView, id);
            if (descTextView == null) {
                break missingId;
            }

            id = R.id.tipTextView;
            TextView tipTextView = ViewBindings.findChildViewById(rootView, id);
            if (tipTextView == null) {
                break missingId;
            }

            id = R.id.richTextView;
            QMUISpanTouchFixTextView richTextView = ViewBindings.findChildViewById(rootView, id);
            if (richTextView == null) {
                break missingId;
            }

            id = R.id.firstHintTextView;
            TextView firstHintTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstHintTextView == null) {
                break missingId;
            }

            id = R.id.secondHintTextView;
            TextView secondHintTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondHintTextView == null) {
                break missingId;
            }

            id = R.id.thirdHintTextView;
            TextView thirdHintTextView = ViewBindings.findChildViewById(rootView, id);
            if (thirdHintTextView == null) {
                break missingId;
            }

            // Last of the twenty lookups; an absent tv_desc_vip is reported only if every earlier
            // view was found.
            id = R.id.tv_desc_vip;
            TextView tvDescVip = ViewBindings.findChildViewById(rootView, id);
            if (tvDescVip == null) {
                break missingId;
            }

            // Reached only when all twenty child lookups succeeded.
            return new ConfirmSelectBinding((ConstraintLayout) rootView, checkBox, headerLayout,
                    contentLayout, flowLayout, iconImage, firstLinearLayout, secondLinearLayout,
                    thirdLinearLayout, firstRecyclerView, secondRecyclerView, thirdRecyclerView,
                    confirmTextView, cancelTextView, titleTextView, descTextView, tipTextView,
                    richTextView, firstHintTextView, secondHintTextView, thirdHintTextView, tvDescVip);
        }
        // Maps the numeric id left by the break to its resource name for a readable message. For
        // example, when checkBox is missing, id still holds R.id.checkBox and no later lookup has
        // run, so only that entry is reported.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so callers never get a binding with unresolved
        // fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
