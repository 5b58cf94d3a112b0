/*
 * Binds a tabbed screen whose ConstraintLayout root holds a title bar, a tab strip, a pager, a
 * page-state container and a content layout, each exposed as a typed field. inflate produces the
 * root and passes it to bind. bind finds the five children by id in field order and stops with a
 * NullPointerException at the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qiyukf.unicorn.R;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.android.common.view.TitleView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainTabsBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * A child with its own id, distinct from the root returned by getRoot.
     */
    public final ConstraintLayout content;
    public final PageStateLayout pageState;
    public final TabLayout tabs;
    public final TitleView titleBar;
    public final ViewPager pager;

    private MainTabsBinding(ConstraintLayout root,
                            ConstraintLayout content,
                            PageStateLayout pageState,
                            TabLayout tabs,
                            TitleView titleBar,
                            ViewPager pager) {
        this.root = root;
        this.content = content;
        this.pageState = pageState;
        this.tabs = tabs;
        this.titleBar = titleBar;
        this.pager = pager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * findChildViewById searches only below view, so none of these ids may sit on the root itself.
     * If, for example, the tabs id and the pager id are both absent, the message names the tabs
     * id, because its check runs earlier.
     */
    public static MainTabsBinding bind(View view) {
        int id = 2131296760;
        ConstraintLayout content = ViewBindings.findChildViewById(view, id);
        if (content == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = 2131297564;
        PageStateLayout pageState = ViewBindings.findChildViewById(view, id);
        if (pageState == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = 2131298470;
        TabLayout tabs = ViewBindings.findChildViewById(view, id);
        if (tabs == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        // Resolved through the imported R class instead of a numeric literal, unlike the other
        // four ids here.
        id = R.id.tl_title;
        TitleView titleBar = ViewBindings.findChildViewById(view, id);
        if (titleBar == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        id = 2131299370;
        ViewPager pager = ViewBindings.findChildViewById(view, id);
        if (pager == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }

        return new MainTabsBinding((ConstraintLayout) view, content, pageState, tabs, titleBar, pager);
    }

    public static MainTabsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, the view is added with parent.addView after being inflated
     * without attaching, so parent must be non-null in that case; the view is bound only after it
     * is attached.
     */
    public static MainTabsBinding inflate(LayoutInflater inflater,
                                          ViewGroup parent,
                                          boolean attachToParent) {
        View view = inflater.inflate(2131492913, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
