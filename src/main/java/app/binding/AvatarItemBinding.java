/*
 * Gives typed access to the five child views of a layout whose root is a ConstraintLayout. The
 * inflate overloads build the view tree and pass it to bind, which looks up each child by id and
 * throws if any is missing. bind also works on a tree that was inflated elsewhere.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.common.view.RoundImageView;

public final class AvatarItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final RoundImageView roundImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView imageLeft;

    @NonNull
    public final TextView descText;

    @NonNull
    public final ImageView imageRight;

    /**
     * Arguments are positional, and two pairs share a type, so swapping imageLeft with imageRight
     * or nameText with descText would still compile but would cross the fields.
     */
    private AvatarItemBinding(
        @NonNull ConstraintLayout root,
        @NonNull ImageView imageLeft,
        @NonNull ImageView imageRight,
        @NonNull RoundImageView roundImage,
        @NonNull TextView nameText,
        @NonNull TextView descText
    ) {
        this.root = root;
        this.roundImage = roundImage;
        this.nameText = nameText;
        this.imageLeft = imageLeft;
        this.descText = descText;
        this.imageRight = imageRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params; attaching is
        // done by addView instead, so the returned view is the layout root. attachToParent true
        // with a null parent fails at addView.
        View root = inflater.inflate(2131493168, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvatarItemBinding bind(@NonNull View view) {
        // id is overwritten before each lookup, so on failure it holds the first missing id in
        // this order; e.g. if imageLeft is found but imageRight is not, the message names
        // imageRight's id.
        int id = 2131297266;
        ImageView imageLeft = ViewBindings.findChildViewById(view, id);
        if (imageLeft != null) {
            id = 2131297367;
            ImageView imageRight = ViewBindings.findChildViewById(view, id);
            if (imageRight != null) {
                id = 2131297422;
                RoundImageView roundImage = ViewBindings.findChildViewById(view, id);
                if (roundImage != null) {
                    id = 2131298747;
                    TextView nameText = ViewBindings.findChildViewById(view, id);
                    if (nameText != null) {
                        id = 2131299154;
                        TextView descText = ViewBindings.findChildViewById(view, id);
                        if (descText != null) {
                            // The root is cast to ConstraintLayout only after every lookup has
                            // succeeded, so a tree with another root type throws
                            // ClassCastException here.
                            return new AvatarItemBinding(
                                (ConstraintLayout) view,
                                imageLeft,
                                imageRight,
                                roundImage,
                                nameText,
                                descText
                            );
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
