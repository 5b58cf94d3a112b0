package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendazo.sscm.R;

/**
 * Part of QdV2MapPage: the layoutMapTools views.
 */
public final class QdV2MapPageLayoutMapToolsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View shopServiceFirst;

  @NonNull
  public final View shopServiceSecond;

  @NonNull
  public final View toolFifth;

  @NonNull
  public final View toolFirst;

  @NonNull
  public final View toolFourth;

  @NonNull
  public final View toolSecond;

  @NonNull
  public final View toolThird;

  private QdV2MapPageLayoutMapToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View shopServiceFirst,
      @NonNull View shopServiceSecond,
      @NonNull View toolFifth,
      @NonNull View toolFirst,
      @NonNull View toolFourth,
      @NonNull View toolSecond,
      @NonNull View toolThird) {
    this.rootView = rootView;
    this.shopServiceFirst = shopServiceFirst;
    this.shopServiceSecond = shopServiceSecond;
    this.toolFifth = toolFifth;
    this.toolFirst = toolFirst;
    this.toolFourth = toolFourth;
    this.toolSecond = toolSecond;
    this.toolThird = toolThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdV2MapPageLayoutMapToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdV2MapPageLayoutMapToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.qd_v2_map_page_layout_map_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every bound view is required; the first one missing is named in the thrown exception.
   */
  @NonNull
  public static QdV2MapPageLayoutMapToolsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shopServiceFirst;
      View shopServiceFirst = ViewBindings.findChildViewById(rootView, id);
      if (shopServiceFirst == null) {
        break missingId;
      }

      id = R.id.shopServiceSecond;
      View shopServiceSecond = ViewBindings.findChildViewById(rootView, id);
      if (shopServiceSecond == null) {
        break missingId;
      }

      id = R.id.toolFifth;
      View toolFifth = ViewBindings.findChildViewById(rootView, id);
      if (toolFifth == null) {
        break missingId;
      }

      id = R.id.toolFirst;
      View toolFirst = ViewBindings.findChildViewById(rootView, id);
      if (toolFirst == null) {
        break missingId;
      }

      id = R.id.toolFourth;
      View toolFourth = ViewBindings.findChildViewById(rootView, id);
      if (toolFourth == null) {
        break missingId;
      }

      id = R.id.toolSecond;
      View toolSecond = ViewBindings.findChildViewById(rootView, id);
      if (toolSecond == null) {
        break missingId;
      }

      id = R.id.toolThird;
      View toolThird = ViewBindings.findChildViewById(rootView, id);
      if (toolThird == null) {
        break missingId;
      }

      return new QdV2MapPageLayoutMapToolsBinding((ConstraintLayout) rootView, shopServiceFirst, shopServiceSecond, toolFifth, toolFirst, toolFourth, toolSecond, toolThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
