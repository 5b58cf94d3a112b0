/*
 * Inflates or wraps a layout whose root is a ConstraintLayout and collects its six required child
 * views into public final fields. Both inflate overloads end in bind, which looks each child up by
 * resource id in a fixed order and then either calls the private constructor or throws. A binding
 * therefore exists only once every child has been found, and it holds no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding that holds the child views of its layout.
 */
public final class FlowListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final Flow flow;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final Space spacer;

    @NonNull
    public final TextView label;

    private FlowListBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame,
            @NonNull Flow flow, @NonNull ImageView imageFirst, @NonNull ImageView imageSecond,
            @NonNull Space spacer, @NonNull TextView label) {
        this.root = rootView;
        this.frame = frame;
        this.flow = flow;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.spacer = spacer;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FlowListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view gets no parent-derived layout params and stays detached, so the
        // caller must add it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlowListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with false so the inflater can build layout params that suit it
        // without attaching the view. The add happens only on request, so attachToParent true with
        // a null parent throws NullPointerException at addView.
        View root = inflater.inflate(2131493832, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlowListBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first one missing is reported by its resource name.
        int id;
        // Each step stores its id before searching, so a break leaves id naming the view that
        // failed. For example, if the frame is found but the flow is not, id is the flow's id and
        // the message names that resource.
        missingId: {
            id = 2131297003;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = 2131297113;
            Flow flow = ViewBindings.findChildViewById(rootView, id);
            if (flow == null) {
                break missingId;
            }

            id = 2131297367;
            ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
            if (imageFirst == null) {
                break missingId;
            }

            id = 2131297488;
            ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
            if (imageSecond == null) {
                break missingId;
            }

            id = 2131298401;
            Space spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = 2131299154;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // The root is cast only after all six lookups pass, so a root of another class fails
            // here with ClassCastException rather than with the missing-view message.
            return new FlowListBinding((ConstraintLayout) rootView, frame, flow, imageFirst,
                    imageSecond, spacer, label);
        }
        // getResourceName throws Resources.NotFoundException if the id is unknown to the root's
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
