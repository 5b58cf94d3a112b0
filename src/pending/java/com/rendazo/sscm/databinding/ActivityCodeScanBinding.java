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
 * Binding for activity_code_scan.xml: the views its users read.
 */
public final class ActivityCodeScanBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final FrameLayout bodyLayout;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivTake;

  @NonNull
  public final LinearLayout llOperator;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvSure;

  private ActivityCodeScanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIcon, @NonNull FrameLayout bodyLayout, @NonNull TextView detailText, @NonNull ImageView ivImage, @NonNull ImageView ivTake, @NonNull LinearLayout llOperator, @NonNull TextView tvRetry, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.bodyLayout = bodyLayout;
    this.detailText = detailText;
    this.ivImage = ivImage;
    this.ivTake = ivTake;
    this.llOperator = llOperator;
    this.tvRetry = tvRetry;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.rendazo.sscm.R.layout.activity_code_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeScanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.rendazo.sscm.R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.body_layout;
      FrameLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_take;
      ImageView ivTake = ViewBindings.findChildViewById(rootView, id);
      if (ivTake == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.ll_operator;
      LinearLayout llOperator = ViewBindings.findChildViewById(rootView, id);
      if (llOperator == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }
      return new ActivityCodeScanBinding((ConstraintLayout) rootView, backIcon, bodyLayout, detailText, ivImage, ivTake, llOperator, tvRetry, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
