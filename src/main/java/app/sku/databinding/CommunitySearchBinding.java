/*
 * Gives typed access to the sku_activity_community_search layout, whose children include an
 * SscmMapView, a FilterFrameLayout, a QMUIFloatLayout and several image and text controls. bind
 * looks up each required child in a fixed order. It passes the cv_card and
 * layout_gps_or_permission_exception views to their own binding classes, so the result holds
 * nested CardBinding and GpsPermissionBinding objects, and it builds the instance only after every
 * lookup succeeds. Any absent id ends binding with an exception naming that id. The root
 * ConstraintLayout is stored twice: privately as rootView for getRoot, and publicly as root.
 */
package app.sku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.common.view.OutlineShadowLayout;
import com.rendazo.library.map.views.SscmMapView;
import com.rendazo.qmui.QMUIFloatLayout;
import com.rendazo.sscm.sku.ui.community.views.FilterFrameLayout;

import app.res.LayoutRes;
import app.res.ViewIds;
import app.common.binding.GpsPermissionBinding;

public final class CommunitySearchBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same object as the public root field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMap;

  /**
   * Not found by id: bind assigns the root view itself here, so root and getRoot() refer to one
   * view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * A nested binding, not a view, built by CardBinding.bind from the child whose id is cv_card.
   */
  @NonNull
  public final CardBinding layoutCard;

  @NonNull
  public final FilterFrameLayout fllFilter;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivPointer;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Nested binding built by GpsPermissionBinding.bind from the child whose id is
   * layout_gps_or_permission_exception.
   */
  @NonNull
  public final GpsPermissionBinding layoutGpsOrPermissionException;

  @NonNull
  public final OutlineShadowLayout llLocation;

  @NonNull
  public final LinearLayoutCompat llMenu;

  @NonNull
  public final LinearLayoutCompat llSearch;

  @NonNull
  public final SscmMapView mvMap;

  @NonNull
  public final QMUIFloatLayout qflSearchCondition;

  @NonNull
  public final Space spaceCenter;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvSearchContent;

  /**
   * Private; only bind calls it, and it passes the root twice, as rootView and as root.
   */
  private CommunitySearchBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ConstraintLayout clMap, @NonNull ConstraintLayout root,
                                 @NonNull ConstraintLayout clTop, @NonNull CardBinding layoutCard,
                                 @NonNull FilterFrameLayout fllFilter, @NonNull ImageView ivBack,
                                 @NonNull ImageView ivCollect, @NonNull ImageView ivLocation,
                                 @NonNull ImageView ivPointer, @NonNull ImageView ivSearch,
                                 @NonNull GpsPermissionBinding layoutGpsOrPermissionException,
                                 @NonNull OutlineShadowLayout llLocation,
                                 @NonNull LinearLayoutCompat llMenu, @NonNull LinearLayoutCompat llSearch,
                                 @NonNull SscmMapView mvMap,
                                 @NonNull QMUIFloatLayout qflSearchCondition, @NonNull Space spaceCenter,
                                 @NonNull TextView tvMenu, @NonNull TextView tvSearchContent) {
    this.rootView = rootView;
    this.clMap = clMap;
    this.root = root;
    this.clTop = clTop;
    this.layoutCard = layoutCard;
    this.fllFilter = fllFilter;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivLocation = ivLocation;
    this.ivPointer = ivPointer;
    this.ivSearch = ivSearch;
    this.layoutGpsOrPermissionException = layoutGpsOrPermissionException;
    this.llLocation = llLocation;
    this.llMenu = llMenu;
    this.llSearch = llSearch;
    this.mvMap = mvMap;
    this.qflSearchCondition = qflSearchCondition;
    this.spaceCenter = spaceCenter;
    this.tvMenu = tvMenu;
    this.tvSearchContent = tvSearchContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitySearchBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns the layout root; passing parent still lets the
    // root's layout attributes become LayoutParams for that parent.
    View root = inflater.inflate(LayoutRes.sku_activity_community_search, parent, false);
    // parent must be non-null when attachToParent is true; the view is added before bind, so it
    // stays attached even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitySearchBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = ViewIds.cl_map;
      ConstraintLayout clMap = ViewBindings.findChildViewById(rootView, id);
      if (clMap == null) {
        break missingId;
      }

      // Cast after the cl_map check but before the other lookups; a root that is not a
      // ConstraintLayout throws ClassCastException here, even if all later children exist.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = ViewIds.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = ViewIds.cv_card;
      // Found as a plain View, because CardBinding.bind, which receives it next, handles its
      // concrete type.
      View cvCard = ViewBindings.findChildViewById(rootView, id);
      if (cvCard == null) {
        break missingId;
      }
      // The nested bind runs right away, between lookups, so anything it throws leaves this method
      // before later ids such as fll_filter are checked.
      CardBinding binding_layoutCard = CardBinding.bind(cvCard);

      id = ViewIds.fll_filter;
      FilterFrameLayout fllFilter = ViewBindings.findChildViewById(rootView, id);
      if (fllFilter == null) {
        break missingId;
      }

      id = ViewIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = ViewIds.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = ViewIds.iv_pointer;
      ImageView ivPointer = ViewBindings.findChildViewById(rootView, id);
      if (ivPointer == null) {
        break missingId;
      }

      id = ViewIds.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = ViewIds.layout_gps_or_permission_exception;
      // Also kept as a plain View, for the same reason as cv_card.
      View layoutGpsOrPermissionException = ViewBindings.findChildViewById(rootView, id);
      if (layoutGpsOrPermissionException == null) {
        break missingId;
      }
      // The found view goes to GpsPermissionBinding.bind, and only the resulting binding is kept;
      // as with the card, any exception from that call ends this method early.
      GpsPermissionBinding binding_layoutGpsOrPermissionException = GpsPermissionBinding.bind(layoutGpsOrPermissionException);

      id = ViewIds.ll_location;
      OutlineShadowLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = ViewIds.ll_menu;
      LinearLayoutCompat llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = ViewIds.ll_search;
      LinearLayoutCompat llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = ViewIds.mv_map;
      SscmMapView mvMap = ViewBindings.findChildViewById(rootView, id);
      if (mvMap == null) {
        break missingId;
      }

      id = ViewIds.qfl_search_condition;
      QMUIFloatLayout qflSearchCondition = ViewBindings.findChildViewById(rootView, id);
      if (qflSearchCondition == null) {
        break missingId;
      }

      id = ViewIds.space_center;
      // A Space draws nothing, but it is still required: a layout without space_center fails to
      // bind.
      Space spaceCenter = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenter == null) {
        break missingId;
      }

      id = ViewIds.tv_menu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      id = ViewIds.tv_search_content;
      TextView tvSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchContent == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; the root goes in both as the
      // private rootView and, through the local root, as the public field.
      return new CommunitySearchBinding((ConstraintLayout) rootView, clMap, root, clTop,
              binding_layoutCard, fllFilter, ivBack, ivCollect, ivLocation, ivPointer, ivSearch,
              binding_layoutGpsOrPermissionException, llLocation, llMenu, llSearch, mvMap,
              qflSearchCondition, spaceCenter, tvMenu, tvSearchContent);
    }
    // id is the last value assigned, the one whose lookup returned null, resolved here to its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
