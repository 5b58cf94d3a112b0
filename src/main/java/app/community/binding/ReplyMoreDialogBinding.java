/*
 * Wraps the reply options layout in a holder with typed references to four ConstraintLayouts, four
 * AppCompatImageViews and one LinearLayoutCompat, so callers need no lookups of their own. inflate
 * builds the view tree and passes its root to bind. bind resolves every child by id in a fixed
 * order and throws on the first one that is absent. Only when all are found does it call the
 * private constructor, so an instance always holds all nine views, and its root must be a
 * ConstraintLayout.
 */
package app.community.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res5.LayoutIds;
import app.res5.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReplyMoreDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCopy;

  @NonNull
  public final ConstraintLayout clDel;

  @NonNull
  public final ConstraintLayout clReply;

  @NonNull
  public final ConstraintLayout clReport;

  @NonNull
  public final AppCompatImageView imgCopy;

  @NonNull
  public final AppCompatImageView imgDel;

  @NonNull
  public final AppCompatImageView imgReply;

  @NonNull
  public final AppCompatImageView imgReport;

  @NonNull
  public final LinearLayoutCompat layout;

  private ReplyMoreDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCopy, @NonNull ConstraintLayout clDel,
      @NonNull ConstraintLayout clReply, @NonNull ConstraintLayout clReport,
      @NonNull AppCompatImageView imgCopy, @NonNull AppCompatImageView imgDel,
      @NonNull AppCompatImageView imgReply, @NonNull AppCompatImageView imgReport,
      @NonNull LinearLayoutCompat layout) {
    this.rootView = rootView;
    this.clCopy = clCopy;
    this.clDel = clDel;
    this.clReply = clReply;
    this.clReport = clReport;
    this.imgCopy = imgCopy;
    this.imgDel = imgDel;
    this.imgReply = imgReply;
    this.imgReport = imgReport;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from its XML attributes and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static ReplyMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplyMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without adding the view. Adding happens only below, and attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(LayoutIds.comm_reply_dialog_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplyMoreDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the error below can name the missing view.
    int id;
    // Labeled block: any null lookup breaks out to the throw after it, so reaching the return
    // means all nine views were found.
    missingId: {
      id = ViewIds.cl_copy;
      // A view under this id that is of another class makes the cast throw ClassCastException
      // instead of the missing-view error.
      ConstraintLayout clCopy = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clCopy == null) {
        break missingId;
      }

      id = ViewIds.cl_del;
      ConstraintLayout clDel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clDel == null) {
        break missingId;
      }

      id = ViewIds.cl_reply;
      ConstraintLayout clReply = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clReply == null) {
        break missingId;
      }

      id = ViewIds.cl_report;
      ConstraintLayout clReport = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clReport == null) {
        break missingId;
      }

      id = ViewIds.img_copy;
      AppCompatImageView imgCopy = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = ViewIds.img_del;
      AppCompatImageView imgDel = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDel == null) {
        break missingId;
      }

      id = ViewIds.img_reply;
      AppCompatImageView imgReply = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgReply == null) {
        break missingId;
      }

      id = ViewIds.img_report;
      AppCompatImageView imgReport = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgReport == null) {
        break missingId;
      }

      id = ViewIds.layout;
      LinearLayoutCompat layout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The root is cast only here, after all child lookups succeeded; a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new ReplyMoreDialogBinding((ConstraintLayout) rootView, clCopy, clDel, clReply,
          clReport, imgCopy, imgDel, imgReply, imgReport, layout);
    }
    // id still holds the last id tried. If cl_copy and cl_del are found but cl_reply is not, the
    // message names cl_reply's entry in the package:type/name form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
