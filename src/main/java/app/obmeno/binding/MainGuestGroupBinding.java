/*
 * Binds a ConstraintLayout-rooted screen that holds a RecyclerView and a top background view.
 * inflate loads ugcm_fragment_main_guest_group, optionally attaches it, and passes it to bind.
 * bind looks up both children by id and throws if either is absent. The binding keeps the root
 * private and exposes the two children as fields.
 */
package app.obmeno.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ViewIds;

public final class MainGuestGroupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final RecyclerView rvFeature;

    @NonNull
    public final View vTopBg;

    private MainGuestGroupBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView rvFeature, @NonNull View vTopBg) {
        this.root = root;
        this.rvFeature = rvFeature;
        this.vTopBg = vTopBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static MainGuestGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainGuestGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.ugcm_fragment_main_guest_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainGuestGroupBinding bind(@NonNull View rootView) {
        // id carries the id of the lookup that failed, so the message below names that view. The
        // first lookup passes its id directly, which is why the else branch sets it.
        int id;
        RecyclerView rvFeature = ViewBindings.findChildViewById(rootView, ViewIds.rv_feature);
        if (rvFeature != null) {
            id = ViewIds.v_top_bg;
            View vTopBg = ViewBindings.findChildViewById(rootView, id);
            if (vTopBg != null) {
                return new MainGuestGroupBinding((ConstraintLayout) rootView, rvFeature, vTopBg);
            }
        } else {
            id = ViewIds.rv_feature;
        }
        // getResourceName turns the numeric id into its package:type/entry name; for example, a
        // missing v_top_bg yields a message ending in that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
