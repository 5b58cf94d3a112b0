package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.rendazo.android.common.view.TitleView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_test_mode.xml: the views its users read.
 */
public final class ActivityTestModeBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View flowFirst;

  @NonNull
  public final View flowFourth;

  @NonNull
  public final View flowSecond;

  @NonNull
  public final View flowThird;

  @NonNull
  public final TitleView titleView;

  private ActivityTestModeBinding(@NonNull ConstraintLayout rootView, @NonNull View flowFirst, @NonNull View flowFourth, @NonNull View flowSecond, @NonNull View flowThird, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.flowFirst = flowFirst;
    this.flowFourth = flowFourth;
    this.flowSecond = flowSecond;
    this.flowThird = flowThird;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.rendazo.sscm.R.layout.activity_test_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestModeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.rendazo.sscm.R.id.flow_first;
      View flowFirst = ViewBindings.findChildViewById(rootView, id);
      if (flowFirst == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.flow_fourth;
      View flowFourth = ViewBindings.findChildViewById(rootView, id);
      if (flowFourth == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.flow_second;
      View flowSecond = ViewBindings.findChildViewById(rootView, id);
      if (flowSecond == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.flow_third;
      View flowThird = ViewBindings.findChildViewById(rootView, id);
      if (flowThird == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      return new ActivityTestModeBinding((ConstraintLayout) rootView, flowFirst, flowFourth, flowSecond, flowThird, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
