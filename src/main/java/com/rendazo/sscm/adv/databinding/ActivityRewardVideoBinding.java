/*
 * Binds the two TextViews of activity_reward_video under a ConstraintLayout root. inflate creates
 * the views and hands them to bind, which looks up each required child by id and fails at once if
 * one is absent.
 */
package com.rendazo.sscm.adv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_reward_video.xml: the views its users read.
 */
public final class ActivityRewardVideoBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLoad;

  @NonNull
  public final TextView tvShow;

  private ActivityRewardVideoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvLoad, @NonNull TextView tvShow) {
    this.rootView = rootView;
    this.tvLoad = tvLoad;
    this.tvShow = tvShow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout's own root and not the
    // parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.activity_reward_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when the block is left early it holds the id of the first
    // view not found, which the exception then names.
    missingId: {
      id = com.rendazo.sscm.R.id.tv_load;
      TextView tvLoad = ViewBindings.findChildViewById(rootView, id);
      if (tvLoad == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_show;
      TextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }
      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new ActivityRewardVideoBinding((ConstraintLayout) rootView, tvLoad, tvShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
