/*
 * Binds the prompt dialog layout's title, content and two button text views to fields. bind checks
 * the four children in order (content, negative button, positive button, title) and throws
 * NullPointerException naming the first one absent. inflate creates the tree, optionally attaches
 * it and then runs the same bind. Unlike the multi-select dialog binding, there is no
 * single-argument inflate, so callers always pass a parent, possibly null, and an attach flag.
 */
package app.shop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res4.LayoutIds;
import app.res4.ViewIds;

/**
 * Binding for the "shop_collect_prompt_dialog" layout.
 */
public final class ShopCollectPromptDialogBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout root;

	@NonNull
	public final AppCompatTextView contentTv;

	@NonNull
	public final AppCompatTextView negativeButtonTv;

	@NonNull
	public final AppCompatTextView positiveButtonTv;

	@NonNull
	public final AppCompatTextView titleTv;

	private ShopCollectPromptDialogBinding(@NonNull final ConstraintLayout root,
			@NonNull final AppCompatTextView contentTv,
			@NonNull final AppCompatTextView negativeButtonTv,
			@NonNull final AppCompatTextView positiveButtonTv,
			@NonNull final AppCompatTextView titleTv) {
		this.root = root;
		this.contentTv = contentTv;
		this.negativeButtonTv = negativeButtonTv;
		this.positiveButtonTv = positiveButtonTv;
		this.titleTv = titleTv;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static ShopCollectPromptDialogBinding bind(@NonNull View view) {
		int id;
		// Every failed lookup breaks here with id still set to the ID that missed, which the error
		// message then resolves.
		missingId: {
			id = ViewIds.content_tv;
			AppCompatTextView contentTv = ViewBindings.findChildViewById(view, id);
			if (contentTv == null) {
				break missingId;
			}

			id = ViewIds.negative_button_tv;
			AppCompatTextView negativeButtonTv = ViewBindings.findChildViewById(view, id);
			if (negativeButtonTv == null) {
				break missingId;
			}

			id = ViewIds.positive_button_tv;
			AppCompatTextView positiveButtonTv = ViewBindings.findChildViewById(view, id);
			if (positiveButtonTv == null) {
				break missingId;
			}

			id = ViewIds.title_tv;
			AppCompatTextView titleTv = ViewBindings.findChildViewById(view, id);
			if (titleTv == null) {
				break missingId;
			}

			// Constructed only after all four lookups succeed; the root cast fails with
			// ClassCastException for any non-ConstraintLayout root.
			return new ShopCollectPromptDialogBinding((ConstraintLayout) view, contentTv, negativeButtonTv, positiveButtonTv, titleTv);
		}
		// getResourceName throws Resources.NotFoundException if the ID is unknown to view's
		// resources.
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static ShopCollectPromptDialogBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(LayoutIds.shop_collect_prompt_dialog, parent, false);
		// With attachToParent true, parent must not be null or addView throws
		// NullPointerException; with false, the caller adds getRoot() itself.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
