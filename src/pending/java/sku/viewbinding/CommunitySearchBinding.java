/*
 * Binds the sku_activity_community_search layout, combining plain views with two nested bindings
 * for included layouts. inflate gives the layout root to bind, which looks up each required id
 * below the root in a fixed order. It passes the views found for cv_card and
 * layout_gps_or_permission_exception to CardBinding.bind and GpsPermissionBinding.bind, then
 * builds the binding through the private constructor. The root itself is used directly as clRoot.
 * The first missing id stops the lookups and is reported by name in a NullPointerException.
 */
package sku.viewbinding;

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
import com.rendazo.sscm.sku.IdRes;
import com.rendazo.sscm.sku.LayoutIds;
import com.rendazo.sscm.sku.ui.community.views.FilterFrameLayout;
import app.common.binding.GpsPermissionBinding;
import app.sku.databinding.CardBinding;

/**
 * {@link LayoutIds#sku_activity_community_search}
 */
public final class CommunitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMap;

  /**
   * Same object as rootView: bind assigns the cast root here rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * A binding object built by CardBinding.bind from the view with id cv_card, not a view itself.
   */
  @NonNull
  public final CardBinding cardBinding;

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
   * A binding object built from the view with id layout_gps_or_permission_exception.
   */
  @NonNull
  public final GpsPermissionBinding gpsPermissionBinding;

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
   * ImageView, ConstraintLayout, LinearLayoutCompat and TextView each appear more than once among
   * the arguments. A swap in the call from bind therefore compiles yet wires the wrong views.
   */
  private CommunitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMap, @NonNull ConstraintLayout clRoot,
      @NonNull ConstraintLayout clTop, @NonNull CardBinding cardBinding,
      @NonNull FilterFrameLayout fllFilter, @NonNull ImageView ivBack, @NonNull ImageView ivCollect,
      @NonNull ImageView ivLocation, @NonNull ImageView ivPointer, @NonNull ImageView ivSearch,
      @NonNull GpsPermissionBinding gpsPermissionBinding,
      @NonNull OutlineShadowLayout llLocation, @NonNull LinearLayoutCompat llMenu,
      @NonNull LinearLayoutCompat llSearch, @NonNull SscmMapView mvMap,
      @NonNull QMUIFloatLayout qflSearchCondition, @NonNull Space spaceCenter,
      @NonNull TextView tvMenu, @NonNull TextView tvSearchContent) {
    this.rootView = rootView;
    this.clMap = clMap;
    this.clRoot = clRoot;
    this.clTop = clTop;
    this.cardBinding = cardBinding;
    this.fllFilter = fllFilter;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivLocation = ivLocation;
    this.ivPointer = ivPointer;
    this.ivSearch = ivSearch;
    this.gpsPermissionBinding = gpsPermissionBinding;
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
    // attachToRoot is false so that inflate returns the layout root for bind. A true
    // attachToParent then adds it with addView and requires a non-null parent.
    View root = inflater.inflate(LayoutIds.sku_activity_community_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitySearchBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name below.
    int id;
    // Each check breaks with id set to the lookup that failed, so only the first missing id in
    // this order is reported; with both iv_back and tv_menu absent, the error names iv_back.
    missingId: {
      id = IdRes.cl_map;
      ConstraintLayout clMap = ViewBindings.findChildViewById(rootView, id);
      if (clMap == null) {
        break missingId;
      }

      // The root is not looked up, as the child search never matches the root itself. A root that
      // is not a ConstraintLayout throws ClassCastException here, before cl_top is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = IdRes.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = IdRes.cv_card;
      View cvCard = ViewBindings.findChildViewById(rootView, id);
      if (cvCard == null) {
        break missingId;
      }
      // Called only after cv_card is confirmed present. Any exception from CardBinding.bind leaves
      // this method directly, skipping the later lookups and the missing-view message.
      CardBinding binding_cardBinding = CardBinding.bind(cvCard);

      id = IdRes.fll_filter;
      FilterFrameLayout fllFilter = ViewBindings.findChildViewById(rootView, id);
      if (fllFilter == null) {
        break missingId;
      }

      id = IdRes.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = IdRes.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = IdRes.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = IdRes.iv_pointer;
      ImageView ivPointer = ViewBindings.findChildViewById(rootView, id);
      if (ivPointer == null) {
        break missingId;
      }

      id = IdRes.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = IdRes.layout_gps_or_permission_exception;
      View layoutGpsOrPermissionException = ViewBindings.findChildViewById(rootView, id);
      if (layoutGpsOrPermissionException == null) {
        break missingId;
      }
      // Only the include root is checked here. Its children are resolved by
      // GpsPermissionBinding.bind.
      GpsPermissionBinding binding_gpsPermissionBinding = GpsPermissionBinding.bind(layoutGpsOrPermissionException);

      id = IdRes.ll_location;
      OutlineShadowLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = IdRes.ll_menu;
      LinearLayoutCompat llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = IdRes.ll_search;
      LinearLayoutCompat llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = IdRes.mv_map;
      // Its type is inferred from the variable, so a view with id mv_map of another class throws
      // ClassCastException instead of reporting a missing view.
      SscmMapView mvMap = ViewBindings.findChildViewById(rootView, id);
      if (mvMap == null) {
        break missingId;
      }

      id = IdRes.qfl_search_condition;
      QMUIFloatLayout qflSearchCondition = ViewBindings.findChildViewById(rootView, id);
      if (qflSearchCondition == null) {
        break missingId;
      }

      id = IdRes.space_center;
      Space spaceCenter = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenter == null) {
        break missingId;
      }

      id = IdRes.tv_menu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      id = IdRes.tv_search_content;
      TextView tvSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchContent == null) {
        break missingId;
      }

      // The first argument and clRoot are the same cast root object, held both as rootView and as
      // clRoot.
      return new CommunitySearchBinding((ConstraintLayout) rootView, clMap, clRoot, clTop,
          binding_cardBinding, fllFilter, ivBack, ivCollect, ivLocation, ivPointer, ivSearch,
          binding_gpsPermissionBinding, llLocation, llMenu, llSearch, mvMap, qflSearchCondition,
          spaceCenter, tvMenu, tvSearchContent);
    }
    // getResourceName turns the last id tried into its package:type/entry name for the message,
    // for example naming cl_map when the first lookup fails.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
