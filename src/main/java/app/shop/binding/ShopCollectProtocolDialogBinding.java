/*
 * Binds the root of an inflated dialog layout and four text views inside it to final fields, so
 * callers can reach those views without repeated lookups. inflate builds the layout and passes its
 * root to bind, and bind can also wrap a root that was built elsewhere. bind resolves each child
 * by id in a fixed order and throws on the first one it cannot find, so a returned binding always
 * has every field set.
 */
package app.shop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res4.LayoutIds;
import app.res4.ViewIds;

public final class ShopCollectProtocolDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView agreeTv;

  @NonNull
  public final AppCompatTextView contentTv;

  @NonNull
  public final AppCompatTextView rejectTv;

  @NonNull
  public final AppCompatTextView titleTv;

  private ShopCollectProtocolDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView agreeTv, @NonNull AppCompatTextView contentTv,
      @NonNull AppCompatTextView rejectTv, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.agreeTv = agreeTv;
    this.contentTv = contentTv;
    this.rejectTv = rejectTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopCollectProtocolDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in with attachToRoot false so the inflater can still build layout params
    // from it, yet return the layout's own root rather than the parent. Attaching, when asked for,
    // is done by hand on the next lines.
    View root = inflater.inflate(LayoutIds.shop_collect_protocol_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopCollectProtocolDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block to the error code after it, so only a
    // complete set of views reaches the constructor.
    missingId: {
      id = ViewIds.agree_tv;
      AppCompatTextView agreeTv = ViewBindings.findChildViewById(rootView, id);
      if (agreeTv == null) {
        break missingId;
      }

      id = ViewIds.content_tv;
      AppCompatTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = ViewIds.reject_tv;
      AppCompatTextView rejectTv = ViewBindings.findChildViewById(rootView, id);
      if (rejectTv == null) {
        break missingId;
      }

      id = ViewIds.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ShopCollectProtocolDialogBinding((ConstraintLayout) rootView, agreeTv, contentTv,
          rejectTv, titleTv);
    }
    // id still holds the lookup that failed. For example, if agree_tv resolves but content_tv does
    // not, the message names content_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
