/*
 * Has the same shape as the first tag binding but uses a different layout: the root TextView is
 * the whole binding and is reached through getRoot.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendazo.sscm.R;

/**
 * Binding of home_card_tag2.xml: a further service tag of a home brand/shop/service card (HomeItemBrandShopServiceProvider). The layout is one TextView.
 */
public final class HomeCardTag2Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private HomeCardTag2Binding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCardTag2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCardTag2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params here, and attachToParent alone decides whether the
    // view is added to it.
    View root = inflater.inflate(R.layout.home_card_tag2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCardTag2Binding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException naming rootView, before the cast below can turn null
    // into a stored null reference.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new HomeCardTag2Binding((TextView) rootView);
  }
}
