/*
 * Binds a title section layout (title view, action area, item container, divider and save button)
 * to fields. Only bind is offered, so the view tree must be inflated elsewhere and passed in. bind
 * resolves five children by ID in a fixed order and throws NullPointerException naming the first
 * absent one.
 */
package app.shop.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.common.view.TitleView;

import app.res4.ViewIds;

public final class ShopCollectTitleBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout root;

	/**
	 * Found by ID among the children, whereas contentLayout below is the root itself.
	 */
	@NonNull
	public final ConstraintLayout actionLayout;

	/**
	 * Same object as getRoot(): bind assigns the passed view to it instead of searching the
	 * children.
	 */
	@NonNull
	public final ConstraintLayout contentLayout;

	@NonNull
	public final View divider;

	/**
	 * If the child with this ID is not a LinearLayoutCompat, the assignment in bind throws
	 * ClassCastException.
	 */
	@NonNull
	public final LinearLayoutCompat itemLayout;

	@NonNull
	public final AppCompatTextView saveBtn;

	@NonNull
	public final TitleView titleView;

	private ShopCollectTitleBinding(@NonNull final ConstraintLayout root,
			@NonNull final ConstraintLayout actionLayout,
			@NonNull final ConstraintLayout contentLayout, @NonNull final View divider,
			@NonNull final LinearLayoutCompat itemLayout, @NonNull final AppCompatTextView saveBtn,
			@NonNull final TitleView titleView) {
		this.root = root;
		this.actionLayout = actionLayout;
		this.contentLayout = contentLayout;
		this.divider = divider;
		this.itemLayout = itemLayout;
		this.saveBtn = saveBtn;
		this.titleView = titleView;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static ShopCollectTitleBinding bind(@NonNull View view) {
		int id;
		missingId: {
			id = ViewIds.action_layout;
			ConstraintLayout actionLayout = ViewBindings.findChildViewById(view, id);
			if (actionLayout == null) {
				break missingId;
			}

			// No lookup here, since findChildViewById never matches view itself; the cast needs
			// the root to be a ConstraintLayout.
			ConstraintLayout contentLayout = (ConstraintLayout) view;

			id = ViewIds.divider;
			View divider = ViewBindings.findChildViewById(view, id);
			if (divider == null) {
				break missingId;
			}

			id = ViewIds.item_layout;
			LinearLayoutCompat itemLayout = ViewBindings.findChildViewById(view, id);
			if (itemLayout == null) {
				break missingId;
			}

			id = ViewIds.save_btn;
			AppCompatTextView saveBtn = ViewBindings.findChildViewById(view, id);
			if (saveBtn == null) {
				break missingId;
			}

			id = ViewIds.title_view;
			TitleView titleView = ViewBindings.findChildViewById(view, id);
			if (titleView == null) {
				break missingId;
			}

			// root and contentLayout receive the same view, so both fields refer to one
			// ConstraintLayout.
			return new ShopCollectTitleBinding((ConstraintLayout) view, actionLayout, contentLayout, divider, itemLayout, saveBtn, titleView);
		}
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
