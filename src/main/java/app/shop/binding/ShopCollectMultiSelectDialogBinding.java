/*
 * Holds direct references to the views of an inflated multi-select dialog layout: a cancel text, a
 * list and an OK text. inflate builds the view tree and hands it to bind, which looks up each
 * child by ID and only then calls the private constructor, so every instance has all its views
 * non-null.
 */
package app.shop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res4.LayoutIds;
import app.res4.ViewIds;

/**
 * Binding for the "shop_collect_multi_select_dialog" layout.
 */
public final class ShopCollectMultiSelectDialogBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout root;

	@NonNull
	public final AppCompatTextView cancelTv;

	@NonNull
	public final RecyclerView listRv;

	@NonNull
	public final AppCompatTextView okTv;

	private ShopCollectMultiSelectDialogBinding(@NonNull final ConstraintLayout root,
			@NonNull final AppCompatTextView cancelTv, @NonNull final RecyclerView listRv,
			@NonNull final AppCompatTextView okTv) {
		this.root = root;
		this.cancelTv = cancelTv;
		this.listRv = listRv;
		this.okTv = okTv;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static ShopCollectMultiSelectDialogBinding bind(@NonNull View view) {
		int id;
		// id always holds the ID tried last, so breaking out of this block reports the first
		// missing view by name.
		missingId: {
			id = ViewIds.cancel_tv;
			// findChildViewById searches below view, not view itself, and yields null instead of
			// throwing when nothing matches.
			AppCompatTextView cancelTv = ViewBindings.findChildViewById(view, id);
			if (cancelTv == null) {
				break missingId;
			}

			id = ViewIds.list_rv;
			RecyclerView listRv = ViewBindings.findChildViewById(view, id);
			if (listRv == null) {
				break missingId;
			}

			id = ViewIds.ok_tv;
			AppCompatTextView okTv = ViewBindings.findChildViewById(view, id);
			if (okTv == null) {
				break missingId;
			}

			// The cast throws ClassCastException if the layout root is not a ConstraintLayout.
			return new ShopCollectMultiSelectDialogBinding((ConstraintLayout) view, cancelTv, listRv, okTv);
		}
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static ShopCollectMultiSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
		// No parent means the root gets no layout params from a container and is never attached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ShopCollectMultiSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating with parent but false gives the root layout params derived from parent and
		// returns the root itself. A true attachToParent then adds it by hand, which needs a
		// non-null parent.
		View root = inflater.inflate(LayoutIds.shop_collect_multi_select_dialog, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
