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
 * Binding for activity_about.xml: the views its users read.
 */
public final class ActivityAboutBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View checkUpdate;

  @NonNull
  public final View testModeTrigger;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvAuthDesc;

  @NonNull
  public final TextView tvMarket;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvServicePhone;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final View webUrlTrigger;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull View checkUpdate, @NonNull View testModeTrigger, @NonNull TitleView titleView, @NonNull TextView tvAuthDesc, @NonNull TextView tvMarket, @NonNull TextView tvPolicy, @NonNull TextView tvProtocol, @NonNull TextView tvServicePhone, @NonNull TextView tvVersion, @NonNull View webUrlTrigger) {
    this.rootView = rootView;
    this.checkUpdate = checkUpdate;
    this.testModeTrigger = testModeTrigger;
    this.titleView = titleView;
    this.tvAuthDesc = tvAuthDesc;
    this.tvMarket = tvMarket;
    this.tvPolicy = tvPolicy;
    this.tvProtocol = tvProtocol;
    this.tvServicePhone = tvServicePhone;
    this.tvVersion = tvVersion;
    this.webUrlTrigger = webUrlTrigger;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.rendazo.sscm.R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.rendazo.sscm.R.id.check_update;
      View checkUpdate = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdate == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.test_mode_trigger;
      View testModeTrigger = ViewBindings.findChildViewById(rootView, id);
      if (testModeTrigger == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_auth_desc;
      TextView tvAuthDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthDesc == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_market;
      TextView tvMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvMarket == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_service_phone;
      TextView tvServicePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvServicePhone == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.web_url_trigger;
      View webUrlTrigger = ViewBindings.findChildViewById(rootView, id);
      if (webUrlTrigger == null) {
        break missingId;
      }
      return new ActivityAboutBinding((ConstraintLayout) rootView, checkUpdate, testModeTrigger, titleView, tvAuthDesc, tvMarket, tvPolicy, tvProtocol, tvServicePhone, tvVersion, webUrlTrigger);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
