/*
 * Binds a small layout with one ImageView and two TextViews under a ConstraintLayout root and
 * exposes them as final fields. inflate creates the views from the query-style layout and passes
 * the root to bind. bind finds each child by id and either returns a fully populated binding or
 * throws with the missing id's name.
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
 * Part of QdV3MapPage: the layoutQueryStyle views.
 */
public final class QdV3MapPageLayoutQueryStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Matched by id among descendants; a view with this id but another class throws
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final ImageView ivStyle;

  @NonNull
  public final TextView tvStyleName;

  @NonNull
  public final TextView tvStyleValue;

  private QdV3MapPageLayoutQueryStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStyle,
      @NonNull TextView tvStyleName,
      @NonNull TextView tvStyleValue) {
    this.rootView = rootView;
    this.ivStyle = ivStyle;
    this.tvStyleName = tvStyleName;
    this.tvStyleValue = tvStyleValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdV3MapPageLayoutQueryStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdV3MapPageLayoutQueryStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so bind sees the layout root, not the parent; attachToParent true
    // needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.qd_v3_map_page_layout_query_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every bound view is required; the first one missing is named in the thrown exception.
   */
  @NonNull
  public static QdV3MapPageLayoutQueryStyleBinding bind(@NonNull View rootView) {
    // Lookups run ivStyle, tvStyleName, tvStyleValue. id is overwritten before each one, so after
    // a break it still holds the id that returned null, and any views found earlier are dropped.
    int id;
    missingId: {
      id = R.id.ivStyle;
      ImageView ivStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivStyle == null) {
        break missingId;
      }

      id = R.id.tvStyleName;
      TextView tvStyleName = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleName == null) {
        break missingId;
      }

      id = R.id.tvStyleValue;
      TextView tvStyleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleValue == null) {
        break missingId;
      }

      // The root is cast only after all three views are found; a non-ConstraintLayout root throws
      // ClassCastException.
      return new QdV3MapPageLayoutQueryStyleBinding((ConstraintLayout) rootView, ivStyle, tvStyleName, tvStyleValue);
    }
    // getResourceName turns the numeric id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
