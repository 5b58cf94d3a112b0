/*
 * Binds a dialog layout's root ConstraintLayout and six required child views to final fields.
 * inflate builds the tree and optionally attaches it, then bind looks up each child by ID in a
 * fixed order and either constructs the binding or throws naming the first missing view.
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
import com.rendazo.android.common.view.PageStateLayout;

public final class CancelDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final PageStateLayout pageState;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textReset;

  /**
   * Only bind calls this, after all six lookups succeeded.
   */
  private CancelDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon1,
      @NonNull ImageView icon2, @NonNull PageStateLayout pageState, @NonNull TextView textCancel,
      @NonNull TextView textMessage, @NonNull TextView textReset) {
    this.rootView = rootView;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.pageState = pageState;
    this.textCancel = textCancel;
    this.textMessage = textMessage;
    this.textReset = textReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout's own root as the result. Attaching, when
    // requested, happens afterwards and needs a non-null parent.
    View root = inflater.inflate(2131492919, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelDialogBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here, leaving id set to the failed view's ID. The order below decides
    // which view is reported when several are missing.
    missingId: {
      id = 2131297199;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = 2131297200;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = 2131297564;
      PageStateLayout pageState = ViewBindings.findChildViewById(rootView, id);
      if (pageState == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = 2131298882;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // textReset is bound through the same numeric ID that TabPage-free bindings in this package,
      // such as DescDialogBinding, bind to textTitle.
      id = 2131299154;
      TextView textReset = ViewBindings.findChildViewById(rootView, id);
      if (textReset == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A missing child is therefore reported
      // before a root of the wrong type causes ClassCastException.
      return new CancelDialogBinding((ConstraintLayout) rootView, icon1, icon2, pageState,
          textCancel, textMessage, textReset);
    }
    // Resolves the failed ID to its resource name for the exception text. An unknown ID makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
