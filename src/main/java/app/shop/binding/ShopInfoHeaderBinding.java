/*
 * Builds or wraps a header view whose ConstraintLayout root holds three text views: name,
 * description and start. inflate inflates the header without attaching, adds it to the parent on
 * request, and binds it. bind throws on the first of the three IDs that has no view.
 */
package app.shop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res4.LayoutIds;
import app.res4.ViewIds;

public final class ShopInfoHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView descTv;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final AppCompatTextView startTv;

  private ShopInfoHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView descTv, @NonNull AppCompatTextView nameTv,
      @NonNull AppCompatTextView startTv) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.nameTv = nameTv;
    this.startTv = startTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the header root; attaching is done by the
    // explicit addView.
    View root = inflater.inflate(LayoutIds.shop_collect_upload_shop_info_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopInfoHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.desc_tv;
      AppCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = ViewIds.name_tv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = ViewIds.start_tv;
      AppCompatTextView startTv = ViewBindings.findChildViewById(rootView, id);
      if (startTv == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after the three lookups pass.
      return new ShopInfoHeaderBinding((ConstraintLayout) rootView, descTv, nameTv, startTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
