/*
 * Exposes a ConstraintLayout root and eight required descendants, among them a LinearLayoutCompat
 * container, an image, two text views, and custom title and page-state views. Instances come only
 * from bind, given a view the caller has already inflated. Each lookup either yields a view or
 * sends control to one shared error path that names the failing id. A returned binding therefore
 * never has a null field.
 */
package app.shop.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res4.ViewIds;

import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.sscm.shop.ui.collect.view.StartCollectTitleView;

public final class StartCollectHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView actionBtn;

  public final ConstraintLayout actionLayout;

  public final AppCompatImageView bannerIv;

  /**
   * contentRoot is the root view itself, not a child; it and getRoot return the same instance.
   */
  public final ConstraintLayout contentRoot;

  public final LinearLayoutCompat contentLayout;

  public final View divider;

  public final PageStateLayout pageStateLayout;

  public final AppCompatTextView previewBtn;

  public final StartCollectTitleView titleView;

  private StartCollectHeaderBinding(ConstraintLayout rootView, AppCompatTextView actionBtn,
      ConstraintLayout actionLayout, AppCompatImageView bannerIv, ConstraintLayout contentRoot,
      LinearLayoutCompat contentLayout, View divider, PageStateLayout pageStateLayout,
      AppCompatTextView previewBtn, StartCollectTitleView titleView) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.actionLayout = actionLayout;
    this.bannerIv = bannerIv;
    this.contentRoot = contentRoot;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.pageStateLayout = pageStateLayout;
    this.previewBtn = previewBtn;
    this.titleView = titleView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Ids are checked in the written order and the first null result wins. So with both banner_iv
   * and divider missing, the message names banner_iv.
   */
  public static StartCollectHeaderBinding bind(View rootView) {
    // Look up each required child; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = ViewIds.action_btn;
      AppCompatTextView actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = ViewIds.action_layout;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = ViewIds.banner_iv;
      AppCompatImageView bannerIv = ViewBindings.findChildViewById(rootView, id);
      if (bannerIv == null) {
        break missingId;
      }

      // Casting here means a root of another class throws ClassCastException only after
      // action_btn, action_layout and banner_iv were found. The cast in the return statement then
      // applies to the same object.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = ViewIds.content_layout;
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.pageStateLayout;
      PageStateLayout pageStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageStateLayout == null) {
        break missingId;
      }

      id = ViewIds.preview_btn;
      AppCompatTextView previewBtn = ViewBindings.findChildViewById(rootView, id);
      if (previewBtn == null) {
        break missingId;
      }

      id = ViewIds.title_view;
      StartCollectTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new StartCollectHeaderBinding((ConstraintLayout) rootView, actionBtn, actionLayout,
          bannerIv, contentRoot, contentLayout, divider, pageStateLayout, previewBtn, titleView);
    }
    // Resolves the failing int id into its package:type/entry name for the message. For example,
    // the name ends in id/divider when divider was the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
