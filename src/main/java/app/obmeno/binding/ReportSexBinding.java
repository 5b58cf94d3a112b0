/*
 * Binds the report layout whose child views come in matching man and woman sets of icon, label,
 * percent text and progress view, plus a LinearLayout and a seek bar, all under a ConstraintLayout
 * root. The inflate overloads build the tree and pass it to bind. bind finds each view by id in
 * field order and throws naming the first missing id; otherwise it builds the binding through the
 * private constructor. Nothing here sets text, widths or seek bar values; the binding only hands
 * out the views.
 */
package app.obmeno.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ViewIds;

public final class ReportSexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMan;

  @NonNull
  public final ImageView ivWoman;

  /**
   * llProgress, vManProgress and vWomanProgress are each found from rootView separately; this
   * class does not check that the two progress views sit inside llProgress.
   */
  @NonNull
  public final LinearLayout llProgress;

  /**
   * Found by id only; no listener or range is set on it here.
   */
  @NonNull
  public final AppCompatSeekBar sbRadius;

  @NonNull
  public final TextView tvManLabel;

  @NonNull
  public final TextView tvManPercent;

  @NonNull
  public final TextView tvWomanLabel;

  @NonNull
  public final TextView tvWomanPercent;

  @NonNull
  public final View vManProgress;

  @NonNull
  public final View vWomanProgress;

  private ReportSexBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMan,
      @NonNull ImageView ivWoman, @NonNull LinearLayout llProgress,
      @NonNull AppCompatSeekBar sbRadius, @NonNull TextView tvManLabel,
      @NonNull TextView tvManPercent, @NonNull TextView tvWomanLabel,
      @NonNull TextView tvWomanPercent, @NonNull View vManProgress,
      @NonNull View vWomanProgress) {
    this.rootView = rootView;
    this.ivMan = ivMan;
    this.ivWoman = ivWoman;
    this.llProgress = llProgress;
    this.sbRadius = sbRadius;
    this.tvManLabel = tvManLabel;
    this.tvManPercent = tvManPercent;
    this.tvWomanLabel = tvWomanLabel;
    this.tvWomanPercent = tvWomanPercent;
    this.vManProgress = vManProgress;
    this.vWomanProgress = vWomanProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportSexBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens afterwards by hand, so a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.ugcm_layout_report_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportSexBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Ten checks run in field order, from iv_man to v_woman_progress; when, for example,
    // tv_man_percent and v_man_progress are both absent, tv_man_percent is reported.
    missingId: {
      id = ViewIds.iv_man;
      ImageView ivMan = ViewBindings.findChildViewById(rootView, id);
      if (ivMan == null) {
        break missingId;
      }

      id = ViewIds.iv_woman;
      ImageView ivWoman = ViewBindings.findChildViewById(rootView, id);
      if (ivWoman == null) {
        break missingId;
      }

      id = ViewIds.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = ViewIds.sb_radius;
      // The found view is cast to AppCompatSeekBar on assignment, so a view of another class with
      // this id throws ClassCastException.
      AppCompatSeekBar sbRadius = ViewBindings.findChildViewById(rootView, id);
      if (sbRadius == null) {
        break missingId;
      }

      id = ViewIds.tv_man_label;
      TextView tvManLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvManLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_man_percent;
      TextView tvManPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvManPercent == null) {
        break missingId;
      }

      id = ViewIds.tv_woman_label;
      TextView tvWomanLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWomanLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_woman_percent;
      TextView tvWomanPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvWomanPercent == null) {
        break missingId;
      }

      id = ViewIds.v_man_progress;
      View vManProgress = ViewBindings.findChildViewById(rootView, id);
      if (vManProgress == null) {
        break missingId;
      }

      id = ViewIds.v_woman_progress;
      View vWomanProgress = ViewBindings.findChildViewById(rootView, id);
      if (vWomanProgress == null) {
        break missingId;
      }

      return new ReportSexBinding((ConstraintLayout) rootView, ivMan, ivWoman, llProgress, sbRadius,
          tvManLabel, tvManPercent, tvWomanLabel, tvWomanPercent, vManProgress, vWomanProgress);
    }
    // Reached only through a break; the message carries the resource name of the id set just
    // before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
