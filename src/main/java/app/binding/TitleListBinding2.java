/*
 * Binds a layout holding a RecyclerView and a TitleView. inflate creates the tree from one layout
 * resource and passes the root to bind, which requires both children and throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;
import com.rendazo.android.common.view.TitleView;

public final class TitleListBinding2 implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final RecyclerView recyclerView;

    public final TitleView titleView;

    private TitleListBinding2(@NonNull ConstraintLayout rootLayout,
                              @NonNull RecyclerView recyclerView,
                              @NonNull TitleView titleView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    @Override public @NonNull ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static @NonNull TitleListBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull TitleListBinding2 inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the new root is returned; with attachToParent true, the
        // parent must be non-null for the addView below.
        View root = inflater.inflate(2131492914, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull TitleListBinding2 bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The list is looked up by id rv_list and the title by tl_title. The list is checked
            // first, so when both are absent only rv_list is reported.
            id = R.id.rv_list;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tl_title;
            TitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after both lookups, so a root of
            // another type passes them and then throws ClassCastException.
            return new TitleListBinding2((ConstraintLayout) rootView, recyclerView, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
