/*
 * Wraps an already-inflated card view and exposes nine of its descendants as typed public fields,
 * so callers can reach them without doing their own lookups. The static bind method is the only
 * way to build an instance. It looks up each child by id in a fixed order and fails on the first
 * one that is absent. Only after all nine are found does it cast the passed view to
 * ConstraintLayout to use as the root. There is no inflate method, so the caller must inflate the
 * layout and hand the resulting view to bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.common.view.RoundImageView;

public final class ItemCardBinding3 implements ViewBinding {
    /**
     * Held privately and exposed through getRoot; it is the very view given to bind, not one of
     * its children.
     */
    private final ConstraintLayout root;

    public final ImageView cover;
    public final RoundImageView avatar;
    public final ImageView badge;
    public final ImageView arrow;
    public final LinearLayout infoRow;
    public final LinearLayout actionRow;
    public final TextView nameText;
    public final TextView timeText;
    public final TextView countText;

    /**
     * Private so that every instance comes from bind, which has already checked each stored view
     * for null.
     */
    private ItemCardBinding3(ConstraintLayout root,
                             ImageView cover,
                             RoundImageView avatar,
                             ImageView badge,
                             ImageView arrow,
                             LinearLayout infoRow,
                             LinearLayout actionRow,
                             TextView nameText,
                             TextView timeText,
                             TextView countText) {
        this.root = root;
        this.cover = cover;
        this.avatar = avatar;
        this.badge = badge;
        this.arrow = arrow;
        this.infoRow = infoRow;
        this.actionRow = actionRow;
        this.nameText = nameText;
        this.timeText = timeText;
        this.countText = countText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Each lookup uses ViewBindings.findChildViewById, which searches below view but never matches
     * view itself, so an id placed on the root would not be found. Because the checks run in
     * order, if both the avatar and badge ids are absent, the exception names only the avatar id.
     */
    public static ItemCardBinding3 bind(View view) {
        // The one id variable is reassigned before each lookup so that the failure branch reports
        // the id that was just searched.
        int id = 2131297399;
        ImageView cover = ViewBindings.findChildViewById(view, id);
        if (cover == null) {
            // getResourceName turns the numeric id into its full resource name for the message; if
            // the id has no entry in the resources, this call throws its own exception first.
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = 2131297422;
        RoundImageView avatar = ViewBindings.findChildViewById(view, id);
        if (avatar == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = 2131297509;
        ImageView badge = ViewBindings.findChildViewById(view, id);
        if (badge == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = 2131297519;
        ImageView arrow = ViewBindings.findChildViewById(view, id);
        if (arrow == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = 2131297622;
        LinearLayout infoRow = ViewBindings.findChildViewById(view, id);
        if (infoRow == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = 2131297673;
        LinearLayout actionRow = ViewBindings.findChildViewById(view, id);
        if (actionRow == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = 2131298702;
        TextView nameText = ViewBindings.findChildViewById(view, id);
        if (nameText == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = 2131298906;
        TextView timeText = ViewBindings.findChildViewById(view, id);
        if (timeText == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = 2131299154;
        TextView countText = ViewBindings.findChildViewById(view, id);
        if (countText == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        // The cast runs after all lookups, so a view of the wrong type whose children are all
        // present fails here with ClassCastException rather than with a missing-view message.
        return new ItemCardBinding3((ConstraintLayout) view, cover, avatar, badge, arrow,
                infoRow, actionRow, nameText, timeText, countText);
    }
}
