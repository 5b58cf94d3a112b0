/*
 * Binds an intention list item layout (one image and three text views) to fields through bind
 * alone, so the item is inflated elsewhere. The four lookups run in order, and the first absent ID
 * is reported through a NullPointerException.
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
 * Reuses the IDs iv_intention and tv_intention_title that ShopLeaseIntentionBinding also looks up.
 * Each bind searches only its own view tree, so the two bindings never share views.
 */
public final class ShopLeaseIntentionItemBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout root;

	@NonNull
	public final AppCompatImageView ivIntention;

	@NonNull
	public final TextView tvIntentionDesc;

	@NonNull
	public final TextView tvIntentionTitle;

	@NonNull
	public final TextView tvSubmitIntention;

	private ShopLeaseIntentionItemBinding(@NonNull final ConstraintLayout root,
			@NonNull final AppCompatImageView ivIntention,
			@NonNull final TextView tvIntentionDesc,
			@NonNull final TextView tvIntentionTitle,
			@NonNull final TextView tvSubmitIntention) {
		this.root = root;
		this.ivIntention = ivIntention;
		this.tvIntentionDesc = tvIntentionDesc;
		this.tvIntentionTitle = tvIntentionTitle;
		this.tvSubmitIntention = tvSubmitIntention;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static ShopLeaseIntentionItemBinding bind(@NonNull View view) {
		int id;
		// On any break, id holds the failed ID, which getResourceName turns into the message text.
		missingId: {
			id = ViewIds.iv_intention;
			AppCompatImageView ivIntention = ViewBindings.findChildViewById(view, id);
			if (ivIntention == null) {
				break missingId;
			}

			id = ViewIds.tv_intention_desc;
			TextView tvIntentionDesc = ViewBindings.findChildViewById(view, id);
			if (tvIntentionDesc == null) {
				break missingId;
			}

			id = ViewIds.tv_intention_title;
			TextView tvIntentionTitle = ViewBindings.findChildViewById(view, id);
			if (tvIntentionTitle == null) {
				break missingId;
			}

			id = ViewIds.tv_submit_intention;
			TextView tvSubmitIntention = ViewBindings.findChildViewById(view, id);
			if (tvSubmitIntention == null) {
				break missingId;
			}

			// The root cast throws ClassCastException unless the item root is a ConstraintLayout.
			return new ShopLeaseIntentionItemBinding((ConstraintLayout) view, ivIntention, tvIntentionDesc, tvIntentionTitle, tvSubmitIntention);
		}
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
