/*
 * Turns an inflated view tree with a ConstraintLayout root into typed references to ten required
 * child views. bind looks up each ID below the root in a fixed order and, once every one is found,
 * stores them with the root in an immutable holder. There is no inflate entry point, so the caller
 * inflates the layout and passes its root to bind. The first ID that is not found stops the search
 * and raises an exception naming that ID.
 */
package app.shop.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res4.ViewIds;

import com.rendazo.android.common.view.TitleView;

public final class AddressEditBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object that layout refers to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addressTv;

  /**
   * Not looked up by ID: bind assigns the root itself here, so layout and getRoot() are the same
   * view.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatEditText detailEt;

  /**
   * The five dividers are typed as plain View, so only View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final AppCompatTextView tipTv;

  @NonNull
  public final TitleView titleView;

  private AddressEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addressTv, @NonNull ConstraintLayout layout,
      @NonNull AppCompatEditText detailEt, @NonNull View divider, @NonNull View divider2,
      @NonNull View divider3, @NonNull View divider4, @NonNull View divider5,
      @NonNull RecyclerView listRv, @NonNull AppCompatTextView tipTv,
      @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.layout = layout;
    this.detailEt = detailEt;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.listRv = listRv;
    this.tipTv = tipTv;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each found view is assigned to a typed local. A view of an unrelated class under one of these
   * IDs therefore fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public static AddressEditBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block and skips the return. id still holds the
    // ID that was not found when control reaches the error path below.
    missingId: {
      id = ViewIds.address_tv;
      AppCompatTextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      // This cast runs only after address_tv is found. A root that is not a ConstraintLayout
      // throws ClassCastException here, never the missing-ID message.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = ViewIds.detail_et;
      AppCompatEditText detailEt = ViewBindings.findChildViewById(rootView, id);
      if (detailEt == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = ViewIds.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = ViewIds.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = ViewIds.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = ViewIds.list_rv;
      RecyclerView listRv = ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      id = ViewIds.tip_tv;
      AppCompatTextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = ViewIds.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new AddressEditBinding((ConstraintLayout) rootView, addressTv, layout, detailEt,
          divider, divider2, divider3, divider4, divider5, listRv, tipTv, titleView);
    }
    // getResourceName expands the integer ID into its full resource name, so the exception text
    // identifies the absent view, such as the detail_et entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
