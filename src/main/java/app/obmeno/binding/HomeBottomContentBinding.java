/*
 * Inflates or wraps a layout whose root is a ConstraintLayout and keeps typed references to four
 * of its children: a RecyclerView, a TextView and two plain views. Both inflate overloads end in
 * bind. bind looks up each child by id in a fixed order. It either builds the immutable holder or
 * throws, naming the first id it could not find.
 */
package app.obmeno.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res2.LayoutIds;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeBottomContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvReport;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final View vDrag;

  @NonNull
  public final View vTopBg;

  private HomeBottomContentBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvReport,
      @NonNull TextView tvDetail, @NonNull View vDrag, @NonNull View vTopBg) {
    this.rootView = rootView;
    this.rvReport = rvReport;
    this.tvDetail = tvDetail;
    this.vDrag = vDrag;
    this.vTopBg = vTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBottomContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBottomContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build layout parameters, and attaching is
    // done below. So attachToParent true needs a non-null parent, since addView is called on it
    // directly.
    View root = inflater.inflate(LayoutIds.ugcm_layout_home_bottom_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBottomContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was
    // missing. If both tv_detail and v_drag are absent, the message names tv_detail because it is
    // checked first.
    missingId: {
      id = ViewIds.rv_report;
      RecyclerView rvReport = ViewBindings.findChildViewById(rootView, id);
      if (rvReport == null) {
        break missingId;
      }

      id = ViewIds.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = ViewIds.v_drag;
      View vDrag = ViewBindings.findChildViewById(rootView, id);
      if (vDrag == null) {
        break missingId;
      }

      id = ViewIds.v_top_bg;
      View vTopBg = ViewBindings.findChildViewById(rootView, id);
      if (vTopBg == null) {
        break missingId;
      }

      // The bound root must be a ConstraintLayout; a tree with every id present but a different
      // root type fails at this cast with ClassCastException.
      return new HomeBottomContentBinding((ConstraintLayout) rootView, rvReport, tvDetail, vDrag,
          vTopBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
