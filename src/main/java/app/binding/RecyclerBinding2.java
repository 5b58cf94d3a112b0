/*
 * Binds a tree whose root is a ConstraintLayout holding one required RecyclerView, exposed as
 * list. bind throws a NullPointerException naming the id if that view is absent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;

public final class RecyclerBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView list;

    private RecyclerBinding2(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerBinding2 bind(@NonNull View rootView) {
        // id holds the view that was not found, so it can be named in the exception.
        int id;
        missingId: {
            // Here id is assigned only on the failure path, just before the break. That satisfies
            // Java's definite-assignment rule, because the throw below is reached only through
            // that break.
            RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
            if (list == null) {
                id = R.id.recyclerView;
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a root of another type fails with
            // ClassCastException.
            return new RecyclerBinding2((ConstraintLayout) rootView, list);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
