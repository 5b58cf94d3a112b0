/*
 * Wraps an inflated comm_dialog_more_layout tree and exposes eleven of its child views, plus the
 * root ConstraintLayout, as typed final fields. Callers either go through inflate or
 * inflateAttach, both of which end in bind, or call bind directly on a view tree they already
 * hold. bind resolves every required child before the constructor runs, so a constructed instance
 * never carries a null field. If any view is absent, bind throws instead of returning.
 */
package app.community.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res5.LayoutIds;
import app.res5.ViewIds;

public final class DialogMoreBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; it is the same view object that was passed to
   * bind.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView cancelTv;

  @NonNull
  public final ConstraintLayout clComplain;

  @NonNull
  public final ConstraintLayout clDel;

  @NonNull
  public final ConstraintLayout clEdit;

  @NonNull
  public final AppCompatImageView complainImg;

  @NonNull
  public final AppCompatTextView complainTv;

  @NonNull
  public final AppCompatImageView delImg;

  @NonNull
  public final AppCompatTextView delTv;

  @NonNull
  public final AppCompatImageView editImg;

  @NonNull
  public final AppCompatTextView editTv;

  /**
   * Typed LinearLayoutCompat here, while the same ViewIds.layout id is read as a ConstraintLayout
   * in the edit-comment binding; the field type follows this layout resource.
   */
  @NonNull
  public final LinearLayoutCompat layout;

  private DialogMoreBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView cancelTv,
      @NonNull ConstraintLayout clComplain, @NonNull ConstraintLayout clDel,
      @NonNull ConstraintLayout clEdit, @NonNull AppCompatImageView complainImg,
      @NonNull AppCompatTextView complainTv, @NonNull AppCompatImageView delImg,
      @NonNull AppCompatTextView delTv, @NonNull AppCompatImageView editImg,
      @NonNull AppCompatTextView editTv, @NonNull LinearLayoutCompat layout) {
    this.root = root;
    this.cancelTv = cancelTv;
    this.clComplain = clComplain;
    this.clDel = clDel;
    this.clEdit = clEdit;
    this.complainImg = complainImg;
    this.complainTv = complainTv;
    this.delImg = delImg;
    this.delTv = delTv;
    this.editImg = editImg;
    this.editTv = editTv;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout_ attributes have no parent
    // to turn them into layout params, and the caller must add getRoot to a hierarchy itself.
    return inflateAttach(inflater, null, false);
  }

  @NonNull
  public static DialogMoreBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the inflater returns the layout's own root rather than
    // the parent. A parent that is given still lets the inflater build matching layout params for
    // that root.
    View root = inflater.inflate(LayoutIds.comm_dialog_more_layout, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreBinding bind(@NonNull View view) {
    // Declared outside the labeled block and reassigned before each lookup, so after any break it
    // still holds the ID that failed.
    int id;
    missingId: {
      id = ViewIds.cancel_tv;
      // Lookups run in alphabetical order of the ID names. If both cl_del and edit_tv are absent,
      // only cl_del is reported, because the first null breaks out.
      AppCompatTextView cancelTv = ViewBindings.findChildViewById(view, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = ViewIds.cl_complain;
      ConstraintLayout clComplain = ViewBindings.findChildViewById(view, id);
      if (clComplain == null) {
        break missingId;
      }

      id = ViewIds.cl_del;
      ConstraintLayout clDel = ViewBindings.findChildViewById(view, id);
      if (clDel == null) {
        break missingId;
      }

      id = ViewIds.cl_edit;
      ConstraintLayout clEdit = ViewBindings.findChildViewById(view, id);
      if (clEdit == null) {
        break missingId;
      }

      id = ViewIds.complain_img;
      AppCompatImageView complainImg = ViewBindings.findChildViewById(view, id);
      if (complainImg == null) {
        break missingId;
      }

      id = ViewIds.complain_tv;
      AppCompatTextView complainTv = ViewBindings.findChildViewById(view, id);
      if (complainTv == null) {
        break missingId;
      }

      id = ViewIds.del_img;
      AppCompatImageView delImg = ViewBindings.findChildViewById(view, id);
      if (delImg == null) {
        break missingId;
      }

      id = ViewIds.del_tv;
      AppCompatTextView delTv = ViewBindings.findChildViewById(view, id);
      if (delTv == null) {
        break missingId;
      }

      id = ViewIds.edit_img;
      AppCompatImageView editImg = ViewBindings.findChildViewById(view, id);
      if (editImg == null) {
        break missingId;
      }

      id = ViewIds.edit_tv;
      AppCompatTextView editTv = ViewBindings.findChildViewById(view, id);
      if (editTv == null) {
        break missingId;
      }

      id = ViewIds.layout;
      LinearLayoutCompat layout = ViewBindings.findChildViewById(view, id);
      if (layout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new DialogMoreBinding((ConstraintLayout) view, cancelTv, clComplain, clDel, clEdit,
          complainImg, complainTv, delImg, delTv, editImg, editTv, layout);
    }
    // Turns the numeric id into its full package:type/entry resource name so the message names the
    // missing view, for example ending in id/cancel_tv.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
