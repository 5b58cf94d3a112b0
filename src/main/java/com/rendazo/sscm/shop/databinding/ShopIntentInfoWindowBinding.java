/*
 * Gives typed access to the container and the name text of the intent info window layout. bind
 * resolves both ids in order and builds the object only if both exist; otherwise it throws with
 * the resource name of the first one absent.
 */
package com.rendazo.sscm.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for shop_intent_info_window.xml: the views its users read.
 */
public final class ShopIntentInfoWindowBinding implements ViewBinding {

  /**
   * Private and read through getRoot; bind's cast requires the window layout's root to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvName;

  private ShopIntentInfoWindowBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llContainer, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopIntentInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopIntentInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached guarantees that bind receives the layout root rather than the parent;
    // the optional add to the parent happens afterwards.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.shop_intent_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopIntentInfoWindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.rendazo.sscm.R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      return new ShopIntentInfoWindowBinding((ConstraintLayout) rootView, llContainer, tvName);
    }
    // Reached only via a break. For example, if ll_container is found but tv_name is not, id still
    // holds tv_name's id, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
