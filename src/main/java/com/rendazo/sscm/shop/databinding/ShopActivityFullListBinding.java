/*
 * Holds the content frame and title view of the full-list screen layout, each found once by id so
 * callers can reach them without repeated lookups. Both inflate overloads end in bind, which
 * checks each id in turn and then either builds the binding or throws, naming the first id it
 * could not find.
 */
package com.rendazo.sscm.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.rendazo.android.common.view.TitleView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for shop_activity_full_list_v2.xml: the views its users read.
 */
public final class ShopActivityFullListBinding implements ViewBinding {

  /**
   * Kept private and reached through getRoot, which is typed as ConstraintLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View contentFrame;

  @NonNull
  public final TitleView titleView;

  private ShopActivityFullListBinding(@NonNull ConstraintLayout rootView, @NonNull View contentFrame, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopActivityFullListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is inflated standalone and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopActivityFullListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added afterwards, so the binding's root is the
    // layout's own root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.shop_activity_full_list_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopActivityFullListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.rendazo.sscm.R.id.content_frame;
      View contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      return new ShopActivityFullListBinding((ConstraintLayout) rootView, contentFrame, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
