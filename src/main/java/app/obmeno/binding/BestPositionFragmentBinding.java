/*
 * Binds the five child views of the best-position fragment layout to typed fields and keeps the
 * layout root as a ConstraintLayout. Both inflate overloads end in bind, which finds each view by
 * id and builds the instance only when none is missing. Otherwise it throws with the name of the
 * first id not found.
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

public final class BestPositionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final TextView tvDesOne;

  @NonNull
  public final TextView tvDesTwo;

  @NonNull
  public final TextView tvHint;

  /**
   * Typed only as View, so any view class that carries the v_top_bg id passes the lookup.
   */
  @NonNull
  public final View vTopBg;

  private BestPositionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHint, @NonNull TextView tvDesOne, @NonNull TextView tvDesTwo,
      @NonNull TextView tvHint, @NonNull View vTopBg) {
    this.rootView = rootView;
    this.ivHint = ivHint;
    this.tvDesOne = tvDesOne;
    this.tvDesTwo = tvDesTwo;
    this.tvHint = tvHint;
    this.vTopBg = vTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BestPositionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BestPositionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens afterwards by hand, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.ugcm_fragment_best_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BestPositionFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The search is rooted at rootView, so a view with one of these ids elsewhere in the window
    // but not below rootView still counts as missing.
    missingId: {
      id = ViewIds.iv_hint;
      ImageView ivHint = ViewBindings.findChildViewById(rootView, id);
      if (ivHint == null) {
        break missingId;
      }

      id = ViewIds.tv_des_one;
      TextView tvDesOne = ViewBindings.findChildViewById(rootView, id);
      if (tvDesOne == null) {
        break missingId;
      }

      id = ViewIds.tv_des_two;
      TextView tvDesTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvDesTwo == null) {
        break missingId;
      }

      id = ViewIds.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = ViewIds.v_top_bg;
      View vTopBg = ViewBindings.findChildViewById(rootView, id);
      if (vTopBg == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a root of the wrong type shows up as
      // a ClassCastException rather than as the missing-view error.
      return new BestPositionFragmentBinding((ConstraintLayout) rootView, ivHint, tvDesOne,
          tvDesTwo, tvHint, vTopBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
