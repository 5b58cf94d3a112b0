/*
 * Inflates or wraps the layout ugcm_activity_map_home and keeps only its root, with no child
 * lookups. inflate hands the new tree to bind, which checks for null and casts the root to
 * ConstraintLayout.
 */
package app.obmeno.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.res2.LayoutIds;

public final class MapHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private MapHomeBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MapHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.ugcm_activity_map_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MapHomeBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so this check turns a null root into
        // NullPointerException("rootView"). A root that is not a ConstraintLayout fails at the
        // cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            return new MapHomeBinding((ConstraintLayout) rootView);
        }
    }
}
