/*
 * Binds a ConstraintLayout-rooted layout to nine required children: three TextViews, two
 * LinearLayouts and four ImageViews. inflate creates the tree and passes it to bind. bind looks
 * the IDs up in alphabetical field order, from count_text to time_text, and builds the instance
 * only when all nine are present. The first absent ID is named in a NullPointerException, and
 * every reference stays fixed for the life of the instance.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_card_3.xml: the views its users read.
 */
public final class ItemCard3Binding implements ViewBinding {

  /**
   * Typed as ConstraintLayout, unlike the LinearLayout roots of the other cards, and getRoot
   * returns that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout infoRow;

  @NonNull
  public final ImageView ivMember;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivUpdateStatus;

  @NonNull
  public final ImageView ivVipStatus;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  /**
   * The arguments follow the field order, and bind passes the views in that same order.
   */
  private ItemCard3Binding(@NonNull ConstraintLayout rootView, @NonNull TextView countText, @NonNull LinearLayout infoRow, @NonNull ImageView ivMember, @NonNull ImageView ivPic, @NonNull ImageView ivUpdateStatus, @NonNull ImageView ivVipStatus, @NonNull LinearLayout llMore, @NonNull TextView nameText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.countText = countText;
    this.infoRow = infoRow;
    this.ivMember = ivMember;
    this.ivPic = ivPic;
    this.ivUpdateStatus = ivUpdateStatus;
    this.ivVipStatus = ivVipStatus;
    this.llMore = llMore;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCard3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCard3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // R is referenced with its full package name because it is not imported in this file.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.item_card_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCard3Binding bind(@NonNull View rootView) {
    int id;
    // Every break below targets this label; the return at the block's end is the only exit without
    // an exception.
    missingId: {
      id = com.rendazo.sscm.R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.info_row;
      LinearLayout infoRow = ViewBindings.findChildViewById(rootView, id);
      if (infoRow == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_member;
      ImageView ivMember = ViewBindings.findChildViewById(rootView, id);
      if (ivMember == null) {
        break missingId;
      }
      // iv_pic is also looked up by other bindings in this package, but the search is limited to
      // this rootView, so only this card's view is found.
      id = com.rendazo.sscm.R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_update_status;
      ImageView ivUpdateStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateStatus == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_vip_status;
      ImageView ivVipStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivVipStatus == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }
      // A root of a class other than ConstraintLayout throws a ClassCastException here.
      return new ItemCard3Binding((ConstraintLayout) rootView, countText, infoRow, ivMember, ivPic, ivUpdateStatus, ivVipStatus, llMore, nameText, timeText);
    }
    // For example, if ll_more is absent, count_text through iv_vip_status were found and the
    // message names ll_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
