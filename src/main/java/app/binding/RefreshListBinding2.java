/*
 * Gives typed access to a list screen built on a ConstraintLayout root, holding a
 * FloatingActionButton, a FrameLayout, a PageStateLayout, a SwipeRefreshLayout, a RecyclerView and
 * a TextView. inflate creates the tree, and bind resolves the six children by id in a fixed order.
 * The constructor then stores each in a final field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rendazo.android.common.view.PageStateLayout;

public final class RefreshListBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final FloatingActionButton btnToTop;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvTipNew;

    @NonNull
    public final PageStateLayout pageState;

    /**
     * Parameter names do not match field names: fab is stored in btnToTop and emptyText in
     * tvTipNew, so searching for either name alone finds only half of the mapping.
     */
    private RefreshListBinding2(
        @NonNull ConstraintLayout root,
        @NonNull FloatingActionButton fab,
        @NonNull FrameLayout frameLayout,
        @NonNull PageStateLayout pageState,
        @NonNull SwipeRefreshLayout refreshLayout,
        @NonNull RecyclerView recyclerView,
        @NonNull TextView emptyText
    ) {
        this.root = root;
        this.btnToTop = fab;
        this.frameLayout = frameLayout;
        this.pageState = pageState;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.tvTipNew = emptyText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RefreshListBinding2 inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflates without attaching, so the root rather than the parent is returned;
        // attachToParent true needs a non-null parent for the addView below.
        View root = inflater.inflate(2131493236, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding2 bind(@NonNull View view) {
        // Each lookup first sets id, so if, say, the button and the frame exist but the page-state
        // layout does not, the exception names the page-state id.
        int id = 2131296561;
        FloatingActionButton fab = ViewBindings.findChildViewById(view, id);
        if (fab != null) {
            id = 2131297040;
            FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
            if (frameLayout != null) {
                id = 2131297564;
                PageStateLayout pageState = ViewBindings.findChildViewById(view, id);
                if (pageState != null) {
                    id = 2131298140;
                    // The refresh layout and the RecyclerView are each looked up from the root's
                    // descendants, so the binding does not depend on which one contains the other.
                    SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
                    if (refreshLayout != null) {
                        id = 2131298236;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                        if (recyclerView != null) {
                            id = 2131299152;
                            TextView emptyText = ViewBindings.findChildViewById(view, id);
                            if (emptyText != null) {
                                return new RefreshListBinding2(
                                    (ConstraintLayout) view,
                                    fab,
                                    frameLayout,
                                    pageState,
                                    refreshLayout,
                                    recyclerView,
                                    emptyText
                                );
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup; a root of the wrong type would instead fail at the
        // cast above and never get here.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
