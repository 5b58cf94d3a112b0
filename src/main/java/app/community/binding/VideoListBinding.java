/*
 * Gives typed access to a PageStateLayout, a RecyclerView and a TitleView under a ConstraintLayout
 * root. Either inflate overload creates the tree and hands its root to bind. bind looks up the
 * three children in order and throws naming the first absent one; otherwise it builds the holder
 * through the private constructor.
 */
package app.community.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.android.common.view.TitleView;

import app.res5.LayoutIds;
import app.res5.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PageStateLayout pageState;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TitleView tlTitle;

  private VideoListBinding(@NonNull ConstraintLayout rootView, @NonNull PageStateLayout pageState,
      @NonNull RecyclerView recycleView, @NonNull TitleView tlTitle) {
    this.rootView = rootView;
    this.pageState = pageState;
    this.recycleView = recycleView;
    this.tlTitle = tlTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the addView below is the only attach;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.comm_video_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the error below can name the missing view.
    int id;
    missingId: {
      // The field is named pageState but the id is layout_page_state; renaming either side must
      // keep this lookup matching.
      id = ViewIds.layout_page_state;
      PageStateLayout pageState = (PageStateLayout) ViewBindings.findChildViewById(rootView, id);
      if (pageState == null) {
        break missingId;
      }

      id = ViewIds.recycle_view;
      // This binding sets neither an adapter nor a layout manager on the RecyclerView; that is
      // left to callers.
      RecyclerView recycleView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = ViewIds.tl_title;
      TitleView tlTitle = (TitleView) ViewBindings.findChildViewById(rootView, id);
      if (tlTitle == null) {
        break missingId;
      }

      // The root is cast last, after all three children were found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new VideoListBinding((ConstraintLayout) rootView, pageState, recycleView, tlTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
