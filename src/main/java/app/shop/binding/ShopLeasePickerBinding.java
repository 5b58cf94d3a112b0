/*
 * Binds a picker row layout (arrow image, divider view, label and value text) to fields, plus a
 * layout field that is the root itself. inflate inflates the row against an optional parent and
 * calls bind. bind resolves four children by ID and throws NullPointerException naming the first
 * missing one.
 */
package app.shop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res4.LayoutIds;
import app.res4.ViewIds;

/**
 * Binding for the "shop_collect_lease_info_picker" layout.
 */
public final class ShopLeasePickerBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout root;

	@NonNull
	public final AppCompatImageView arrowIv;

	/**
	 * Filled from the child with the edit_text_bg ID, the same ID that ShopLeaseEditTextBinding
	 * uses for its editTextBg field.
	 */
	@NonNull
	public final View divider;

	/**
	 * Same object as getRoot(); it is assigned from the passed view rather than looked up.
	 */
	@NonNull
	public final ConstraintLayout layout;

	@NonNull
	public final AppCompatTextView labelTv;

	@NonNull
	public final AppCompatTextView valueTv;

	private ShopLeasePickerBinding(@NonNull final ConstraintLayout root,
			@NonNull final AppCompatImageView arrowIv, @NonNull final View divider,
			@NonNull final ConstraintLayout layout, @NonNull final AppCompatTextView labelTv,
			@NonNull final AppCompatTextView valueTv) {
		this.root = root;
		this.arrowIv = arrowIv;
		this.divider = divider;
		this.layout = layout;
		this.labelTv = labelTv;
		this.valueTv = valueTv;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static ShopLeasePickerBinding bind(@NonNull View view) {
		int id;
		missingId: {
			id = ViewIds.arrow_iv;
			AppCompatImageView arrowIv = ViewBindings.findChildViewById(view, id);
			if (arrowIv == null) {
				break missingId;
			}

			id = ViewIds.edit_text_bg;
			View divider = ViewBindings.findChildViewById(view, id);
			if (divider == null) {
				break missingId;
			}

			// Set without a lookup, because findChildViewById never returns view itself.
			ConstraintLayout layout = (ConstraintLayout) view;

			id = ViewIds.label_tv;
			AppCompatTextView labelTv = ViewBindings.findChildViewById(view, id);
			if (labelTv == null) {
				break missingId;
			}

			id = ViewIds.value_tv;
			AppCompatTextView valueTv = ViewBindings.findChildViewById(view, id);
			if (valueTv == null) {
				break missingId;
			}

			// root and layout both receive view; the cast throws ClassCastException if view is not
			// a ConstraintLayout.
			return new ShopLeasePickerBinding((ConstraintLayout) view, arrowIv, divider, layout, labelTv, valueTv);
		}
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static ShopLeasePickerBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// With false, the inflater returns the row root with layout params derived from parent.
		// Attaching is done next and needs a non-null parent.
		View root = inflater.inflate(LayoutIds.shop_collect_lease_info_picker, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
