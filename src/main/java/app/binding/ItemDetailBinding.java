/*
 * Inflates or wraps a detail-row view and hands back its root plus ten required descendants as
 * typed fields. Both inflate overloads end in bind, so every instance passes the same chain of
 * lookups however it was obtained. bind can also be called on a view inflated elsewhere. bind
 * casts the root first, then looks up each child by id in a fixed order and throws at the first
 * one that is missing, so a returned object never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDetailBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * Not a separate child: bind passes the root for this parameter, so contentLayout and
     * getRoot() return the same object.
     */
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView iconView;
    public final LinearLayoutCompat leftBox;
    public final LinearLayoutCompat rightBox;
    public final TextView itemTitle;
    public final TextView itemSubtitle;
    public final TextView itemValue;
    public final TextView itemHint;
    public final TextView itemExtra;
    public final View dividerTop;
    public final View dividerBottom;

    private ItemDetailBinding(ConstraintLayout root,
                              ConstraintLayout contentLayout,
                              AppCompatImageView iconView,
                              LinearLayoutCompat leftBox,
                              LinearLayoutCompat rightBox,
                              TextView itemTitle,
                              TextView itemSubtitle,
                              TextView itemValue,
                              TextView itemHint,
                              TextView itemExtra,
                              View dividerTop,
                              View dividerBottom) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.leftBox = leftBox;
        this.rightBox = rightBox;
        this.itemTitle = itemTitle;
        this.itemSubtitle = itemSubtitle;
        this.itemValue = itemValue;
        this.itemHint = itemHint;
        this.itemExtra = itemExtra;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Searches the descendants of view with ViewBindings.findChildViewById, which skips view
     * itself. The lookups run in field order, and the first null one ends the method with a
     * NullPointerException naming that id. For example, if leftBox is absent the message names its
     * id and rightBox is never searched.
     */
    public static ItemDetailBinding bind(View view) {
        // Unlike the other bindings here, the cast happens before any search, so a root that is
        // not a ConstraintLayout fails with ClassCastException even when children are also
        // missing.
        ConstraintLayout root = (ConstraintLayout) view;

        int id = 2131297469;
        AppCompatImageView iconView = ViewBindings.findChildViewById(view, id);
        if (iconView == null) {
            // The message uses the resource name of the failed id; getResourceName throws its own
            // exception instead if the id has no name in the resources.
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = 2131297632;
        LinearLayoutCompat leftBox = ViewBindings.findChildViewById(view, id);
        if (leftBox == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = 2131297633;
        LinearLayoutCompat rightBox = ViewBindings.findChildViewById(view, id);
        if (rightBox == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = 2131298637;
        TextView itemTitle = ViewBindings.findChildViewById(view, id);
        if (itemTitle == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = 2131298639;
        TextView itemSubtitle = ViewBindings.findChildViewById(view, id);
        if (itemSubtitle == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = 2131298735;
        TextView itemValue = ViewBindings.findChildViewById(view, id);
        if (itemValue == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = 2131299047;
        TextView itemHint = ViewBindings.findChildViewById(view, id);
        if (itemHint == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = 2131299052;
        TextView itemExtra = ViewBindings.findChildViewById(view, id);
        if (itemExtra == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = 2131299358;
        View dividerTop = ViewBindings.findChildViewById(view, id);
        if (dividerTop == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = 2131299359;
        View dividerBottom = ViewBindings.findChildViewById(view, id);
        if (dividerBottom == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        // root is passed twice, filling both the private root and the public contentLayout field.
        return new ItemDetailBinding(root, root, iconView, leftBox, rightBox,
                itemTitle, itemSubtitle, itemValue, itemHint, itemExtra, dividerTop, dividerBottom);
    }

    /**
     * Inflating with a null parent means the root element's layout_ attributes are not turned into
     * layout params.
     */
    public static ItemDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because attaching calls parent.addView
     * directly.
     */
    public static ItemDetailBinding inflate(LayoutInflater inflater,
                                            ViewGroup parent,
                                            boolean attachToParent) {
        // Passing parent while always giving false lets the inflater build layout params from
        // parent without adding the view yet. Adding is done by hand below, and when
        // attachToParent is true, bind runs only after the view is attached.
        View view = inflater.inflate(2131493119, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
