/*
 * Binds the shop report card layout and holds thirteen typed views under a ConstraintLayout root,
 * including custom view classes such as RoundImageView, QMUIFloatLayout and BLTextView. Callers
 * get an instance from either inflate overload, both of which create the tree and hand it to bind,
 * or they call bind on a tree they inflated themselves. bind checks the ids one by one in field
 * order. It either throws with the name of the first absent id or builds the binding with every
 * field non-null.
 */
package app.obmeno.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.rendazo.android.common.view.RoundImageView;
import com.rendazo.qmui.QMUIFloatLayout;

import app.res2.LayoutIds;
import app.res2.ViewIds;

public final class ReportCardShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared as RoundImageView, so the element with the iv_pic id must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final RoundImageView ivPic;

  @NonNull
  public final ImageView ivTag;

  /**
   * bind only finds this QMUIFloatLayout; nothing here adds tag views to it, so the caller must
   * fill it.
   */
  @NonNull
  public final QMUIFloatLayout qflTag;

  @NonNull
  public final BLTextView tvDetail;

  @NonNull
  public final TextView tvLeftSubtitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRent;

  @NonNull
  public final TextView tvRentLabel;

  @NonNull
  public final TextView tvRentPrefix;

  @NonNull
  public final TextView tvRentSuffix;

  @NonNull
  public final TextView tvRightSubtitle;

  /**
   * Typed as plain View, so any view class that carries the v_line id is accepted.
   */
  @NonNull
  public final View vLine;

  private ReportCardShopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull RoundImageView ivPic, @NonNull ImageView ivTag, @NonNull QMUIFloatLayout qflTag,
      @NonNull BLTextView tvDetail, @NonNull TextView tvLeftSubtitle, @NonNull TextView tvName,
      @NonNull TextView tvRent, @NonNull TextView tvRentLabel, @NonNull TextView tvRentPrefix,
      @NonNull TextView tvRentSuffix, @NonNull TextView tvRightSubtitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPic = ivPic;
    this.ivTag = ivTag;
    this.qflTag = qflTag;
    this.tvDetail = tvDetail;
    this.tvLeftSubtitle = tvLeftSubtitle;
    this.tvName = tvName;
    this.tvRent = tvRent;
    this.tvRentLabel = tvRentLabel;
    this.tvRentPrefix = tvRentPrefix;
    this.tvRentSuffix = tvRentSuffix;
    this.tvRightSubtitle = tvRightSubtitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportCardShopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params, and the caller must add it to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportCardShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.ugcm_layout_report_card_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportCardShopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Thirteen lookups run in field order; if, say, both iv_tag and v_line are absent, iv_tag is
    // the one named in the error.
    missingId: {
      id = ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.iv_pic;
      RoundImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = ViewIds.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = ViewIds.qfl_tag;
      QMUIFloatLayout qflTag = ViewBindings.findChildViewById(rootView, id);
      if (qflTag == null) {
        break missingId;
      }

      id = ViewIds.tv_detail;
      BLTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = ViewIds.tv_left_subtitle;
      TextView tvLeftSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftSubtitle == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tv_rent;
      TextView tvRent = ViewBindings.findChildViewById(rootView, id);
      if (tvRent == null) {
        break missingId;
      }

      id = ViewIds.tv_rent_label;
      TextView tvRentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRentLabel == null) {
        break missingId;
      }

      // The field tvRentPrefix is filled from the id tv_rent_preffix, so the layout must carry
      // that exact id name for this lookup to pass.
      id = ViewIds.tv_rent_preffix;
      TextView tvRentPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvRentPrefix == null) {
        break missingId;
      }

      id = ViewIds.tv_rent_suffix;
      TextView tvRentSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvRentSuffix == null) {
        break missingId;
      }

      id = ViewIds.tv_right_subtitle;
      TextView tvRightSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightSubtitle == null) {
        break missingId;
      }

      id = ViewIds.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast and construction happen only after every lookup passes, so when the root type is
      // wrong and a view is also missing, the missing-view error is the one thrown.
      return new ReportCardShopBinding((ConstraintLayout) rootView, ivClose, ivPic, ivTag, qflTag,
          tvDetail, tvLeftSubtitle, tvName, tvRent, tvRentLabel, tvRentPrefix, tvRentSuffix,
          tvRightSubtitle, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
