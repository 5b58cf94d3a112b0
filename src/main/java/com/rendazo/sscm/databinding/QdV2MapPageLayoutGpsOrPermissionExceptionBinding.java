/*
 * Binds the three TextViews of the GPS-or-permission exception layout (btToAsk, messageText and
 * titleText) to final fields under a ConstraintLayout root. Both inflate overloads build the tree
 * and pass its root to bind. bind looks each view up in turn and then either runs the private
 * constructor or throws with the first absent id, so a returned binding never holds a null view.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendazo.sscm.R;

/**
 * Part of QdV2MapPage: the layoutGpsOrPermissionException views.
 */
public final class QdV2MapPageLayoutGpsOrPermissionExceptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btToAsk;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  private QdV2MapPageLayoutGpsOrPermissionExceptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btToAsk,
      @NonNull TextView messageText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.btToAsk = btToAsk;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdV2MapPageLayoutGpsOrPermissionExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdV2MapPageLayoutGpsOrPermissionExceptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the layout params; attaching happens by hand
    // below, and attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.qd_v2_map_page_layout_gps_or_permission_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every bound view is required; the first one missing is named in the thrown exception.
   */
  @NonNull
  public static QdV2MapPageLayoutGpsOrPermissionExceptionBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the constructor, and id keeps the last
    // id tried. Example: btToAsk and messageText are found but titleText is null, so the block
    // ends with id equal to R.id.titleText and that name goes into the exception.
    missingId: {
      id = R.id.btToAsk;
      TextView btToAsk = ViewBindings.findChildViewById(rootView, id);
      if (btToAsk == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new QdV2MapPageLayoutGpsOrPermissionExceptionBinding((ConstraintLayout) rootView, btToAsk, messageText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
