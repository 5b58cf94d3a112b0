/*
 * Binds rent_square, a ConstraintLayout screen with a back ImageView, two EditTexts, a FrameLayout
 * panel container, a SwipeRefreshLayout, a RecyclerView list, a PageStateLayout and two more
 * ImageViews. It also binds two included layouts as FilterBarBinding and ToolsLayoutBinding.
 * Inflation leads to bind, which looks up thirteen ids in alphabetical order and hands each
 * included root to that binding's own bind as soon as it is reached. The binding is built only
 * when every lookup succeeds.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.rendazo.android.common.view.PageStateLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for rent_square.xml: the views its users read.
 */
public final class RentSquareBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomShadowIv;

  @NonNull
  public final EditText etArea;

  @NonNull
  public final EditText etRent;

  /**
   * Holds the nested binding built from the view under filter_bar, so that layout's children are
   * reached through this field rather than through a raw View.
   */
  @NonNull
  public final FilterBarBinding filterBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final PageStateLayout pageStateLayout;

  /**
   * Bound as a FrameLayout, so callers can add or remove its child views directly.
   */
  @NonNull
  public final FrameLayout panelLayout;

  /**
   * Typed as ImageView, as is uploadMyShopTv, so the TextView text setters are not available on
   * either.
   */
  @NonNull
  public final ImageView publishRentInfoTv;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ToolsLayoutBinding toolsLayout;

  /**
   * topBar and bottomShadowIv are kept as plain View; bind checks only that they are present.
   */
  @NonNull
  public final View topBar;

  @NonNull
  public final ImageView uploadMyShopTv;

  private RentSquareBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomShadowIv, @NonNull EditText etArea, @NonNull EditText etRent, @NonNull FilterBarBinding filterBar, @NonNull ImageView ivBack, @NonNull RecyclerView listRv, @NonNull PageStateLayout pageStateLayout, @NonNull FrameLayout panelLayout, @NonNull ImageView publishRentInfoTv, @NonNull SwipeRefreshLayout refreshLayout, @NonNull ToolsLayoutBinding toolsLayout, @NonNull View topBar, @NonNull ImageView uploadMyShopTv) {
    this.rootView = rootView;
    this.bottomShadowIv = bottomShadowIv;
    this.etArea = etArea;
    this.etRent = etRent;
    this.filterBar = filterBar;
    this.ivBack = ivBack;
    this.listRv = listRv;
    this.pageStateLayout = pageStateLayout;
    this.panelLayout = panelLayout;
    this.publishRentInfoTv = publishRentInfoTv;
    this.refreshLayout = refreshLayout;
    this.toolsLayout = toolsLayout;
    this.topBar = topBar;
    this.uploadMyShopTv = uploadMyShopTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root; the addView below
    // attaches it, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.rent_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentSquareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.rendazo.sscm.R.id.bottom_shadow_iv;
      View bottomShadowIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadowIv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.et_area;
      EditText etArea = ViewBindings.findChildViewById(rootView, id);
      if (etArea == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.et_rent;
      EditText etRent = ViewBindings.findChildViewById(rootView, id);
      if (etRent == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.filter_bar;
      View filterBar = ViewBindings.findChildViewById(rootView, id);
      if (filterBar == null) {
        break missingId;
      }
      // FilterBarBinding.bind runs as soon as filter_bar is found, before iv_back and the later
      // ids are looked up. Whatever that call requires of the included view must hold before this
      // method can go on.
      FilterBarBinding binding_filterBar = FilterBarBinding.bind(filterBar);
      id = com.rendazo.sscm.R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.list_rv;
      RecyclerView listRv = ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.page_state_layout;
      PageStateLayout pageStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageStateLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.panel_layout;
      FrameLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.publish_rent_info_tv;
      ImageView publishRentInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (publishRentInfoTv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tools_layout;
      View toolsLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolsLayout == null) {
        break missingId;
      }
      // tools_layout works the same way: the nested binding is built from the found view, and only
      // that binding is kept.
      ToolsLayoutBinding binding_toolsLayout = ToolsLayoutBinding.bind(toolsLayout);
      id = com.rendazo.sscm.R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.upload_my_shop_tv;
      ImageView uploadMyShopTv = ViewBindings.findChildViewById(rootView, id);
      if (uploadMyShopTv == null) {
        break missingId;
      }
      // The root cast demands a ConstraintLayout, and the constructor receives the two nested
      // bindings rather than their raw views.
      return new RentSquareBinding((ConstraintLayout) rootView, bottomShadowIv, etArea, etRent, binding_filterBar, ivBack, listRv, pageStateLayout, panelLayout, publishRentInfoTv, refreshLayout, binding_toolsLayout, topBar, uploadMyShopTv);
    }
    // Reached by a break from any of the thirteen lookups; the id left in place names the view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
