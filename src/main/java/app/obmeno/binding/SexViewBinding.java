/*
 * Binds a layout with a ConstraintLayout root holding a ReportSexView and two TextViews. bind
 * finds each child by id in a fixed order and returns a binding holding them, or throws a
 * NullPointerException naming the first id it could not find.
 */
package app.obmeno.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ViewIds;

import com.rendazo.sscm.dorlerio.ui.view.ReportSexView;

public final class SexViewBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final ReportSexView sexView;
    public final TextView require;
    public final TextView title;
    private SexViewBinding(ConstraintLayout root, ReportSexView sexView, TextView require, TextView title) {
        this.root = root;
        this.sexView = sexView;
        this.require = require;
        this.title = title;
    }
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
    public static SexViewBinding bind(View rootView) {
        int id;
        // A break leaves id at the lookup that failed, so the message below names that view's
        // resource.
        missingId: {
            id = ViewIds.sex_view;
            ReportSexView sexView = ViewBindings.findChildViewById(rootView, id);
            if (sexView == null) {
                break missingId;
            }
            id = ViewIds.tv_require;
            TextView require = ViewBindings.findChildViewById(rootView, id);
            if (require == null) {
                break missingId;
            }
            id = ViewIds.tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The root is cast without a check, so a root of another type throws
            // ClassCastException here.
            return new SexViewBinding((ConstraintLayout) rootView, sexView, require, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
