package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.rendazo.android.common.view.TitleView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_account_and_security.xml: the views its users read.
 */
public final class ActivityAccountAndSecurityBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvAccountCancellation;

  @NonNull
  public final TextView tvBandPhone;

  private ActivityAccountAndSecurityBinding(@NonNull ConstraintLayout rootView, @NonNull TitleView titleView, @NonNull TextView tvAccountCancellation, @NonNull TextView tvBandPhone) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.tvAccountCancellation = tvAccountCancellation;
    this.tvBandPhone = tvBandPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountAndSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountAndSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.rendazo.sscm.R.layout.activity_account_and_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountAndSecurityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.rendazo.sscm.R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_account_cancellation;
      TextView tvAccountCancellation = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountCancellation == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_band_phone;
      TextView tvBandPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBandPhone == null) {
        break missingId;
      }
      return new ActivityAccountAndSecurityBinding((ConstraintLayout) rootView, titleView, tvAccountCancellation, tvBandPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
