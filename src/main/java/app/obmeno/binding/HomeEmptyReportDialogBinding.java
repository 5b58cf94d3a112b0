/*
 * Binds a dialog layout whose root is a FrameLayout. It exposes thirteen children as final public
 * fields: a ConstraintLayout, an ImageView, two LinearLayouts, seven TextViews and two plain
 * views. Callers either inflate LayoutIds.ugcm_dialog_home_empty_report or hand an existing root
 * to bind. Both paths resolve the thirteen children in the order written in bind and stop at the
 * first one that is absent. The object keeps no state beyond these references, so each instance
 * stays tied to the one view tree it was built from.
 */
package app.obmeno.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res2.LayoutIds;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeEmptyReportDialogBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a FrameLayout, which narrows the plain View return
   * type declared by the ViewBinding interface.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llQueryRound;

  @NonNull
  public final LinearLayout llUrge;

  @NonNull
  public final TextView tvLabelOne;

  @NonNull
  public final TextView tvLabelTwo;

  @NonNull
  public final TextView tvQueryRound;

  @NonNull
  public final TextView tvQueryRoundLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUrge;

  @NonNull
  public final TextView tvUrgeLabel;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  private HomeEmptyReportDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivClose,
      @NonNull LinearLayout llQueryRound, @NonNull LinearLayout llUrge,
      @NonNull TextView tvLabelOne, @NonNull TextView tvLabelTwo, @NonNull TextView tvQueryRound,
      @NonNull TextView tvQueryRoundLabel, @NonNull TextView tvTitle, @NonNull TextView tvUrge,
      @NonNull TextView tvUrgeLabel, @NonNull View vLine1, @NonNull View vLine2) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivClose = ivClose;
    this.llQueryRound = llQueryRound;
    this.llUrge = llUrge;
    this.tvLabelOne = tvLabelOne;
    this.tvLabelTwo = tvLabelTwo;
    this.tvQueryRound = tvQueryRound;
    this.tvQueryRoundLabel = tvQueryRoundLabel;
    this.tvTitle = tvTitle;
    this.tvUrge = tvUrge;
    this.tvUrgeLabel = tvUrgeLabel;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeEmptyReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to turn the root's layout attributes into
    // layout parameters. Those only take effect once the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeEmptyReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the inflated root as
    // the value passed to bind. With true, the inflater would return the parent instead.
    View root = inflater.inflate(LayoutIds.ugcm_dialog_home_empty_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeEmptyReportDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before every lookup, so breaking out of this block carries the exact id that
    // failed to the error message. If cl_content is found but iv_close is not, the message names
    // iv_close and no later id is searched.
    missingId: {
      id = ViewIds.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.ll_query_round;
      LinearLayout llQueryRound = ViewBindings.findChildViewById(rootView, id);
      if (llQueryRound == null) {
        break missingId;
      }

      id = ViewIds.ll_urge;
      LinearLayout llUrge = ViewBindings.findChildViewById(rootView, id);
      if (llUrge == null) {
        break missingId;
      }

      id = ViewIds.tv_label_one;
      TextView tvLabelOne = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOne == null) {
        break missingId;
      }

      id = ViewIds.tv_label_two;
      TextView tvLabelTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTwo == null) {
        break missingId;
      }

      id = ViewIds.tv_query_round;
      TextView tvQueryRound = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryRound == null) {
        break missingId;
      }

      id = ViewIds.tv_query_round_label;
      TextView tvQueryRoundLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryRoundLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_urge;
      TextView tvUrge = ViewBindings.findChildViewById(rootView, id);
      if (tvUrge == null) {
        break missingId;
      }

      id = ViewIds.tv_urge_label;
      TextView tvUrgeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUrgeLabel == null) {
        break missingId;
      }

      id = ViewIds.v_line_1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = ViewIds.v_line_2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      // Each found view was already cast to its field type when assigned from findChildViewById.
      // This final cast requires the root to be a FrameLayout.
      return new HomeEmptyReportDialogBinding((FrameLayout) rootView, clContent, ivClose,
          llQueryRound, llUrge, tvLabelOne, tvLabelTwo, tvQueryRound, tvQueryRoundLabel, tvTitle,
          tvUrge, tvUrgeLabel, vLine1, vLine2);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message, and the failure is raised as an unchecked NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
