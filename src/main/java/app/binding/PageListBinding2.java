/*
 * Binds a list page that holds a floating button, a frame container, a page-state view, two kinds
 * of refresh layout, a recycler and an empty-text view. inflate builds the tree from a layout
 * resource and gives the root to bind. bind requires all seven children and passes them with the
 * root to the private constructor. Callers then reach each view through the public final fields,
 * which are never null on a returned instance.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.rendazo.android.common.view.PageStateLayout;

public final class PageListBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final PageStateLayout pageState;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView emptyText;

  private PageListBinding2(@NonNull ConstraintLayout rootView, @NonNull FloatingActionButton fab,
      @NonNull FrameLayout frameContainer, @NonNull PageStateLayout pageState,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recycler,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.fab = fab;
    this.frameContainer = frameContainer;
    this.pageState = pageState;
    this.swipeRefresh = swipeRefresh;
    this.recycler = recycler;
    this.smartRefresh = smartRefresh;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload in this class. Callers wanting a detached view pass a null
   * parent and false.
   */
  @NonNull
  public static PageListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root for bind. Attaching here as well would add the
    // view to the parent a second time.
    View root = inflater.inflate(2131493243, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageListBinding2 bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Seven lookups run in declaration order, and each null result breaks out with id unchanged.
    // For example, if swipeRefresh is absent, the first three lookups succeed, id stays at the
    // swipe-refresh id, and recycler, smartRefresh and emptyText are never searched.
    missingId: {
      id = 2131296561;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = 2131297040;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = 2131297564;
      PageStateLayout pageState = ViewBindings.findChildViewById(rootView, id);
      if (pageState == null) {
        break missingId;
      }

      id = 2131298140;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = 2131298236;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = 2131298391;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = 2131299152;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type is noticed only after all seven children
      // have been found.
      return new PageListBinding2((ConstraintLayout) rootView, fab, frameContainer, pageState,
          swipeRefresh, recycler, smartRefresh, emptyText);
    }
    // The thrown NullPointerException carries the resource name of the single view that stopped
    // the chain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
