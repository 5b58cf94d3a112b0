/*
 * Wraps a layout whose root is a single TextView. inflate loads ugcm_item_feature_tag and hands
 * the view to bind, which rejects null, casts the view and builds the binding; getRoot returns
 * that same TextView.
 */
package app.obmeno.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res2.LayoutIds;

public final class FeatureTagItemBinding implements ViewBinding {
    @NonNull
    private final TextView root;

    private FeatureTagItemBinding(@NonNull TextView root) {
        this.root = root;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.root;
    }

    @NonNull
    public static FeatureTagItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeatureTagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching the view while parent still supplies its
        // layout params; attaching happens next through addView, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(LayoutIds.ugcm_item_feature_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeatureTagItemBinding bind(@NonNull View rootView) {
        if (rootView != null) {
            return new FeatureTagItemBinding((TextView) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
