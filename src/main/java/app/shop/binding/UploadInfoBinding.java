/*
 * Wraps the shop_collect_upload_info_activity layout: an action ConstraintLayout, a divider, a
 * FrameLayout, a save text view and a TitleView, plus the root. bind finds those five children by
 * id and exposes the root under two names, getRoot and rootLayout. inflate builds the tree and
 * always finishes in bind, and the first child that cannot be found aborts the binding with an
 * exception.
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

import com.rendazo.android.common.view.TitleView;

import app.res4.LayoutIds;
import app.res4.ViewIds;

public final class UploadInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionLayout;

  /**
   * Refers to the same object as rootView; no separate view is looked up for it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final AppCompatTextView saveBtn;

  @NonNull
  public final TitleView titleView;

  private UploadInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionLayout, @NonNull ConstraintLayout rootLayout,
      @NonNull View divider, @NonNull FrameLayout fragmentLayout,
      @NonNull AppCompatTextView saveBtn, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.fragmentLayout = fragmentLayout;
    this.saveBtn = saveBtn;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; whether the root is attached depends on
    // attachToParent.
    View root = inflater.inflate(LayoutIds.shop_collect_upload_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so the break path always reports the
    // view just searched for.
    missingId: {
      id = ViewIds.action_layout;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      // No lookup is done here: the root itself is cast, so this step cannot hit the missing-view
      // path, but a root that is not a ConstraintLayout throws ClassCastException. The cast runs
      // only after action_layout was found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.fragment_layout;
      // Filled from fragment_layout and typed as FrameLayout; any other view class under that id
      // fails the cast.
      FrameLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = ViewIds.save_btn;
      AppCompatTextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = ViewIds.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // rootLayout is passed twice, once as the root and once for the rootLayout field, so both
      // refer to one object.
      return new UploadInfoBinding(rootLayout, actionLayout, rootLayout, divider, fragmentLayout,
          saveBtn, titleView);
    }
    // Reached only through a break from one of the five child lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
