/*
 * Wraps a root that has no bound children, so bind only checks and casts the view it is given, and
 * inflate builds the layout before binding it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class LinearContainerBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    private LinearContainerBinding(@NonNull LinearLayoutCompat rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearContainerBinding bind(@NonNull View rootView) {
        // With no child lookups, this null check is the only validation. A non-null view of
        // another type fails at the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LinearContainerBinding((LinearLayoutCompat) rootView);
    }

    @NonNull
    public static LinearContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131493156, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
