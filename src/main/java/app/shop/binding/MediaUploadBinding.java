/*
 * Builds or wraps a screen whose root is a ConstraintLayout, holding an action area, a content
 * area, a FrameLayout container, a save control, a tip label with its background and a title bar.
 * Both inflate overloads inflate the layout detached and optionally add it to a parent before
 * calling bind. bind finds eight child IDs in order and also exposes the root as outerLayout. A
 * missing ID aborts binding with an exception naming it.
 */
package app.shop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res4.LayoutIds;
import app.res4.ViewIds;

import com.rendazo.android.common.view.TitleView;

public final class MediaUploadBinding implements ViewBinding {
  /**
   * Same object as outerLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionLayout;

  /**
   * Not found by ID: bind assigns the root here, so outerLayout == getRoot() and changes to one
   * affect the other.
   */
  @NonNull
  public final ConstraintLayout outerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  /**
   * A FrameLayout found by fragment_layout; it is only exposed here, and nothing in this class
   * adds content to it.
   */
  @NonNull
  public final FrameLayout fragmentLayout;

  /**
   * Bound as an AppCompatTextView, so the view under save_btn must be a text view rather than a
   * Button subclass outside that hierarchy.
   */
  @NonNull
  public final AppCompatTextView saveBtn;

  @NonNull
  public final View tipBgView;

  @NonNull
  public final AppCompatTextView tipTv;

  @NonNull
  public final TitleView titleView;

  private MediaUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionLayout, @NonNull ConstraintLayout outerLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull View divider,
      @NonNull FrameLayout fragmentLayout, @NonNull AppCompatTextView saveBtn,
      @NonNull View tipBgView, @NonNull AppCompatTextView tipTv, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.outerLayout = outerLayout;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.fragmentLayout = fragmentLayout;
    this.saveBtn = saveBtn;
    this.tipBgView = tipBgView;
    this.tipTv = tipTv;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither given parent LayoutParams nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build the root's LayoutParams. Attaching is done
    // separately so the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(LayoutIds.shop_collect_upload_media_activity, parent, false);
    // Adding to the parent needs parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaUploadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.action_layout;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      // This cast runs after action_layout is found. A root that is not a ConstraintLayout fails
      // here with ClassCastException before the remaining lookups.
      ConstraintLayout outerLayout = (ConstraintLayout) rootView;

      id = ViewIds.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.fragment_layout;
      FrameLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = ViewIds.save_btn;
      AppCompatTextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = ViewIds.tip_bg_view;
      View tipBgView = ViewBindings.findChildViewById(rootView, id);
      if (tipBgView == null) {
        break missingId;
      }

      id = ViewIds.tip_tv;
      AppCompatTextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = ViewIds.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as outerLayout, so both fields refer
      // to one view.
      return new MediaUploadBinding((ConstraintLayout) rootView, actionLayout, outerLayout,
          contentLayout, divider, fragmentLayout, saveBtn, tipBgView, tipTv, titleView);
    }
    // id still holds the failing ID because the break leaves the block right after that lookup;
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
