/*
 * Wraps an inflated search_mall view tree in an object that exposes fifteen of its descendant
 * views as final fields, plus the root. Both inflate overloads end in bind, and bind can also be
 * called on a tree inflated elsewhere. bind resolves every id in a fixed order and builds the
 * object only when all of them are found; otherwise it throws, naming the first id it could not
 * resolve. Instances hold nothing beyond the references set once in the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.android.common.view.TitleView;
import com.rendazo.sscm.ui.view.surrounding.MallOptionsView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for search_mall.xml: the views its users read.
 */
public final class SearchMallBinding implements ViewBinding {

  /**
   * The root of the bound tree, cast to ConstraintLayout in bind; getRoot hands it out so callers
   * can place the whole tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cityView;

  @NonNull
  public final TitleView headerView;

  /**
   * Typed only as View, like searchTabView and sortTabView. bind checks only that the view is
   * present, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final MallOptionsView optionsView;

  @NonNull
  public final TextView orderTitle;

  @NonNull
  public final PageStateLayout pageStateLayout;

  @NonNull
  public final FrameLayout popupContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView searchArrow;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final View searchTabView;

  @NonNull
  public final TextView searchTitle;

  @NonNull
  public final ImageView sortArrow;

  @NonNull
  public final View sortTabView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private, so instances come only from bind, which passes views it has already found to be
   * non-null; the constructor does no checking of its own.
   */
  private SearchMallBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cityView, @NonNull TitleView headerView, @NonNull View maskView, @NonNull MallOptionsView optionsView, @NonNull TextView orderTitle, @NonNull PageStateLayout pageStateLayout, @NonNull FrameLayout popupContainer, @NonNull RecyclerView recyclerView, @NonNull ImageView searchArrow, @NonNull EditText searchEdit, @NonNull View searchTabView, @NonNull TextView searchTitle, @NonNull ImageView sortArrow, @NonNull View sortTabView, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.cityView = cityView;
    this.headerView = headerView;
    this.maskView = maskView;
    this.optionsView = optionsView;
    this.orderTitle = orderTitle;
    this.pageStateLayout = pageStateLayout;
    this.popupContainer = popupContainer;
    this.recyclerView = recyclerView;
    this.searchArrow = searchArrow;
    this.searchEdit = searchEdit;
    this.searchTabView = searchTabView;
    this.searchTitle = searchTitle;
    this.sortArrow = sortArrow;
    this.sortTabView = sortTabView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container to build layout params from, so the root's
   * layout_ attributes are dropped and the tree stays detached.
   */
  @NonNull
  public static SearchMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static SearchMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout params
    // and inflate returns this layout's own root; attaching is done explicitly below.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.search_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMallBinding bind(@NonNull View rootView) {
    // Holds the id looked up last, so after a break it names exactly the view that was missing.
    int id;
    // Labeled block: any missing view breaks out to the throw below and skips every later lookup;
    // a successful pass ends in the return, so it never falls through.
    missingId: {
      id = com.rendazo.sscm.R.id.city_view;
      // ViewBindings.findChildViewById searches beneath the root and returns null on no match. The
      // generic result is cast to the local's type, so a view of the wrong class under this id
      // throws ClassCastException.
      TextView cityView = ViewBindings.findChildViewById(rootView, id);
      if (cityView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.header_view;
      TitleView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.options_view;
      MallOptionsView optionsView = ViewBindings.findChildViewById(rootView, id);
      if (optionsView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.order_title;
      TextView orderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTitle == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.page_state_layout;
      PageStateLayout pageStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageStateLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.popup_container;
      FrameLayout popupContainer = ViewBindings.findChildViewById(rootView, id);
      if (popupContainer == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.search_arrow;
      ImageView searchArrow = ViewBindings.findChildViewById(rootView, id);
      if (searchArrow == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.search_tab_view;
      View searchTabView = ViewBindings.findChildViewById(rootView, id);
      if (searchTabView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.search_title;
      TextView searchTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchTitle == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.sort_arrow;
      ImageView sortArrow = ViewBindings.findChildViewById(rootView, id);
      if (sortArrow == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.sort_tab_view;
      View sortTabView = ViewBindings.findChildViewById(rootView, id);
      if (sortTabView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }
      // Reached only when all fifteen lookups succeeded. A root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new SearchMallBinding((ConstraintLayout) rootView, cityView, headerView, maskView, optionsView, orderTitle, pageStateLayout, popupContainer, recyclerView, searchArrow, searchEdit, searchTabView, searchTitle, sortArrow, sortTabView, swipeRefresh);
    }
    // Example: if city_view and header_view resolve but mask_view does not, id still holds
    // mask_view's id here, so the message names mask_view in the package:id/name form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
