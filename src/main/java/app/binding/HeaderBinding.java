/*
 * Binds a layout with a ConstraintLayout root and exposes a close image, a linear layout, two text
 * views, an alpha text view and a divider view. bind checks each child in turn and throws with the
 * resource name of the first missing ID. layout is the root itself, so it needs no lookup.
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

import com.qiyukf.unicorn.R;
import com.rendazo.qmui.helper.QMUIAlphaTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final QMUIAlphaTextView alphaText;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * This is the same object as rootView and getRoot(). It is set from the root rather than by an
   * ID lookup.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textFirst;

  /**
   * textSecond comes before textFirst in this parameter list, and bind passes them in that order.
   * These two same-typed arguments must stay matched to their names.
   */
  private HeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeImage,
      @NonNull QMUIAlphaTextView alphaText, @NonNull View divider,
      @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout layout,
      @NonNull TextView textSecond, @NonNull TextView textFirst) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.alphaText = alphaText;
    this.divider = divider;
    this.linearLayout = linearLayout;
    this.layout = layout;
    this.textSecond = textSecond;
    this.textFirst = textFirst;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches the view itself. The addView below does that, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(2131493125, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting at the start means a root of any other type fails with ClassCastException before
      // any child lookup runs.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // The close image is looked up first. If it and later views are all missing, only its ID is
      // reported.
      id = R.id.iv_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = 2131297680;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131298991;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = 2131299132;
      QMUIAlphaTextView alphaText = ViewBindings.findChildViewById(rootView, id);
      if (alphaText == null) {
        break missingId;
      }

      id = 2131299154;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = 2131299265;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new HeaderBinding((ConstraintLayout) rootView, closeImage, alphaText, divider,
          linearLayout, layout, textSecond, textFirst);
    }
    // Converts the ID left in id into its resource name, so the exception points at the first
    // child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
