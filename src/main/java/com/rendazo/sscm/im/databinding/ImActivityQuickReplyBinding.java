/*
 * Binds the quick reply list screen. It holds a title bar with an edit text, the reply
 * RecyclerView, an add row, a menu row and a delete text under a LinearLayout root. inflate
 * creates the layout and passes it to bind, which finds all six children by id. The binding exists
 * only when every one of them was found.
 */
package com.rendazo.sscm.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.rendazo.android.common.view.TitleView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for im_activity_quick_reply.xml: the quick reply list (QuickReplyActivity).
 */
public final class ImActivityQuickReplyBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final RecyclerView rvQuickReply;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final TextView tvDelete;

  private ImActivityQuickReplyBinding(@NonNull LinearLayout rootView, @NonNull TitleView titleBar, @NonNull TextView tvEdit, @NonNull RecyclerView rvQuickReply, @NonNull LinearLayout llAdd, @NonNull LinearLayout llMenu, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvEdit = tvEdit;
    this.rvQuickReply = rvQuickReply;
    this.llAdd = llAdd;
    this.llMenu = llMenu;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityQuickReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityQuickReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params while inflating. When attachToParent is true, the
    // view is added to it afterwards, so that parent must not be null.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.im_activity_quick_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityQuickReplyBinding bind(@NonNull View rootView) {
    int id;
    // The six views are looked up in this order. A break leaves id holding the first view that is
    // missing, and the lookups after it are not made.
    missingId: {
      id = com.rendazo.sscm.R.id.title_bar;
      TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.rv_quick_reply;
      RecyclerView rvQuickReply = ViewBindings.findChildViewById(rootView, id);
      if (rvQuickReply == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.ll_menu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }
      // The root must itself be a LinearLayout. A root of another type fails here with a
      // ClassCastException, not with the missing-view error.
      return new ImActivityQuickReplyBinding((LinearLayout) rootView, titleBar, tvEdit, rvQuickReply, llAdd, llMenu, tvDelete);
    }
    // This line is reached only after a break. It names the missing view by its resource name, for
    // example "…:id/rv_quick_reply", and throws a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
