/*
 * Binds a layout whose ConstraintLayout root holds a Flow helper, four AppCompatImageViews and a
 * text label. Either inflate overload builds the tree from one fixed layout resource and passes
 * its root to bind. bind looks up the six children in order and returns a binding only when all
 * are present; otherwise it throws a NullPointerException naming the first id that was not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once, so a binding holds exactly the views found by bind and never
 * changes afterwards.
 */
public final class IconFlowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The Flow is a ConstraintLayout helper; it is found by id like the other children and must be
     * present for bind to succeed.
     */
    @NonNull
    public final Flow flow;

    @NonNull
    public final AppCompatImageView iconOne;

    @NonNull
    public final AppCompatImageView iconTwo;

    @NonNull
    public final AppCompatImageView iconThree;

    @NonNull
    public final AppCompatImageView iconFour;

    @NonNull
    public final TextView label;

    private IconFlowBinding(@NonNull ConstraintLayout rootView, @NonNull Flow flow,
        @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo,
        @NonNull AppCompatImageView iconThree, @NonNull AppCompatImageView iconFour,
        @NonNull TextView label) {
        this.rootView = rootView;
        this.flow = flow;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root is created without parent layout parameters and
     * left unattached.
     */
    @NonNull
    public static IconFlowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconFlowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so a non-null parent only supplies layout parameters. The addView
        // below attaches the view only when attachToParent is true, which requires a non-null
        // parent.
        View root = inflater.inflate(2131493830, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconFlowBinding bind(@NonNull View rootView) {
        // The id of each lookup is kept so a missing view can be reported by its resource name.
        int id;
        missingId: {
            id = 2131297054;
            Flow flow = ViewBindings.findChildViewById(rootView, id);
            if (flow == null) {
                break missingId;
            }

            id = 2131297211;
            AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missingId;
            }

            id = 2131297213;
            AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }

            id = 2131297217;
            AppCompatImageView iconThree = ViewBindings.findChildViewById(rootView, id);
            if (iconThree == null) {
                break missingId;
            }

            id = 2131297223;
            AppCompatImageView iconFour = ViewBindings.findChildViewById(rootView, id);
            if (iconFour == null) {
                break missingId;
            }

            id = 2131299154;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // The root cast runs after all six lookups, so a root of a type other than
            // ConstraintLayout fails with ClassCastException only when every child was found.
            return new IconFlowBinding((ConstraintLayout) rootView, flow, iconOne, iconTwo,
                iconThree, iconFour, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
