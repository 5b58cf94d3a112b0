/*
 * Gives typed access to a layout whose ConstraintLayout root holds one required TextView. Either
 * inflate overload, or bind on an existing view, produces the instance, and bind throws a
 * NullPointerException naming the id if that text view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTextBinding2 implements ViewBinding {
    private final ConstraintLayout root;

    public final TextView messageText;

    private ItemTextBinding2(ConstraintLayout root, TextView messageText) {
        this.root = root;
        this.messageText = messageText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ItemTextBinding2 bind(View view) {
        int id = 2131298689;
        TextView messageText = ViewBindings.findChildViewById(view, id);
        if (messageText == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        // The root cast happens only after the child is found, so a missing text view is reported
        // before a wrong root type.
        return new ItemTextBinding2((ConstraintLayout) view, messageText);
    }

    public static ItemTextBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemTextBinding2 inflate(LayoutInflater inflater,
                                           ViewGroup parent,
                                           boolean attachToParent) {
        // The view is attached by hand after inflating, so when attachToParent is true, parent
        // must not be null.
        View view = inflater.inflate(2131493213, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
