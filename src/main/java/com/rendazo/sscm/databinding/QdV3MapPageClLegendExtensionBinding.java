/*
 * Wraps an inflated legend-extension layout whose root is a ConstraintLayout and exposes its inner
 * ConstraintLayout and RecyclerView as final fields. Both inflate overloads end in bind. bind
 * looks the two views up by id in a fixed order and then either builds the binding or throws. The
 * constructor is private, so every instance comes through bind and holds non-null views.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendazo.sscm.R;

/**
 * Part of QdV3MapPage: the clLegendExtension views.
 */
public final class QdV3MapPageClLegendExtensionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id among the root's descendants and never as the root itself, so this is a different
   * object from getRoot even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout clLegendExtensionRoot;

  @NonNull
  public final RecyclerView rvLegend;

  private QdV3MapPageClLegendExtensionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLegendExtensionRoot,
      @NonNull RecyclerView rvLegend) {
    this.rootView = rootView;
    this.clLegendExtensionRoot = clLegendExtensionRoot;
    this.rvLegend = rvLegend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdV3MapPageClLegendExtensionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdV3MapPageClLegendExtensionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root rather than the
    // parent, which bind needs. Attaching is done by hand afterwards, and attachToParent true with
    // a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.qd_v3_map_page_cl_legend_extension, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every bound view is required; the first one missing is named in the thrown exception.
   */
  @NonNull
  public static QdV3MapPageClLegendExtensionBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so a break out of the labeled block reports the view that
    // came back null. clLegendExtensionRoot is checked before rvLegend, so if both are absent only
    // the first is named.
    int id;
    missingId: {
      id = R.id.clLegendExtensionRoot;
      ConstraintLayout clLegendExtensionRoot = ViewBindings.findChildViewById(rootView, id);
      if (clLegendExtensionRoot == null) {
        break missingId;
      }

      id = R.id.rvLegend;
      RecyclerView rvLegend = ViewBindings.findChildViewById(rootView, id);
      if (rvLegend == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new QdV3MapPageClLegendExtensionBinding((ConstraintLayout) rootView, clLegendExtensionRoot, rvLegend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
