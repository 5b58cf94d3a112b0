/*
 * Binds a layout whose root view is itself a TextView, so there are no child lookups. getRoot()
 * and textView return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class TextItemBinding3  implements ViewBinding {

  /**
   * Same object as textView, since bind passes the cast root for both.
   */
  @NonNull
  private final TextView root;

  /**
   * The parameter named rootView fills textView, and root fills the root field. bind passes the
   * same view to both.
   */
  private TextItemBinding3(@NonNull TextView root, @NonNull final TextView rootView) {
    this.root = root;
    this.textView = rootView;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return this.root;
  }

  @NonNull
  public final TextView textView;

  @NonNull
  public static TextItemBinding3 inflate(@NonNull final LayoutInflater inflater) {
    return TextItemBinding3.inflate(inflater, null, false);
  }

  @NonNull
  public static TextItemBinding3 inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(2131493427, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return TextItemBinding3.bind(root);
  }

  @NonNull
  public static TextItemBinding3 bind(@NonNull final View rootView) {
    // An explicit check despite @NonNull, so a null argument fails here with the message
    // "rootView" rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    final TextView textView = (TextView) rootView;

    return new TextItemBinding3((TextView) rootView, textView);
  }
}
