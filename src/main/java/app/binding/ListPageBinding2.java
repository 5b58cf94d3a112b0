/*
 * Binds a list page laid out in a ConstraintLayout and exposes its recycler, two action labels,
 * three text fields and three containers as typed fields. Both inflate overloads inflate the page
 * and pass the root to bind. bind looks up each of the nine children by id in field order and
 * throws at the first absent one. A successful bind therefore guarantees that every public field
 * is non-null; the root cast to ConstraintLayout happens last.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qiyukf.unicorn.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListPageBinding2 implements ViewBinding {
    private final ConstraintLayout root;

    public final LinearLayout layoutMore;
    public final LinearLayout footerBar;
    /**
     * A separate descendant found by its own id; it is not the root view, unlike contentLayout in
     * ItemDetailBinding.
     */
    public final ConstraintLayout contentLayout;
    public final RecyclerView recyclerView;
    public final TextView tvAction;
    public final TextView tvActionWithoutContent;
    public final TextView descText;
    public final TextView dateText;
    public final TextView statusText;

    private ListPageBinding2(ConstraintLayout root,
                             LinearLayout layoutMore,
                             LinearLayout footerBar,
                             ConstraintLayout contentLayout,
                             RecyclerView recyclerView,
                             TextView tvAction,
                             TextView tvActionWithoutContent,
                             TextView descText,
                             TextView dateText,
                             TextView statusText) {
        this.root = root;
        this.layoutMore = layoutMore;
        this.footerBar = footerBar;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.tvAction = tvAction;
        this.tvActionWithoutContent = tvActionWithoutContent;
        this.descText = descText;
        this.dateText = dateText;
        this.statusText = statusText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Lookups use ViewBindings.findChildViewById, which never matches view itself. Order matters
     * only for reporting: if both footerBar and recyclerView are missing, the exception names the
     * footerBar id because its check runs first.
     */
    public static ListPageBinding2 bind(View view) {
        int id = 2131297555;
        LinearLayout layoutMore = ViewBindings.findChildViewById(view, id);
        if (layoutMore == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = 2131297631;
        LinearLayout footerBar = ViewBindings.findChildViewById(view, id);
        if (footerBar == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = 2131297675;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
        if (contentLayout == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = 2131298133;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = 2131298606;
        TextView tvAction = ViewBindings.findChildViewById(view, id);
        if (tvAction == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = 2131298608;
        TextView tvActionWithoutContent = ViewBindings.findChildViewById(view, id);
        if (tvActionWithoutContent == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        // This id comes from the imported R class rather than a numeric literal; the failure
        // message still names it through getResourceName like the others.
        id = R.id.tv_desc;
        TextView descText = ViewBindings.findChildViewById(view, id);
        if (descText == null) {
            // getResourceName is reached only on failure, and it throws its own exception if the
            // id has no resource entry.
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = 2131298906;
        TextView dateText = ViewBindings.findChildViewById(view, id);
        if (dateText == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = 2131299154;
        TextView statusText = ViewBindings.findChildViewById(view, id);
        if (statusText == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        // A root that is not a ConstraintLayout fails this cast with ClassCastException, but only
        // after all nine children have been found.
        return new ListPageBinding2((ConstraintLayout) view, layoutMore, footerBar,
                contentLayout, recyclerView, tvAction, tvActionWithoutContent, descText,
                dateText, statusText);
    }

    /**
     * With a null parent, the root element's layout_ attributes are not applied as layout params.
     */
    public static ListPageBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListPageBinding2 inflate(LayoutInflater inflater,
                                           ViewGroup parent,
                                           boolean attachToParent) {
        // The inflater never attaches the view itself. Attaching is done below only when asked,
        // and it needs a non-null parent, or parent.addView throws.
        View view = inflater.inflate(2131492991, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
