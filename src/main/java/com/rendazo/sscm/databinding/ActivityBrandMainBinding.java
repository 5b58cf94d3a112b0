/*
 * Gives typed access to the eleven views of activity_brand_main under a LinearLayout root. Three
 * of them are RecyclerViews, one is a Banner, and four are custom views from the ui.brand package.
 * inflate creates the view tree and passes it to bind. bind looks the views up one by one and
 * throws a NullPointerException naming the first missing id. A binding that is returned therefore
 * holds a non-null view in every field, and none of them can be reassigned later.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendazo.sscm.R;
import com.rendazo.sscm.ui.brand.BrandMainFilterView;
import com.rendazo.sscm.ui.brand.BrandMainOpBannerView;
import com.rendazo.sscm.ui.brand.BrandMainOpVideoView;
import com.rendazo.sscm.ui.brand.BrandSearchListView;
import com.youth.banner.Banner;

/**
 * Binding for the brand main page (layout activity_brand_main): back, the search box and its button, the rolling search hints, hot keywords, index columns, the operation video and banner, the filter row, the brand list and the search result list laid over it.
 */
public final class ActivityBrandMainBinding implements ViewBinding {
   /**
    * Root of the tree, typed LinearLayout because bind casts the passed view to that type.
    */
   private final LinearLayout rootView;

   public final ImageView ivBack;

   public final EditText etSearch;

   public final TextView tvSearch;

   /**
    * Banner found under R.id.search_banner. It is a separate view from the EditText etSearch and
    * the TextView tvSearch.
    */
   public final Banner searchBanner;

   public final RecyclerView rvHot;

   public final RecyclerView rvColumn;

   /**
    * Custom view from the ui.brand package, found under R.id.op_video_view. Its own behaviour
    * lives in that class.
    */
   public final BrandMainOpVideoView opVideoView;

   public final BrandMainOpBannerView opBannerView;

   public final BrandMainFilterView filterView;

   public final RecyclerView rvBrand;

   /**
    * Custom ui.brand view found under R.id.search_list_view. It is bound together with rvBrand,
    * and both always exist in a returned binding.
    */
   public final BrandSearchListView searchListView;

   /**
    * Private: only bind creates instances, and it does so after every lookup has succeeded.
    */
   private ActivityBrandMainBinding(LinearLayout rootView, ImageView ivBack, EditText etSearch, TextView tvSearch, Banner searchBanner, RecyclerView rvHot, RecyclerView rvColumn, BrandMainOpVideoView opVideoView, BrandMainOpBannerView opBannerView, BrandMainFilterView filterView, RecyclerView rvBrand, BrandSearchListView searchListView) {
      this.rootView = rootView;
      this.ivBack = ivBack;
      this.etSearch = etSearch;
      this.tvSearch = tvSearch;
      this.searchBanner = searchBanner;
      this.rvHot = rvHot;
      this.rvColumn = rvColumn;
      this.opVideoView = opVideoView;
      this.opBannerView = opBannerView;
      this.filterView = filterView;
      this.rvBrand = rvBrand;
      this.searchListView = searchListView;
   }

   /**
    * Returns the LinearLayout root, the view to show as the activity content or to add to a
    * container.
    */
   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   /**
    * Same as inflate with a null parent and no attachment. Without a parent, the root's layout_
    * attributes produce no LayoutParams.
    */
   public static ActivityBrandMainBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * If attachToParent is true while parent is null, the parent.addView call throws a
    * NullPointerException.
    */
   public static ActivityBrandMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false so that the inflated root, not parent, is what gets passed to bind.
      // Attaching is done by hand just after.
      View root = inflater.inflate(R.layout.activity_brand_main, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * rootView has to be the layout's LinearLayout root, since the final step casts it. Passing a
    * different view type throws ClassCastException there.
    */
   public static ActivityBrandMainBinding bind(View rootView) {
      int id;
      // Each failed lookup jumps past this block. id then still holds the failing id, which the
      // error path reports.
      missingId: {
         // The order of these lookups decides what is reported. For example, if et_search and
         // rv_brand are both missing, et_search is named because it is checked first.
         id = R.id.iv_back;
         ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
         if (ivBack == null) {
            break missingId;
         }

         id = R.id.et_search;
         EditText etSearch = ViewBindings.findChildViewById(rootView, id);
         if (etSearch == null) {
            break missingId;
         }

         id = R.id.tv_search;
         TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
         if (tvSearch == null) {
            break missingId;
         }

         id = R.id.search_banner;
         Banner searchBanner = ViewBindings.findChildViewById(rootView, id);
         if (searchBanner == null) {
            break missingId;
         }

         id = R.id.rv_hot;
         RecyclerView rvHot = ViewBindings.findChildViewById(rootView, id);
         if (rvHot == null) {
            break missingId;
         }

         id = R.id.rv_column;
         RecyclerView rvColumn = ViewBindings.findChildViewById(rootView, id);
         if (rvColumn == null) {
            break missingId;
         }

         id = R.id.op_video_view;
         BrandMainOpVideoView opVideoView = ViewBindings.findChildViewById(rootView, id);
         if (opVideoView == null) {
            break missingId;
         }

         id = R.id.op_banner_view;
         BrandMainOpBannerView opBannerView = ViewBindings.findChildViewById(rootView, id);
         if (opBannerView == null) {
            break missingId;
         }

         id = R.id.filter_view;
         BrandMainFilterView filterView = ViewBindings.findChildViewById(rootView, id);
         if (filterView == null) {
            break missingId;
         }

         id = R.id.rv_brand;
         RecyclerView rvBrand = ViewBindings.findChildViewById(rootView, id);
         if (rvBrand == null) {
            break missingId;
         }

         id = R.id.search_list_view;
         BrandSearchListView searchListView = ViewBindings.findChildViewById(rootView, id);
         if (searchListView == null) {
            break missingId;
         }

         // Only reached after all eleven views were found.
         return new ActivityBrandMainBinding((LinearLayout) rootView, ivBack, etSearch, tvSearch, searchBanner, rvHot, rvColumn, opVideoView, opBannerView, filterView, rvBrand, searchListView);
      }
      // Converts the numeric id into its package:type/entry resource name for the exception
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
