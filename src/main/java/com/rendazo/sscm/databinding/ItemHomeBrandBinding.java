/*
 * Binds the views of the item_home_brand layout to typed fields, so callers can fill in a brand
 * row's images, texts and tag containers without repeated lookups. Both inflate overloads turn the
 * layout into a view tree and pass it to bind. bind looks up each required child by id, stops at
 * the first one that is absent, and otherwise builds the binding around the root LinearLayout. All
 * fields are final and set once in the private constructor, so a binding always refers to the tree
 * it was made from.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.LinearLayout;
import com.rendazo.qmui.QMUIFloatLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_home_brand.xml: the views its users read.
 */
public final class ItemHomeBrandBinding implements ViewBinding {

  /**
   * Root of the inflated tree, reached by callers only through getRoot; bind sets it by casting
   * the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTags;

  @NonNull
  public final ImageView ivBrandAvatar;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivTopVideo;

  /**
   * Typed only as View, so a caller that needs a specific widget type must cast it.
   */
  @NonNull
  public final View layoutRulesTag;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvJoinTotalCost;

  @NonNull
  public final TextView tvRulesTag1;

  /**
   * A QMUIFloatLayout from the qmui library; if the layout gives fl_service_tag to a view of
   * another type, the generic lookup's implicit cast throws ClassCastException.
   */
  @NonNull
  public final QMUIFloatLayout flServiceTag;

  private ItemHomeBrandBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTags, @NonNull ImageView ivBrandAvatar, @NonNull ImageView ivPic, @NonNull ImageView ivTopVideo, @NonNull View layoutRulesTag, @NonNull TextView tvBrandName, @NonNull TextView tvJoinTotalCost, @NonNull TextView tvRulesTag1, @NonNull QMUIFloatLayout flServiceTag) {
    this.rootView = rootView;
    this.flTags = flTags;
    this.ivBrandAvatar = ivBrandAvatar;
    this.ivPic = ivPic;
    this.ivTopVideo = ivTopVideo;
    this.layoutRulesTag = layoutRulesTag;
    this.tvBrandName = tvBrandName;
    this.tvJoinTotalCost = tvJoinTotalCost;
    this.tvRulesTag1 = tvRulesTag1;
    this.flServiceTag = flServiceTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into layout params; use the
    // three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get layout params generated from it, while false defers
    // attaching to the explicit addView below; so attachToParent true requires a non-null parent.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.item_home_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBrandBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup stores its id in id before searching, so a break leaves id naming
    // exactly the view that was not found. Only when all nine children are found does the block
    // return.
    missingId: {
      id = com.rendazo.sscm.R.id.fl_tags;
      FrameLayout flTags = ViewBindings.findChildViewById(rootView, id);
      if (flTags == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_brand_avatar;
      ImageView ivBrandAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandAvatar == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_top_video;
      ImageView ivTopVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivTopVideo == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.layout_rules_tag;
      View layoutRulesTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutRulesTag == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_brand_name;
      TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_join_total_cost;
      TextView tvJoinTotalCost = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinTotalCost == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_rules_tag1;
      TextView tvRulesTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRulesTag1 == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.fl_service_tag;
      QMUIFloatLayout flServiceTag = ViewBindings.findChildViewById(rootView, id);
      if (flServiceTag == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a LinearLayout; binding a view of another type
      // throws ClassCastException here.
      return new ItemHomeBrandBinding((LinearLayout) rootView, flTags, ivBrandAvatar, ivPic, ivTopVideo, layoutRulesTag, tvBrandName, tvJoinTotalCost, tvRulesTag1, flServiceTag);
    }
    // Reached only through a break; getResourceName turns the failing id into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
