/*
 * Binds the views of a drawer screen. inflate builds the tree from a layout resource, bind looks
 * up each required child under the root, and the private constructor stores them, so every public
 * field is non-null once an instance exists. The root DrawerLayout fills both rootView and drawer,
 * so those two fields always refer to one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.common.view.NormalTabLayout;
import com.rendazo.android.common.view.PageStateLayout;

public final class DrawerTabBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final NormalTabLayout tabLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * bind does not search for this view; it is the root view cast to DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final PageStateLayout pageState;

  private DrawerTabBinding(@NonNull DrawerLayout rootView, @NonNull NormalTabLayout tabLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull DrawerLayout drawer,
      @NonNull FrameLayout frameContainer, @NonNull PageStateLayout pageState) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.contentLayout = contentLayout;
    this.drawer = drawer;
    this.frameContainer = frameContainer;
    this.pageState = pageState;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent-derived layout params; the caller adds it to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root, which bind needs. The parent is
    // given only so the root's layout params come from its XML attributes.
    View root = inflater.inflate(2131492912, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerTabBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run in declaration order, and the first null stops the chain. Here the root is cast
    // only after the tab and content lookups, so a missing one of those is reported even when the
    // root has the wrong type.
    missingId: {
      id = 2131296487;
      NormalTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131296670;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // A root that is not a DrawerLayout throws ClassCastException here, once the first two
      // children have been found.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = 2131297010;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = 2131297564;
      PageStateLayout pageState = ViewBindings.findChildViewById(rootView, id);
      if (pageState == null) {
        break missingId;
      }

      return new DrawerTabBinding((DrawerLayout) rootView, tabLayout, contentLayout, drawer,
          frameContainer, pageState);
    }
    // id holds the first id that found nothing, so the message names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
