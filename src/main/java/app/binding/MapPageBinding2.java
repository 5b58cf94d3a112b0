/*
 * Binds a map page whose ConstraintLayout root holds a map view, several icon and text views,
 * page-state and loading views, and four included sub-layouts. bind makes twenty-three id lookups
 * in a fixed order and stops at the first one that is not found. Each included sub-layout is
 * turned into its own nested binding right after its container is found. The root itself also
 * serves as layoutC. inflate builds the tree and hands it to bind, which is the only place that
 * creates an instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.android.common.view.ReportLoadingView;
import com.rendazo.library.map.views.SscmMapView;
import com.rendazo.sscm.ui.view.ShineLoadingView;
import com.rendazo.sscm.ui.view.SwitchButton;

public final class MapPageBinding2 implements ViewBinding {
   private final ConstraintLayout rootView;

   /**
    * Holds the nested binding built from the included view, not the view itself. The same applies
    * to includedInfo, includedContent and includedOverlay.
    */
   public final IncludeActionBinding includedAction;

   public final ConstraintLayout layoutA;

   public final ConstraintLayout layoutB;

   /**
    * The same object as the root. It is not found by id but taken from the cast in bind.
    */
   public final ConstraintLayout layoutC;

   public final FrameLayout frameContainer;

   public final Flow flowBottom;

   public final AppCompatImageView ivBack;

   public final ImageView ivFirst;

   public final ImageView ivSecond;

   public final ImageView ivThird;

   public final AppCompatImageView ivFourth;

   public final ImageView ivFifth;

   public final IncludeInfoBinding includedInfo;

   public final IncludeContentBinding includedContent;

   public final IncludeOverlayBinding includedOverlay;

   public final PageStateLayout pageState;

   public final LinearLayoutCompat layoutMapType;

   public final ReportLoadingView reportLoading;

   public final SscmMapView smapView;

   public final SwitchButton switchButton;

   public final ShineLoadingView shineLoading;

   public final Space topMapLocation;

   public final AppCompatTextView tvNormalBtn;

   public final View bgTitle;

   /**
    * rootView and layoutC always receive the same argument from bind.
    */
   private MapPageBinding2(ConstraintLayout rootView, IncludeActionBinding includedAction,
         ConstraintLayout layoutA, ConstraintLayout layoutB, ConstraintLayout layoutC,
         FrameLayout frameContainer, Flow flowBottom, AppCompatImageView ivBack, ImageView ivFirst,
         ImageView ivSecond, ImageView ivThird, AppCompatImageView ivFourth, ImageView ivFifth,
         IncludeInfoBinding includedInfo, IncludeContentBinding includedContent,
         IncludeOverlayBinding includedOverlay, PageStateLayout pageState,
         LinearLayoutCompat layoutMapType, ReportLoadingView reportLoading, SscmMapView smapView,
         SwitchButton switchButton, ShineLoadingView shineLoading, Space topMapLocation,
         AppCompatTextView tvNormalBtn, View bgTitle) {
      this.rootView = rootView;
      this.includedAction = includedAction;
      this.layoutA = layoutA;
      this.layoutB = layoutB;
      this.layoutC = layoutC;
      this.frameContainer = frameContainer;
      this.flowBottom = flowBottom;
      this.ivBack = ivBack;
      this.ivFirst = ivFirst;
      this.ivSecond = ivSecond;
      this.ivThird = ivThird;
      this.ivFourth = ivFourth;
      this.ivFifth = ivFifth;
      this.includedInfo = includedInfo;
      this.includedContent = includedContent;
      this.includedOverlay = includedOverlay;
      this.pageState = pageState;
      this.layoutMapType = layoutMapType;
      this.reportLoading = reportLoading;
      this.smapView = smapView;
      this.switchButton = switchButton;
      this.shineLoading = shineLoading;
      this.topMapLocation = topMapLocation;
      this.tvNormalBtn = tvNormalBtn;
      this.bgTitle = bgTitle;
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   public static MapPageBinding2 bind(View rootView) {
      // The first missing view breaks out of the block with its id for the error message.
      int id;
      missingId: {
         // Lookups follow this order, not the order of the fields. The first absent id ends the
         // block, and that id is the one reported.
         id = R.id.included_action;
         View includedAction = ViewBindings.findChildViewById(rootView, id);
         if (includedAction == null) {
            break missingId;
         }
         // The nested bind runs before any later lookup. Anything it throws is raised before the
         // remaining views are checked.
         IncludeActionBinding binding_includedAction = IncludeActionBinding.bind(includedAction);

         id = R.id.layout_a;
         ConstraintLayout layoutA = ViewBindings.findChildViewById(rootView, id);
         if (layoutA == null) {
            break missingId;
         }

         id = R.id.layout_b;
         ConstraintLayout layoutB = ViewBindings.findChildViewById(rootView, id);
         if (layoutB == null) {
            break missingId;
         }

         // The cast happens mid-sequence. If the root is not a ConstraintLayout, the
         // ClassCastException is thrown after included_action, layout_a and layout_b succeed. This
         // hides any later view that might also be absent.
         ConstraintLayout layoutC = (ConstraintLayout) rootView;

         id = 2131297010;
         FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
         if (frameContainer == null) {
            break missingId;
         }

         id = R.id.flow_bottom;
         Flow flowBottom = ViewBindings.findChildViewById(rootView, id);
         if (flowBottom == null) {
            break missingId;
         }

         id = R.id.iv_back;
         AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
         if (ivBack == null) {
            break missingId;
         }

         id = 2131297351;
         ImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
         if (ivFirst == null) {
            break missingId;
         }

         id = 2131297360;
         ImageView ivSecond = ViewBindings.findChildViewById(rootView, id);
         if (ivSecond == null) {
            break missingId;
         }

         id = 2131297393;
         ImageView ivThird = ViewBindings.findChildViewById(rootView, id);
         if (ivThird == null) {
            break missingId;
         }

         id = 2131297403;
         AppCompatImageView ivFourth = ViewBindings.findChildViewById(rootView, id);
         if (ivFourth == null) {
            break missingId;
         }

         id = 2131297468;
         ImageView ivFifth = ViewBindings.findChildViewById(rootView, id);
         if (ivFifth == null) {
            break missingId;
         }

         id = R.id.included_info;
         View includedInfo = ViewBindings.findChildViewById(rootView, id);
         if (includedInfo == null) {
            break missingId;
         }
         // The same early nested bind as for included_action; it runs before included_content is
         // looked up.
         IncludeInfoBinding binding_includedInfo = IncludeInfoBinding.bind(includedInfo);

         id = 2131297551;
         View includedContent = ViewBindings.findChildViewById(rootView, id);
         if (includedContent == null) {
            break missingId;
         }
         // Bound before the overlay lookup, so a failure here preempts every check that follows.
         IncludeContentBinding binding_includedContent = IncludeContentBinding.bind(includedContent);

         id = 2131297558;
         View includedOverlay = ViewBindings.findChildViewById(rootView, id);
         if (includedOverlay == null) {
            break missingId;
         }
         // The last nested binding. It runs before the page-state and map views are checked.
         IncludeOverlayBinding binding_includedOverlay = IncludeOverlayBinding.bind(includedOverlay);

         id = R.id.page_state;
         PageStateLayout pageState = ViewBindings.findChildViewById(rootView, id);
         if (pageState == null) {
            break missingId;
         }

         id = R.id.layout_map_type;
         LinearLayoutCompat layoutMapType = ViewBindings.findChildViewById(rootView, id);
         if (layoutMapType == null) {
            break missingId;
         }

         id = 2131297738;
         ReportLoadingView reportLoading = ViewBindings.findChildViewById(rootView, id);
         if (reportLoading == null) {
            break missingId;
         }

         id = R.id.smap_view;
         // The map view is found like any other child. bind does no extra setup on it.
         SscmMapView smapView = ViewBindings.findChildViewById(rootView, id);
         if (smapView == null) {
            break missingId;
         }

         id = R.id.switch_button;
         SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
         if (switchButton == null) {
            break missingId;
         }

         id = 2131298369;
         ShineLoadingView shineLoading = ViewBindings.findChildViewById(rootView, id);
         if (shineLoading == null) {
            break missingId;
         }

         id = R.id.top_map_location;
         Space topMapLocation = ViewBindings.findChildViewById(rootView, id);
         if (topMapLocation == null) {
            break missingId;
         }

         id = R.id.tv_normal_btn;
         AppCompatTextView tvNormalBtn = ViewBindings.findChildViewById(rootView, id);
         if (tvNormalBtn == null) {
            break missingId;
         }

         // The last lookup. Success here means all twenty-three ids resolved.
         id = R.id.bg_title;
         View bgTitle = ViewBindings.findChildViewById(rootView, id);
         if (bgTitle == null) {
            break missingId;
         }

         // layoutC is passed twice, once as the root and once as the layoutC field, so getRoot()
         // and layoutC are the same instance.
         return new MapPageBinding2(layoutC, binding_includedAction, layoutA, layoutB, layoutC,
             frameContainer, flowBottom, ivBack, ivFirst, ivSecond, ivThird, ivFourth, ivFifth,
             binding_includedInfo, binding_includedContent, binding_includedOverlay, pageState,
             layoutMapType, reportLoading, smapView, switchButton, shineLoading, topMapLocation,
             tvNormalBtn, bgTitle);
      }
      // Reached only through a break, with id holding the lookup that returned null.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static MapPageBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
         boolean attachToParent) {
      // Inflated with attachToRoot false so the parent supplies layout params only.
      View root = inflater.inflate(2131493451, parent, false);
      // Attaching is done here on request. A null parent with attachToParent true would fail at
      // addView.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
