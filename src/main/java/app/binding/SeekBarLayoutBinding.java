/*
 * Binds a seek bar layout that was built elsewhere. Its ConstraintLayout root, also exposed as
 * contentLayout, holds a FrameLayout, an AppCompatSeekBar and five text views. With no inflate
 * method, the caller supplies the root to bind. bind checks the seven children in order and
 * returns a binding only when all are present, otherwise throwing with the first missing id's
 * resource name.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SeekBarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; bind takes it from the root cast, not from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView startLabel;

  @NonNull
  public final TextView endLabel;

  @NonNull
  public final TextView currentLabel;

  @NonNull
  public final TextView minLabel;

  @NonNull
  public final TextView maxLabel;

  private SeekBarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout container,
      @NonNull AppCompatSeekBar seekBar, @NonNull TextView startLabel, @NonNull TextView endLabel,
      @NonNull TextView currentLabel, @NonNull TextView minLabel, @NonNull TextView maxLabel) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.container = container;
    this.seekBar = seekBar;
    this.startLabel = startLabel;
    this.endLabel = endLabel;
    this.currentLabel = currentLabel;
    this.minLabel = minLabel;
    this.maxLabel = maxLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekBarLayoutBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast comes before the lookups, so a root of another type fails with ClassCastException
      // without any child being searched.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = 2131297032;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131298301;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // The five labels are resolved one after another. If, say, startLabel and maxLabel are both
      // missing, only startLabel's id reaches the message, because the scan stops at the first
      // null.
      id = 2131298603;
      TextView startLabel = ViewBindings.findChildViewById(rootView, id);
      if (startLabel == null) {
        break missingId;
      }

      id = 2131298751;
      TextView endLabel = ViewBindings.findChildViewById(rootView, id);
      if (endLabel == null) {
        break missingId;
      }

      id = 2131298752;
      TextView currentLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentLabel == null) {
        break missingId;
      }

      id = 2131298753;
      TextView minLabel = ViewBindings.findChildViewById(rootView, id);
      if (minLabel == null) {
        break missingId;
      }

      id = 2131298754;
      TextView maxLabel = ViewBindings.findChildViewById(rootView, id);
      if (maxLabel == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object as contentLayout, so both fields point
      // to one view.
      return new SeekBarLayoutBinding((ConstraintLayout) rootView, contentLayout, container,
          seekBar, startLabel, endLabel, currentLabel, minLabel, maxLabel);
    }
    // The exception type is NullPointerException even though the cause is a missing view. Callers
    // catching it should expect that type and this message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
