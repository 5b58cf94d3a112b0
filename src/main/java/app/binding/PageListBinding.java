/*
 * Inflates or wraps a ConstraintLayout-rooted layout and exposes nine child views found by id,
 * plus content, which is the root itself. The inflate overloads delegate to bind. bind casts the
 * root, runs the lookups in a fixed order and builds the binding through the private constructor
 * only when all nine are present; otherwise it throws with the first missing view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.android.common.view.TitleView;

/**
 * View binding that holds the child views of its layout.
 */
public final class PageListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * This field is not looked up: bind sets it to the root view, so content and getRoot() return
     * the same object.
     */
    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final ConstraintLayout header;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final ImageView imageThird;

    @NonNull
    public final PageStateLayout pageState;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final View divider;

    /**
     * Parameters are positional, and several share a type, such as the three ImageViews. bind must
     * pass them in exactly this order, because a swap still compiles but fills the wrong fields.
     */
    private PageListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout content, @NonNull ConstraintLayout header,
            @NonNull ImageView imageFirst, @NonNull ImageView imageSecond,
            @NonNull ImageView imageThird, @NonNull PageStateLayout pageState,
            @NonNull RecyclerView recyclerView, @NonNull TitleView titleView,
            @NonNull TextView emptyText, @NonNull View divider) {
        this.root = rootView;
        this.content = content;
        this.header = header;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.pageState = pageState;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.emptyText = emptyText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PageListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives the parent only so it can create matching layout params. Attaching
        // happens on the next lines, which need a non-null parent when attachToParent is true.
        View root = inflater.inflate(2131492899, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PageListBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first one missing is reported by its resource name.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException at once, even if child views are also missing.
            ConstraintLayout content = (ConstraintLayout) rootView;

            // The sequence decides what is reported: if both the header and the divider were
            // absent, the header's id is the one left in id when the block breaks.
            id = 2131296753;
            ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = 2131297493;
            ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
            if (imageFirst == null) {
                break missingId;
            }

            id = 2131297495;
            ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
            if (imageSecond == null) {
                break missingId;
            }

            id = 2131297496;
            ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
            if (imageThree == null) {
                break missingId;
            }

            id = 2131297564;
            PageStateLayout pageState = ViewBindings.findChildViewById(rootView, id);
            if (pageState == null) {
                break missingId;
            }

            id = 2131298133;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // This id comes from a generated R class instead of a numeric literal. Lookup and
            // error reporting treat it like the others.
            id = R.id.tl_title;
            TitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131299109;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = 2131299254;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The root is passed twice, once as the private root and once as content.
            return new PageListBinding((ConstraintLayout) rootView, content, header, imageFirst,
                    imageSecond, imageThree, pageState, recyclerView, titleView, emptyText, divider);
        }
        // getResourceName turns the id left by the failing step into its resource name. It throws
        // Resources.NotFoundException if the root's resources do not know that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
