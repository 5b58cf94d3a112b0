/*
 * Binds the comm_layout_tags_edit_comment layout. inflate and inflateAttach inflate it and pass
 * the root to bind, which looks up five required child views and hands them, with the root
 * ConstraintLayout, to the private constructor. The resulting fields are final and non-null, so
 * callers can use them directly once any factory returns. A missing view makes bind throw rather
 * than return a partly filled binding.
 */
package app.community.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res5.LayoutIds;
import app.res5.ViewIds;

public final class EditCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final EditText edComment;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final TextView tvSend;

  private EditCommentBinding(@NonNull ConstraintLayout root, @NonNull EditText edComment,
      @NonNull AppCompatImageView imgClose, @NonNull ConstraintLayout layout,
      @NonNull AppCompatTextView titleTv, @NonNull TextView tvSend) {
    this.root = root;
    this.edComment = edComment;
    this.imgClose = imgClose;
    this.layout = layout;
    this.titleTv = titleTv;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EditCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttach(inflater, null, false);
  }

  @NonNull
  public static EditCommentBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the returned root is always the inflated
    // layout, and bind receives that layout rather than the parent.
    View root = inflater.inflate(LayoutIds.comm_layout_tags_edit_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditCommentBinding bind(@NonNull View view) {
    // Set before each lookup so the exception below names whichever ID was not found.
    int id;
    missingId: {
      id = ViewIds.ed_comment;
      EditText edComment = ViewBindings.findChildViewById(view, id);
      if (edComment == null) {
        break missingId;
      }

      id = ViewIds.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(view, id);
      if (imgClose == null) {
        break missingId;
      }

      id = ViewIds.layout;
      // Declared as ConstraintLayout for this layout; a view of another class under that id fails
      // the implicit cast at this assignment with ClassCastException.
      ConstraintLayout layout = ViewBindings.findChildViewById(view, id);
      if (layout == null) {
        break missingId;
      }

      id = ViewIds.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(view, id);
      if (titleTv == null) {
        break missingId;
      }

      id = ViewIds.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(view, id);
      if (tvSend == null) {
        break missingId;
      }

      return new EditCommentBinding((ConstraintLayout) view, edComment, imgClose, layout, titleTv,
          tvSend);
    }
    // Only reached through a break. id then holds the first missing ID in lookup order, for
    // example img_close when ed_comment exists but img_close does not.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
