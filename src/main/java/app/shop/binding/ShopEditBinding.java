/*
 * Holds direct references to the views of the shop edit screen so callers can reach them without
 * repeated id searches. The only way to get an instance is the static bind, which takes an
 * already-inflated root and looks up each required child in a fixed order. It stops at the first
 * child that is absent; otherwise it passes every found view to the private constructor. The root
 * must be a ConstraintLayout: it is stored privately, returned by getRoot and also exposed as
 * contentLayout. Instances hold nothing beyond these final references.
 */
package app.shop.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res4.ViewIds;

import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.android.common.view.TitleView;

/**
 * There is no inflate helper here, so the caller inflates the layout itself and hands its root to
 * bind.
 */
public final class ShopEditBinding implements ViewBinding {
  /**
   * The root view, kept private and handed out through getRoot; bind stores this same object in
   * contentLayout as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final TextView addUnitTv;

  @NonNull
  public final LinearLayoutCompat addressLayout;

  @NonNull
  public final AppCompatTextView addressTypeLabelTv;

  @NonNull
  public final TextView areaLabelTv;

  @NonNull
  public final ConstraintLayout areaLayout;

  @NonNull
  public final AppCompatTextView areaTv;

  /**
   * Not a child found by id: bind fills it with the root itself, so this field and getRoot return
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar loadAreaProgressBar;

  @NonNull
  public final PageStateLayout pageStateLayout;

  @NonNull
  public final AppCompatTextView reloadTv;

  @NonNull
  public final AppCompatTextView saveBtn;

  @NonNull
  public final TextView shopAddressTv;

  @NonNull
  public final View shopNameDivider;

  @NonNull
  public final AppCompatEditText shopNameEt;

  @NonNull
  public final TextView shopNameLabelTv;

  @NonNull
  public final ConstraintLayout shopNameLayout;

  @NonNull
  public final SwitchCompat shopNameSwitch;

  @NonNull
  public final TextView shopNameSwitchTv;

  @NonNull
  public final AppCompatTextView structAddressTv;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final LinearLayoutCompat unitLayout;

  @NonNull
  public final RecyclerView videoRv;

  /**
   * Private so that bind, which checks every view first, is the only way to build a binding; the
   * constructor just stores the references it is given.
   */
  private ShopEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionLayout, @NonNull TextView addUnitTv,
      @NonNull LinearLayoutCompat addressLayout, @NonNull AppCompatTextView addressTypeLabelTv,
      @NonNull TextView areaLabelTv, @NonNull ConstraintLayout areaLayout,
      @NonNull AppCompatTextView areaTv, @NonNull ConstraintLayout contentLayout,
      @NonNull NestedScrollView contentScrollView, @NonNull View divider,
      @NonNull ProgressBar loadAreaProgressBar, @NonNull PageStateLayout pageStateLayout,
      @NonNull AppCompatTextView reloadTv, @NonNull AppCompatTextView saveBtn,
      @NonNull TextView shopAddressTv, @NonNull View shopNameDivider,
      @NonNull AppCompatEditText shopNameEt, @NonNull TextView shopNameLabelTv,
      @NonNull ConstraintLayout shopNameLayout, @NonNull SwitchCompat shopNameSwitch,
      @NonNull TextView shopNameSwitchTv, @NonNull AppCompatTextView structAddressTv,
      @NonNull TitleView titleView, @NonNull LinearLayoutCompat unitLayout,
      @NonNull RecyclerView videoRv) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.addUnitTv = addUnitTv;
    this.addressLayout = addressLayout;
    this.addressTypeLabelTv = addressTypeLabelTv;
    this.areaLabelTv = areaLabelTv;
    this.areaLayout = areaLayout;
    this.areaTv = areaTv;
    this.contentLayout = contentLayout;
    this.contentScrollView = contentScrollView;
    this.divider = divider;
    this.loadAreaProgressBar = loadAreaProgressBar;
    this.pageStateLayout = pageStateLayout;
    this.reloadTv = reloadTv;
    this.saveBtn = saveBtn;
    this.shopAddressTv = shopAddressTv;
    this.shopNameDivider = shopNameDivider;
    this.shopNameEt = shopNameEt;
    this.shopNameLabelTv = shopNameLabelTv;
    this.shopNameLayout = shopNameLayout;
    this.shopNameSwitch = shopNameSwitch;
    this.shopNameSwitchTv = shopNameSwitchTv;
    this.structAddressTv = structAddressTv;
    this.titleView = titleView;
    this.unitLayout = unitLayout;
    this.videoRv = videoRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects rootView to be the inflated layout, with a ConstraintLayout at its root. Each child is
   * searched with ViewBindings.findChildViewById, which looks only among the root's descendants
   * and returns null when nothing matches. The result is assigned to the declared type, so a view
   * of another class under that id throws ClassCastException instead of breaking out. Lookups run
   * in declaration order and the first null ends the search, so only one id is reported even if
   * several are missing.
   */
  @NonNull
  public static ShopEditBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id to the error below.
    int id;
    // Labeled block: on success the return inside leaves the method, so the code after the block
    // runs only after a break.
    missingId: {
      // id is reassigned before every lookup so that, on a break, it names exactly the view that
      // was not found.
      id = ViewIds.action_layout;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = ViewIds.add_unit_tv;
      TextView addUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (addUnitTv == null) {
        break missingId;
      }

      id = ViewIds.address_layout;
      LinearLayoutCompat addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = ViewIds.address_type_label_tv;
      AppCompatTextView addressTypeLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTypeLabelTv == null) {
        break missingId;
      }

      id = ViewIds.area_label_tv;
      TextView areaLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (areaLabelTv == null) {
        break missingId;
      }

      id = ViewIds.area_layout;
      ConstraintLayout areaLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaLayout == null) {
        break missingId;
      }

      id = ViewIds.area_tv;
      AppCompatTextView areaTv = ViewBindings.findChildViewById(rootView, id);
      if (areaTv == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById never checks the root
      // itself. A root that is not a ConstraintLayout throws ClassCastException here, but only
      // after the seven lookups above have succeeded.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.content_scroll_view;
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.load_area_progress_bar;
      ProgressBar loadAreaProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadAreaProgressBar == null) {
        break missingId;
      }

      id = ViewIds.pageStateLayout;
      PageStateLayout pageStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageStateLayout == null) {
        break missingId;
      }

      id = ViewIds.reload_tv;
      AppCompatTextView reloadTv = ViewBindings.findChildViewById(rootView, id);
      if (reloadTv == null) {
        break missingId;
      }

      id = ViewIds.save_btn;
      AppCompatTextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = ViewIds.shop_address_tv;
      TextView shopAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (shopAddressTv == null) {
        break missingId;
      }

      id = ViewIds.shop_name_divider;
      View shopNameDivider = ViewBindings.findChildViewById(rootView, id);
      if (shopNameDivider == null) {
        break missingId;
      }

      id = ViewIds.shop_name_et;
      AppCompatEditText shopNameEt = ViewBindings.findChildViewById(rootView, id);
      if (shopNameEt == null) {
        break missingId;
      }

      id = ViewIds.shop_name_label_tv;
      TextView shopNameLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (shopNameLabelTv == null) {
        break missingId;
      }

      id = ViewIds.shop_name_layout;
      ConstraintLayout shopNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopNameLayout == null) {
        break missingId;
      }

      id = ViewIds.shop_name_switch;
      SwitchCompat shopNameSwitch = ViewBindings.findChildViewById(rootView, id);
      if (shopNameSwitch == null) {
        break missingId;
      }

      id = ViewIds.shop_name_switch_tv;
      TextView shopNameSwitchTv = ViewBindings.findChildViewById(rootView, id);
      if (shopNameSwitchTv == null) {
        break missingId;
      }

      id = ViewIds.struct_address_tv;
      AppCompatTextView structAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (structAddressTv == null) {
        break missingId;
      }

      id = ViewIds.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.unit_layout;
      LinearLayoutCompat unitLayout = ViewBindings.findChildViewById(rootView, id);
      if (unitLayout == null) {
        break missingId;
      }

      id = ViewIds.video_rv;
      RecyclerView videoRv = ViewBindings.findChildViewById(rootView, id);
      if (videoRv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again here and is also passed
      // as contentLayout, so both fields refer to one object.
      return new ShopEditBinding((ConstraintLayout) rootView, actionLayout, addUnitTv, addressLayout,
          addressTypeLabelTv, areaLabelTv, areaLayout, areaTv, contentLayout, contentScrollView,
          divider, loadAreaProgressBar, pageStateLayout, reloadTv, saveBtn, shopAddressTv,
          shopNameDivider, shopNameEt, shopNameLabelTv, shopNameLayout, shopNameSwitch,
          shopNameSwitchTv, structAddressTv, titleView, unitLayout, videoRv);
    }
    // Example: if shop_name_et is the first missing view, id still holds ViewIds.shop_name_et at
    // this point, and getResourceName turns it into its full package:type/entry name for the
    // message. The views found before the failure are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull return promise; callers never
    // receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
