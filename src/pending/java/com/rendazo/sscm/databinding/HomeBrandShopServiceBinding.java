package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.rendazo.qmui.QMUIFloatLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for home_brand_shop_service.xml: the views its users read.
 */
public final class HomeBrandShopServiceBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIFloatLayout flServiceTag;

  @NonNull
  public final View flowBottom;

  @NonNull
  public final TextView groupPrice;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOperationTips;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUnit;

  private HomeBrandShopServiceBinding(@NonNull ConstraintLayout rootView, @NonNull QMUIFloatLayout flServiceTag, @NonNull View flowBottom, @NonNull TextView groupPrice, @NonNull ImageView ivPic, @NonNull ImageView ivType, @NonNull ImageView ivVideo, @NonNull TextView tvName, @NonNull TextView tvOperationTips, @NonNull TextView tvPrice, @NonNull TextView tvTag1, @NonNull TextView tvTips, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.flServiceTag = flServiceTag;
    this.flowBottom = flowBottom;
    this.groupPrice = groupPrice;
    this.ivPic = ivPic;
    this.ivType = ivType;
    this.ivVideo = ivVideo;
    this.tvName = tvName;
    this.tvOperationTips = tvOperationTips;
    this.tvPrice = tvPrice;
    this.tvTag1 = tvTag1;
    this.tvTips = tvTips;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBrandShopServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBrandShopServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.rendazo.sscm.R.layout.home_brand_shop_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBrandShopServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.rendazo.sscm.R.id.fl_service_tag;
      QMUIFloatLayout flServiceTag = ViewBindings.findChildViewById(rootView, id);
      if (flServiceTag == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.flow_bottom;
      View flowBottom = ViewBindings.findChildViewById(rootView, id);
      if (flowBottom == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.group_price;
      TextView groupPrice = ViewBindings.findChildViewById(rootView, id);
      if (groupPrice == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_operation_tips;
      TextView tvOperationTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationTips == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_tag1;
      TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }
      return new HomeBrandShopServiceBinding((ConstraintLayout) rootView, flServiceTag, flowBottom, groupPrice, ivPic, ivType, ivVideo, tvName, tvOperationTips, tvPrice, tvTag1, tvTips, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
