/*
 * Binds the shop_collect_tip_dialog layout, exposing a close image, a content text view, a
 * ScrollView and a title text view under a ConstraintLayout root. Inflation always goes through
 * bind, which can also take a view inflated elsewhere. bind fails with the resource name of the
 * first child it cannot find, in the order close, content, scroll, title.
 */
package app.shop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res4.LayoutIds;
import app.res4.ViewIds;

public final class TipDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final AppCompatTextView contentTv;

  /**
   * A ScrollView from android.widget, not an AppCompat type; the view with id scroll_view must be
   * a ScrollView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView titleTv;

  private TipDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView closeIv,
      @NonNull AppCompatTextView contentTv, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.contentTv = contentTv;
    this.scrollView = scrollView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the dialog content comes back as a detached root without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the returned binding
    // rooted at the layout's own ConstraintLayout.
    View root = inflater.inflate(LayoutIds.shop_collect_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipDialogBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early on the first null. For example, a layout without content_tv ends after
    // two lookups, with id equal to ViewIds.content_tv.
    missingId: {
      id = ViewIds.close_iv;
      AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = ViewIds.content_tv;
      AppCompatTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      // The lookup searches the descendants of rootView, so scroll_view does not have to be a
      // direct child of the root.
      id = ViewIds.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Construction happens only after all four checks pass, which keeps the @NonNull fields
      // true.
      return new TipDialogBinding((ConstraintLayout) rootView, closeIv, contentTv, scrollView,
          titleTv);
    }
    // The message is the fixed prefix followed by the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
