/*
 * Binds the root of a dialog layout to final fields, together with a cancel text view, a divider,
 * an empty-state text view and a recycler view under it. inflate builds the layout and passes its
 * root to bind, or bind wraps a root built elsewhere. bind checks the four ids in a fixed order
 * and throws on the first missing one, so every field of a returned binding is set.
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

public final class ShopCollectSingleSelectDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancelTv;

  @NonNull
  public final View dividerIv;

  @NonNull
  public final AppCompatTextView emptyTv;

  @NonNull
  public final RecyclerView listRv;

  private ShopCollectSingleSelectDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancelTv, @NonNull View dividerIv, @NonNull AppCompatTextView emptyTv,
      @NonNull RecyclerView listRv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.dividerIv = dividerIv;
    this.emptyTv = emptyTv;
    this.listRv = listRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopCollectSingleSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container and the view
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopCollectSingleSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back rather than the parent. Attaching,
    // if wanted, is done by hand, and parent must then be non-null.
    View root = inflater.inflate(LayoutIds.shop_collect_single_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopCollectSingleSelectDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the error code below, skipping construction.
    missingId: {
      id = ViewIds.cancel_tv;
      AppCompatTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = ViewIds.divider_iv;
      // Typed as plain View, so any widget under divider_view is accepted.
      View dividerIv = ViewBindings.findChildViewById(rootView, id);
      if (dividerIv == null) {
        break missingId;
      }

      id = ViewIds.empty_tv;
      AppCompatTextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = ViewIds.list_rv;
      // list_rv is also bound by ShopMapPoiCardBinding, but each lookup searches only below its
      // own root, so the two never see each other's view.
      RecyclerView listRv = ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      return new ShopCollectSingleSelectDialogBinding((ConstraintLayout) rootView, cancelTv,
          dividerIv, emptyTv, listRv);
    }
    // id still holds the failed lookup. If cancel_tv and divider_iv resolve but empty_tv does not,
    // the message names empty_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
