/*
 * Binds an intention card layout to fields: a container, three image views, left, middle and right
 * pairs of title and content text views, and text views named for editing, area, city, city
 * regions and title. Only bind is offered, so the layout is inflated elsewhere and its root is
 * passed in. bind resolves fifteen children by ID in declaration order and builds the binding only
 * if all of them exist; the first missing one ends the search with a NullPointerException naming
 * it. The IDs iv_intention and tv_intention_title are also resolved by
 * ShopLeaseIntentionItemBinding.
 */
package app.shop.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res4.ViewIds;

/**
 * All fields are final and set once in the constructor, so a binding stays tied to one view tree;
 * a new tree needs a new bind call.
 */
public final class ShopLeaseIntentionBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout root;

	/**
	 * A child container found by ID, distinct from the root returned by getRoot().
	 */
	@NonNull
	public final ConstraintLayout clContent;

	@NonNull
	public final AppCompatImageView ivEditIntention;

	@NonNull
	public final AppCompatImageView ivIntention;

	@NonNull
	public final AppCompatImageView ivLocation;

	/**
	 * Left, middle and right each have a title view and a content view. All six are typed
	 * TextView, so any TextView subclass under these IDs matches.
	 */
	@NonNull
	public final TextView leftContentTitleTv;

	@NonNull
	public final TextView leftContentTv;

	@NonNull
	public final TextView middleContentTitleTv;

	@NonNull
	public final TextView middleContentTv;

	@NonNull
	public final TextView rightContentTitleTv;

	@NonNull
	public final TextView rightContentTv;

	@NonNull
	public final TextView tvEditIntention;

	@NonNull
	public final TextView tvIntentionArea;

	@NonNull
	public final TextView tvIntentionCity;

	@NonNull
	public final TextView tvIntentionCityRegions;

	@NonNull
	public final TextView tvIntentionTitle;

	/**
	 * Private: instances come only from bind, which guarantees that every argument is non-null.
	 */
	private ShopLeaseIntentionBinding(@NonNull final ConstraintLayout root,
			@NonNull final ConstraintLayout clContent,
			@NonNull final AppCompatImageView ivEditIntention,
			@NonNull final AppCompatImageView ivIntention,
			@NonNull final AppCompatImageView ivLocation,
			@NonNull final TextView leftContentTitleTv,
			@NonNull final TextView leftContentTv,
			@NonNull final TextView middleContentTitleTv,
			@NonNull final TextView middleContentTv,
			@NonNull final TextView rightContentTitleTv,
			@NonNull final TextView rightContentTv,
			@NonNull final TextView tvEditIntention,
			@NonNull final TextView tvIntentionArea,
			@NonNull final TextView tvIntentionCity,
			@NonNull final TextView tvIntentionCityRegions,
			@NonNull final TextView tvIntentionTitle) {
		this.root = root;
		this.clContent = clContent;
		this.ivEditIntention = ivEditIntention;
		this.ivIntention = ivIntention;
		this.ivLocation = ivLocation;
		this.leftContentTitleTv = leftContentTitleTv;
		this.leftContentTv = leftContentTv;
		this.middleContentTitleTv = middleContentTitleTv;
		this.middleContentTv = middleContentTv;
		this.rightContentTitleTv = rightContentTitleTv;
		this.rightContentTv = rightContentTv;
		this.tvEditIntention = tvEditIntention;
		this.tvIntentionArea = tvIntentionArea;
		this.tvIntentionCity = tvIntentionCity;
		this.tvIntentionCityRegions = tvIntentionCityRegions;
		this.tvIntentionTitle = tvIntentionTitle;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static ShopLeaseIntentionBinding bind(@NonNull View view) {
		int id;
		// The labeled block replaces fifteen separate throws; each break leaves id on the ID that
		// failed.
		missingId: {
			id = ViewIds.cl_content;
			// Searches only the descendants of view; a match on view itself is not returned.
			ConstraintLayout clContent = ViewBindings.findChildViewById(view, id);
			if (clContent == null) {
				break missingId;
			}

			id = ViewIds.iv_edit_intention;
			AppCompatImageView ivEditIntention = ViewBindings.findChildViewById(view, id);
			if (ivEditIntention == null) {
				break missingId;
			}

			id = ViewIds.iv_intention;
			AppCompatImageView ivIntention = ViewBindings.findChildViewById(view, id);
			if (ivIntention == null) {
				break missingId;
			}

			id = ViewIds.iv_location;
			AppCompatImageView ivLocation = ViewBindings.findChildViewById(view, id);
			if (ivLocation == null) {
				break missingId;
			}

			// From here on, the lookups use TextView, so AppCompat or other TextView subclasses
			// are accepted.
			id = ViewIds.left_content_title_tv;
			TextView leftContentTitleTv = ViewBindings.findChildViewById(view, id);
			if (leftContentTitleTv == null) {
				break missingId;
			}

			id = ViewIds.left_content_tv;
			TextView leftContentTv = ViewBindings.findChildViewById(view, id);
			if (leftContentTv == null) {
				break missingId;
			}

			id = ViewIds.middle_content_title_tv;
			TextView middleContentTitleTv = ViewBindings.findChildViewById(view, id);
			if (middleContentTitleTv == null) {
				break missingId;
			}

			id = ViewIds.middle_content_tv;
			TextView middleContentTv = ViewBindings.findChildViewById(view, id);
			if (middleContentTv == null) {
				break missingId;
			}

			id = ViewIds.right_content_title_tv;
			TextView rightContentTitleTv = ViewBindings.findChildViewById(view, id);
			if (rightContentTitleTv == null) {
				break missingId;
			}

			id = ViewIds.right_content_tv;
			TextView rightContentTv = ViewBindings.findChildViewById(view, id);
			if (rightContentTv == null) {
				break missingId;
			}

			id = ViewIds.tv_edit_intention;
			TextView tvEditIntention = ViewBindings.findChildViewById(view, id);
			if (tvEditIntention == null) {
				break missingId;
			}

			id = ViewIds.tv_intention_area;
			TextView tvIntentionArea = ViewBindings.findChildViewById(view, id);
			if (tvIntentionArea == null) {
				break missingId;
			}

			id = ViewIds.tv_intention_city;
			TextView tvIntentionCity = ViewBindings.findChildViewById(view, id);
			if (tvIntentionCity == null) {
				break missingId;
			}

			id = ViewIds.tv_intention_city_regions;
			TextView tvIntentionCityRegions = ViewBindings.findChildViewById(view, id);
			if (tvIntentionCityRegions == null) {
				break missingId;
			}

			id = ViewIds.tv_intention_title;
			TextView tvIntentionTitle = ViewBindings.findChildViewById(view, id);
			if (tvIntentionTitle == null) {
				break missingId;
			}

			// Runs only when all fifteen lookups succeed; the cast fails with ClassCastException
			// if the root is not a ConstraintLayout.
			return new ShopLeaseIntentionBinding((ConstraintLayout) view, clContent, ivEditIntention, ivIntention, ivLocation, leftContentTitleTv, leftContentTv, middleContentTitleTv, middleContentTv, rightContentTitleTv, rightContentTv, tvEditIntention, tvIntentionArea, tvIntentionCity, tvIntentionCityRegions, tvIntentionTitle);
		}
		// Reached only through a break; it turns the failed ID into its resource name, in the form
		// package:type/entry, for the message.
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
