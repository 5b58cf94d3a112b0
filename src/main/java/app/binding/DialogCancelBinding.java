/*
 * Binds a small layout with one image view and four text views. inflate creates the tree from one
 * layout resource, optionally attaches it, and passes the root to bind. bind finds five children
 * in order and throws a NullPointerException naming the first missing id, so an instance exists
 * only with all five set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;

public final class DialogCancelBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final AppCompatImageView closeIcon;

    public final AppCompatTextView cancelTextView;

    public final AppCompatTextView descTextView;

    public final AppCompatTextView firstTextView;

    public final AppCompatTextView secondTextView;

    /**
     * Private, so bind is its only caller. Four parameters share the AppCompatTextView type, so
     * their order must match the fields exactly.
     */
    private DialogCancelBinding(@NonNull ConstraintLayout rootLayout,
                                @NonNull AppCompatImageView closeIcon,
                                @NonNull AppCompatTextView cancelTextView,
                                @NonNull AppCompatTextView descTextView,
                                @NonNull AppCompatTextView firstTextView,
                                @NonNull AppCompatTextView secondTextView) {
        this.rootLayout = rootLayout;
        this.closeIcon = closeIcon;
        this.cancelTextView = cancelTextView;
        this.descTextView = descTextView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @Override public @NonNull ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static @NonNull DialogCancelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull DialogCancelBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the root, not the parent, is returned, and attaches by hand below
        // only when asked. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(2131493121, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull DialogCancelBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.closeIcon;
            AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            // Field cancelTextView is filled from id tv_cancel, and descTextView below from
            // tv_desc, so these layout ids differ from the field names.
            id = R.id.tv_cancel;
            AppCompatTextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
            if (cancelTextView == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            AppCompatTextView descTextView = ViewBindings.findChildViewById(rootView, id);
            if (descTextView == null) {
                break missingId;
            }

            id = R.id.firstTextView;
            AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = R.id.secondTextView;
            AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }

            // Reached only after all five lookups. The cast of the root throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new DialogCancelBinding((ConstraintLayout) rootView, closeIcon, cancelTextView,
                    descTextView, firstTextView, secondTextView);
        }
        // For example, if tv_desc is absent, id still holds R.id.tv_desc, firstTextView and
        // secondTextView are never searched, and the message shows that entry's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
