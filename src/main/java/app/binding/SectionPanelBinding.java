/*
 * Gives typed access to four views of the section_panel layout under a FrameLayout root: two
 * TextViews and two ImageViews. Both inflate overloads end in bind. bind looks them up by id in a
 * fixed order and throws, naming the first one missing; otherwise it builds the binding with all
 * four.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.sscm.R;

/**
 * Binding for section_panel.xml: the phone-number authorisation panel (phone, business logo and name, agreement tip).
 */
public final class SectionPanelBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final ImageView ivBusLogo;

  @NonNull
  public final TextView tvBusName;

  @NonNull
  public final ImageView ivAgreementTip;

  private SectionPanelBinding(@NonNull FrameLayout rootView, @NonNull TextView tvPhone, @NonNull ImageView ivBusLogo, @NonNull TextView tvBusName, @NonNull ImageView ivAgreementTip) {
    this.rootView = rootView;
    this.tvPhone = tvPhone;
    this.ivBusLogo = ivBusLogo;
    this.tvBusName = tvBusName;
    this.ivAgreementTip = ivAgreementTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; addView below does the attaching, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.section_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionPanelBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so that after a break it names the absent view.
    int id;
    // A break from any lookup skips the constructor and goes straight to the exception below.
    missingId: {
      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.iv_bus_logo;
      ImageView ivBusLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBusLogo == null) {
        break missingId;
      }

      id = R.id.tv_bus_name;
      TextView tvBusName = ViewBindings.findChildViewById(rootView, id);
      if (tvBusName == null) {
        break missingId;
      }

      id = R.id.iv_agreement_tip;
      ImageView ivAgreementTip = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreementTip == null) {
        break missingId;
      }

      // Reached only with all four views found; a root that is not a FrameLayout still throws
      // ClassCastException at this cast.
      return new SectionPanelBinding((FrameLayout) rootView, tvPhone, ivBusLogo, tvBusName, ivAgreementTip);
    }
    // If tv_phone and iv_bus_logo are found but tv_bus_name is not, id holds R.id.tv_bus_name, and
    // the message carries its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
