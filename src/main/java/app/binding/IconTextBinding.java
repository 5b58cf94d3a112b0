/*
 * Binds a constraint-layout root that holds one inner constraint layout, an image and a text view,
 * found by id in that order. Only the three-argument inflate is provided here, and bind fails with
 * the resource name of the first view it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout consLinkAppointment;

    @NonNull
    public final AppCompatImageView ivLinkAppointment;

    @NonNull
    public final TextView tvLinkAppointment;

    private IconTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout consLinkAppointment,
            @NonNull AppCompatImageView ivLinkAppointment, @NonNull TextView tvLinkAppointment) {
        this.rootView = rootView;
        this.consLinkAppointment = consLinkAppointment;
        this.ivLinkAppointment = ivLinkAppointment;
        this.tvLinkAppointment = tvLinkAppointment;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IconTextBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view is reported by name.
        int id;
        // Each break leaves id set to the lookup that failed. If the inner layout and image are
        // found but the text is not, the error names the id assigned just before the text lookup.
        missingId: {
            id = 2131296676;
            ConstraintLayout consLinkAppointment = ViewBindings.findChildViewById(rootView, id);
            if (consLinkAppointment == null) {
                break missingId;
            }

            id = 2131297354;
            AppCompatImageView ivLinkAppointment = ViewBindings.findChildViewById(rootView, id);
            if (ivLinkAppointment == null) {
                break missingId;
            }

            id = 2131298785;
            TextView tvLinkAppointment = ViewBindings.findChildViewById(rootView, id);
            if (tvLinkAppointment == null) {
                break missingId;
            }

            // Reached only when all three lookups return non-null. The root is cast to
            // ConstraintLayout, which throws ClassCastException for any other root type.
            return new IconTextBinding((ConstraintLayout) rootView, consLinkAppointment,
                    ivLinkAppointment, tvLinkAppointment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IconTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the result is the new root. When attachToParent is
        // true, the root is added to parent by hand, so parent must not be null.
        View root = inflater.inflate(2131493314, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
