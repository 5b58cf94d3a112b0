/*
 * Binds a LinearLayout-rooted layout to five required children: three ImageViews and two
 * TextViews. inflate creates the view and delegates to bind. bind looks each ID up under the root
 * in declaration order and builds the instance only when all are present; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendazo.sscm.R;

/**
 * Binding of home_news.xml: a news card of the home feed (HomeItemNewsProvider): picture, free/VIP marks, name and text.
 */
public final class HomeNewsBinding implements ViewBinding {
  /**
   * Private so that the root is read through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivFree;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvContent;

  private HomeNewsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPic, @NonNull ImageView ivFree, @NonNull ImageView ivVip, @NonNull TextView tvName, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivFree = ivFree;
    this.ivVip = ivVip;
    this.tvName = tvName;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. Inflating with attachToRoot false means
   * bind receives this layout's own root rather than parent.
   */
  @NonNull
  public static HomeNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNewsBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check below jumps past the return to the throw, with id still holding the
    // ID that failed.
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_free;
      ImageView ivFree = ViewBindings.findChildViewById(rootView, id);
      if (ivFree == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      // tv_name is also looked up by the brand/shop/service binding, but the search is limited to
      // this rootView, so it finds only this card's view.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new HomeNewsBinding((LinearLayout) rootView, ivPic, ivFree, ivVip, tvName, tvContent);
    }
    // Only reached after a break, so id is always one of the five IDs checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
