/*
 * Binds a ConstraintLayout whose required children are a QMUIRoundButton and a TitleView. Both
 * inflate overloads end in bind, which finds the two children in order. bind builds the binding
 * when both are present, and otherwise throws NullPointerException with the missing view's
 * resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;
import com.rendazo.android.common.view.TitleView;
import com.rendazo.qmui.QMUIRoundButton;

public final class TitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnConfirmImage;

  @NonNull
  public final TitleView tlTitle;

  private TitleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnConfirmImage, @NonNull TitleView tlTitle) {
    this.rootView = rootView;
    this.btnConfirmImage = btnConfirmImage;
    this.tlTitle = tlTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root gets no parent-derived LayoutParams and
    // the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned. Attaching is done separately below,
    // and requires a non-null parent.
    View root = inflater.inflate(2131492895, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Checked before tlTitle. If both are missing, only this id is reported.
      id = 2131296533;
      QMUIRoundButton btnConfirmImage = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmImage == null) {
        break missingId;
      }

      // Read from the imported R class rather than a literal, but looked up the same way.
      id = R.id.tl_title;
      TitleView tlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlTitle == null) {
        break missingId;
      }

      // Only this line casts the root. A non-ConstraintLayout root fails here with
      // ClassCastException, after both children were found.
      return new TitleBarBinding((ConstraintLayout) rootView, btnConfirmImage, tlTitle);
    }
    // getResourceName throws Resources.NotFoundException instead if id has no name in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
