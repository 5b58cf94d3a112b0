/*
 * Holds direct references to the twelve child views of a LinearLayout-rooted card layout, so
 * callers read them as fields instead of looking them up. inflate creates the layout and hands the
 * new view to bind. bind looks up each ID under the root in a fixed order and throws a
 * NullPointerException naming the first ID it cannot find. All references are set once in the
 * constructor and never change, so one instance belongs to one inflated view tree.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendazo.qmui.QMUIFloatLayout;
import com.rendazo.sscm.R;

/**
 * Binding of home_brand_shop_service.xml: a brand, shop or service card of the home feed (HomeItemBrandShopServiceProvider): picture, type mark, video mark, name, tag, price row, service tags and the bottom tips.
 */
public final class HomeBrandShopServiceBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as LinearLayout rather
   * than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final LinearLayout groupPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final QMUIFloatLayout flServiceTag;

  @NonNull
  public final LinearLayout flowBottom;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvOperationTips;

  /**
   * Private: instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private HomeBrandShopServiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPic, @NonNull ImageView ivType, @NonNull ImageView ivVideo, @NonNull TextView tvName, @NonNull TextView tvTag1, @NonNull LinearLayout groupPrice, @NonNull TextView tvPrice, @NonNull TextView tvUnit, @NonNull QMUIFloatLayout flServiceTag, @NonNull LinearLayout flowBottom, @NonNull TextView tvTips, @NonNull TextView tvOperationTips) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivType = ivType;
    this.ivVideo = ivVideo;
    this.tvName = tvName;
    this.tvTag1 = tvTag1;
    this.groupPrice = groupPrice;
    this.tvPrice = tvPrice;
    this.tvUnit = tvUnit;
    this.flServiceTag = flServiceTag;
    this.flowBottom = flowBottom;
    this.tvTips = tvTips;
    this.tvOperationTips = tvOperationTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's XML layout_ attributes have no container to become layout
   * params, and nothing is attached.
   */
  @NonNull
  public static HomeBrandShopServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBrandShopServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here so that the returned view is this layout's root and not parent.
    // Attaching is done separately below, so bind gets the same view either way.
    View root = inflater.inflate(R.layout.home_brand_shop_service, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBrandShopServiceBinding bind(@NonNull View rootView) {
    // id always holds the ID of the latest lookup, so after a break it names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw after it, skipping the
    // constructor. Lookups run in field order, so if both iv_pic and tv_name are missing, iv_pic
    // is the one reported.
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tag1;
      TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.group_price;
      LinearLayout groupPrice = ViewBindings.findChildViewById(rootView, id);
      if (groupPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.fl_service_tag;
      // The result is assigned to QMUIFloatLayout, so a view with this ID of another class throws
      // a ClassCastException instead of the missing-ID error.
      QMUIFloatLayout flServiceTag = ViewBindings.findChildViewById(rootView, id);
      if (flServiceTag == null) {
        break missingId;
      }

      id = R.id.flow_bottom;
      LinearLayout flowBottom = ViewBindings.findChildViewById(rootView, id);
      if (flowBottom == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_operation_tips;
      TextView tvOperationTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationTips == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a layout whose top view is not a
      // LinearLayout fails here with a ClassCastException.
      return new HomeBrandShopServiceBinding((LinearLayout) rootView, ivPic, ivType, ivVideo, tvName, tvTag1, groupPrice, tvPrice, tvUnit, flServiceTag, flowBottom, tvTips, tvOperationTips);
    }
    // getResourceName gives the full package:type/entry form, for example a name ending in
    // id/tv_unit, and the message includes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
