package k6;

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
 * Binding for home_live_item.xml: the views its users read.
 */
public final class HomeLiveItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLiveLivingRoom;

  @NonNull
  public final ImageView ivLivingPeople;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final View layoutLeftMiddle;

  @NonNull
  public final View liveBadge;

  @NonNull
  public final View liveLabel;

  @NonNull
  public final View liveMask;

  @NonNull
  public final View livingBg;

  @NonNull
  public final TextView tvLeftMiddleText;

  @NonNull
  public final TextView tvLowerLeftText;

  @NonNull
  public final TextView tvLowerRightText;

  @NonNull
  public final TextView tvTitle;

  private HomeLiveItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBtn, @NonNull ImageView ivImage, @NonNull ImageView ivLiveLivingRoom, @NonNull ImageView ivLivingPeople, @NonNull ImageView ivTag, @NonNull ImageView ivTime, @NonNull View layoutLeftMiddle, @NonNull View liveBadge, @NonNull View liveLabel, @NonNull View liveMask, @NonNull View livingBg, @NonNull TextView tvLeftMiddleText, @NonNull TextView tvLowerLeftText, @NonNull TextView tvLowerRightText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBtn = ivBtn;
    this.ivImage = ivImage;
    this.ivLiveLivingRoom = ivLiveLivingRoom;
    this.ivLivingPeople = ivLivingPeople;
    this.ivTag = ivTag;
    this.ivTime = ivTime;
    this.layoutLeftMiddle = layoutLeftMiddle;
    this.liveBadge = liveBadge;
    this.liveLabel = liveLabel;
    this.liveMask = liveMask;
    this.livingBg = livingBg;
    this.tvLeftMiddleText = tvLeftMiddleText;
    this.tvLowerLeftText = tvLowerLeftText;
    this.tvLowerRightText = tvLowerRightText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.rendazo.sscm.R.layout.home_live_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLiveItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.rendazo.sscm.R.id.iv_btn;
      ImageView ivBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_live_living_room;
      ImageView ivLiveLivingRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveLivingRoom == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_living_people;
      ImageView ivLivingPeople = ViewBindings.findChildViewById(rootView, id);
      if (ivLivingPeople == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.layout_left_middle;
      View layoutLeftMiddle = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeftMiddle == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.live_badge;
      View liveBadge = ViewBindings.findChildViewById(rootView, id);
      if (liveBadge == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.live_label;
      View liveLabel = ViewBindings.findChildViewById(rootView, id);
      if (liveLabel == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.live_mask;
      View liveMask = ViewBindings.findChildViewById(rootView, id);
      if (liveMask == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.living_bg;
      View livingBg = ViewBindings.findChildViewById(rootView, id);
      if (livingBg == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_left_middle_text;
      TextView tvLeftMiddleText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftMiddleText == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_lower_left_text;
      TextView tvLowerLeftText = ViewBindings.findChildViewById(rootView, id);
      if (tvLowerLeftText == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_lower_right_text;
      TextView tvLowerRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvLowerRightText == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      return new HomeLiveItemBinding((ConstraintLayout) rootView, ivBtn, ivImage, ivLiveLivingRoom, ivLivingPeople, ivTag, ivTime, layoutLeftMiddle, liveBadge, liveLabel, liveMask, livingBg, tvLeftMiddleText, tvLowerLeftText, tvLowerRightText, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
