/*
 * Gives typed access to the fragment_list_page layout. The inflate overloads build the view tree,
 * bind finds twelve required children by id in a fixed order, and the private constructor stores
 * them. One child, rvGridBrand, is handed to RecyclerBinding3.bind, so its contents arrive as a
 * nested binding. A missing child ends bind with a NullPointerException that names the id;
 * otherwise the returned object keeps fixed references into the tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qiyukf.unicorn.R;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.android.common.view.TitleView;
import com.rendazo.qmui.QMUIRoundButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final QMUIRoundButton btPositive;

    @NonNull
    public final QMUIRoundButton btRefuse;

    @NonNull
    public final LinearLayout llBottomLayout;

    @NonNull
    public final ConstraintLayout mSubContentView;

    @NonNull
    public final EditText mSearchEditTextView;

    @NonNull
    public final PageStateLayout mStateLayout;

    /**
     * A nested binding over the rvGridBrand child, not the child view itself.
     */
    @NonNull
    public final RecyclerBinding3 rvGridBrand;

    @NonNull
    public final LinearLayout tabTagLayout;

    @NonNull
    public final RecyclerView tvNotSelectLayout;

    @NonNull
    public final RecyclerView tvSelectLayout;

    @NonNull
    public final RecyclerView tvTabTag;

    /**
     * Bound from the id tl_title, not from an id named after the field.
     */
    @NonNull
    public final TitleView tvTitle;

    private ListPageBinding(@NonNull ConstraintLayout rootView, @NonNull QMUIRoundButton btPositive,
                         @NonNull QMUIRoundButton btRefuse, @NonNull LinearLayout llBottomLayout,
                         @NonNull ConstraintLayout mSubContentView, @NonNull EditText mSearchEditTextView,
                         @NonNull PageStateLayout mStateLayout, @NonNull RecyclerBinding3 rvGridBrand,
                         @NonNull LinearLayout tabTagLayout, @NonNull RecyclerView tvNotSelectLayout,
                         @NonNull RecyclerView tvSelectLayout, @NonNull RecyclerView tvTabTag,
                         @NonNull TitleView tvTitle) {
        this.rootView = rootView;
        this.btPositive = btPositive;
        this.btRefuse = btRefuse;
        this.llBottomLayout = llBottomLayout;
        this.mSubContentView = mSubContentView;
        this.mSearchEditTextView = mSearchEditTextView;
        this.mStateLayout = mStateLayout;
        this.rvGridBrand = rvGridBrand;
        this.tabTagLayout = tabTagLayout;
        this.tvNotSelectLayout = tvNotSelectLayout;
        this.tvSelectLayout = tvSelectLayout;
        this.tvTabTag = tvTabTag;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for an unattached tree. It passes a null parent and false, so no parent layout
     * parameters apply and addView is never reached.
     */
    @NonNull
    public static ListPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToParent false and attaches afterwards by hand. When
     * attachToParent is true, parent must not be null, because addView is called on it.
     */
    @NonNull
    public static ListPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                       boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_list_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind sees the tree after it was attached, so the lookups behave the same either way.
        return bind(root);
    }

    @NonNull
    public static ListPageBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Labelled block: a null lookup breaks out and skips the return, and the code after the
        // block turns id into a name and throws.
        missingId: {
            id = R.id.btPositive;
            // findChildViewById searches rootView's descendants. Its generic result is cast to the
            // variable's declared type, so a view of the wrong class throws ClassCastException.
            QMUIRoundButton btPositive = ViewBindings.findChildViewById(rootView, id);
            if (btPositive == null) {
                break missingId;
            }

            id = R.id.btRefuse;
            QMUIRoundButton btRefuse = ViewBindings.findChildViewById(rootView, id);
            if (btRefuse == null) {
                break missingId;
            }

            id = R.id.ll_bottomLayout;
            LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (llBottomLayout == null) {
                break missingId;
            }

            id = 2131296760;
            ConstraintLayout mSubContentView = ViewBindings.findChildViewById(rootView, id);
            if (mSubContentView == null) {
                break missingId;
            }

            id = R.id.mSearchEditTextView;
            EditText mSearchEditTextView = ViewBindings.findChildViewById(rootView, id);
            if (mSearchEditTextView == null) {
                break missingId;
            }

            id = R.id.mStateLayout;
            PageStateLayout mStateLayout = ViewBindings.findChildViewById(rootView, id);
            if (mStateLayout == null) {
                break missingId;
            }

            id = R.id.rvGridBrand;
            // Looked up as a plain View, since its own children are bound by the nested binding
            // below.
            View rvGridBrand = ViewBindings.findChildViewById(rootView, id);
            if (rvGridBrand == null) {
                break missingId;
            }
            // Called only after the null check, so the nested bind never receives null. An
            // exception it raises propagates straight out rather than through the throw at the
            // end.
            RecyclerBinding3 binding_rvGridBrand = RecyclerBinding3.bind(rvGridBrand);

            id = R.id.tabTagLayout;
            LinearLayout tabTagLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabTagLayout == null) {
                break missingId;
            }

            id = R.id.tv_notSelectLayout;
            RecyclerView tvNotSelectLayout = ViewBindings.findChildViewById(rootView, id);
            if (tvNotSelectLayout == null) {
                break missingId;
            }

            id = R.id.tv_selectLayout;
            RecyclerView tvSelectLayout = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectLayout == null) {
                break missingId;
            }

            id = R.id.tv_tabTag;
            RecyclerView tvTabTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTabTag == null) {
                break missingId;
            }

            id = R.id.tl_title;
            TitleView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // All twelve lookups passed. Casting rootView to ConstraintLayout here means a root of
            // another type throws ClassCastException even though every child is present.
            return new ListPageBinding((ConstraintLayout) rootView, btPositive, btRefuse,
                    llBottomLayout, mSubContentView, mSearchEditTextView, mStateLayout,
                    binding_rvGridBrand, tabTagLayout, tvNotSelectLayout, tvSelectLayout, tvTabTag,
                    tvTitle);
        }
        // id still holds the id of the failed lookup, which is turned into its package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
