/*
 * Binds a FrameLayout-rooted dialog layout and exposes thirteen children as final fields:
 * TextViews, ImageViews, a ConstraintLayout, a RoundImageView and a QMUIFloatLayout. Inflating
 * LayoutIds.ugcm_dialog_home_report and binding an existing tree both meet in bind. bind resolves
 * every child in a fixed sequence and constructs the holder only when all of them are present. A
 * failed lookup surfaces as a NullPointerException carrying the resource name of the first id that
 * was absent.
 */
package app.obmeno.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rendazo.android.common.view.RoundImageView;
import com.rendazo.qmui.QMUIFloatLayout;

import app.res2.LayoutIds;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeReportDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as a TextView. bind's assignment casts whatever view carries bt_unlock to this type,
   * so that layout element must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView btUnlock;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOwner;

  /**
   * The element with id iv_pic must be a RoundImageView. A view of another class under that id
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RoundImageView ivPic;

  @NonNull
  public final ImageView ivUnlock;

  @NonNull
  public final ImageView ivUpdateTime;

  /**
   * Typed as QMUIFloatLayout, so the layout element under qfl_tag must be of that class for bind
   * to succeed.
   */
  @NonNull
  public final QMUIFloatLayout qflTag;

  @NonNull
  public final TextView tvOwner;

  @NonNull
  public final TextView tvTagLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnlock;

  @NonNull
  public final TextView tvUpdateTime;

  private HomeReportDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView btUnlock,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivClose, @NonNull ImageView ivOwner,
      @NonNull RoundImageView ivPic, @NonNull ImageView ivUnlock, @NonNull ImageView ivUpdateTime,
      @NonNull QMUIFloatLayout qflTag, @NonNull TextView tvOwner, @NonNull TextView tvTagLabel,
      @NonNull TextView tvTitle, @NonNull TextView tvUnlock, @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.btUnlock = btUnlock;
    this.clContent = clContent;
    this.ivClose = ivClose;
    this.ivOwner = ivOwner;
    this.ivPic = ivPic;
    this.ivUnlock = ivUnlock;
    this.ivUpdateTime = ivUpdateTime;
    this.qflTag = qflTag;
    this.tvOwner = tvOwner;
    this.tvTagLabel = tvTagLabel;
    this.tvTitle = tvTitle;
    this.tvUnlock = tvUnlock;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. attachToParent true then calls
    // addView on it, so that flag needs a non-null parent.
    View root = inflater.inflate(LayoutIds.ugcm_dialog_home_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeReportDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run from bt_unlock to tv_update_time. If ivOwner and tvTitle are both missing, the
    // message names iv_owner, because the search stops at the first break.
    missingId: {
      id = ViewIds.bt_unlock;
      TextView btUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btUnlock == null) {
        break missingId;
      }

      id = ViewIds.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.iv_owner;
      ImageView ivOwner = ViewBindings.findChildViewById(rootView, id);
      if (ivOwner == null) {
        break missingId;
      }

      id = ViewIds.iv_pic;
      RoundImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = ViewIds.iv_unlock;
      ImageView ivUnlock = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlock == null) {
        break missingId;
      }

      id = ViewIds.iv_update_time;
      ImageView ivUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateTime == null) {
        break missingId;
      }

      id = ViewIds.qfl_tag;
      QMUIFloatLayout qflTag = ViewBindings.findChildViewById(rootView, id);
      if (qflTag == null) {
        break missingId;
      }

      id = ViewIds.tv_owner;
      TextView tvOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvOwner == null) {
        break missingId;
      }

      id = ViewIds.tv_tag_label;
      TextView tvTagLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTagLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_unlock;
      TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      id = ViewIds.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast requires the root passed to bind
      // to be a FrameLayout.
      return new HomeReportDialogBinding((FrameLayout) rootView, btUnlock, clContent, ivClose,
          ivOwner, ivPic, ivUnlock, ivUpdateTime, qflTag, tvOwner, tvTagLabel, tvTitle, tvUnlock,
          tvUpdateTime);
    }
    // Turns the remembered id into its resource name so the exception text identifies which
    // required child was not in the tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
