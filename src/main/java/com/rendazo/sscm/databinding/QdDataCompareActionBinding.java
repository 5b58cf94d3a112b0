/*
 * Binds the qd_data_compare_action layout, whose LinearLayout root holds one required TextView
 * exposed as btAction. Both inflate overloads end in bind, which looks up that child, throws if it
 * is absent and otherwise wraps the root.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendazo.sscm.R;

/**
 * Binding for the action bar of the location compare page.
 */
public final class QdDataCompareActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btAction;

  private QdDataCompareActionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btAction) {
    this.rootView = rootView;
    this.btAction = btAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdDataCompareActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdDataCompareActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.qd_data_compare_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every bound view is required; the first one missing is named in the thrown exception.
   */
  @NonNull
  public static QdDataCompareActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field is named btAction, but the id searched is btn_generate_report. The layout must
      // therefore use that id, and a missing view is reported under btn_generate_report.
      id = R.id.btn_generate_report;
      TextView btAction = ViewBindings.findChildViewById(rootView, id);
      if (btAction == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type throws ClassCastException here, after
      // the child lookup has already succeeded.
      return new QdDataCompareActionBinding((LinearLayout) rootView, btAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
