/*
 * Binds an error state layout to typed references for a round action button, an error icon and two
 * label texts under a ConstraintLayout root. The inflate overloads build the tree and call bind,
 * which resolves the four children in order and throws at the first missing one. The button is the
 * first lookup, so a layout without it fails before any other child is checked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;
import com.rendazo.qmui.QMUIRoundButton;

public final class ErrorLabelBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final QMUIRoundButton actionButton;

  public final ImageView errorIcon;

  public final TextView firstLabel;

  public final TextView secondLabel;

  private ErrorLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton actionButton, @NonNull ImageView errorIcon,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.errorIcon = errorIcon;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Attachment happens through addView below, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(2131493828, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorLabelBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by resource name below.
    int id;
    missingId: {
      id = 2131296514;
      QMUIRoundButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Three of the four ids come from the imported R class; only the button uses a literal id.
      id = R.id.iv_error;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.tv_label_1;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.tv_label_2;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      return new ErrorLabelBinding((ConstraintLayout) rootView, actionButton, errorIcon, firstLabel,
          secondLabel);
    }
    // For example, if the icon and first label are found but tv_label_2 is not, the block exits
    // with id still set to that label, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
