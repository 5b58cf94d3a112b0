/*
 * Binds the shop_collect_submit_success layout: a ConstraintLayout root plus back and description
 * text views, an icon, a title text view and a TitleView. inflate builds the tree, optionally adds
 * it to a parent, and hands it to bind. bind resolves all five children in the order the fields
 * are declared and either returns a complete binding or throws for the first id it cannot find.
 */
package app.shop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.common.view.TitleView;

import app.res4.LayoutIds;
import app.res4.ViewIds;

public final class SubmitSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView backTv;

  @NonNull
  public final AppCompatTextView descTv;

  @NonNull
  public final AppCompatImageView iconIv;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * A TitleView from the imported common view package, looked up like the other children and cast
   * to its declared type.
   */
  @NonNull
  public final TitleView titleView;

  private SubmitSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView backTv, @NonNull AppCompatTextView descTv,
      @NonNull AppCompatImageView iconIv, @NonNull AppCompatTextView titleTv,
      @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.backTv = backTv;
    this.descTv = descTv;
    this.iconIv = iconIv;
    this.titleTv = titleTv;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmitSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmitSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; attaching is left to the explicit addView
    // call.
    View root = inflater.inflate(LayoutIds.shop_collect_submit_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmitSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. For example, if back_tv and desc_tv exist but icon_iv does
    // not, the break leaves id at ViewIds.icon_iv and the lookups for title_tv and title_view
    // never run.
    missingId: {
      id = ViewIds.back_tv;
      AppCompatTextView backTv = ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }

      id = ViewIds.desc_tv;
      AppCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = ViewIds.icon_iv;
      AppCompatImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = ViewIds.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = ViewIds.title_view;
      // If the view under title_view is not a TitleView, the assignment throws ClassCastException
      // rather than returning null.
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast unchecked to ConstraintLayout, matching the declared return type of
      // getRoot.
      return new SubmitSuccessBinding((ConstraintLayout) rootView, backTv, descTv, iconIv, titleTv,
          titleView);
    }
    // A missing child is reported as a NullPointerException whose message carries the resource
    // name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
