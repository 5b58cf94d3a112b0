/*
 * Binds the gather-guest fragment layout, giving typed access to eight views under a
 * ConstraintLayout root. Only the three-argument inflate is offered, so callers must state the
 * parent and whether to attach. That path and direct calls both end in bind. bind checks every id
 * before constructing and throws with the name of the first missing id.
 */
package app.obmeno.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ViewIds;

public final class GatherGuestFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMgsLabel;

  @NonNull
  public final TextView tvMainGatherGuestPointLabel;

  @NonNull
  public final TextView tvMainGuestSourceLabel;

  @NonNull
  public final TextView tvMggpDetail;

  @NonNull
  public final TextView tvMgsDetail;

  /**
   * vMggpLabel, vMgsLabel and vTopBg are typed only as View, so any view class that carries their
   * ids is accepted.
   */
  @NonNull
  public final View vMggpLabel;

  @NonNull
  public final View vMgsLabel;

  @NonNull
  public final View vTopBg;

  private GatherGuestFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMgsLabel, @NonNull TextView tvMainGatherGuestPointLabel,
      @NonNull TextView tvMainGuestSourceLabel, @NonNull TextView tvMggpDetail,
      @NonNull TextView tvMgsDetail, @NonNull View vMggpLabel, @NonNull View vMgsLabel,
      @NonNull View vTopBg) {
    this.rootView = rootView;
    this.ivMgsLabel = ivMgsLabel;
    this.tvMainGatherGuestPointLabel = tvMainGatherGuestPointLabel;
    this.tvMainGuestSourceLabel = tvMainGuestSourceLabel;
    this.tvMggpDetail = tvMggpDetail;
    this.tvMgsDetail = tvMgsDetail;
    this.vMggpLabel = vMggpLabel;
    this.vMgsLabel = vMgsLabel;
    this.vTopBg = vTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GatherGuestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is accepted for inflating, but then attachToParent must be false, or
    // parent.addView below throws a NullPointerException.
    View root = inflater.inflate(LayoutIds.ugcm_fragment_gather_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GatherGuestFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups follow the order of the fields, so when several ids are absent the one reported is
    // the earliest in this list, e.g. iv_mgs_label before v_top_bg.
    missingId: {
      id = ViewIds.iv_mgs_label;
      ImageView ivMgsLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivMgsLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_main_gather_guest_point_label;
      TextView tvMainGatherGuestPointLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMainGatherGuestPointLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_main_guest_source_label;
      TextView tvMainGuestSourceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMainGuestSourceLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_mggp_detail;
      TextView tvMggpDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMggpDetail == null) {
        break missingId;
      }

      id = ViewIds.tv_mgs_detail;
      TextView tvMgsDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMgsDetail == null) {
        break missingId;
      }

      id = ViewIds.v_mggp_label;
      View vMggpLabel = ViewBindings.findChildViewById(rootView, id);
      if (vMggpLabel == null) {
        break missingId;
      }

      id = ViewIds.v_mgs_label;
      View vMgsLabel = ViewBindings.findChildViewById(rootView, id);
      if (vMgsLabel == null) {
        break missingId;
      }

      id = ViewIds.v_top_bg;
      View vTopBg = ViewBindings.findChildViewById(rootView, id);
      if (vTopBg == null) {
        break missingId;
      }

      // Runs only after all eight checks pass; the root is cast here, so a non-ConstraintLayout
      // root throws ClassCastException instead of the missing-view error.
      return new GatherGuestFragmentBinding((ConstraintLayout) rootView, ivMgsLabel,
          tvMainGatherGuestPointLabel, tvMainGuestSourceLabel, tvMggpDetail, tvMgsDetail, vMggpLabel,
          vMgsLabel, vTopBg);
    }
    // Reached only by a break; id still holds the value set just before the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
