/*
 * Binds a constraint-layout root to three text views and a divider view, found by id and checked
 * one at a time. inflate builds the layout and binds it, and its one-argument form uses no parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextPairBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bottomLine;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPrice1;

    private TextPairBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
            @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvPrice1) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvPrice1 = tvPrice1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextPairBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view is reported by name.
        int id;
        // Lookups run name, price, second price, then divider, while the constructor takes the
        // divider first. The order here only decides which id is reported when several views are
        // missing.
        missingId: {
            id = 2131298677;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = 2131299143;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = 2131299154;
            TextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice1 == null) {
                break missingId;
            }

            id = 2131299277;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            // Arguments are passed in constructor order, with the divider before the text views,
            // not in lookup order.
            return new TextPairBinding((ConstraintLayout) rootView, bottomLine, tvName, tvPrice,
                    tvPrice1);
        }
        // The failing id's resource name goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root carries no layout parameters
        // taken from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind receives the new root, not the parent. parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(2131493232, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
