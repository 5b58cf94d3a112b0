/*
 * Gives typed access to three child views of a constraint-layout root, so callers can reach them
 * without looking them up again. Instances come only from bind, either on an existing view or
 * through inflate, which builds the layout and then binds it. bind either finds every required
 * child or throws, so no field is ever left null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;

public final class EmptyStateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Flow flow;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView textView;

    private EmptyStateBinding(@NonNull ConstraintLayout rootView, @NonNull Flow flow,
            @NonNull AppCompatImageView iconView, @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.flow = flow;
        this.iconView = iconView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyStateBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view is reported by name.
        int id;
        // Control leaves this labelled block either by returning a finished binding or by a break,
        // which falls through to the error below with id still holding the lookup that failed. For
        // example, if the flow and icon are found but the text view is not, the message names
        // R.id.tv_desc.
        missingId: {
            id = R.id.flow_empty;
            Flow flow = ViewBindings.findChildViewById(rootView, id);
            if (flow == null) {
                break missingId;
            }

            id = 2131297367;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The cast happens only after all three lookups succeed; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new EmptyStateBinding((ConstraintLayout) rootView, flow, iconView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131492966, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
