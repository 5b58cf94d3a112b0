/*
 * Wraps the tab_pager layout. inflate builds the tree, bind collects a close button, a TabLayout,
 * a plain view and a ViewPager by id, and the constructor stores them together with the root. The
 * root is stored both as rootView and as layout. Any missing child stops bind with a
 * NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qiyukf.unicorn.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabPagerBinding3 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView; bind takes it from the root instead of looking it up.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final View line;

    @NonNull
    public final ViewPager pager;

    private TabPagerBinding3(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
                          @NonNull AppCompatImageView closeButton, @NonNull TabLayout tabs,
                          @NonNull View line, @NonNull ViewPager pager) {
        this.rootView = rootView;
        this.layout = layout;
        this.closeButton = closeButton;
        this.tabs = tabs;
        this.line = line;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, which gives a detached tree with no parent layout
     * parameters.
     */
    @NonNull
    public static TabPagerBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and calls addView itself when asked. parent must be non-null when
     * attachToParent is true.
     */
    @NonNull
    public static TabPagerBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                        boolean attachToParent) {
        View root = inflater.inflate(R.layout.tab_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabPagerBinding3 bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            // Cast before any lookup, so a root that is not a ConstraintLayout fails first with
            // ClassCastException. No id is assigned for it.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            // From here on, each lookup sets id before searching, and a null result breaks out of
            // the labelled block to the throw below.
            id = R.id.iv_close;
            AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.view_line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.vp_tab;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            return new TabPagerBinding3((ConstraintLayout) rootView, layout, closeButton, tabs, line,
                    pager);
        }
        // Resolves the last id that was set into its full resource name for the message; for
        // example, it gives the vp_tab name when only the ViewPager was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
