/*
 * Binds the sheet layout: a ConstraintLayout root with a title TextView, an arrow ImageView, a
 * TextView named as a button and a RecyclerView. It is created either on its own through inflate
 * or, inside QdV3PoiListBinding, by passing an already inflated included view to bind. In both
 * cases bind must find all four children or throw.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendazo.sscm.R;

/**
 * Part of QdV3PoiListBinding: the bottom sheet with its title, arrow, button and list.
 */
public final class QdV3PoiListSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Typed as TextView, not Button, so bind accepts any TextView subclass under this id.
   */
  @NonNull
  public final TextView rightBtn;

  @NonNull
  public final RecyclerView recyclerView;

  private QdV3PoiListSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTitle,
      @NonNull ImageView ivArrow,
      @NonNull TextView rightBtn,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivArrow = ivArrow;
    this.rightBtn = rightBtn;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdV3PoiListSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdV3PoiListSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the layout root as the view handed to bind; attachToParent true
    // with a null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.qd_v3_poi_list_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every bound view is required; the first one missing is named in the thrown exception.
   */
  @NonNull
  public static QdV3PoiListSheetBinding bind(@NonNull View rootView) {
    // Lookups run tvTitle, ivArrow, rightBtn, recyclerView. id is reassigned before each one, so
    // after a break it names the first missing view; for example, missing ivArrow and recyclerView
    // reports only ivArrow.
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rightBtn;
      TextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // When called from QdV3PoiListBinding, rootView is the included view, so that view, not a
      // freshly inflated one, must be a ConstraintLayout or ClassCastException follows.
      return new QdV3PoiListSheetBinding((ConstraintLayout) rootView, tvTitle, ivArrow, rightBtn, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
