/*
 * Binds the root of a layout and two text views inside it to final fields. inflate builds the
 * layout and passes its root to bind, or bind wraps a root built elsewhere. bind throws if either
 * id is missing, so a returned binding always holds both views.
 */
package app.shop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res4.LayoutIds;
import app.res4.ViewIds;

public final class ShopMapRentShopEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final TextView uploadShopTv;

  private ShopMapRentShopEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView msgTv,
      @NonNull TextView uploadShopTv) {
    this.rootView = rootView;
    this.msgTv = msgTv;
    this.uploadShopTv = uploadShopTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopMapRentShopEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopMapRentShopEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned. Attaching happens by hand, and
    // parent must then be non-null.
    View root = inflater.inflate(LayoutIds.shop_map_rent_shop_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopMapRentShopEmptyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks to the error code and skips construction.
    missingId: {
      id = ViewIds.msg_tv;
      TextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = ViewIds.upload_shop_tv;
      TextView uploadShopTv = ViewBindings.findChildViewById(rootView, id);
      if (uploadShopTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ShopMapRentShopEmptyBinding((ConstraintLayout) rootView, msgTv, uploadShopTv);
    }
    // id names the failed lookup. For example, if msg_tv resolves but upload_shop_tv does not, the
    // message names upload_shop_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
