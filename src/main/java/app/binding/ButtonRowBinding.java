/*
 * Binds a row layout's root and three child views to typed fields. inflate loads the layout
 * resource, optionally attaches it to the parent, and passes the root to bind. bind finds each
 * child by id and throws a NullPointerException naming the first id that is missing.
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

import com.rendazo.qmui.helper.QMUIAlphaTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIAlphaTextView btnGo;

  @NonNull
  public final ImageView copyImage;

  @NonNull
  public final TextView copyText;

  private ButtonRowBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIAlphaTextView btnGo, @NonNull ImageView copyImage,
      @NonNull TextView copyText) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.copyImage = copyImage;
    this.copyText = copyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so this returns the row itself rather than the parent; the
    // parent still shapes its layout params.
    View root = inflater.inflate(2131493316, parent, false);
    // When attachToParent is true the parent must be non-null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break leaves the block early and goes straight to the throw; finding all three views ends
    // in the return instead.
    missingId: {
      id = 2131296545;
      QMUIAlphaTextView btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = 2131297409;
      ImageView copyImage = ViewBindings.findChildViewById(rootView, id);
      if (copyImage == null) {
        break missingId;
      }

      id = 2131298922;
      TextView copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a LinearLayout, since getRoot promises
      // that type.
      return new ButtonRowBinding((LinearLayout) rootView, btnGo, copyImage, copyText);
    }
    // getResourceName resolves the id left by the failed lookup; it throws
    // Resources.NotFoundException if that id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
