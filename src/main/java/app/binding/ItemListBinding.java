/*
 * Binds a list item layout, a ConstraintLayout root holding an arrow image, a RecyclerView and a
 * title TextView. Only bind is provided, so the caller inflates the layout and passes its root.
 * bind checks the three children in a fixed order and throws, naming the first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so every instance comes from bind and all three fields are known to be non-null.
   */
  private ItemListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView arrow,
      @NonNull RecyclerView listView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.listView = listView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For example, if the arrow and list are found but the title is missing, id holds the title's id
   * at the break and the exception names it.
   */
  @NonNull
  public static ItemListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131297460;
      AppCompatImageView arrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131297460);
      if (arrow == null) {
        break missingId;
      }

      id = 2131298253;
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131298253);
      if (listView == null) {
        break missingId;
      }

      id = 2131298948;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131298948);
      if (titleText == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or the cast throws ClassCastException once all
      // three views have been found.
      return new ItemListBinding((ConstraintLayout) rootView, arrow, listView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
