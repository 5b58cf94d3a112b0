/*
 * Builds or wraps a dialog content view whose root is a ConstraintLayout: a title, a cancel and a
 * save label, an edit field and a count label. The inflate overloads inflate the dialog layout
 * detached, attach it on request, and pass it to bind. bind resolves the five IDs in order and
 * throws on the first missing one.
 */
package app.shop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res4.LayoutIds;
import app.res4.ViewIds;

public final class ShareEditDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancelTv;

  /**
   * The only editable view here; countTv beside it is a separate label, and this class does not
   * link the two.
   */
  @NonNull
  public final AppCompatEditText contentEt;

  @NonNull
  public final AppCompatTextView countTv;

  @NonNull
  public final AppCompatTextView saveTv;

  @NonNull
  public final AppCompatTextView titleTv;

  private ShareEditDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancelTv, @NonNull AppCompatEditText contentEt,
      @NonNull AppCompatTextView countTv, @NonNull AppCompatTextView saveTv,
      @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.contentEt = contentEt;
    this.countTv = countTv;
    this.saveTv = saveTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the dialog root. Attaching happens
    // only through the explicit addView, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.shop_share_content_edit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareEditDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.cancel_tv;
      AppCompatTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = ViewIds.content_et;
      AppCompatEditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = ViewIds.count_tv;
      AppCompatTextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = ViewIds.save_tv;
      AppCompatTextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = ViewIds.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after all five children are found.
      return new ShareEditDialogBinding((ConstraintLayout) rootView, cancelTv, contentEt, countTv,
          saveTv, titleTv);
    }
    // Reports the ID still held in id, expanded to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
