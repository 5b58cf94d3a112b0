/*
 * Binds the collect preview screen from a view the caller has already inflated. bind resolves
 * eight required descendants in the order the fields are declared, with the root itself slotted in
 * as clRootAlias, and throws on the first one missing. PageStateLayout and StartCollectTitleView
 * are obtained by casts, so the layout must declare those classes under their IDs or
 * ClassCastException results. The returned holder is immutable.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.sscm.shop.ui.collect.view.StartCollectTitleView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import shop.R;

public final class CollectPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actionBtn;

  /**
   * Found under the action_layout ID and typed as a plain ConstraintLayout. InputWheelViewBinding
   * binds that same ID as a nested confirm-dialog layout instead.
   */
  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final AppCompatImageView bannerIv;

  @NonNull
  public final ConstraintLayout clRootAlias;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  /**
   * A plain View, so the divider may be any view class in the layout.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final PageStateLayout pageStateLayout;

  @NonNull
  public final AppCompatTextView previewBtn;

  @NonNull
  public final StartCollectTitleView titleView;

  private CollectPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actionBtn, @NonNull ConstraintLayout actionLayout,
      @NonNull AppCompatImageView bannerIv, @NonNull ConstraintLayout clRootAlias,
      @NonNull LinearLayoutCompat contentLayout, @NonNull View divider,
      @NonNull PageStateLayout pageStateLayout, @NonNull AppCompatTextView previewBtn,
      @NonNull StartCollectTitleView titleView) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.actionLayout = actionLayout;
    this.bannerIv = bannerIv;
    this.clRootAlias = clRootAlias;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.pageStateLayout = pageStateLayout;
    this.previewBtn = previewBtn;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectPreviewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. After a break it names the child that was not found, and that
    // name is reported below.
    missingId: {
      id = R.id.action_btn;
      AppCompatTextView actionBtn = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.action_layout;
      ConstraintLayout actionLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.banner_iv;
      AppCompatImageView bannerIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerIv == null) {
        break missingId;
      }

      // No lookup is needed here. The root is cast and reused, and a non-ConstraintLayout root
      // throws ClassCastException at this point.
      ConstraintLayout clRootAlias = (ConstraintLayout) rootView;

      id = R.id.content_layout;
      LinearLayoutCompat contentLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // StartCollectBinding looks up the same pageStateLayout ID with the same type, so the two
      // layouts share it.
      id = R.id.pageStateLayout;
      PageStateLayout pageStateLayout = (PageStateLayout) ViewBindings.findChildViewById(rootView, id);
      if (pageStateLayout == null) {
        break missingId;
      }

      id = R.id.preview_btn;
      AppCompatTextView previewBtn = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (previewBtn == null) {
        break missingId;
      }

      id = R.id.title_view;
      // The cast requires the title_view child to be a StartCollectTitleView. A different class
      // there throws ClassCastException rather than the missing-ID exception.
      StartCollectTitleView titleView = (StartCollectTitleView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through clRootAlias, as a field, so getRoot() and
      // clRootAlias return the same object.
      return new CollectPreviewBinding((ConstraintLayout) rootView, actionBtn, actionLayout,
          bannerIv, clRootAlias, contentLayout, divider, pageStateLayout, previewBtn, titleView);
    }
    // If several children are absent, only the first in lookup order is named. For example, with
    // both divider and preview_btn gone the message names divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
