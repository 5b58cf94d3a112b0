/*
 * Binds the start-collect screen from a view the caller has already inflated, since this class
 * offers only bind. bind resolves seven required descendants, with the root cast in as
 * clRootAlias, and throws on the first absent one, naming its ID. The screen pairs a TabLayout
 * with a ViewPager2. This class only locates both and does not connect them. The action and
 * preview buttons, title view and page-state layout use the same IDs and types as in
 * CollectPreviewBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.sscm.shop.ui.collect.view.StartCollectTitleView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import shop.R;

public final class StartCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actionBtn;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final ConstraintLayout clRootAlias;

  @NonNull
  public final View divider;

  @NonNull
  public final PageStateLayout pageStateLayout;

  /**
   * A ViewPager2 found under pager. Its adapter and any tab linkage are not set by this class.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final AppCompatTextView previewBtn;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final StartCollectTitleView titleView;

  private StartCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actionBtn, @NonNull ConstraintLayout actionLayout,
      @NonNull ConstraintLayout clRootAlias, @NonNull View divider,
      @NonNull PageStateLayout pageStateLayout, @NonNull ViewPager2 pager,
      @NonNull AppCompatTextView previewBtn, @NonNull TabLayout tabLayout,
      @NonNull StartCollectTitleView titleView) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.actionLayout = actionLayout;
    this.clRootAlias = clRootAlias;
    this.divider = divider;
    this.pageStateLayout = pageStateLayout;
    this.pager = pager;
    this.previewBtn = previewBtn;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartCollectBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. A null result breaks out of this block, leaving id on the
    // missing child for the exception below.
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

      // The root itself fills clRootAlias. The cast throws ClassCastException if the layout root
      // is not a ConstraintLayout, after action_btn and action_layout have already been found.
      ConstraintLayout clRootAlias = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The same ID and type are bound in CollectPreviewBinding, so a rename in either layout has
      // to keep both in step.
      id = R.id.pageStateLayout;
      PageStateLayout pageStateLayout = (PageStateLayout) ViewBindings.findChildViewById(rootView, id);
      if (pageStateLayout == null) {
        break missingId;
      }

      id = R.id.pager;
      // A child under pager that is not a ViewPager2 fails the cast with ClassCastException rather
      // than being reported as missing.
      ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.preview_btn;
      AppCompatTextView previewBtn = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (previewBtn == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      StartCollectTitleView titleView = (StartCollectTitleView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through clRootAlias, as a field, so getRoot() and
      // clRootAlias return the same object.
      return new StartCollectBinding((ConstraintLayout) rootView, actionBtn, actionLayout,
          clRootAlias, divider, pageStateLayout, pager, previewBtn, tabLayout, titleView);
    }
    // Only the first absent ID in lookup order is named. For example, if both pager and tab_layout
    // are missing, the message reports pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
