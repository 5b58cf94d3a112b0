/*
 * Wraps an inflated view tree and keeps typed references to ten views found under it, including a
 * TabLayout, a ViewPager, a ProgressBar and a Space. The private constructor means instances come
 * only from bind. bind checks each id in declaration order, throws a NullPointerException naming
 * the first missing one, and casts the root to ConstraintLayout last. bind only finds views: it
 * sets no text, progress or listeners, and it does not connect the tab strip to the pager. All of
 * that is left to whoever holds the binding.
 */
package app.obmeno.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.res2.ViewIds;

/**
 * Instances are immutable holders, so rebinding after the tree is replaced means calling bind
 * again on the new root.
 */
public final class BottomMenuBinding implements ViewBinding {
    /**
     * The root given to bind, returned unchanged by getRoot; the ten fields below were all found
     * beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under cl_bottom_menu. It is a separate view from rootView even though both are
     * ConstraintLayouts, because findChildViewById skips the root itself.
     */
    @NonNull
    public final ConstraintLayout clBottomMenu;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final AppCompatImageView ivProgress;

    @NonNull
    public final LinearLayoutCompat llProgress;

    @NonNull
    public final ProgressBar pbEdit;

    /**
     * Space draws nothing but still carries an id, so a layout that drops it fails bind just as it
     * would for a visible view.
     */
    @NonNull
    public final Space spaceShadow;

    /**
     * Comes from the Material components library. bind does not link it to viewPager, so any
     * tab-to-page wiring happens in the code that uses this binding.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvProgressTitle;

    @NonNull
    public final ViewPager viewPager;

    private BottomMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBottomMenu,
            @NonNull FrameLayout flContainer, @NonNull AppCompatImageView ivProgress,
            @NonNull LinearLayoutCompat llProgress, @NonNull ProgressBar pbEdit, @NonNull Space spaceShadow,
            @NonNull TabLayout tabLayout, @NonNull TextView tvProgress, @NonNull TextView tvProgressTitle,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.clBottomMenu = clBottomMenu;
        this.flContainer = flContainer;
        this.ivProgress = ivProgress;
        this.llProgress = llProgress;
        this.pbEdit = pbEdit;
        this.spaceShadow = spaceShadow;
        this.tabLayout = tabLayout;
        this.tvProgress = tvProgress;
        this.tvProgressTitle = tvProgressTitle;
        this.viewPager = viewPager;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * If rootView is not a ViewGroup, every lookup returns null and the error names
     * cl_bottom_menu, the first id tried. If a view exists under an id but has another class, the
     * generic lookup's cast throws ClassCastException on that assignment instead of the
     * missing-view error.
     */
    @NonNull
    public static BottomMenuBinding bind(@NonNull View rootView) {
        // id is reused for each lookup so the failure message always names the current one. For
        // example, a tree lacking pb_edit gets through four checks and then reports pb_edit.
        int id = ViewIds.cl_bottom_menu;
        ConstraintLayout clBottomMenu = ViewBindings.findChildViewById(rootView, id);
        if (clBottomMenu == null) {
            // getResourceName converts the numeric id to its readable package:type/name form for
            // the message.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        } else {
            id = ViewIds.fl_container;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            } else {
                id = ViewIds.iv_progress;
                AppCompatImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
                if (ivProgress == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                } else {
                    id = ViewIds.ll_progress;
                    LinearLayoutCompat llProgress = ViewBindings.findChildViewById(rootView, id);
                    if (llProgress == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                    } else {
                        id = ViewIds.pb_edit;
                        ProgressBar pbEdit = ViewBindings.findChildViewById(rootView, id);
                        if (pbEdit == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                        } else {
                            id = ViewIds.space_shadow;
                            Space spaceShadow = ViewBindings.findChildViewById(rootView, id);
                            if (spaceShadow == null) {
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                            } else {
                                // Must resolve to a TabLayout; a plain view under tab_layout would
                                // throw ClassCastException here.
                                id = ViewIds.tab_layout;
                                TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
                                if (tabLayout == null) {
                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                } else {
                                    id = ViewIds.tv_progress;
                                    TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
                                    if (tvProgress == null) {
                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                    } else {
                                        id = ViewIds.tv_progress_title;
                                        TextView tvProgressTitle = ViewBindings.findChildViewById(rootView, id);
                                        if (tvProgressTitle == null) {
                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                        } else {
                                            id = ViewIds.view_pager;
                                            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
                                            if (viewPager == null) {
                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                            } else {
                                                // The ConstraintLayout cast happens only once all
                                                // ten views are found, so missing views are always
                                                // reported before a wrong root type.
                                                return new BottomMenuBinding((ConstraintLayout) rootView, clBottomMenu, flContainer, ivProgress, llProgress, pbEdit, spaceShadow, tabLayout, tvProgress, tvProgressTitle, viewPager);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
