/*
 * Holds typed references to every required child of the qd_v2_map_page layout, whose root is a
 * CoordinatorLayout. Both inflate overloads inflate the layout detached, optionally attach it, and
 * finish in bind. bind checks ids in alphabetical order of field name, passes each included
 * sub-layout's root to that sub-layout's binding, and builds the object only when nothing is
 * missing. Children appear in three forms: exact widget types, plain View where the field type is
 * left general, and nested bindings for includes. Beyond these final references the object keeps
 * no state, and calling bind again on the same root simply builds a new one.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.library.map.views.SscmMapView;
import com.rendazo.sscm.R;
import com.rendazo.sscm.ui.view.ShineLoadingView;

/**
 * Binding for the V2 data map (QueryDataV2Fragment): map, tools, legend, custom maps, bottom sheet, notices.
 */
public final class QdV2MapPageBinding implements ViewBinding {
  /**
   * The View passed to bind, cast to CoordinatorLayout and returned by getRoot. It is a different
   * object from the rootLayout field, which bind finds among the root's descendants.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested-binding fields such as this one, clBottom, clLegendExtension, footerBinding,
   * headerBinding, the layoutEmpty to layoutSurroundHint group, locationTip, noticeLayout and
   * toolbarBinding expose included layouts. Their children are reached through the nested object,
   * and each include's root view is available only from that object's getRoot.
   */
  @NonNull
  public final QdV2MapPageBottomContentBinding bottomContent;

  /**
   * Typed only as View, so the lookup accepts whatever widget carries this id, and code needing
   * methods of a specific widget must cast. customMapPanel, filterRow, gridView, recommendPanel,
   * rootLayout and the section fields are declared the same way.
   */
  @NonNull
  public final View btLeft;

  /**
   * Unlike btLeft, this field requires a TextView or subclass at the btRight id; any other widget
   * there makes bind throw ClassCastException.
   */
  @NonNull
  public final TextView btRight;

  @NonNull
  public final TextView cityText;

  /**
   * clBottom here is a nested binding, whereas clCard below is a plain ConstraintLayout, so the cl
   * prefix does not tell which form a field takes.
   */
  @NonNull
  public final QdV2MapPageClBottomBinding clBottom;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final QdV2MapPageClLegendExtensionBinding clLegendExtension;

  @NonNull
  public final TextView countText;

  @NonNull
  public final View customMapPanel;

  @NonNull
  public final ImageView drawableStart;

  @NonNull
  public final View filterRow;

  @NonNull
  public final QdV2MapPageFooterBindingBinding footerBinding;

  @NonNull
  public final View gridView;

  @NonNull
  public final QdV2MapPageHeaderBindingBinding headerBinding;

  @NonNull
  public final TextView hintText;

  /**
   * The icon fields are declared and looked up in alphabetical order, not numeric order, so
   * iconEleven comes before iconFive and iconFour.
   */
  @NonNull
  public final ImageView iconEleven;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ImageView iconSceneNotices;

  @NonNull
  public final ImageView iconSeven;

  @NonNull
  public final ImageView iconSixteen;

  @NonNull
  public final ImageView iconThirteen;

  @NonNull
  public final ImageView iconTwelve;

  @NonNull
  public final ImageView ivCardBg;

  @NonNull
  public final ImageView ivCreateCsMap;

  @NonNull
  public final ImageView ivCreateCsMapTips;

  @NonNull
  public final ImageView ivDataExport;

  @NonNull
  public final ImageView ivEvent;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivLegend;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivPoiCardClose;

  @NonNull
  public final QdV2MapPageLayoutEmptyBinding layoutEmpty;

  @NonNull
  public final QdV2MapPageLayoutGpsOrPermissionExceptionBinding layoutGpsOrPermissionException;

  @NonNull
  public final QdV2MapPageLayoutMapToolsBinding layoutMapTools;

  @NonNull
  public final QdV2MapPageLayoutRadiusBinding layoutRadius;

  @NonNull
  public final QdV2MapPageLayoutSurroundHintBinding layoutSurroundHint;

  /**
   * llAddCustomMap, llCustomMap and llMapTools must be LinearLayouts, while llTags is declared as
   * a FrameLayout; the lookup enforces the declared type, not the ll prefix.
   */
  @NonNull
  public final LinearLayout llAddCustomMap;

  @NonNull
  public final LinearLayout llCustomMap;

  @NonNull
  public final LinearLayout llMapTools;

  @NonNull
  public final FrameLayout llTags;

  /**
   * Requires a ShineLoadingView or subclass at this id; any other view type there fails the cast
   * in bind.
   */
  @NonNull
  public final ShineLoadingView loadingView;

