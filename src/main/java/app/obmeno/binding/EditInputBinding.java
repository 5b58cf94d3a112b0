/*
 * Binds a ConstraintLayout root to four required children: an EditText and three TextViews. bind
 * looks them up in the order edit_text, tv_require, tv_title, tv_unit and throws a
 * NullPointerException naming the first id that is absent. Otherwise it returns a binding whose
 * getRoot is the view that was passed in.
 */
package app.obmeno.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ViewIds;

public final class EditInputBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final EditText editText;

    public final TextView tvRequire;

    public final TextView tvTitle;

    public final TextView tvUnit;

    private EditInputBinding(
            final ConstraintLayout rootView,
            final EditText editText,
            final TextView tvRequire,
            final TextView tvTitle,
            final TextView tvUnit) {
        this.rootView = rootView;
        this.editText = editText;
        this.tvRequire = tvRequire;
        this.tvTitle = tvTitle;
        this.tvUnit = tvUnit;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditInputBinding bind(@NonNull final View rootView) {
        // Because i is set before each lookup, a layout lacking both tv_require and tv_unit
        // reports only tv_require, the earlier of the two.
        int i = ViewIds.edit_text;
        // A view with id edit_text that is not an EditText throws ClassCastException at this
        // assignment instead of leading to the missing-view message.
        EditText editText = ViewBindings.findChildViewById(rootView, i);
        if (editText != null) {
            i = ViewIds.tv_require;
            TextView tvRequire = ViewBindings.findChildViewById(rootView, i);
            if (tvRequire != null) {
                i = ViewIds.tv_title;
                TextView tvTitle = ViewBindings.findChildViewById(rootView, i);
                if (tvTitle != null) {
                    i = ViewIds.tv_unit;
                    TextView tvUnit = ViewBindings.findChildViewById(rootView, i);
                    if (tvUnit != null) {
                        return new EditInputBinding((ConstraintLayout) rootView, editText, tvRequire, tvTitle,
                                tvUnit);
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(i);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
