/*
 * Binds a labeled text-entry row (edit text, its background view, label and unit text) to fields.
 * inflate inflates the row layout against an optional parent and delegates to bind. bind resolves
 * the four children in order and builds the instance only when all of them exist; otherwise it
 * throws NullPointerException naming the first missing ID.
 */
package app.shop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res4.LayoutIds;
import app.res4.ViewIds;

/**
 * Binding for the "shop_collect_lease_info_edit_text" layout.
 */
public final class ShopLeaseEditTextBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout root;

	@NonNull
	public final AppCompatEditText editText;

	/**
	 * Typed as plain View, so any view class under this ID is accepted.
	 */
	@NonNull
	public final View editTextBg;

	@NonNull
	public final AppCompatTextView labelTv;

	@NonNull
	public final AppCompatTextView unitTv;

	private ShopLeaseEditTextBinding(@NonNull final ConstraintLayout root,
			@NonNull final AppCompatEditText editText, @NonNull final View editTextBg,
			@NonNull final AppCompatTextView labelTv, @NonNull final AppCompatTextView unitTv) {
		this.root = root;
		this.editText = editText;
		this.editTextBg = editTextBg;
		this.labelTv = labelTv;
		this.unitTv = unitTv;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static ShopLeaseEditTextBinding bind(@NonNull View view) {
		int id;
		// id is updated before each lookup, so the error path after this block always reports the
		// lookup that failed.
		missingId: {
			id = ViewIds.edit_text;
			// The generic lookup is cast at this assignment, so a child of another class under
			// this ID throws ClassCastException.
			AppCompatEditText editText = ViewBindings.findChildViewById(view, id);
			if (editText == null) {
				break missingId;
			}

			id = ViewIds.edit_text_bg;
			View editTextBg = ViewBindings.findChildViewById(view, id);
			if (editTextBg == null) {
				break missingId;
			}

			id = ViewIds.label_tv;
			AppCompatTextView labelTv = ViewBindings.findChildViewById(view, id);
			if (labelTv == null) {
				break missingId;
			}

			id = ViewIds.unit_tv;
			AppCompatTextView unitTv = ViewBindings.findChildViewById(view, id);
			if (unitTv == null) {
				break missingId;
			}

			return new ShopLeaseEditTextBinding((ConstraintLayout) view, editText, editTextBg, labelTv, unitTv);
		}
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static ShopLeaseEditTextBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Never attaches during inflation, so bind always receives the row's own root. Attaching,
		// if asked for, happens next and needs a non-null parent.
		View root = inflater.inflate(LayoutIds.shop_collect_lease_info_edit_text, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
