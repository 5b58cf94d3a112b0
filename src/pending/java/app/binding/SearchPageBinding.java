/*
 * Inflates or wraps a ConstraintLayout-rooted layout and exposes twenty-two child views found by
 * id; one of them, emptyState, is wrapped in its own nested binding. Both inflate overloads end in
 * bind, which performs the lookups in a fixed order and builds the nested binding as soon as its
 * view is found. It then hands everything to the private constructor. The first missing view stops
 * bind with a NullPointerException naming its resource, so a returned binding has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.qiyukf.unicorn.R;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.sscm.component.filter.FilterFrameLayout;
import com.youth.banner.Banner;

/**
 * View binding that holds the child views of its layout.
 */
public final class SearchPageBinding implements ViewBinding {
    /**
     * The root is not held by any public field; it is reached only through getRoot.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final Banner banner;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final ConstraintLayout topBar;

    @NonNull
    public final PageStateLayout pageState;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final FilterFrameLayout filterLayout;

    /**
     * Holds a nested binding rather than a view. bind creates it from the child found under its
     * id, so the included layout's own children are reached through this object.
     */
    @NonNull
    public final IncludedStateBinding emptyState;

    @NonNull
    public final AppCompatImageView imageOne;

    @NonNull
    public final AppCompatImageView imageTwo;

    @NonNull
    public final AppCompatImageView imageThree;

    @NonNull
    public final AppCompatImageView imageFive;

    @NonNull
    public final AppCompatImageView imageFour;

    /**
     * Typed as AppCompatTextView, so the view under its id must be that class or a subclass. The
     * lookup result is cast where bind assigns it, and a mismatch throws ClassCastException there.
     */
    @NonNull
    public final AppCompatTextView textCount;

    @NonNull
    public final AppCompatEditText searchInput;

    /**
     * Plain View, so any view class under its id is accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout searchBar;

    @NonNull
    public final RecyclerView listFirst;

    @NonNull
    public final RecyclerView listSecond;

    @NonNull
    public final RecyclerView listThird;

    /**
     * Parameters are positional: imageFive comes before imageFour and searchBar sits near the end,
     * an order unlike both the field order and the lookup order. bind's call must follow this list
     * exactly, because swapping two views of the same type, such as the three RecyclerViews, still
     * compiles.
     */
    private SearchPageBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull Banner banner, @NonNull ConstraintLayout bottomLayout,
            @NonNull CoordinatorLayout coordinator, @NonNull ConstraintLayout topBar,
            @NonNull PageStateLayout pageState, @NonNull ConstraintLayout contentLayout,
            @NonNull FrameLayout frame, @NonNull FilterFrameLayout filterLayout,
            @NonNull IncludedStateBinding emptyState, @NonNull AppCompatImageView imageOne,
            @NonNull AppCompatImageView imageTwo, @NonNull AppCompatImageView imageThree,
            @NonNull AppCompatImageView imageFive, @NonNull AppCompatImageView imageFour,
            @NonNull AppCompatTextView textCount, @NonNull AppCompatEditText searchInput,
            @NonNull View divider, @NonNull ConstraintLayout searchBar,
            @NonNull RecyclerView listFirst, @NonNull RecyclerView listSecond,
            @NonNull RecyclerView listThird) {
        this.root = rootView;
        this.appBar = appBar;
        this.banner = banner;
        this.bottomLayout = bottomLayout;
        this.coordinator = coordinator;
        this.topBar = topBar;
        this.pageState = pageState;
        this.contentLayout = contentLayout;
        this.frame = frame;
        this.filterLayout = filterLayout;
        this.emptyState = emptyState;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFive = imageFive;
        this.imageFour = imageFour;
        this.textCount = textCount;
        this.searchInput = searchInput;
        this.divider = divider;
        this.searchBar = searchBar;
        this.listFirst = listFirst;
        this.listSecond = listSecond;
        this.listThird = listThird;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SearchPageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view is inflated detached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the next line rather than to the inflater. attachToParent true with
        // a null parent throws NullPointerException at addView.
        View root = inflater.inflate(2131492965, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchPageBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first one missing is reported by its resource name.
        int id;
        // Lookups follow this fixed sequence, which decides which view is named when several are
        // absent. The sequence differs from the constructor's parameter order.
        missingId: {
            id = 2131296407;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = 2131296462;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = 2131296588;
            CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
            if (coordinator == null) {
                break missingId;
            }

            id = 2131296743;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = 2131296764;
            ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = 2131296765;
            ConstraintLayout searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = 2131296925;
            AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = 2131296979;
            FilterFrameLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
            if (filterLayout == null) {
                break missingId;
            }

            id = 2131297034;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = 2131297216;
            AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = 2131297222;
            AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            // This image's id comes from a generated R class. It is checked third among the
            // images, and the constructor receives it as imageThree.
            id = R.id.iv_back;
            AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
            if (imageThree == null) {
                break missingId;
            }

            id = 2131297461;
            AppCompatImageView imageFour = ViewBindings.findChildViewById(rootView, id);
            if (imageFour == null) {
                break missingId;
            }

            id = 2131297468;
            AppCompatImageView imageFive = ViewBindings.findChildViewById(rootView, id);
            if (imageFive == null) {
                break missingId;
            }

            id = 2131297560;
            // Looked up as a plain View because only the nested binding built from it is stored;
            // here only the non-null check happens.
            View emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) {
                break missingId;
            }
            // The nested bind runs immediately, before pageState and the later views are checked.
            // An exception thrown from it leaves this method directly, skipping the missing-id
            // report below.
            IncludedStateBinding binding_emptyState = IncludedStateBinding.bind(emptyState);

            id = 2131297564;
            PageStateLayout pageState = ViewBindings.findChildViewById(rootView, id);
            if (pageState == null) {
                break missingId;
            }

            id = 2131297747;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // Taken from the generated R class. The three lists are checked in a row, so a missing
            // listFirst hides whether the other two exist.
            id = R.id.rv_list;
            RecyclerView listFirst = ViewBindings.findChildViewById(rootView, id);
            if (listFirst == null) {
                break missingId;
            }

            id = 2131298289;
            RecyclerView listSecond = ViewBindings.findChildViewById(rootView, id);
            if (listSecond == null) {
                break missingId;
            }

            id = 2131298290;
            RecyclerView listThird = ViewBindings.findChildViewById(rootView, id);
            if (listThird == null) {
                break missingId;
            }

            id = 2131299154;
            AppCompatTextView textCount = ViewBindings.findChildViewById(rootView, id);
            if (textCount == null) {
                break missingId;
            }

            id = 2131299305;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The root is cast only here, after all twenty-two lookups and the nested bind have
            // passed. The nested binding is passed in place of the raw emptyState view.
            return new SearchPageBinding((ConstraintLayout) rootView, appBar, banner, bottomLayout,
                    coordinator, topBar, pageState, contentLayout, frame, filterLayout,
                    binding_emptyState, imageOne, imageTwo, imageThree, imageFive, imageFour,
                    textCount, searchInput, divider, searchBar, listFirst, listSecond, listThird);
        }
        // id still holds the value set just before the failed lookup. For example, if appBar and
        // banner are found but coordinator is not, this names coordinator's resource;
        // getResourceName throws Resources.NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