  @NonNull
  public final QdV2MapPageLocationTipBinding locationTip;

  @NonNull
  public final SscmMapView mapView;

  @NonNull
  public final QdV2MapPageNoticeLayoutBinding noticeLayout;

  @NonNull
  public final PageStateLayout pageState;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final View recommendPanel;

  /**
   * Found by id among the root's descendants, so it is never the same object as rootView.
   */
  @NonNull
  public final View rootLayout;

  @NonNull
  public final RecyclerView rvCustomMap;

  /**
   * Both RecyclerViews are only looked up here; this class sets no adapter or layout manager on
   * them.
   */
  @NonNull
  public final RecyclerView rvMap;

  @NonNull
  public final View sectionFour;

  @NonNull
  public final View sectionOne;

  @NonNull
  public final View sectionThree;

  @NonNull
  public final View sectionTwo;

  @NonNull
  public final QdV2MapPageToolbarBindingBinding toolbarBinding;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind; it stores each argument without checks. The call at
   * the end of bind passes arguments by position, and many neighbours share a type such as
   * ImageView or View, so a swapped pair compiles and silently binds the wrong views.
   */
  private QdV2MapPageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull QdV2MapPageBottomContentBinding bottomContent,
      @NonNull View btLeft,
      @NonNull TextView btRight,
      @NonNull TextView cityText,
      @NonNull QdV2MapPageClBottomBinding clBottom,
      @NonNull ConstraintLayout clCard,
      @NonNull QdV2MapPageClLegendExtensionBinding clLegendExtension,
      @NonNull TextView countText,
      @NonNull View customMapPanel,
      @NonNull ImageView drawableStart,
      @NonNull View filterRow,
      @NonNull QdV2MapPageFooterBindingBinding footerBinding,
      @NonNull View gridView,
      @NonNull QdV2MapPageHeaderBindingBinding headerBinding,
      @NonNull TextView hintText,
      @NonNull ImageView iconEleven,
      @NonNull ImageView iconFive,
      @NonNull ImageView iconFour,
      @NonNull ImageView iconSceneNotices,
      @NonNull ImageView iconSeven,
      @NonNull ImageView iconSixteen,
      @NonNull ImageView iconThirteen,
      @NonNull ImageView iconTwelve,
      @NonNull ImageView ivCardBg,
      @NonNull ImageView ivCreateCsMap,
      @NonNull ImageView ivCreateCsMapTips,
      @NonNull ImageView ivDataExport,
      @NonNull ImageView ivEvent,
      @NonNull ImageView ivFeedback,
      @NonNull ImageView ivLegend,
      @NonNull ImageView ivPic,
      @NonNull ImageView ivPoiCardClose,
      @NonNull QdV2MapPageLayoutEmptyBinding layoutEmpty,
      @NonNull QdV2MapPageLayoutGpsOrPermissionExceptionBinding layoutGpsOrPermissionException,
      @NonNull QdV2MapPageLayoutMapToolsBinding layoutMapTools,
      @NonNull QdV2MapPageLayoutRadiusBinding layoutRadius,
      @NonNull QdV2MapPageLayoutSurroundHintBinding layoutSurroundHint,
      @NonNull LinearLayout llAddCustomMap,
      @NonNull LinearLayout llCustomMap,
      @NonNull LinearLayout llMapTools,
      @NonNull FrameLayout llTags,
      @NonNull ShineLoadingView loadingView,
      @NonNull QdV2MapPageLocationTipBinding locationTip,
      @NonNull SscmMapView mapView,
      @NonNull QdV2MapPageNoticeLayoutBinding noticeLayout,
      @NonNull PageStateLayout pageState,
      @NonNull TextView priceText,
      @NonNull View recommendPanel,
      @NonNull View rootLayout,
      @NonNull RecyclerView rvCustomMap,
      @NonNull RecyclerView rvMap,
      @NonNull View sectionFour,
      @NonNull View sectionOne,
      @NonNull View sectionThree,
      @NonNull View sectionTwo,
      @NonNull QdV2MapPageToolbarBindingBinding toolbarBinding,
      @NonNull TextView tvAddress,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.bottomContent = bottomContent;
    this.btLeft = btLeft;
    this.btRight = btRight;
    this.cityText = cityText;
    this.clBottom = clBottom;
    this.clCard = clCard;
    this.clLegendExtension = clLegendExtension;
    this.countText = countText;
    this.customMapPanel = customMapPanel;
    this.drawableStart = drawableStart;
    this.filterRow = filterRow;
    this.footerBinding = footerBinding;
    this.gridView = gridView;
    this.headerBinding = headerBinding;
    this.hintText = hintText;
    this.iconEleven = iconEleven;
    this.iconFive = iconFive;
    this.iconFour = iconFour;
    this.iconSceneNotices = iconSceneNotices;
    this.iconSeven = iconSeven;
    this.iconSixteen = iconSixteen;
    this.iconThirteen = iconThirteen;
    this.iconTwelve = iconTwelve;
    this.ivCardBg = ivCardBg;
    this.ivCreateCsMap = ivCreateCsMap;
    this.ivCreateCsMapTips = ivCreateCsMapTips;
    this.ivDataExport = ivDataExport;
    this.ivEvent = ivEvent;
    this.ivFeedback = ivFeedback;
    this.ivLegend = ivLegend;
    this.ivPic = ivPic;
    this.ivPoiCardClose = ivPoiCardClose;
    this.layoutEmpty = layoutEmpty;
    this.layoutGpsOrPermissionException = layoutGpsOrPermissionException;
    this.layoutMapTools = layoutMapTools;
    this.layoutRadius = layoutRadius;
    this.layoutSurroundHint = layoutSurroundHint;
    this.llAddCustomMap = llAddCustomMap;
    this.llCustomMap = llCustomMap;
    this.llMapTools = llMapTools;
    this.llTags = llTags;
    this.loadingView = loadingView;
    this.locationTip = locationTip;
    this.mapView = mapView;
    this.noticeLayout = noticeLayout;
    this.pageState = pageState;
    this.priceText = priceText;
    this.recommendPanel = recommendPanel;
    this.rootLayout = rootLayout;
    this.rvCustomMap = rvCustomMap;
    this.rvMap = rvMap;
    this.sectionFour = sectionFour;
    this.sectionOne = sectionOne;
    this.sectionThree = sectionThree;
    this.sectionTwo = sectionTwo;
    this.toolbarBinding = toolbarBinding;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
  }

  /**
   * After inflate(inflater) this root has no parent, so the caller must attach it to a window or
   * container before anything is shown.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdV2MapPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which gives a detached root whose own layout
    // attributes are not converted to params, because no parent type is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdV2MapPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated with attach false, so the returned View is the layout's root that bind
    // searches; inflating with attach true would return parent instead. Attaching is then done by
    // addView, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.qd_v2_map_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every bound view is required; the first one missing is named in the thrown exception.
   */
  @NonNull
  public static QdV2MapPageBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it names the lookup that failed. If
    // rootView is not a ViewGroup, findChildViewById finds nothing, so the very first id,
    // bottomContent, is the one reported.
    int id;
    // Each step sets id, searches rootView's descendants and breaks on null; falling through to
    // the return means all lookups succeeded. Lookups run one at a time, so only the first missing
    // id is ever reported, even when several are absent.
    missingId: {
      id = R.id.bottomContent;
      View bottomContentView = ViewBindings.findChildViewById(rootView, id);
      if (bottomContentView == null) {
        break missingId;
      }
      // The nested bind runs as soon as its root is found. A child missing inside this include
      // therefore throws from the nested binding, naming the nested id, before btLeft or any later
      // id here is checked.
      QdV2MapPageBottomContentBinding bottomContent = QdV2MapPageBottomContentBinding.bind(bottomContentView);

      id = R.id.btLeft;
      // Assigned to View, so this lookup can fail only by returning null, never by a wrong type.
      View btLeft = ViewBindings.findChildViewById(rootView, id);
      if (btLeft == null) {
        break missingId;
      }

      id = R.id.btRight;
      TextView btRight = ViewBindings.findChildViewById(rootView, id);
      if (btRight == null) {
        break missingId;
      }

      id = R.id.cityText;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.clBottom;
      View clBottomView = ViewBindings.findChildViewById(rootView, id);
      if (clBottomView == null) {
        break missingId;
      }
      QdV2MapPageClBottomBinding clBottom = QdV2MapPageClBottomBinding.bind(clBottomView);

      id = R.id.clCard;
      // findChildViewById is generic, so a clCard view that is not a ConstraintLayout throws
      // ClassCastException at this assignment rather than the missing-view exception. Every typed
      // lookup in this method behaves the same way.
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.clLegendExtension;
      View clLegendExtensionView = ViewBindings.findChildViewById(rootView, id);
      if (clLegendExtensionView == null) {
        break missingId;
      }
      QdV2MapPageClLegendExtensionBinding clLegendExtension = QdV2MapPageClLegendExtensionBinding.bind(clLegendExtensionView);

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.customMapPanel;
      View customMapPanel = ViewBindings.findChildViewById(rootView, id);
      if (customMapPanel == null) {
        break missingId;
      }

      id = R.id.drawableStart;
      ImageView drawableStart = ViewBindings.findChildViewById(rootView, id);
      if (drawableStart == null) {
        break missingId;
      }

      id = R.id.filterRow;
      View filterRow = ViewBindings.findChildViewById(rootView, id);
      if (filterRow == null) {
        break missingId;
      }

      id = R.id.footerBinding;
      View footerBindingView = ViewBindings.findChildViewById(rootView, id);
      if (footerBindingView == null) {
        break missingId;
      }
      QdV2MapPageFooterBindingBinding footerBinding = QdV2MapPageFooterBindingBinding.bind(footerBindingView);

      id = R.id.gridView;
      View gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.headerBinding;
      View headerBindingView = ViewBindings.findChildViewById(rootView, id);
      if (headerBindingView == null) {
        break missingId;
      }
      QdV2MapPageHeaderBindingBinding headerBinding = QdV2MapPageHeaderBindingBinding.bind(headerBindingView);

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // With iconEleven and iconFour both missing, iconEleven is the one named, since the checks
      // run alphabetically: iconEleven, iconFive, iconFour and so on.
      id = R.id.iconEleven;
      ImageView iconEleven = ViewBindings.findChildViewById(rootView, id);
      if (iconEleven == null) {
        break missingId;
      }

      id = R.id.iconFive;
      ImageView iconFive = ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = R.id.iconFour;
      ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.iconSceneNotices;
      ImageView iconSceneNotices = ViewBindings.findChildViewById(rootView, id);
      if (iconSceneNotices == null) {
        break missingId;
      }

      id = R.id.iconSeven;
      ImageView iconSeven = ViewBindings.findChildViewById(rootView, id);
      if (iconSeven == null) {
        break missingId;
      }

      id = R.id.iconSixteen;
      ImageView iconSixteen = ViewBindings.findChildViewById(rootView, id);
      if (iconSixteen == null) {
        break missingId;
      }

      id = R.id.iconThirteen;
      ImageView iconThirteen = ViewBindings.findChildViewById(rootView, id);
      if (iconThirteen == null) {
        break missingId;
      }

      id = R.id.iconTwelve;
      ImageView iconTwelve = ViewBindings.findChildViewById(rootView, id);
      if (iconTwelve == null) {
        break missingId;
      }

      id = R.id.ivCardBg;
      ImageView ivCardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCardBg == null) {
        break missingId;
      }

      id = R.id.ivCreateCsMap;
      ImageView ivCreateCsMap = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateCsMap == null) {
        break missingId;
      }

      id = R.id.ivCreateCsMapTips;
      ImageView ivCreateCsMapTips = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateCsMapTips == null) {
        break missingId;
      }

      id = R.id.ivDataExport;
      ImageView ivDataExport = ViewBindings.findChildViewById(rootView, id);
      if (ivDataExport == null) {
        break missingId;
      }

      id = R.id.ivEvent;
      ImageView ivEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivEvent == null) {
        break missingId;
      }

      id = R.id.ivFeedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.ivLegend;
      ImageView ivLegend = ViewBindings.findChildViewById(rootView, id);
      if (ivLegend == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ivPoiCardClose;
      ImageView ivPoiCardClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPoiCardClose == null) {
        break missingId;
      }

      // Five included layouts follow in a row, and each is bound by its own class right after it
      // is found, so their inner checks interleave with the ones here in this order.
      id = R.id.layoutEmpty;
      View layoutEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyView == null) {
        break missingId;
      }
      QdV2MapPageLayoutEmptyBinding layoutEmpty = QdV2MapPageLayoutEmptyBinding.bind(layoutEmptyView);

      id = R.id.layoutGpsOrPermissionException;
      View layoutGpsOrPermissionExceptionView = ViewBindings.findChildViewById(rootView, id);
      if (layoutGpsOrPermissionExceptionView == null) {
        break missingId;
      }
      QdV2MapPageLayoutGpsOrPermissionExceptionBinding layoutGpsOrPermissionException = QdV2MapPageLayoutGpsOrPermissionExceptionBinding.bind(layoutGpsOrPermissionExceptionView);

      id = R.id.layoutMapTools;
      View layoutMapToolsView = ViewBindings.findChildViewById(rootView, id);
      if (layoutMapToolsView == null) {
        break missingId;
      }
      QdV2MapPageLayoutMapToolsBinding layoutMapTools = QdV2MapPageLayoutMapToolsBinding.bind(layoutMapToolsView);

      id = R.id.layoutRadius;
      View layoutRadiusView = ViewBindings.findChildViewById(rootView, id);
      if (layoutRadiusView == null) {
        break missingId;
      }
      QdV2MapPageLayoutRadiusBinding layoutRadius = QdV2MapPageLayoutRadiusBinding.bind(layoutRadiusView);

      id = R.id.layoutSurroundHint;
      View layoutSurroundHintView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSurroundHintView == null) {
        break missingId;
      }
      QdV2MapPageLayoutSurroundHintBinding layoutSurroundHint = QdV2MapPageLayoutSurroundHintBinding.bind(layoutSurroundHintView);

      id = R.id.llAddCustomMap;
      LinearLayout llAddCustomMap = ViewBindings.findChildViewById(rootView, id);
      if (llAddCustomMap == null) {
        break missingId;
      }

      id = R.id.llCustomMap;
      LinearLayout llCustomMap = ViewBindings.findChildViewById(rootView, id);
      if (llCustomMap == null) {
        break missingId;
      }

      id = R.id.llMapTools;
      LinearLayout llMapTools = ViewBindings.findChildViewById(rootView, id);
      if (llMapTools == null) {
        break missingId;
      }

      id = R.id.llTags;
      FrameLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ShineLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.locationTip;
      View locationTipView = ViewBindings.findChildViewById(rootView, id);
      if (locationTipView == null) {
        break missingId;
      }
      QdV2MapPageLocationTipBinding locationTip = QdV2MapPageLocationTipBinding.bind(locationTipView);

      id = R.id.mapView;
      SscmMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.noticeLayout;
      View noticeLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayoutView == null) {
        break missingId;
      }
      QdV2MapPageNoticeLayoutBinding noticeLayout = QdV2MapPageNoticeLayoutBinding.bind(noticeLayoutView);

      id = R.id.pageState;
      PageStateLayout pageState = ViewBindings.findChildViewById(rootView, id);
      if (pageState == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.recommendPanel;
      View recommendPanel = ViewBindings.findChildViewById(rootView, id);
      if (recommendPanel == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      // Looked up like any other child, so an id placed on the top CoordinatorLayout itself would
      // not be found here, and bind would report rootLayout as missing.
      View rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.rvCustomMap;
      RecyclerView rvCustomMap = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomMap == null) {
        break missingId;
      }

      id = R.id.rvMap;
      RecyclerView rvMap = ViewBindings.findChildViewById(rootView, id);
      if (rvMap == null) {
        break missingId;
      }

      // The section fields are checked alphabetically, so sectionFour precedes sectionOne; with
      // sectionOne and sectionTwo both missing, the message names sectionOne.
      id = R.id.sectionFour;
      View sectionFour = ViewBindings.findChildViewById(rootView, id);
      if (sectionFour == null) {
        break missingId;
      }

      id = R.id.sectionOne;
      View sectionOne = ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }

      id = R.id.sectionThree;
      View sectionThree = ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }

      id = R.id.sectionTwo;
      View sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = R.id.toolbarBinding;
      View toolbarBindingView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBindingView == null) {
        break missingId;
      }
      // toolbarBinding is the last include checked; its nested bind runs before tvAddress and
      // tvName are looked up.
      QdV2MapPageToolbarBindingBinding toolbarBinding = QdV2MapPageToolbarBindingBinding.bind(toolbarBindingView);

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvName;
      // tvName is the last id checked. Once it is found the labeled block ends by returning, so
      // the code after the block runs only after a break.
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all lookups and nested binds succeed, so
      // a root of another type throws ClassCastException here even when every child exists.
      return new QdV2MapPageBinding((CoordinatorLayout) rootView, bottomContent, btLeft, btRight, cityText, clBottom, clCard, clLegendExtension, countText, customMapPanel, drawableStart, filterRow, footerBinding, gridView, headerBinding, hintText, iconEleven, iconFive, iconFour, iconSceneNotices, iconSeven, iconSixteen, iconThirteen, iconTwelve, ivCardBg, ivCreateCsMap, ivCreateCsMapTips, ivDataExport, ivEvent, ivFeedback, ivLegend, ivPic, ivPoiCardClose, layoutEmpty, layoutGpsOrPermissionException, layoutMapTools, layoutRadius, layoutSurroundHint, llAddCustomMap, llCustomMap, llMapTools, llTags, loadingView, locationTip, mapView, noticeLayout, pageState, priceText, recommendPanel, rootLayout, rvCustomMap, rvMap, sectionFour, sectionOne, sectionThree, sectionTwo, toolbarBinding, tvAddress, tvName);
    }
    // getResourceName turns the stored id into its full package:type/entry name, so for a missing
    // tvName the message ends in id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned: the method either gives back an object with every field set
    // or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
