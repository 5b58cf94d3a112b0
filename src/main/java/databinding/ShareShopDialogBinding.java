/*
 * Binds the share_shop_dialog tree to seventeen typed references plus its ConstraintLayout root.
 * Either inflate overload inflates the layout detached, attaches it only on request and ends in
 * bind. bind checks each id in a fixed order and constructs the object only when all of them are
 * present. A missing id aborts binding with an exception naming it, so a returned instance always
 * has every field set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendazo.sscm.shop.ui.views.ShareShopPanelView;

/**
 * Binding for share_shop_dialog.xml: the views its users read.
 */
public final class ShareShopDialogBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final TextView businessStatusTv;

  /**
   * Typed as View, like editIv, rentUnitTv, saveImageTv, wxMomentsTv and wxTv. bind checks only
   * that the id exists, so only View methods are available here without a cast.
   */
  @NonNull
  public final View cancelTv;

  @NonNull
  public final FrameLayout cardLayout;

  @NonNull
  public final View editIv;

  /**
   * The view under panel_view is assigned straight to ShareShopPanelView, so a view of another
   * class under that id makes bind fail with ClassCastException.
   */
  @NonNull
  public final ShareShopPanelView panelView;

  @NonNull
  public final ImageView qrCodeIv;

  @NonNull
  public final TextView rentTv;

  @NonNull
  public final View rentUnitTv;

  @NonNull
  public final View saveImageTv;

  @NonNull
  public final TextView shareContentTv;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final View wxMomentsTv;

  @NonNull
  public final View wxTv;

  /**
   * Private and reached only from bind, which has already rejected any missing view; the
   * constructor performs no checks of its own.
   */
  private ShareShopDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarIv, @NonNull ImageView bgIv, @NonNull TextView businessStatusTv, @NonNull View cancelTv, @NonNull FrameLayout cardLayout, @NonNull View editIv, @NonNull ShareShopPanelView panelView, @NonNull ImageView qrCodeIv, @NonNull TextView rentTv, @NonNull View rentUnitTv, @NonNull View saveImageTv, @NonNull TextView shareContentTv, @NonNull TextView subTitleTv, @NonNull TextView titleTv, @NonNull TextView userNameTv, @NonNull View wxMomentsTv, @NonNull View wxTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.bgIv = bgIv;
    this.businessStatusTv = businessStatusTv;
    this.cancelTv = cancelTv;
    this.cardLayout = cardLayout;
    this.editIv = editIv;
    this.panelView = panelView;
    this.qrCodeIv = qrCodeIv;
    this.rentTv = rentTv;
    this.rentUnitTv = rentUnitTv;
    this.saveImageTv = saveImageTv;
    this.shareContentTv = shareContentTv;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
    this.userNameTv = userNameTv;
    this.wxMomentsTv = wxMomentsTv;
    this.wxTv = wxTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareShopDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes have no container to apply to and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareShopDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this call returns the dialog layout's root, never the parent; the
    // explicit addView below needs a non-null parent.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.share_shop_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareShopDialogBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, when the block breaks, it names the view that failed.
    int id;
    missingId: {
      // Lookups run in this order. The first failure ends the block, so later ids are never
      // examined.
      id = com.rendazo.sscm.R.id.avatar_iv;
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.business_status_tv;
      TextView businessStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (businessStatusTv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.cancel_tv;
      View cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.card_layout;
      FrameLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.edit_iv;
      View editIv = ViewBindings.findChildViewById(rootView, id);
      if (editIv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.panel_view;
      ShareShopPanelView panelView = ViewBindings.findChildViewById(rootView, id);
      if (panelView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.qr_code_iv;
      ImageView qrCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeIv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.rent_tv;
      TextView rentTv = ViewBindings.findChildViewById(rootView, id);
      if (rentTv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.rent_unit_tv;
      View rentUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (rentUnitTv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.save_image_tv;
      View saveImageTv = ViewBindings.findChildViewById(rootView, id);
      if (saveImageTv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.share_content_tv;
      TextView shareContentTv = ViewBindings.findChildViewById(rootView, id);
      if (shareContentTv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.sub_title_tv;
      TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.user_name_tv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.wx_moments_tv;
      View wxMomentsTv = ViewBindings.findChildViewById(rootView, id);
      if (wxMomentsTv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.wx_tv;
      View wxTv = ViewBindings.findChildViewById(rootView, id);
      if (wxTv == null) {
        break missingId;
      }
      // Reached only when all seventeen lookups were non-null. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ShareShopDialogBinding((ConstraintLayout) rootView, avatarIv, bgIv, businessStatusTv, cancelTv, cardLayout, editIv, panelView, qrCodeIv, rentTv, rentUnitTv, saveImageTv, shareContentTv, subTitleTv, titleTv, userNameTv, wxMomentsTv, wxTv);
    }
    // Example: with avatar_iv through rent_tv resolved and rent_unit_tv absent, id holds
    // rent_unit_tv's id, so getResourceName yields its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception takes the place of a null return, so no caller ever holds a binding with an
    // unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
