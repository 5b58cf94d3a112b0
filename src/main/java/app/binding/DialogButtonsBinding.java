/*
 * Wraps the dialog button layout, a ConstraintLayout root with two round buttons, a LinearLayout
 * and three RecyclerViews, and exposes each child as a non-null field. Callers either call
 * inflate, which inflates the layout resource and passes its root to bind, or call bind on a view
 * they already hold. bind looks up all six children in a fixed order. It builds the instance only
 * if every one is found, and otherwise throws with the name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rendazo.qmui.QMUIRoundButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnLeft;

  @NonNull
  public final QMUIRoundButton btnRight;

  @NonNull
  public final LinearLayout buttonAll;

  @NonNull
  public final RecyclerView buttonListFirst;

  @NonNull
  public final RecyclerView buttonListSecond;

  @NonNull
  public final RecyclerView buttonListThird;

  private DialogButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnLeft, @NonNull QMUIRoundButton btnRight,
      @NonNull LinearLayout buttonAll, @NonNull RecyclerView buttonListFirst,
      @NonNull RecyclerView buttonListSecond, @NonNull RecyclerView buttonListThird) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.buttonAll = buttonAll;
    this.buttonListFirst = buttonListFirst;
    this.buttonListSecond = buttonListSecond;
    this.buttonListThird = buttonListThird;
  }

  /**
   * Returns the view that was passed to bind. That is always the inflated layout root, never the
   * parent, even when inflate attached it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no ViewGroup to build layout params from, so the layout
   * attributes on the root element are not applied until the view is added somewhere.
   */
  @NonNull
  public static DialogButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the new root rather than the
    // parent, which is what bind needs; a non-null parent still supplies layout params. Passing
    // attachToParent as true requires a non-null parent.
    View root = inflater.inflate(2131493829, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogButtonsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labelled block to the throw below. Normal flow never falls
    // through, because the block ends in a return.
    missingId: {
      id = 2131296542;
      QMUIRoundButton btnLeft = (QMUIRoundButton) ViewBindings.findChildViewById(rootView, 2131296542);
      if (btnLeft == null) {
        break missingId;
      }

      id = 2131296554;
      QMUIRoundButton btnRight = (QMUIRoundButton) ViewBindings.findChildViewById(rootView, 2131296554);
      if (btnRight == null) {
        break missingId;
      }

      id = 2131296723;
      LinearLayout buttonAll = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131296723);
      if (buttonAll == null) {
        break missingId;
      }

      id = 2131298134;
      RecyclerView buttonListFirst = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131298134);
      if (buttonListFirst == null) {
        break missingId;
      }

      id = 2131298135;
      RecyclerView buttonListSecond = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131298135);
      if (buttonListSecond == null) {
        break missingId;
      }

      id = 2131298136;
      RecyclerView buttonListThird = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131298136);
      if (buttonListThird == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout; any other type raises
      // ClassCastException after all six lookups have succeeded.
      return new DialogButtonsBinding((ConstraintLayout) rootView, btnLeft, btnRight, buttonAll,
          buttonListFirst, buttonListSecond, buttonListThird);
    }
    // getResourceName turns the recorded id into its package:type/entry name for the message.
    // Lookups after the first missing view never run, so only that one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
