/*
 * Wraps an already built view tree whose root is a ConstraintLayout holding an icon and five text
 * views. There is no inflate method, so the caller must obtain the root and hand it to bind. bind
 * resolves the six children by id, one after another, and either returns the binding or throws a
 * NullPointerException naming the first one it did not find.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemStatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView labelText;

  private ItemStatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull TextView titleText,
      @NonNull TextView valueText, @NonNull TextView unitText, @NonNull TextView descText,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleText = titleText;
    this.valueText = valueText;
    this.unitText = unitText;
    this.descText = descText;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must already contain all six views with these ids, or a
   * NullPointerException is thrown. A root that is not a ConstraintLayout passes every lookup and
   * then fails at the cast below.
   */
  @NonNull
  public static ItemStatsBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the exception.
    int id;
    missingId: {
      id = 2131297437;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131298676;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Each remaining text view is checked in turn. The order of these checks decides which
      // missing view gets reported when several are absent.
      id = 2131299010;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131299011;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = 2131299012;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = 2131299015;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new ItemStatsBinding((ConstraintLayout) rootView, iconView, titleText, valueText,
          unitText, descText, labelText);
    }
    // The message carries the resource name rather than the raw integer. An id unknown to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
