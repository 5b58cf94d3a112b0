/*
 * Binds the child views of an already-inflated tree whose root is a ConstraintLayout. No inflate
 * method is provided, so the caller must supply the view. bind resolves eight descendants by id in
 * a fixed order and then builds the instance, setting every reference once. The root view fills
 * both root and layoutB, so those two fields name one object.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;

public final class IncludedTitleBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout layoutA;

    /**
     * Always the same object as root, since bind passes the root view for both, while layoutA and
     * layoutC are descendants found by id.
     */
    @NonNull
    public final ConstraintLayout layoutB;

    @NonNull
    public final ConstraintLayout layoutC;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Space spaceView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final AppCompatImageView iconView;

    /**
     * root and layoutB receive the same argument from bind. The three ConstraintLayout parameters
     * are positional, so reordering them would still compile but would misassign the fields.
     */
    private IncludedTitleBarBinding(
        @NonNull ConstraintLayout root,
        @NonNull ConstraintLayout layoutA,
        @NonNull ConstraintLayout layoutB,
        @NonNull ConstraintLayout layoutC,
        @NonNull ImageView imageView,
        @NonNull TextView titleText,
        @NonNull RecyclerView recyclerView,
        @NonNull Space spaceView,
        @NonNull TextView textView,
        @NonNull AppCompatImageView iconView
    ) {
        this.root = root;
        this.layoutA = layoutA;
        this.layoutB = layoutB;
        this.layoutC = layoutC;
        this.imageView = imageView;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.spaceView = spaceView;
        this.textView = textView;
        this.iconView = iconView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static IncludedTitleBarBinding bind(@NonNull View view) {
        // id tracks the current lookup so the thrown message names the first missing view; if
        // layoutA is absent, id still holds this value and no cast of the root is attempted.
        int id = 2131296697;
        ConstraintLayout layoutA = ViewBindings.findChildViewById(view, id);
        if (layoutA != null) {
            // The root is cast as soon as layoutA is found, so a root that is not a
            // ConstraintLayout throws ClassCastException before the later children are checked.
            ConstraintLayout layoutB = (ConstraintLayout) view;
            id = 2131296760;
            ConstraintLayout layoutC = ViewBindings.findChildViewById(view, id);
            if (layoutC != null) {
                id = 2131297458;
                ImageView imageView = ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = 2131298182;
                    TextView titleText = ViewBindings.findChildViewById(view, id);
                    if (titleText != null) {
                        id = 2131298258;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                        if (recyclerView != null) {
                            id = 2131298412;
                            Space spaceView = ViewBindings.findChildViewById(view, id);
                            if (spaceView != null) {
                                // Unlike the other lookups, this id is read from R.id.tv_name, and
                                // the view found is stored in textView rather than titleText.
                                id = R.id.tv_name;
                                TextView textView = ViewBindings.findChildViewById(view, id);
                                if (textView != null) {
                                    id = 2131299382;
                                    AppCompatImageView iconView = ViewBindings.findChildViewById(view, id);
                                    if (iconView != null) {
                                        // Reached only when all eight lookups returned non-null
                                        // views.
                                        return new IncludedTitleBarBinding(
                                            layoutB,
                                            layoutA,
                                            layoutB,
                                            layoutC,
                                            imageView,
                                            titleText,
                                            recyclerView,
                                            spaceView,
                                            textView,
                                            iconView
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName is applied to the failing id, so the message shows a resource name
        // rather than the raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
