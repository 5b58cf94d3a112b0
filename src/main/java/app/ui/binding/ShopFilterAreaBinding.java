/*
 * Binds the shop filter area layout to typed, non-null fields for its buttons, range inputs,
 * layout helpers, labels and spacer views. inflate builds the layout, attaches it to the parent if
 * asked, and then hands the new root to bind. bind looks up each required child by id in a fixed
 * order and throws a NullPointerException naming the first one it cannot find. Once bind returns,
 * every field is set, so callers never need null checks on them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import com.rendazo.qmui.QMUIFloatLayout;
import com.rendazo.qmui.QMUIRoundButton;

public final class ShopFilterAreaBinding implements ViewBinding {

    @NonNull

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final QMUIRoundButton confirmButton;

    @NonNull
    public final QMUIRoundButton resetButton;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final AppCompatEditText fromEdit;

    @NonNull
    public final AppCompatEditText toEdit;

    /**
     * Flow is a ConstraintLayout helper that arranges the views it references. It is bound here
     * like any other child view.
     */
    @NonNull
    public final Flow editAreaFlow;

    @NonNull
    public final Flow fromFlow;

    @NonNull
    public final Flow toFlow;

    @NonNull
    public final QMUIFloatLayout sectionContent;

    @NonNull
    public final AppCompatTextView filterTypeText;

    @NonNull
    public final TextView fromUnitText;

    @NonNull
    public final TextView toUnitText;

    @NonNull
    public final View gapView;

    @NonNull
    public final View topView;

    private ShopFilterAreaBinding(@NonNull ConstraintLayout rootView,
            @NonNull QMUIRoundButton confirmButton, @NonNull QMUIRoundButton resetButton,
            @NonNull ConstraintLayout bottomLayout, @NonNull AppCompatEditText fromEdit,
            @NonNull AppCompatEditText toEdit, @NonNull Flow editAreaFlow,
            @NonNull Flow fromFlow, @NonNull Flow toFlow,
            @NonNull QMUIFloatLayout sectionContent, @NonNull AppCompatTextView filterTypeText,
            @NonNull TextView fromUnitText, @NonNull TextView toUnitText, @NonNull View gapView,
            @NonNull View topView) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.resetButton = resetButton;
        this.bottomLayout = bottomLayout;
        this.fromEdit = fromEdit;
        this.toEdit = toEdit;
        this.editAreaFlow = editAreaFlow;
        this.fromFlow = fromFlow;
        this.toFlow = toFlow;
        this.sectionContent = sectionContent;
        this.filterTypeText = filterTypeText;
        this.fromUnitText = fromUnitText;
        this.toUnitText = toUnitText;
        this.gapView = gapView;
        this.topView = topView;
    }

    /**
     * This overload inflates with no parent and no attaching. The root's layout parameters are
     * therefore not resolved against any container.
     */
    @NonNull
    public static ShopFilterAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShopFilterAreaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false, then calling addView, lets bind receive the layout
        // root itself. Inflating with attachToRoot true would return the parent instead.
        View root = inflater.inflate(R.layout.shop_square_filter_area, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShopFilterAreaBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order, and id is updated before each one. The first null breaks
        // out with id naming that view, so only the first missing view is ever reported, even if
        // several are absent.
        missingId: {
            id = R.id.bt_confirm;
            QMUIRoundButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.bt_reset;
            QMUIRoundButton resetButton = ViewBindings.findChildViewById(rootView, id);
            if (resetButton == null) {
                break missingId;
            }

            id = R.id.cl_filter_bottom;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.et_from;
            AppCompatEditText fromEdit = ViewBindings.findChildViewById(rootView, id);
            if (fromEdit == null) {
                break missingId;
            }

            id = R.id.et_to;
            AppCompatEditText toEdit = ViewBindings.findChildViewById(rootView, id);
            if (toEdit == null) {
                break missingId;
            }

            id = R.id.flow_edit_area;
            Flow editAreaFlow = ViewBindings.findChildViewById(rootView, id);
            if (editAreaFlow == null) {
                break missingId;
            }

            id = R.id.flow_from;
            Flow fromFlow = ViewBindings.findChildViewById(rootView, id);
            if (fromFlow == null) {
                break missingId;
            }

            id = R.id.flow_to;
            Flow toFlow = ViewBindings.findChildViewById(rootView, id);
            if (toFlow == null) {
                break missingId;
            }

            id = R.id.qfl_section_content;
            QMUIFloatLayout sectionContent = ViewBindings.findChildViewById(rootView, id);
            if (sectionContent == null) {
                break missingId;
            }

            id = R.id.tv_filter_type;
            AppCompatTextView filterTypeText = ViewBindings.findChildViewById(rootView, id);
            if (filterTypeText == null) {
                break missingId;
            }

            id = R.id.tv_from_unit;
            TextView fromUnitText = ViewBindings.findChildViewById(rootView, id);
            if (fromUnitText == null) {
                break missingId;
            }

            id = R.id.tv_to_unit;
            TextView toUnitText = ViewBindings.findChildViewById(rootView, id);
            if (toUnitText == null) {
                break missingId;
            }

            id = R.id.v_gap;
            View gapView = ViewBindings.findChildViewById(rootView, id);
            if (gapView == null) {
                break missingId;
            }

            id = R.id.v_top;
            View topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout. A different root type
            // fails here with a ClassCastException instead of the missing-view error.
            return new ShopFilterAreaBinding((ConstraintLayout) rootView, confirmButton,
                    resetButton, bottomLayout, fromEdit, toEdit, editAreaFlow, fromFlow, toFlow,
                    sectionContent, filterTypeText, fromUnitText, toUnitText, gapView, topView);
        }
        // getResourceName converts the numeric id into its full package:type/entry name, so the
        // exception names the missing view in readable form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
