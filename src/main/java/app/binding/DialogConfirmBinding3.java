/*
 * Collects typed references to the views of one ConstraintLayout-rooted layout, so callers reach
 * them through fields instead of repeated id lookups. A binding comes either from inflate, which
 * inflates the layout and passes the result to bind, or from calling bind directly on a view that
 * is already inflated. bind looks up each required child by id in a fixed order and builds the
 * object only when every lookup succeeds. The first id that comes back null is turned into a
 * NullPointerException carrying that resource's name. All fields are final, so a binding stays
 * tied to the one view tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.qmui.QMUIRoundButton;
import com.qiyukf.unicorn.R;

/**
 * Every public field is non-null once an instance exists, because bind never reaches the
 * constructor while any lookup has failed.
 */
public final class DialogConfirmBinding3 implements ViewBinding {
  /**
   * Returned by getRoot; bind passes this same object for layout6 too, so both fields refer to one
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ConstraintLayout layout3;

  @NonNull
  public final ConstraintLayout layout4;

  @NonNull
  public final ConstraintLayout layout5;

  /**
   * Not found by id: it receives the root itself, so anything done to it also affects the view
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout layout6;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llCrowd;

  /**
   * Only the reference is held here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDeny;

  /**
   * Declared as the rounded button class rather than TextView, so the view found under tv_dismiss
   * must be that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final QMUIRoundButton tvDismiss;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvMsgCrowdTip;

  @NonNull
  public final TextView tvMsgFilter;

  @NonNull
  public final TextView tvMsgTitle;

  @NonNull
  public final TextView tvMsgTitle1;

  @NonNull
  public final TextView tvMsgTitle3;

  @NonNull
  public final TextView tvMsgTitle5;

  @NonNull
  public final TextView tvMsgTitle6;

  @NonNull
  public final TextView tvMsgTitle7;

  @NonNull
  public final TextView tvMsgTitle8;

  @NonNull
  public final TextView tvMsgTitle9;

  /**
   * Private so instances come only from bind, which has already checked every argument; the
   * constructor itself only stores references and validates nothing.
   */
  private DialogConfirmBinding3(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout1, @NonNull ConstraintLayout layout2,
      @NonNull ConstraintLayout layout3, @NonNull ConstraintLayout layout4,
      @NonNull ConstraintLayout layout5, @NonNull ConstraintLayout layout6,
      @NonNull ImageView ivClose, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull ImageView ivTop, @NonNull LinearLayout llContainer, @NonNull LinearLayout llCrowd,
      @NonNull RecyclerView rv, @NonNull TextView tvConfirm, @NonNull TextView tvDeny,
      @NonNull QMUIRoundButton tvDismiss, @NonNull TextView tvHour, @NonNull TextView tvMsg,
      @NonNull TextView tvMsgCrowdTip, @NonNull TextView tvMsgFilter, @NonNull TextView tvMsgTitle,
      @NonNull TextView tvMsgTitle1, @NonNull TextView tvMsgTitle3, @NonNull TextView tvMsgTitle5,
      @NonNull TextView tvMsgTitle6, @NonNull TextView tvMsgTitle7, @NonNull TextView tvMsgTitle8,
      @NonNull TextView tvMsgTitle9) {
    this.rootView = rootView;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.ivClose = ivClose;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivTop = ivTop;
    this.llContainer = llContainer;
    this.llCrowd = llCrowd;
    this.rv = rv;
    this.tvConfirm = tvConfirm;
    this.tvDeny = tvDeny;
    this.tvDismiss = tvDismiss;
    this.tvHour = tvHour;
    this.tvMsg = tvMsg;
    this.tvMsgCrowdTip = tvMsgCrowdTip;
    this.tvMsgFilter = tvMsgFilter;
    this.tvMsgTitle = tvMsgTitle;
    this.tvMsgTitle1 = tvMsgTitle1;
    this.tvMsgTitle3 = tvMsgTitle3;
    this.tvMsgTitle5 = tvMsgTitle5;
    this.tvMsgTitle6 = tvMsgTitle6;
    this.tvMsgTitle7 = tvMsgTitle7;
    this.tvMsgTitle8 = tvMsgTitle8;
    this.tvMsgTitle9 = tvMsgTitle9;
  }

