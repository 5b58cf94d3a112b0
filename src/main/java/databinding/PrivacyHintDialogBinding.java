/*
 * Gives typed access to the three TextViews of privacy_hint_dialog, content_text, label_text and
 * tv_desc_vip, beneath a ConstraintLayout root. Callers either inflate the layout, optionally
 * attaching it to a parent, or pass an already inflated root to bind. Both paths resolve the three
 * ids in order and construct the binding only if all of them exist.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for privacy_hint_dialog.xml: the views its users read.
 */
public final class PrivacyHintDialogBinding implements ViewBinding {

  /**
   * Returned by getRoot; this is the view to hand to a dialog or container, since the child fields
   * only point into it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView tvDescVip;

  private PrivacyHintDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contentText, @NonNull TextView labelText, @NonNull TextView tvDescVip) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.labelText = labelText;
    this.tvDescVip = tvDescVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyHintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyHintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.rendazo.sscm.R.layout.privacy_hint_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyHintDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared failure path. Each null lookup breaks out with id still
    // set to the view being sought, which skips the return.
    missingId: {
      id = com.rendazo.sscm.R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_desc_vip;
      TextView tvDescVip = ViewBindings.findChildViewById(rootView, id);
      if (tvDescVip == null) {
        break missingId;
      }
      // Reached only after all three lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new PrivacyHintDialogBinding((ConstraintLayout) rootView, contentText, labelText, tvDescVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
