/*
 * Binds a refreshable list screen: a ConstraintLayout root with a floating action button, a
 * FrameLayout, a PageStateLayout, a SwipeRefreshLayout, a RecyclerView and a text view. inflate
 * builds the tree and delegates to bind. bind looks up the six children by id and throws with the
 * first missing id's name; otherwise it passes them to the private constructor, which stores them
 * under the public field names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rendazo.android.common.view.PageStateLayout;

public final class RefreshListBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnToTop;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final PageStateLayout pageState;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from the constructor's emptyText argument, which bind takes from its last lookup.
   */
  @NonNull
  public final TextView tvTipNew;

  /**
   * Parameter names differ from the fields: fab is stored as btnToTop and emptyText as tvTipNew.
   */
  private RefreshListBinding3(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull FrameLayout container,
      @NonNull PageStateLayout pageState, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.btnToTop = fab;
    this.container = container;
    this.pageState = pageState;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.tvTipNew = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only lends layout params here. Attaching happens just below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131493237, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding3 bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the exception.
    int id;
    // Six lookups in a fixed order; the first null jumps past the return to the exception, so
    // later views are never searched.
    missingId: {
      id = 2131296561;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = 2131297040;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131297564;
      PageStateLayout pageState = ViewBindings.findChildViewById(rootView, id);
      if (pageState == null) {
        break missingId;
      }

      id = 2131298140;
      // bind checks only that the root has a child view with this id. It does not check how that
      // view is nested relative to the other views.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131298236;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131299152;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new RefreshListBinding3((ConstraintLayout) rootView, fab, container, pageState,
          refreshLayout, recyclerView, emptyText);
    }
    // For example, if the RecyclerView is missing, id holds its id here and the exception names
    // that resource. A missing floating action button would be reported before anything else.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
