/*
 * Binds an already inflated panel layout to typed references: a bottom panel, two images, a list,
 * a text view and a divider under a ConstraintLayout root. There is only bind, so a caller
 * inflates the view elsewhere and passes its root in. bind looks up each child in turn, stops at
 * the first one missing and throws with that child's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListPanelBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout bottomPanel;

  /**
   * Holds the same object as rootView, because bind passes the root for both.
   */
  public final ConstraintLayout panelLayout;

  public final View dividerView;

  public final ImageView firstImage;

  public final ImageView secondImage;

  public final RecyclerView listView;

  public final TextView textView;

  private ListPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomPanel, @NonNull ConstraintLayout panelLayout,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull RecyclerView listView,
      @NonNull TextView textView, @NonNull View dividerView) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.panelLayout = panelLayout;
    this.dividerView = dividerView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.listView = listView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by resource name below.
    int id;
    missingId: {
      id = 2131296694;
      ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children and their descendants, never the root
      // itself, so the panel layout is the root taken by cast. The cast throws ClassCastException
      // if the root is another view type, before the image lookups run.
      ConstraintLayout panelLayout = (ConstraintLayout) rootView;

      id = 2131297386;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131297387;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131298246;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = 2131298862;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131299362;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // panelLayout is passed twice, as the root and as the panel field, so getRoot() and
      // panelLayout return one view. The remaining arguments follow the constructor order, with
      // the divider last.
      return new ListPanelBinding(panelLayout, bottomPanel,
          panelLayout, firstImage, secondImage, listView, textView,
          dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
