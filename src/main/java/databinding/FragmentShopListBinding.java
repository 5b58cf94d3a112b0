/*
 * Gives typed access to the shop-list layout: a ConstraintLayout root holding a bottom
 * FrameLayout, a FilterFrameLayout, a SwipeRefreshLayout, two RecyclerViews and a PageStateLayout.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks up the six
 * children by id and constructs the binding only once all of them are found. The first id that
 * cannot be found ends bind with a NullPointerException naming it, so a caller gets either a
 * complete binding or an exception.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.sscm.shop.ui.views.FilterFrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_shop_list.xml: the views its users read.
 */
public final class FragmentShopListBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final FilterFrameLayout filterLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final RecyclerView rvShop;

  @NonNull
  public final PageStateLayout stateLayout;

  private FragmentShopListBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bottomContainer, @NonNull FilterFrameLayout filterLayout, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvFilter, @NonNull RecyclerView rvShop, @NonNull PageStateLayout stateLayout) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.filterLayout = filterLayout;
    this.refreshLayout = refreshLayout;
    this.rvFilter = rvFilter;
    this.rvShop = rvShop;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has nothing to build LayoutParams from, so the root's
    // layout_ attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout root itself,
    // which bind needs; the parent only supplies LayoutParams until addView below.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.fragment_shop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it still holds the failed id. If the first
    // three views exist but rv_filter does not, the message ends with rv_filter's resource name,
    // in package:id/rv_filter form.
    missingId: {
      id = com.rendazo.sscm.R.id.bottom_container;
      // findChildViewById searches below rootView and returns null when nothing matches; a match
      // of the wrong class throws ClassCastException at this assignment instead.
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.filter_layout;
      FilterFrameLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.rv_filter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.rv_shop;
      RecyclerView rvShop = ViewBindings.findChildViewById(rootView, id);
      if (rvShop == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.state_layout;
      PageStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }
      // Throws ClassCastException unless the layout's root element is a ConstraintLayout.
      return new FragmentShopListBinding((ConstraintLayout) rootView, bottomContainer, filterLayout, refreshLayout, rvFilter, rvShop, stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
