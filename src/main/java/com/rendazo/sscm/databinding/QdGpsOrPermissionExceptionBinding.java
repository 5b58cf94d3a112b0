/*
 * Binds the qd_gps_or_permission_exception layout: a LinearLayout root holding three required
 * TextViews. Both inflate overloads funnel into bind, which checks tvTitle, tvDesc and btToAsk in
 * that order and throws on the first one missing. The compare page binds this layout through its
 * layoutGpsOrPermissionException include, so a missing child here also aborts that page's bind.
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
 * Binding for the notice shown when location is off or not permitted: title, description and the button that asks.
 */
public final class QdGpsOrPermissionExceptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDesc;

  /**
   * Typed as TextView, so the view with this id may be any TextView subclass, Button included, but
   * a non-TextView there makes bind throw ClassCastException.
   */
  @NonNull
  public final TextView btToAsk;

  private QdGpsOrPermissionExceptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle,
      @NonNull TextView tvDesc,
      @NonNull TextView btToAsk) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
    this.btToAsk = btToAsk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdGpsOrPermissionExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdGpsOrPermissionExceptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.qd_gps_or_permission_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every bound view is required; the first one missing is named in the thrown exception.
   */
  @NonNull
  public static QdGpsOrPermissionExceptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If tvTitle and btToAsk are both absent, the message names tvTitle, since id is overwritten
      // only after each earlier lookup succeeds.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.btToAsk;
      TextView btToAsk = ViewBindings.findChildViewById(rootView, id);
      if (btToAsk == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed; a root of another
      // type throws ClassCastException here.
      return new QdGpsOrPermissionExceptionBinding((LinearLayout) rootView, tvTitle, tvDesc, btToAsk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
