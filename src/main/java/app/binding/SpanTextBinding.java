/*
 * Binds a two-text layout on a constraint layout root: a label text and a content text view of a
 * span-touch text class. inflate builds it from a fixed layout resource and always finishes in
 * bind. bind looks up both views and throws, naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.qmui.helper.QMUISpanTouchFixTextView;

public final class SpanTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the span-touch subclass rather than TextView, so callers get that type without
   * casting.
   */
  @NonNull
  public final QMUISpanTouchFixTextView contentText;

  @NonNull
  public final TextView labelText;

  private SpanTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUISpanTouchFixTextView contentText, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpanTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpanTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so the inflated root is
    // returned.
    View root = inflater.inflate(2131493126, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpanTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = 2131298620;
      // findChildViewById is generic, so if a view of another class had this id, this assignment
      // would throw ClassCastException instead of breaking out.
      QMUISpanTouchFixTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = 2131299153;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SpanTextBinding((ConstraintLayout) rootView, contentText, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
