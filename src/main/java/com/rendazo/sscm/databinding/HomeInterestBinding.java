/*
 * Binds a LinearLayout-rooted layout with two required children, an ImageView and a RecyclerView,
 * and exposes them as final fields. inflate builds the view tree and passes it to bind, which
 * checks both IDs and throws a NullPointerException naming the first one it cannot find.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendazo.sscm.R;

/**
 * Binding of home_interest.xml: the home feed's interest card (HomeItemInterestProvider): picture and the interest list.
 */
public final class HomeInterestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final RecyclerView rvList;

  private HomeInterestBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPic, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attach, so the caller adds getRoot() to a container
   * itself.
   */
  @NonNull
  public static HomeInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeInterestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeInterestBinding bind(@NonNull View rootView) {
    int id;
    // iv_pic is checked before rv_list, so if both are missing the message names iv_pic.
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // A root of a class other than LinearLayout throws a ClassCastException here.
      return new HomeInterestBinding((LinearLayout) rootView, ivPic, rvList);
    }
    // Reached only through a break, and turns the failing numeric ID into its resource name for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
