/*
 * Binds three required views (a mask, a tip layout and an upgrade button) found beneath an already
 * inflated root of any View type. There are no inflate overloads, so callers must supply a root
 * that already contains these ids. bind throws otherwise, naming the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Bind-only binding of the member mask, tip and upgrade button that float over the community search screen.
 */
public final class FloatingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View maskView;

  @NonNull
  public final View layoutVipTip;

  @NonNull
  public final View btnUpgrade;

  private FloatingBinding(@NonNull View rootView, @NonNull View maskView, @NonNull View layoutVipTip, @NonNull View btnUpgrade) {
    this.rootView = rootView;
    this.maskView = maskView;
    this.layoutVipTip = layoutVipTip;
    this.btnUpgrade = btnUpgrade;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run mask_view, layout_vip_tip, btn_upgrade; breaking out leaves id at the first one
    // not found.
    missingId: {
      id = com.rendazo.sscm.R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.layout_vip_tip;
      View layoutVipTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutVipTip == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.btn_upgrade;
      View btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      // The View cast cannot fail. findChildViewById returns null for a root that is not a
      // ViewGroup, so such a root fails on mask_view.
      return new FloatingBinding((View) rootView, maskView, layoutVipTip, btnUpgrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
