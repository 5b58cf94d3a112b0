package databinding;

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
 * Binding for home_service_item.xml: the views its users read.
 */
public final class HomeServiceItemBinding implements ViewBinding {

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
  public final TextView tvStdQuestionName;

  @NonNull
  public final TextView tvUnitType;

  private HomeServiceItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPic, @NonNull TextView tvBusinessName, @NonNull TextView tvPrice, @NonNull TextView tvStageTag, @NonNull TextView tvStdQuestionName, @NonNull TextView tvUnitType) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvBusinessName = tvBusinessName;
    this.tvPrice = tvPrice;
    this.tvStageTag = tvStageTag;
    this.tvStdQuestionName = tvStdQuestionName;
    this.tvUnitType = tvUnitType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.rendazo.sscm.R.layout.home_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeServiceItemBinding bind(@NonNull View rootView) {
    int id;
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
      id = com.rendazo.sscm.R.id.tv_std_question_name;
      TextView tvStdQuestionName = ViewBindings.findChildViewById(rootView, id);
      if (tvStdQuestionName == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_unit_type;
      TextView tvUnitType = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitType == null) {
        break missingId;
      }
      return new HomeServiceItemBinding((ConstraintLayout) rootView, ivPic, tvBusinessName, tvPrice, tvStageTag, tvStdQuestionName, tvUnitType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
