/*
 * Gives typed access to a ConstraintLayout row that holds an EditText and three text views,
 * tvTitle, tvRequired and tvUnit. It has no inflate methods, so callers must inflate the layout
 * themselves and pass the result to bind.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ViewIds;

/**
 * Typed references to the views of the claim form's text input row (ugcm_layout_claim_gathering_point_inputbox, the
 * layout {@link app.obmeno.binding.EditInputBinding} also binds; its required mark is tv_require). bind is the only
 * way to build one.
 */
public final class TextInputBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final EditText editText;

    public final TextView tvRequired;

    public final TextView tvTitle;

    public final TextView tvUnit;

    private TextInputBinding(
            final ConstraintLayout rootView,
            final EditText editText,
            final TextView tvRequired,
            final TextView tvTitle,
            final TextView tvUnit) {
        this.rootView = rootView;
        this.editText = editText;
        this.tvRequired = tvRequired;
        this.tvTitle = tvTitle;
        this.tvUnit = tvUnit;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextInputBinding bind(@NonNull final View rootView) {
        // i carries the id being looked up, and each nested check goes on only when the previous
        // view was found, so when a lookup fails, i holds exactly that view's id.
        int i = ViewIds.edit_text;
        EditText editText = ViewBindings.findChildViewById(rootView, i);
        if (editText != null) {
            i = ViewIds.tv_require;
            TextView tvRequired = ViewBindings.findChildViewById(rootView, i);
            if (tvRequired != null) {
                i = ViewIds.tv_title;
                TextView tvTitle = ViewBindings.findChildViewById(rootView, i);
                if (tvTitle != null) {
                    i = ViewIds.tv_unit;
                    TextView tvUnit = ViewBindings.findChildViewById(rootView, i);
                    if (tvUnit != null) {
                        // Reached only when all four views were found; the root is cast, not
                        // looked up, so a different root type throws ClassCastException.
                        return new TextInputBinding((ConstraintLayout) rootView, editText, tvRequired, tvTitle,
                                tvUnit);
                    }
                }
            }
        }

        // Control falls through to here from whichever if failed first, in the order edit_text,
        // tv_require, tv_title, tv_unit; getResourceName turns i into a readable resource name.
        String missingId = rootView.getResources().getResourceName(i);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
