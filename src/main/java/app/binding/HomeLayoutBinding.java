/*
 * Gives typed access to the views of a screen whose root is a SmartRefreshLayout, holding an app
 * bar, a coordinator, flows, icons, a tab layout, a pager, a flipper and other children. Either
 * inflate overload builds the tree from one fixed layout resource and hands its root to bind. bind
 * looks up each required descendant in a fixed sequence, and the first lookup that returns null
 * ends in a NullPointerException naming that id. On success it casts the root and passes it, with
 * every found view, to the private constructor, which stores them in final fields; getRoot returns
 * that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.qiyukf.unicorn.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.sscm.ui.home.v8.view.HBCoordinatorLayout;
import com.rendazo.sscm.ui.home.v8.view.HomeColumnsLayout;
import com.rendazo.sscm.ui.home.v8.view.HomeOperationLayout;

/**
 * All references are fixed at bind time and the class keeps no other state, so it reflects the
 * hierarchy as it was when bound.
 */
public final class HomeLayoutBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final HBCoordinatorLayout coordinator;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ConstraintLayout clBody;

    @NonNull
    public final Flow flowTop;

    @NonNull
    public final Flow flowMiddle;

    @NonNull
    public final Flow flowBottom;

    @NonNull
    public final ImageView iconFirst;

    @NonNull
    public final ImageView iconSecond;

    @NonNull
    public final ImageView iconThird;

    @NonNull
    public final ImageView iconFourth;

    @NonNull
    public final HomeColumnsLayout columnsLayout;

    @NonNull
    public final HomeOperationLayout operationLayout;

    @NonNull
    public final PageStateLayout pageState;

    @NonNull
    public final LinearLayout linearContent;

    @NonNull
    public final LinearLayoutCompat compatLayout;

    /**
     * Private holder for the root, read only by getRoot; refreshLayout refers to the same object.
     */
    @NonNull
    private final SmartRefreshLayout rootLayout;

    /**
     * Set from a cast of the root rather than a lookup, so it is the same instance as rootLayout
     * and is the public field through which callers reach the root.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final Space spacer;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView moreText;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final ViewFlipper flipper;

    @NonNull
    public final ViewPager2 pager;

    /**
     * Private, so only bind creates instances. Many parameters share a type: four ImageViews,
     * three Flows, three TextViews, two ConstraintLayouts, two SmartRefreshLayouts and two plain
     * Views. The argument order in bind must therefore follow this list exactly, because swapping
     * two same-typed arguments compiles yet binds the wrong views.
     */
    private HomeLayoutBinding(@NonNull SmartRefreshLayout rootView, @NonNull AppBarLayout appBar,
        @NonNull HBCoordinatorLayout coordinator, @NonNull ConstraintLayout clRoot,
        @NonNull ConstraintLayout clBody, @NonNull Flow flowTop, @NonNull Flow flowMiddle,
        @NonNull Flow flowBottom, @NonNull ImageView iconFirst, @NonNull ImageView iconSecond,
        @NonNull ImageView iconThird, @NonNull ImageView iconFourth,
        @NonNull HomeColumnsLayout columnsLayout, @NonNull HomeOperationLayout operationLayout,
        @NonNull PageStateLayout pageState, @NonNull LinearLayout linearContent,
        @NonNull LinearLayoutCompat compatLayout, @NonNull SmartRefreshLayout refreshLayout,
        @NonNull Space spacer, @NonNull TabLayout tabLayout, @NonNull TextView titleText,
        @NonNull TextView subtitleText, @NonNull TextView moreText, @NonNull View dividerTop,
        @NonNull View dividerBottom, @NonNull ViewFlipper flipper, @NonNull ViewPager2 pager) {
        this.rootLayout = rootView;
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.clRoot = clRoot;
        this.clBody = clBody;
        this.flowTop = flowTop;
        this.flowMiddle = flowMiddle;
        this.flowBottom = flowBottom;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.columnsLayout = columnsLayout;
        this.operationLayout = operationLayout;
        this.pageState = pageState;
        this.linearContent = linearContent;
        this.compatLayout = compatLayout;
        this.refreshLayout = refreshLayout;
        this.spacer = spacer;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.moreText = moreText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.flipper = flipper;
        this.pager = pager;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootLayout;
    }

    /**
     * Convenience form that inflates without a parent, so the layout's root is created without
     * parent-supplied layout parameters and is not attached anywhere.
     */
    @NonNull
    public static HomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent is used only to create layout parameters, because attachToRoot is
        // false. Attaching happens just below when attachToParent is true, which requires parent
        // to be non-null.
        View root = inflater.inflate(2131493148, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView must be a SmartRefreshLayout that contains every required id. A
     * missing view gives a NullPointerException. A root of another type gives a
     * ClassCastException, but only after the first sixteen lookups succeed, since the root cast
     * sits between the lookup for compatLayout and the one for spacer. bind never returns null.
     */
    @NonNull
    public static HomeLayoutBinding bind(@NonNull View rootView) {
        // The id of each lookup is kept so a missing view can be reported by its resource name.
        int id;
        // A failed lookup breaks out of this labeled block past the return, leaving id on the id
        // that failed, so the error code below runs only on failure. Only the first missing view
        // in this sequence is named: if both the tabLayout and pager ids are absent, the break
        // happens at tabLayout and the pager is never checked.
        missingId: {
            id = 2131296407;
            // findChildViewById scans only the root's descendants and returns null when none
            // carries the id. Its generic result is cast on assignment, so a view of an unexpected
            // class throws ClassCastException instead of being reported as missing.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = 2131296587;
            HBCoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
            if (coordinator == null) {
                break missingId;
            }

            // Unlike the other lookups, this id comes from a constant of the imported R class
            // rather than a numeric literal; it is matched against this hierarchy like every other
            // id.
            id = R.id.cl_root;
            ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
            if (clRoot == null) {
                break missingId;
            }

            id = 2131296764;
            ConstraintLayout clBody = ViewBindings.findChildViewById(rootView, id);
            if (clBody == null) {
                break missingId;
            }

            id = 2131297070;
            Flow flowTop = ViewBindings.findChildViewById(rootView, id);
            if (flowTop == null) {
                break missingId;
            }

            id = 2131297116;
            Flow flowMiddle = ViewBindings.findChildViewById(rootView, id);
            if (flowMiddle == null) {
                break missingId;
            }

            id = 2131297121;
            Flow flowBottom = ViewBindings.findChildViewById(rootView, id);
            if (flowBottom == null) {
                break missingId;
            }

            id = 2131297266;
            ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
            if (iconFirst == null) {
                break missingId;
            }

            id = 2131297307;
            ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
            if (iconSecond == null) {
                break missingId;
            }

            id = 2131297404;
            ImageView iconThird = ViewBindings.findChildViewById(rootView, id);
            if (iconThird == null) {
                break missingId;
            }

            id = 2131297461;
            ImageView iconFourth = ViewBindings.findChildViewById(rootView, id);
            if (iconFourth == null) {
                break missingId;
            }

            id = 2131297548;
            HomeColumnsLayout columnsLayout = ViewBindings.findChildViewById(rootView, id);
            if (columnsLayout == null) {
                break missingId;
            }

            id = 2131297562;
            HomeOperationLayout operationLayout = ViewBindings.findChildViewById(rootView, id);
            if (operationLayout == null) {
                break missingId;
            }

            id = 2131297564;
            PageStateLayout pageState = ViewBindings.findChildViewById(rootView, id);
            if (pageState == null) {
                break missingId;
            }

            id = 2131297708;
            LinearLayout linearContent = ViewBindings.findChildViewById(rootView, id);
            if (linearContent == null) {
                break missingId;
            }

            id = 2131297716;
            LinearLayoutCompat compatLayout = ViewBindings.findChildViewById(rootView, id);
            if (compatLayout == null) {
                break missingId;
            }

            // The root is bound by casting rather than by lookup because findChildViewById does
            // not match the root's own id. id is not updated here, so a wrong root type escapes as
            // ClassCastException instead of a named missing view.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

            id = 2131298415;
            Space spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = 2131298470;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = 2131298606;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131298680;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131299151;
            TextView moreText = ViewBindings.findChildViewById(rootView, id);
            if (moreText == null) {
                break missingId;
            }

            id = 2131299304;
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            id = 2131299313;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            id = 2131299321;
            ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
            if (flipper == null) {
                break missingId;
            }

            id = 2131299394;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // rootView is cast a second time here and reaches the constructor both as the root and
            // as refreshLayout, so both fields refer to one object.
            return new HomeLayoutBinding((SmartRefreshLayout) rootView, appBar, coordinator,
                clRoot, clBody, flowTop, flowMiddle, flowBottom, iconFirst, iconSecond,
                iconThird, iconFourth, columnsLayout, operationLayout, pageState, linearContent,
                compatLayout, refreshLayout, spacer, tabLayout, titleText, subtitleText, moreText,
                dividerTop, dividerBottom, flipper, pager);
        }
        // getResourceName turns the failed id into package:type/entry text, or throws
        // Resources.NotFoundException if the id is unknown, in which case that exception
        // propagates instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
