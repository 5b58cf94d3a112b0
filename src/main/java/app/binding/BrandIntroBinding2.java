/*
 * Turns one screen layout into a set of typed, final view references, so callers work with fields
 * instead of repeated findViewById calls. The inflate overloads build the view tree from one
 * layout resource, attach it to a parent only on request, and then pass the root to bind. bind can
 * also be used on a tree inflated elsewhere. It checks every required child in a fixed order,
 * wraps three included sub-layouts in their own binding classes, and calls the private constructor
 * only when nothing was missing. The first absent child aborts with a NullPointerException naming
 * its resource, so an instance always holds every view it declares.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;
import com.rendazo.android.common.view.OutlineShadowLayout;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.qmui.helper.QMUIAlphaTextView;
import com.rendazo.sscm.ui.view.SscmMapView;
import com.rendazo.sscm.ui.view.brand_intro.SkuConditionInputView;

/**
 * Implements ViewBinding so code written against that interface can reach the root through getRoot
 * without knowing the concrete class. Every other view is exposed as a public final field that the
 * constructor sets once.
 */
public final class BrandIntroBinding2 implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot. It is the same object as the public
     * bottomLayout field, because bind passes the root view for both.
     */
    private final ConstraintLayout rootLayout;

    public final QMUIAlphaTextView alphaTextView;

    public final CoordinatorLayout coordinatorLayout;

    public final ConstraintLayout topLayout;

    public final ConstraintLayout sectionLayout;

    public final ConstraintLayout cardLayout;

    public final ConstraintLayout infoLayout;

    public final ConstraintLayout priceLayout;

    /**
     * Not found by id like its siblings: bind assigns the root view itself here, so changes made
     * through bottomLayout and through getRoot() act on one view.
     */
    public final ConstraintLayout bottomLayout;

    public final SkuConditionInputView skuConditionInput;

    public final ImageView firstIcon;

    /**
     * Holds the view whose id is iv_back. The lookup id, not this field's name, decides which view
     * lands here.
     */
    public final ImageView secondIcon;

    public final AppCompatImageView firstArrow;

    public final AppCompatImageView secondArrow;

    public final AppCompatImageView thirdArrow;

    public final ImageView firstBadge;

    public final ImageView secondBadge;

    public final ImageView thirdBadge;

    /**
     * Only the binding of the included section is kept, so its children are reached through this
     * object rather than through a View field on this class.
     */
    public final IncludeInfoBinding sectionBinding;

    public final IncludeActionBinding footerBinding;

    /**
     * Wraps the view found by emptyView with ItemActionBinding, a different binding class from the
     * one used for footerBinding.
     */
    public final ItemActionBinding emptyBinding;

    public final PageStateLayout pageStateLayout;

    public final OutlineShadowLayout firstShadowLayout;

    public final LinearLayout firstLinearLayout;

    public final LinearLayoutCompat tabLayout;

    public final OutlineShadowLayout secondShadowLayout;

    public final LinearLayout secondLinearLayout;

    public final SscmMapView sscmMapView;

    public final NestedScrollView scrollView;

    public final RecyclerView listRecyclerView;

    public final Space spacer;

    public final TextView firstTextView;

    public final TextView secondTextView;

    public final TextView thirdTextView;

    public final TextView fourthTextView;

    public final TextView fifthTextView;

    public final View firstDivider;

    public final View secondDivider;

    public final View thirdDivider;

    /**
     * Private, so bind is the only caller; it takes the root first and then one value per public
     * field in declaration order. Several parameters share a type, such as five TextViews and
     * three divider Views, so swapping two arguments would still compile but bind the wrong views.
     */
    private BrandIntroBinding2(@NonNull ConstraintLayout rootLayout,
                               @NonNull QMUIAlphaTextView alphaTextView,
                               @NonNull CoordinatorLayout coordinatorLayout,
                               @NonNull ConstraintLayout topLayout,
                               @NonNull ConstraintLayout sectionLayout,
                               @NonNull ConstraintLayout cardLayout,
                               @NonNull ConstraintLayout infoLayout,
                               @NonNull ConstraintLayout priceLayout,
                               @NonNull ConstraintLayout bottomLayout,
                               @NonNull SkuConditionInputView skuConditionInput,
                               @NonNull ImageView firstIcon,
                               @NonNull ImageView secondIcon,
                               @NonNull AppCompatImageView firstArrow,
                               @NonNull AppCompatImageView secondArrow,
                               @NonNull AppCompatImageView thirdArrow,
                               @NonNull ImageView firstBadge,
                               @NonNull ImageView secondBadge,
                               @NonNull ImageView thirdBadge,
                               @NonNull IncludeInfoBinding sectionBinding,
                               @NonNull IncludeActionBinding footerBinding,
                               @NonNull ItemActionBinding emptyBinding,
                               @NonNull PageStateLayout pageStateLayout,
                               @NonNull OutlineShadowLayout firstShadowLayout,
                               @NonNull LinearLayout firstLinearLayout,
                               @NonNull LinearLayoutCompat tabLayout,
                               @NonNull OutlineShadowLayout secondShadowLayout,
                               @NonNull LinearLayout secondLinearLayout,
                               @NonNull SscmMapView sscmMapView,
                               @NonNull NestedScrollView scrollView,
                               @NonNull RecyclerView listRecyclerView,
                               @NonNull Space spacer,
                               @NonNull TextView firstTextView,
                               @NonNull TextView secondTextView,
                               @NonNull TextView thirdTextView,
                               @NonNull TextView fourthTextView,
                               @NonNull TextView fifthTextView,
                               @NonNull View firstDivider,
                               @NonNull View secondDivider,
                               @NonNull View thirdDivider) {
        // Only assignments happen here; no null check is repeated, because bind has already
        // confirmed every reference before calling.
        this.rootLayout = rootLayout;
        this.alphaTextView = alphaTextView;
        this.coordinatorLayout = coordinatorLayout;
        this.topLayout = topLayout;
        this.sectionLayout = sectionLayout;
        this.cardLayout = cardLayout;
        this.infoLayout = infoLayout;
        this.priceLayout = priceLayout;
        this.bottomLayout = bottomLayout;
        this.skuConditionInput = skuConditionInput;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.firstArrow = firstArrow;
        this.secondArrow = secondArrow;
        this.thirdArrow = thirdArrow;
        this.firstBadge = firstBadge;
        this.secondBadge = secondBadge;
        this.thirdBadge = thirdBadge;
        this.sectionBinding = sectionBinding;
        this.footerBinding = footerBinding;
        this.emptyBinding = emptyBinding;
        this.pageStateLayout = pageStateLayout;
        this.firstShadowLayout = firstShadowLayout;
        this.firstLinearLayout = firstLinearLayout;
        this.tabLayout = tabLayout;
        this.secondShadowLayout = secondShadowLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.sscmMapView = sscmMapView;
        this.scrollView = scrollView;
        this.listRecyclerView = listRecyclerView;
        this.spacer = spacer;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
    }

    /**
     * Returns the root handed to bind, narrowed to ConstraintLayout so callers need no cast.
     */
    @Override public @NonNull ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout parameters from the
     * layout file are not matched to any container.
     */
    public static @NonNull BrandIntroBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Covers both standalone inflation and inflation into a container, and always ends in bind, so
     * a returned binding has every view resolved.
     */
    public static @NonNull BrandIntroBinding2 inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Passes false for attaching even when the caller asked for it. The inflater then returns
        // the new root instead of the parent, while a non-null parent is still used to build its
        // layout parameters.
        View root = inflater.inflate(2131493649, parent, false);
        // With attachToParent true the parent must not be null, or this addView call throws
        // NullPointerException before any binding exists.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so if a required child is missing, the new view has
        // already been added to the parent when the exception leaves this method.
        return bind(root);
    }

    /**
     * Each lookup goes through ViewBindings.findChildViewById and is assigned to a typed local. A
     * view with the right id but an unexpected class therefore fails with ClassCastException at
     * that assignment, not with the missing-view message below.
     */
    public static @NonNull BrandIntroBinding2 bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // id is rewritten just before every lookup, so after a break it names the one that failed
        // and no later lookup runs. For example, if both topLayout and spacer were absent, the
        // break fires at topLayout and the message mentions only that id.
        missingId: {
            id = R.id.alphaTextView;
            QMUIAlphaTextView alphaTextView = ViewBindings.findChildViewById(rootView, id);
            if (alphaTextView == null) {
                break missingId;
            }

            id = R.id.coordinatorLayout;
            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = R.id.topLayout;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.sectionLayout;
            ConstraintLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout == null) {
                break missingId;
            }

            id = R.id.cardLayout;
            ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardLayout == null) {
                break missingId;
            }

            id = R.id.infoLayout;
            ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.priceLayout;
            ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
            if (priceLayout == null) {
                break missingId;
            }

            // The root is cast rather than searched for, and no id is set for it. If the root is
            // not a ConstraintLayout, the seven lookups above succeed and this cast then throws
            // ClassCastException.
            ConstraintLayout bottomLayout = (ConstraintLayout) rootView;

            id = R.id.skuConditionInput;
            SkuConditionInputView skuConditionInput = ViewBindings.findChildViewById(rootView, id);
            if (skuConditionInput == null) {
                break missingId;
            }

            id = R.id.firstIcon;
            ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            // The id here is iv_back although the local and field are called secondIcon, so
            // editing that id in the layout changes or breaks this binding.
            id = R.id.iv_back;
            ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }

            id = R.id.firstArrow;
            AppCompatImageView firstArrow = ViewBindings.findChildViewById(rootView, id);
            if (firstArrow == null) {
                break missingId;
            }

            id = R.id.secondArrow;
            AppCompatImageView secondArrow = ViewBindings.findChildViewById(rootView, id);
            if (secondArrow == null) {
                break missingId;
            }

            id = R.id.thirdArrow;
            AppCompatImageView thirdArrow = ViewBindings.findChildViewById(rootView, id);
            if (thirdArrow == null) {
                break missingId;
            }

            id = R.id.firstBadge;
            ImageView firstBadge = ViewBindings.findChildViewById(rootView, id);
            if (firstBadge == null) {
                break missingId;
            }

            id = R.id.secondBadge;
            ImageView secondBadge = ViewBindings.findChildViewById(rootView, id);
            if (secondBadge == null) {
                break missingId;
            }

            id = R.id.thirdBadge;
            ImageView thirdBadge = ViewBindings.findChildViewById(rootView, id);
            if (thirdBadge == null) {
                break missingId;
            }

            // An included layout is first found as a plain View, so this null check only proves
            // the include itself exists.
            id = R.id.sectionView;
            View sectionView = ViewBindings.findChildViewById(rootView, id);
            if (sectionView == null) {
                break missingId;
            }
            // The nested bind resolves the include's own children; anything it throws is not
            // caught here and leaves this method unchanged.
            IncludeInfoBinding sectionBinding = IncludeInfoBinding.bind(sectionView);

            id = R.id.footerView;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }
            // Same two-step pattern for the footer: find the included root, then let
            // IncludeActionBinding resolve what lies inside it.
            IncludeActionBinding footerBinding = IncludeActionBinding.bind(footerView);

            id = R.id.emptyView;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            // The emptyView include is bound with ItemActionBinding, so its children are checked
            // against that class rather than against IncludeActionBinding.
            ItemActionBinding emptyBinding = ItemActionBinding.bind(emptyView);

            // Lookups of direct views resume after the three includes. The order only matters for
            // which id is reported when several are missing.
            id = R.id.pageStateLayout;
            PageStateLayout pageStateLayout = ViewBindings.findChildViewById(rootView, id);
            if (pageStateLayout == null) {
                break missingId;
            }

            id = R.id.firstShadowLayout;
            OutlineShadowLayout firstShadowLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstShadowLayout == null) {
                break missingId;
            }

            id = R.id.firstLinearLayout;
            LinearLayout firstLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLinearLayout == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            LinearLayoutCompat tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.secondShadowLayout;
            OutlineShadowLayout secondShadowLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondShadowLayout == null) {
                break missingId;
            }

            id = R.id.secondLinearLayout;
            LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLinearLayout == null) {
                break missingId;
            }

            id = R.id.sscmMapView;
            SscmMapView sscmMapView = ViewBindings.findChildViewById(rootView, id);
            if (sscmMapView == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.listRecyclerView;
            RecyclerView listRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (listRecyclerView == null) {
                break missingId;
            }

            id = R.id.spacer;
            Space spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.firstTextView;
            TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = R.id.secondTextView;
            TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }

            id = R.id.thirdTextView;
            TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
            if (thirdTextView == null) {
                break missingId;
            }

            id = R.id.fourthTextView;
            TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
            if (fourthTextView == null) {
                break missingId;
            }

            id = R.id.fifthTextView;
            TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
            if (fifthTextView == null) {
                break missingId;
            }

            id = R.id.firstDivider;
            View firstDivider = ViewBindings.findChildViewById(rootView, id);
            if (firstDivider == null) {
                break missingId;
            }

            id = R.id.secondDivider;
            View secondDivider = ViewBindings.findChildViewById(rootView, id);
            if (secondDivider == null) {
                break missingId;
            }

            id = R.id.thirdDivider;
            View thirdDivider = ViewBindings.findChildViewById(rootView, id);
            if (thirdDivider == null) {
                break missingId;
            }

            // Reached only after all 37 lookups passed. The root is cast again for the first
            // argument, and bottomLayout, taken from the same root above, is also passed, so both
            // parameters receive one object.
            return new BrandIntroBinding2((ConstraintLayout) rootView, alphaTextView,
                    coordinatorLayout, topLayout, sectionLayout, cardLayout, infoLayout,
                    priceLayout, bottomLayout, skuConditionInput, firstIcon, secondIcon,
                    firstArrow, secondArrow, thirdArrow, firstBadge, secondBadge, thirdBadge,
                    sectionBinding, footerBinding, emptyBinding, pageStateLayout, firstShadowLayout,
                    firstLinearLayout, tabLayout, secondShadowLayout, secondLinearLayout,
                    sscmMapView, scrollView, listRecyclerView, spacer, firstTextView, secondTextView,
                    thirdTextView, fourthTextView, fifthTextView, firstDivider, secondDivider,
                    thirdDivider);
        }
        // Turns the failed numeric id into its resource name through the root's Resources, so the
        // message shows the readable entry rather than the number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so no caller can hold a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
