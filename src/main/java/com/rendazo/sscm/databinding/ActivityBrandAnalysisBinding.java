/*
 * Holds the eleven views of activity_brand_analysis that its screen reads, under a
 * ConstraintLayout root. inflate builds the layout and passes its root to bind. bind resolves each
 * view by id in a fixed order and throws a NullPointerException naming the first one missing, so a
 * binding only exists when every field is filled. getRoot returns the root the views were found
 * in.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.android.common.view.TitleView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_brand_analysis.xml: the views its users read.
 */
public final class ActivityBrandAnalysisBinding implements ViewBinding {

  /**
   * Kept private and reached through getRoot, the one method ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available; the same holds for regionSelector.
   */
  @NonNull
  public final View brandSelector;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final PageStateLayout pageStateLayout;

  @NonNull
  public final View regionSelector;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvBuyNumber;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceSuffix;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvSalePrice;

  private ActivityBrandAnalysisBinding(@NonNull ConstraintLayout rootView, @NonNull View brandSelector, @NonNull TextView btnSubmit, @NonNull PageStateLayout pageStateLayout, @NonNull View regionSelector, @NonNull TitleView titleBar, @NonNull TextView tvBrand, @NonNull TextView tvBuyNumber, @NonNull TextView tvPrice, @NonNull TextView tvPriceSuffix, @NonNull TextView tvRegion, @NonNull TextView tvSalePrice) {
    this.rootView = rootView;
    this.brandSelector = brandSelector;
    this.btnSubmit = btnSubmit;
    this.pageStateLayout = pageStateLayout;
    this.regionSelector = regionSelector;
    this.titleBar = titleBar;
    this.tvBrand = tvBrand;
    this.tvBuyNumber = tvBuyNumber;
    this.tvPrice = tvPrice;
    this.tvPriceSuffix = tvPriceSuffix;
    this.tvRegion = tvRegion;
    this.tvSalePrice = tvSalePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root is in no view group until the caller
   * adds it.
   */
  @NonNull
  public static ActivityBrandAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrandAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the return value as the layout root, whereas attaching
    // here would return the parent. The parent still supplies layout params, and it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.activity_brand_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrandAnalysisBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so breaking out of this block leaves id at
    // the view that was not found; views after it are not checked.
    missingId: {
      id = com.rendazo.sscm.R.id.brand_selector;
      View brandSelector = ViewBindings.findChildViewById(rootView, id);
      if (brandSelector == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.btn_submit;
      // The result of findChildViewById is cast to the declared type, so a view of another class
      // under btn_submit fails with ClassCastException rather than the missing-view error.
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.page_state_layout;
      PageStateLayout pageStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageStateLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.region_selector;
      View regionSelector = ViewBindings.findChildViewById(rootView, id);
      if (regionSelector == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.title_bar;
      TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_brand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_buy_number;
      TextView tvBuyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNumber == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_price_suffix;
      TextView tvPriceSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSuffix == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_region;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_sale_price;
      TextView tvSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }
      // The root itself is cast, so a layout whose root is not a ConstraintLayout fails here.
      return new ActivityBrandAnalysisBinding((ConstraintLayout) rootView, brandSelector, btnSubmit, pageStateLayout, regionSelector, titleBar, tvBrand, tvBuyNumber, tvPrice, tvPriceSuffix, tvRegion, tvSalePrice);
    }
    // getResourceName gives the full package:id/name form, such as package:id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
