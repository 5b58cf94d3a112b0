/*
 * Binds the item_home_service layout's image and five text views to typed fields, for a row with a
 * title, business name, price, unit and stage tag. inflate builds the view tree and passes it to
 * bind, which resolves each child by id in field order and only then constructs the binding. The
 * private constructor is reached solely from bind, so every field is non-null.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_home_service.xml: the views its users read.
 */
public final class ItemHomeServiceBinding implements ViewBinding {

  /**
   * Root of the tree; getRoot returns it as a ConstraintLayout, the type that bind assumes when it
   * casts.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvBusinessName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStageTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  private ItemHomeServiceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPic, @NonNull TextView tvBusinessName, @NonNull TextView tvPrice, @NonNull TextView tvStageTag, @NonNull TextView tvTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvBusinessName = tvBusinessName;
    this.tvPrice = tvPrice;
    this.tvStageTag = tvStageTag;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.item_home_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeServiceBinding bind(@NonNull View rootView) {
    int id;
    // Example: if tv_price is absent, the block breaks with id already set to R.id.tv_price. The
    // message names that view, and the lookups for the remaining three views are skipped.
    missingId: {
      id = com.rendazo.sscm.R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_business_name;
      TextView tvBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessName == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_stage_tag;
      TextView tvStageTag = ViewBindings.findChildViewById(rootView, id);
      if (tvStageTag == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }
      // Reached only after all six lookups returned non-null views; the cast requires a
      // ConstraintLayout root.
      return new ItemHomeServiceBinding((ConstraintLayout) rootView, ivPic, tvBusinessName, tvPrice, tvStageTag, tvTitle, tvUnit);
    }
    // getResourceName maps the failing id back to its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
