/*
 * Holds an industry tag whose layout root is one TextView. inflate loads ugcm_item_industry_tag
 * without attaching it, adds it to the parent on request, and bind wraps the view so getRoot
 * returns it.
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

public final class IndustryTagItemBinding implements ViewBinding {
    @NonNull
    private final TextView root;

    private IndustryTagItemBinding(@NonNull TextView root) {
        this.root = root;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.root;
    }

    @NonNull
    public static IndustryTagItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IndustryTagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.ugcm_item_industry_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IndustryTagItemBinding bind(@NonNull View rootView) {
        if (rootView != null) {
            // The cast assumes the layout root is a TextView. Any other root type fails here with
            // ClassCastException, not with the NullPointerException thrown below for a null view.
            return new IndustryTagItemBinding((TextView) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