  /**
   * Gives back the view that bind received, which is the same object as layout6.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent and
   * the caller must add it to a container itself.
   */
  @NonNull
  public static DialogConfirmBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since it is used directly for addView;
   * with false, parent only supplies layout params during inflation.
   */
  @NonNull
  public static DialogConfirmBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so attaching happens only in the explicit
    // step below.
    View root = inflater.inflate(2131492986, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so they share the same missing-view check.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all the required ids; the root is cast to ConstraintLayout
   * without a check, so a root of another type throws ClassCastException.
   */
  @NonNull
  public static DialogConfirmBinding3 bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the exception.
    int id;
    // Labeled block: a failed lookup breaks out to the throw after it, while the success path
    // returns from inside, so code after the block runs only on failure.
    missingId: {
      // Lookups run in field order, so when several views are absent only the first one in this
      // sequence is named in the exception.
      id = R.id.layout1;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      // A null here skips every later lookup and jumps straight to the shared throw.
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      ConstraintLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout4;
      ConstraintLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layout5;
      ConstraintLayout layout5 = ViewBindings.findChildViewById(rootView, id);
      if (layout5 == null) {
        break missingId;
      }

      // The root view also serves as the sixth layout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Written with the fully qualified name of the same R class that is imported at the top, so
      // it resolves exactly like the other ids.
      id = com.qiyukf.unicorn.R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_crowd;
      LinearLayout llCrowd = ViewBindings.findChildViewById(rootView, id);
      if (llCrowd == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = com.qiyukf.unicorn.R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_deny;
      TextView tvDeny = ViewBindings.findChildViewById(rootView, id);
      if (tvDeny == null) {
        break missingId;
      }

      // The generic lookup infers the rounded button type from this declaration.
      id = R.id.tv_dismiss;
      QMUIRoundButton tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_msg_crowd_tip;
      TextView tvMsgCrowdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCrowdTip == null) {
        break missingId;
      }

      id = R.id.tv_msg_filter;
      TextView tvMsgFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgFilter == null) {
        break missingId;
      }

      id = R.id.tv_msg_title;
      TextView tvMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTitle == null) {
        break missingId;
      }

      id = R.id.tv_msg_title1;
      TextView tvMsgTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_msg_title3;
      TextView tvMsgTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_msg_title5;
      TextView tvMsgTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTitle5 == null) {
        break missingId;
      }

      id = R.id.tv_msg_title6;
      TextView tvMsgTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTitle6 == null) {
        break missingId;
      }

      id = R.id.tv_msg_title7;
      TextView tvMsgTitle7 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTitle7 == null) {
        break missingId;
      }

      id = R.id.tv_msg_title8;
      TextView tvMsgTitle8 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTitle8 == null) {
        break missingId;
      }

      id = R.id.tv_msg_title9;
      TextView tvMsgTitle9 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTitle9 == null) {
        break missingId;
      }

      // root is passed twice, as rootView and as layout6, so those two fields hold the same
      // object.
      return new DialogConfirmBinding3(root, layout1, layout2, layout3, layout4, layout5, root,
          ivClose, ivLeft, ivRight, ivTop, llContainer, llCrowd, rv, tvConfirm, tvDeny, tvDismiss,
          tvHour, tvMsg, tvMsgCrowdTip, tvMsgFilter, tvMsgTitle, tvMsgTitle1, tvMsgTitle3,
          tvMsgTitle5, tvMsgTitle6, tvMsgTitle7, tvMsgTitle8, tvMsgTitle9);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as this exception rather than as a null return, so callers never
    // need to null-check the result of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
