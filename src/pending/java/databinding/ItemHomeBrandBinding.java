package databinding;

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
 * Binding for item_home_brand_v7.xml: the views its users read.
 */
public final class ItemHomeBrandBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIFloatLayout flServiceTag;

  @NonNull
  public final View flowBottom;

  @NonNull
  public final TextView groupPrice;

  @NonNull
  public final ImageView ivBrand;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ImageView ivPic;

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

  private ItemHomeBrandBinding(@NonNull ConstraintLayout rootView, @NonNull QMUIFloatLayout flServiceTag, @NonNull View flowBottom, @NonNull TextView groupPrice, @NonNull ImageView ivBrand, @NonNull ImageView ivLabel, @NonNull ImageView ivPic, @NonNull ImageView ivVideo, @NonNull TextView tvName, @NonNull TextView tvOperationTips, @NonNull TextView tvPrice, @NonNull TextView tvTag1, @NonNull TextView tvTips, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.flServiceTag = flServiceTag;
    this.flowBottom = flowBottom;
    this.groupPrice = groupPrice;
    this.ivBrand = ivBrand;
    this.ivLabel = ivLabel;
    this.ivPic = ivPic;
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
  public static ItemHomeBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.rendazo.sscm.R.layout.item_home_brand_v7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBrandBinding bind(@NonNull View rootView) {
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
      id = com.rendazo.sscm.R.id.iv_brand;
      ImageView ivBrand = ViewBindings.findChildViewById(rootView, id);
      if (ivBrand == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_label;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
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
      return new ItemHomeBrandBinding((ConstraintLayout) rootView, flServiceTag, flowBottom, groupPrice, ivBrand, ivLabel, ivPic, ivVideo, tvName, tvOperationTips, tvPrice, tvTag1, tvTips, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
