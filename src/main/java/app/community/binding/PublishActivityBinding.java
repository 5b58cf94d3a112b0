/*
 * Binds the views of the publish screen layout to typed fields, so callers can reach them without
 * repeated id lookups. Callers get an instance from one of the inflate methods, which inflate the
 * layout and pass its root to bind. Callers can also call bind directly on a root that was
 * inflated elsewhere. bind resolves twenty-one child views by id and hands them, with the root, to
 * the private constructor, and every reference is final after that. If any child is absent, bind
 * throws instead of returning a partly filled binding.
 */
package app.community.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res5.LayoutIds;
import app.res5.ViewIds;

import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.android.common.view.TitleView;

public final class PublishActivityBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout. bind casts the root it receives to this type, so the layout's top element
     * must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from the child with id address_tv. Field names differ from the layout ids throughout,
     * so bind is the place to check which id feeds which field.
     */
    @NonNull
    public final AppCompatTextView addressText;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final AppCompatEditText contentEdit;

    @NonNull
    public final AppCompatTextView contentNumText;

    @NonNull
    public final AppCompatImageView locationArrowImage;
    /**
     * Filled from location_cl and taken as the seventh constructor argument, right after
     * locationArrowImage.
     */
    @NonNull

    public final ConstraintLayout locationLayout;

    @NonNull
    public final AppCompatImageView locationClearImage;

    @NonNull
    public final AppCompatImageView locationImage;

    /**
     * Filled from media_recycle_view. relevanceRecyclerView and tagsRecyclerView likewise come
     * from relevance_recycle_view and tags_recycle_view.
     */
    @NonNull
    public final RecyclerView mediaRecyclerView;

    /**
     * Filled from layout_page_state. It is passed to the constructor sixth, ahead of the location
     * views, even though it is declared later in the field list.
     */
    @NonNull
    public final PageStateLayout pageStateLayout;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final AppCompatTextView publishText;

    @NonNull
    public final AppCompatImageView relevanceArrowImage;

    @NonNull
    public final AppCompatImageView relevanceImage;

    @NonNull
    public final ConstraintLayout relevanceLayout;

    @NonNull
    public final RecyclerView relevanceRecyclerView;

    @NonNull
    public final AppCompatTextView shopNameText;

    @NonNull
    public final RecyclerView tagsRecyclerView;

    @NonNull
    public final AppCompatEditText titleEdit;

    @NonNull
    public final AppCompatTextView titleNumText;

    @NonNull
    public final TitleView titleView;

    /**
     * Parameters are positional, and bind passes them in exactly this order. Several share a type,
     * such as the five image views or the three recycler views, so a swapped argument still
     * compiles and silently wires the wrong view into a field.
     */
    private PublishActivityBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView addressText,
            @NonNull ConstraintLayout bottomLayout,
            @NonNull AppCompatEditText contentEdit,
            @NonNull AppCompatTextView contentNumText,
            @NonNull PageStateLayout pageStateLayout,
            @NonNull AppCompatImageView locationArrowImage,
            @NonNull ConstraintLayout locationLayout,
            @NonNull AppCompatImageView locationClearImage,
            @NonNull AppCompatImageView locationImage,
            @NonNull RecyclerView mediaRecyclerView,
            @NonNull NestedScrollView nestedScrollView,
            @NonNull AppCompatTextView publishText,
            @NonNull AppCompatImageView relevanceArrowImage,
            @NonNull AppCompatImageView relevanceImage,
            @NonNull ConstraintLayout relevanceLayout,
            @NonNull RecyclerView relevanceRecyclerView,
            @NonNull AppCompatTextView shopNameText,
            @NonNull RecyclerView tagsRecyclerView,
            @NonNull AppCompatEditText titleEdit,
            @NonNull AppCompatTextView titleNumText,
            @NonNull TitleView titleView
    ) {
        this.rootView = rootView;
        this.addressText = addressText;
        this.bottomLayout = bottomLayout;
        this.contentEdit = contentEdit;
        this.contentNumText = contentNumText;
        // Assigned in parameter order rather than field-declaration order, which keeps this block
        // easy to check against the argument list in bind.
        this.pageStateLayout = pageStateLayout;
        this.locationArrowImage = locationArrowImage;
        this.locationLayout = locationLayout;
        this.locationClearImage = locationClearImage;
        this.locationImage = locationImage;
        this.mediaRecyclerView = mediaRecyclerView;
        this.nestedScrollView = nestedScrollView;
        this.publishText = publishText;
        this.relevanceArrowImage = relevanceArrowImage;
        this.relevanceImage = relevanceImage;
        this.relevanceLayout = relevanceLayout;
        this.relevanceRecyclerView = relevanceRecyclerView;
        this.shopNameText = shopNameText;
        this.tagsRecyclerView = tagsRecyclerView;
        this.titleEdit = titleEdit;
        this.titleNumText = titleNumText;
        this.titleView = titleView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the top-level ConstraintLayout that contains every bound child.
        return rootView;
    }

    @NonNull
    public static PublishActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params for the root's own
        // layout_ attributes, and the result is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublishActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so the inflater can create layout params from the root's layout_
        // attributes. Attach is always false, so inflate returns the layout's own root rather than
        // the parent, and the addView below is the only place the view gets attached.
        View root = inflater.inflate(LayoutIds.comm_activity_publish_layout, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null whenever attachToParent is true, because it is
            // dereferenced here.
            parent.addView(root);
        }
        // Binding runs after attaching, so if a child is missing the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    // Looks up every required child; on failure reports the id of the first missing one.
    @NonNull
    public static PublishActivityBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup returns null the variable still
        // holds that view's id for the error below. Lookups run in a fixed order and stop at the
        // first miss.
        int id = ViewIds.address_tv;
        // findChildViewById searches the root's descendants, and its result type comes from this
        // local variable. A view of a different class under this id therefore fails with
        // ClassCastException rather than with the missing-view error.
        AppCompatTextView address_tvView = ViewBindings.findChildViewById(rootView, id);
        if (address_tvView != null) {
            id = ViewIds.bottom_cl;
            ConstraintLayout bottom_clView = ViewBindings.findChildViewById(rootView, id);
            if (bottom_clView != null) {
                id = ViewIds.content_edit;
                AppCompatEditText content_editView = ViewBindings.findChildViewById(rootView, id);
                if (content_editView != null) {
                    id = ViewIds.content_num_tv;
                    AppCompatTextView content_num_tvView = ViewBindings.findChildViewById(rootView, id);
                    if (content_num_tvView != null) {
                        id = ViewIds.layout_page_state;
                        // Looked up fifth, matching its position in the constructor rather than
                        // its place among the fields.
                        PageStateLayout layout_page_stateView = ViewBindings.findChildViewById(rootView, id);
                        if (layout_page_stateView != null) {
                            id = ViewIds.location_arrow_img;
                            AppCompatImageView location_arrow_imgView = ViewBindings.findChildViewById(rootView, id);
                            if (location_arrow_imgView != null) {
                                id = ViewIds.location_cl;
                                ConstraintLayout location_clView = ViewBindings.findChildViewById(rootView, id);
                                if (location_clView != null) {
                                    id = ViewIds.location_clear_img;
                                    AppCompatImageView location_clear_imgView = ViewBindings.findChildViewById(rootView, id);
                                    if (location_clear_imgView != null) {
                                        id = ViewIds.location_img;
                                        AppCompatImageView location_imgView = ViewBindings.findChildViewById(rootView, id);
                                        if (location_imgView != null) {
                                            id = ViewIds.media_recycle_view;
                                            RecyclerView media_recycle_viewView = ViewBindings.findChildViewById(rootView, id);
                                            if (media_recycle_viewView != null) {
                                                id = ViewIds.nested_scroll_view;
                                                NestedScrollView nested_scroll_viewView = ViewBindings.findChildViewById(rootView, id);
                                                if (nested_scroll_viewView != null) {
                                                    id = ViewIds.publish_tv;
                                                    AppCompatTextView publish_tvView = ViewBindings.findChildViewById(rootView, id);
                                                    if (publish_tvView != null) {
                                                        id = ViewIds.relevance_arrow_img;
                                                        AppCompatImageView relevance_arrow_imgView = ViewBindings.findChildViewById(rootView, id);
                                                        if (relevance_arrow_imgView != null) {
                                                            id = ViewIds.relevance_img;
                                                            AppCompatImageView relevance_imgView = ViewBindings.findChildViewById(rootView, id);
                                                            if (relevance_imgView != null) {
                                                                id = ViewIds.relevance_layout;
                                                                ConstraintLayout relevance_layoutView = ViewBindings.findChildViewById(rootView, id);
                                                                if (relevance_layoutView != null) {
                                                                    id = ViewIds.relevance_recycle_view;
                                                                    RecyclerView relevance_recycle_viewView = ViewBindings.findChildViewById(rootView, id);
                                                                    if (relevance_recycle_viewView != null) {
                                                                        id = ViewIds.shop_name_tv;
                                                                        AppCompatTextView shop_name_tvView = ViewBindings.findChildViewById(rootView, id);
                                                                        if (shop_name_tvView != null) {
                                                                            id = ViewIds.tags_recycle_view;
                                                                            RecyclerView tags_recycle_viewView = ViewBindings.findChildViewById(rootView, id);
                                                                            if (tags_recycle_viewView != null) {
                                                                                id = ViewIds.title_edit;
                                                                                AppCompatEditText title_editView = ViewBindings.findChildViewById(rootView, id);
                                                                                if (title_editView != null) {
                                                                                    id = ViewIds.title_num_tv;
                                                                                    AppCompatTextView title_num_tvView = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (title_num_tvView != null) {
                                                                                        id = ViewIds.title_view;
                                                                                        TitleView title_viewView = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (title_viewView != null) {
                                                                                            // This cast requires the root passed to bind to be a
                                                                                            // ConstraintLayout. Any other root type throws
                                                                                            // ClassCastException even when every child was
                                                                                            // found.
                                                                                            return new PublishActivityBinding((ConstraintLayout)rootView, address_tvView, bottom_clView, content_editView, content_num_tvView, layout_page_stateView, location_arrow_imgView, location_clView, location_clear_imgView, location_imgView, media_recycle_viewView, nested_scroll_viewView, publish_tvView, relevance_arrow_imgView, relevance_imgView, relevance_layoutView, relevance_recycle_viewView, shop_name_tvView, tags_recycle_viewView, title_editView, title_num_tvView, title_viewView);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // its package:type/entry form, so a missing title_view is reported by name rather than as
        // a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here surfaces a layout mismatch at bind time instead of later as a null field,
        // which the NonNull annotations promise never to hold.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
