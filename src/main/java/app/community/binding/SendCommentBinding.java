/*
 * Binds the comm_layout_send_comment layout to two required child views, an EditText and a
 * TextView, plus its root ConstraintLayout. The factory methods inflate the resource and delegate
 * to bind, which checks both lookups before building the binding with final fields.
 */
package app.community.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res5.LayoutIds;
import app.res5.ViewIds;

public final class SendCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final EditText edComment;

  @NonNull
  public final TextView tvSend;

  private SendCommentBinding(@NonNull ConstraintLayout root, @NonNull EditText edComment,
      @NonNull TextView tvSend) {
    this.root = root;
    this.edComment = edComment;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SendCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttach(inflater, null, false);
  }

  @NonNull
  public static SendCommentBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off and adds the view by hand when asked, so the returned root is
    // the inflated layout in both cases.
    View root = inflater.inflate(LayoutIds.comm_layout_send_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendCommentBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // If ed_comment is absent, the block exits here and tv_send is never looked up; the error
      // then names ed_comment.
      id = ViewIds.ed_comment;
      EditText edComment = ViewBindings.findChildViewById(view, id);
      if (edComment == null) {
        break missingId;
      }

      id = ViewIds.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(view, id);
      if (tvSend == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level element to be a ConstraintLayout.
      return new SendCommentBinding((ConstraintLayout) view, edComment, tvSend);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
