/*
 * View binding for the shop_square_item_layout layout: inflate creates the tree, optionally
 * attaches it, and bind resolves img_pay_tag, rv_filter and rv_recommend_shop in that order. Only
 * the three-argument inflate exists, and a missing child makes bind throw NullPointerException
 * naming its resource.
 */
package app.shop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res4.LayoutIds;
import app.res4.ViewIds;

public final class SquareItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView img_pay_tag;

  @NonNull
  public final RecyclerView rv_filter;

  @NonNull
  public final RecyclerView rv_recommend_shop;

  private SquareItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView img_pay_tag, @NonNull RecyclerView rv_filter,
      @NonNull RecyclerView rv_recommend_shop) {
    this.rootView = rootView;
    this.img_pay_tag = img_pay_tag;
    this.rv_filter = rv_filter;
    this.rv_recommend_shop = rv_recommend_shop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so parent must then be non-null.
    View root = inflater.inflate(LayoutIds.shop_square_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if img_pay_tag is found but rv_filter is not, id holds ViewIds.rv_filter on exit
    // and rv_recommend_shop is never searched.
    missingId: {
      id = ViewIds.img_pay_tag;
      AppCompatImageView img_pay_tag = ViewBindings.findChildViewById(rootView, id);
      if (img_pay_tag == null) {
        break missingId;
      }

      id = ViewIds.rv_filter;
      RecyclerView rv_filter = ViewBindings.findChildViewById(rootView, id);
      if (rv_filter == null) {
        break missingId;
      }

      id = ViewIds.rv_recommend_shop;
      RecyclerView rv_recommend_shop = ViewBindings.findChildViewById(rootView, id);
      if (rv_recommend_shop == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // once all three lookups succeed.
      return new SquareItemBinding((ConstraintLayout) rootView, img_pay_tag, rv_filter, rv_recommend_shop);
    }
    // Reached only after a break; the resource name gives a readable id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
