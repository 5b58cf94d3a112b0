/*
 * Binds a layout whose ConstraintLayout root holds an icon, a LinearLayout container, an
 * AutoFoldTextView and a label. inflate builds the tree from a fixed layout resource, optionally
 * adds it to a parent, and passes the root to bind. bind looks up the four children in order and
 * either returns a binding holding all of them or throws a NullPointerException naming the first
 * id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.sscm.ui.view.AutoFoldTextView;

/**
 * Instances are built only through bind, so every public field is non-null once a binding exists.
 */
public final class FoldTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AutoFoldTextView foldText;

    @NonNull
    public final TextView label;

    private FoldTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
        @NonNull LinearLayout container, @NonNull AutoFoldTextView foldText,
        @NonNull TextView label) {
        this.rootView = rootView;
        this.icon = icon;
        this.container = container;
        this.foldText = foldText;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FoldTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so the parent only lends layout parameters. The explicit
        // addView below does the attaching, so parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(2131493229, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FoldTextBinding bind(@NonNull View rootView) {
        // The id of each lookup is kept so a missing view can be reported by its resource name.
        int id;
        missingId: {
            id = 2131297356;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = 2131297611;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = 2131298629;
            // foldText is typed as AutoFoldTextView; if the view under this id is of another
            // class, the assignment throws ClassCastException rather than reporting a missing
            // view.
            AutoFoldTextView foldText = ViewBindings.findChildViewById(rootView, id);
            if (foldText == null) {
                break missingId;
            }

            id = 2131298789;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            return new FoldTextBinding((ConstraintLayout) rootView, icon, container, foldText,
                label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
