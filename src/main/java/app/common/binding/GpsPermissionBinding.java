/*
 * Binds the layout_gps_or_permission_exception layout: a ConstraintLayout root with a text button
 * and two text views. Both inflate overloads inflate detached, attach to the parent on request,
 * then call bind, which requires all three IDs.
 */
package app.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout_gps_or_permission_exception.xml: the views its users read.
 */
public final class GpsPermissionBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btToAsk;

  /**
   * Bound to the view with ID tv_hint_2; changes to the layout must keep that ID for this field to
   * resolve.
   */
  @NonNull
  public final TextView tvDesc;

  /**
   * Bound to the view with ID tv_hint_1.
   */
  @NonNull
  public final TextView tvTitle;

  private GpsPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btToAsk, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btToAsk = btToAsk;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GpsPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpsPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root for bind; a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.layout_gps_or_permission_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpsPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.rendazo.sscm.R.id.bt_to_ask;
      TextView btToAsk = ViewBindings.findChildViewById(rootView, id);
      if (btToAsk == null) {
        break missingId;
      }
      // Lookup order is bt_to_ask, tv_hint_2, then tv_hint_1, so if both hint views are missing
      // the error names tv_hint_2.
      id = com.rendazo.sscm.R.id.tv_hint_2;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_hint_1;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      return new GpsPermissionBinding((ConstraintLayout) rootView, btToAsk, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
