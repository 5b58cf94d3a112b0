/*
 * Binds a dialog layout to final fields: the root ConstraintLayout, exposed both through getRoot()
 * and as headContainer, plus twelve required child views. inflate creates the tree and optionally
 * attaches it to a parent, and bind resolves the children in a fixed order. Any missing child
 * aborts binding with a NullPointerException naming that view's resource, so an instance is always
 * fully populated.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;
import com.rendazo.qmui.helper.QMUIAlphaTextView;

public final class DescDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child. bind fills it with the root view itself, so headContainer == getRoot().
   */
  @NonNull
  public final ConstraintLayout headContainer;

  @NonNull
  public final Flow flowVipDesc;

  @NonNull
  public final FrameLayout headLayout;

  @NonNull
  public final Flow topFlow;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView iconLayout;

  @NonNull
  public final AppCompatImageView descIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final QMUIAlphaTextView tvNegative;

  @NonNull
  public final QMUIAlphaTextView tvPositive;

  @NonNull
  public final TextView textTitle;

  /**
   * The first two parameters receive the same object from bind.
   */
  private DescDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headContainer, @NonNull Flow flowVipDesc,
      @NonNull FrameLayout headLayout, @NonNull Flow topFlow,
      @NonNull AppCompatImageView ivClose, @NonNull ImageView iconLayout,
      @NonNull AppCompatImageView descIcon, @NonNull TextView tvDesc,
      @NonNull TextView contentText, @NonNull TextView confirmText,
      @NonNull QMUIAlphaTextView tvNegative, @NonNull QMUIAlphaTextView tvPositive,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.headContainer = headContainer;
    this.flowVipDesc = flowVipDesc;
    this.headLayout = headLayout;
    this.topFlow = topFlow;
    this.ivClose = ivClose;
    this.iconLayout = iconLayout;
    this.descIcon = descIcon;
    this.tvDesc = tvDesc;
    this.contentText = contentText;
    this.confirmText = confirmText;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DescDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DescDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the result is the layout root. The parent is only used to
    // build its LayoutParams.
    View root = inflater.inflate(2131493123, parent, false);
    // A true attachToParent with a null parent fails in addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DescDialogBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup. A root that is not a ConstraintLayout fails with
    // ClassCastException before missing children are checked, unlike bindings that cast only at
    // construction.
    ConstraintLayout headContainer = (ConstraintLayout) rootView;

    int id;
    // Each null lookup breaks here with id holding the failing ID. The sequence below sets which
    // view is reported first.
    missingId: {
      // This numeric ID is the same one BrandIntroV6PayDialogBinding binds to topFlow, yet here it
      // fills flowVipDesc.
      id = 2131297059;
      Flow flowVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (flowVipDesc == null) {
        break missingId;
      }

      id = 2131297080;
      FrameLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = 2131297123;
      Flow topFlow = ViewBindings.findChildViewById(rootView, id);
      if (topFlow == null) {
        break missingId;
      }

      // This ID comes from an imported R class but is looked up like the numeric IDs.
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = 2131297347;
      ImageView iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = 2131297367;
      AppCompatImageView descIcon = ViewBindings.findChildViewById(rootView, id);
      if (descIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = 2131298766;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = 2131298769;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = 2131298915;
      QMUIAlphaTextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = 2131298984;
      QMUIAlphaTextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      // textTitle uses the same numeric ID as textReset in CancelDialogBinding and textView2 in
      // LoadingBinding2.
      id = 2131299154;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // headContainer is passed for both rootView and the headContainer field, so the two refer to
      // one view.
      return new DescDialogBinding(headContainer, headContainer, flowVipDesc, headLayout, topFlow,
          ivClose, iconLayout, descIcon, tvDesc, contentText, confirmText, tvNegative, tvPositive,
          textTitle);
    }
    // Converts the failed ID to its resource name for the message. getResourceName throws
    // Resources.NotFoundException for an ID these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
