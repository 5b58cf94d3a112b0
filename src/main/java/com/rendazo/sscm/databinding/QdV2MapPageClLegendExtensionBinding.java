/*
 * Wraps the views of the qd_v2_map_page_cl_legend_extension layout: a ConstraintLayout root and
 * six required descendants, including a nested ConstraintLayout, two images, a label and two
 * untyped views. inflate builds the tree and passes it to bind. bind looks up each id in
 * alphabetical order and constructs the binding only when all are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.rendazo.sscm.databinding;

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
import com.rendazo.sscm.R;

/**
 * Part of QdV2MapPage: the clLegendExtension views.
 */
public final class QdV2MapPageClLegendExtensionBinding implements ViewBinding {
  /**
   * Returned by getRoot and taken from bind's argument by cast, not by an id lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by its own id lookup in bind, separately from the cast that yields rootView. It must be
   * a ConstraintLayout or the lookup's cast throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clLegendExtensionRoot;

  @NonNull
  public final ImageView ivLegendExt;

  @NonNull
  public final ImageView ivLegendExtClose;

  /**
   * legendExtensionContent and legendSpacer are typed as plain View, so bind accepts any widget
   * class for them.
   */
  @NonNull
  public final View legendExtensionContent;

  @NonNull
  public final View legendSpacer;

  @NonNull
  public final TextView tvLegendExtName;

  /**
   * Private, so bind is the only way to obtain an instance. Both ImageView parameters share a
   * type, so swapping ivLegendExt and ivLegendExtClose would compile but bind them to the wrong
   * fields.
   */
  private QdV2MapPageClLegendExtensionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLegendExtensionRoot,
      @NonNull ImageView ivLegendExt,
      @NonNull ImageView ivLegendExtClose,
      @NonNull View legendExtensionContent,
      @NonNull View legendSpacer,
      @NonNull TextView tvLegendExtName) {
    this.rootView = rootView;
    this.clLegendExtensionRoot = clLegendExtensionRoot;
    this.ivLegendExt = ivLegendExt;
    this.ivLegendExtClose = ivLegendExtClose;
    this.legendExtensionContent = legendExtensionContent;
    this.legendSpacer = legendSpacer;
    this.tvLegendExtName = tvLegendExtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdV2MapPageClLegendExtensionBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdV2MapPageClLegendExtensionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here, because attach is false. The addView below attaches
    // the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.qd_v2_map_page_cl_legend_extension, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every bound view is required; the first one missing is named in the thrown exception.
   */
  @NonNull
  public static QdV2MapPageClLegendExtensionBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved. After a break it still holds the failing id; for example, a
    // missing ivLegendExtClose leaves id at R.id.ivLegendExtClose.
    int id;
    missingId: {
      id = R.id.clLegendExtensionRoot;
      ConstraintLayout clLegendExtensionRoot = ViewBindings.findChildViewById(rootView, id);
      if (clLegendExtensionRoot == null) {
        break missingId;
      }

      id = R.id.ivLegendExt;
      ImageView ivLegendExt = ViewBindings.findChildViewById(rootView, id);
      if (ivLegendExt == null) {
        break missingId;
      }

      id = R.id.ivLegendExtClose;
      ImageView ivLegendExtClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLegendExtClose == null) {
        break missingId;
      }

      id = R.id.legendExtensionContent;
      View legendExtensionContent = ViewBindings.findChildViewById(rootView, id);
      if (legendExtensionContent == null) {
        break missingId;
      }

      id = R.id.legendSpacer;
      View legendSpacer = ViewBindings.findChildViewById(rootView, id);
      if (legendSpacer == null) {
        break missingId;
      }

      id = R.id.tvLegendExtName;
      TextView tvLegendExtName = ViewBindings.findChildViewById(rootView, id);
      if (tvLegendExtName == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view. The root cast here throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new QdV2MapPageClLegendExtensionBinding((ConstraintLayout) rootView, clLegendExtensionRoot, ivLegendExt, ivLegendExtClose, legendExtensionContent, legendSpacer, tvLegendExtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
