/*
 * Binds the qd_data_compare_add_point layout, whose root is itself a TextView and which has no
 * child fields. Both inflate overloads inflate detached, optionally add the view to the parent,
 * and then wrap it through bind.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendazo.sscm.R;

/**
 * Binding for the add-point button of the location compare page.
 */
public final class QdDataCompareAddPointBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private QdDataCompareAddPointBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static QdDataCompareAddPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdDataCompareAddPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.qd_data_compare_add_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every bound view is required; the first one missing is named in the thrown exception.
   */
  @NonNull
  public static QdDataCompareAddPointBinding bind(@NonNull View rootView) {
    // No child ids are looked up here, so this bind never throws the missing-view
    // NullPointerException. Its only check is the cast, which throws ClassCastException if
    // rootView is not a TextView. The same cast runs when the compare page binds its btAddPoint
    // include.
    return new QdDataCompareAddPointBinding((TextView) rootView);
  }
}
