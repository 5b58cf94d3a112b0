/*
 * Binds an already inflated legend-extension view tree; no inflate method is offered, so the tree
 * must be inflated elsewhere. bind checks six ids below the root, treats the root itself as
 * clRoot, and throws naming the first absent id. On success every public field is non-null, and
 * clRoot is the same object that getRoot returns.
 */
package app.obmeno.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ViewIds;

public final class LegendExtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLegendExtBottom;

  /**
   * Never looked up: it is the root passed to bind, so it is the same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivLegendExt;

  @NonNull
  public final ImageView ivLegendExtClose;

  /**
   * Nothing in this class sets an adapter or layout manager on it; the binding only hands the view
   * out.
   */
  @NonNull
  public final RecyclerView rvLegend;

  @NonNull
  public final TextView tvLegendExt;

  @NonNull
  public final View viewLineLegendExt;

  private LegendExtBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLegendExtBottom, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView ivLegendExt, @NonNull ImageView ivLegendExtClose,
      @NonNull RecyclerView rvLegend, @NonNull TextView tvLegendExt,
      @NonNull View viewLineLegendExt) {
    this.rootView = rootView;
    this.clLegendExtBottom = clLegendExtBottom;
    this.clRoot = clRoot;
    this.ivLegendExt = ivLegendExt;
    this.ivLegendExtClose = ivLegendExtClose;
    this.rvLegend = rvLegend;
    this.tvLegendExt = tvLegendExt;
    this.viewLineLegendExt = viewLineLegendExt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegendExtBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.cl_legend_ext_bottom;
      ConstraintLayout clLegendExtBottom = ViewBindings.findChildViewById(rootView, id);
      if (clLegendExtBottom == null) {
        break missingId;
      }

      // The cast runs after the first lookup succeeds and before the rest, so a root of another
      // type fails with ClassCastException at this point.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = ViewIds.iv_legend_ext;
      ImageView ivLegendExt = ViewBindings.findChildViewById(rootView, id);
      if (ivLegendExt == null) {
        break missingId;
      }

      id = ViewIds.iv_legend_ext_close;
      ImageView ivLegendExtClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLegendExtClose == null) {
        break missingId;
      }

      id = ViewIds.rv_legend;
      // The result is assigned to RecyclerView, so an element with this id but of another view
      // class throws ClassCastException here.
      RecyclerView rvLegend = ViewBindings.findChildViewById(rootView, id);
      if (rvLegend == null) {
        break missingId;
      }

      id = ViewIds.tv_legend_ext;
      TextView tvLegendExt = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendExt == null) {
        break missingId;
      }

      id = ViewIds.view_line_legend_ext;
      View viewLineLegendExt = ViewBindings.findChildViewById(rootView, id);
      if (viewLineLegendExt == null) {
        break missingId;
      }

      return new LegendExtBinding((ConstraintLayout) rootView, clLegendExtBottom, clRoot,
          ivLegendExt, ivLegendExtClose, rvLegend, tvLegendExt, viewLineLegendExt);
    }
    // Builds the message from the resource name of the id held at the break; getResourceName
    // throws NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
