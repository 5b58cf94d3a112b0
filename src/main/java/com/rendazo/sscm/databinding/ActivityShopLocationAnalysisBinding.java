package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.android.common.view.TitleView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_shop_location_analysis.xml: the views its users read.
 */
public final class ActivityShopLocationAnalysisBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buyNumberText;

  @NonNull
  public final TextView industryButton;

  @NonNull
  public final TextView industryText;

  @NonNull
  public final TextView mapButton;

  @NonNull
  public final FrameLayout mapInfoLayout;

  @NonNull
  public final EditText maxPriceInput;

  @NonNull
  public final EditText minPriceInput;

  @NonNull
  public final TextView otherHint;

  @NonNull
  public final PageStateLayout pageStateLayout;

  @NonNull
  public final FrameLayout placeholderLayout;

  @NonNull
  public final TextView priceSuffixText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView radiusText;

  @NonNull
  public final EditText remarkInput;

  @NonNull
  public final TextView salePriceText;

  @NonNull
  public final ImageView screenshotView;

  @NonNull
  public final TextView searchNameText;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TitleView titleBar;

  private ActivityShopLocationAnalysisBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buyNumberText, @NonNull TextView industryButton, @NonNull TextView industryText, @NonNull TextView mapButton, @NonNull FrameLayout mapInfoLayout, @NonNull EditText maxPriceInput, @NonNull EditText minPriceInput, @NonNull TextView otherHint, @NonNull PageStateLayout pageStateLayout, @NonNull FrameLayout placeholderLayout, @NonNull TextView priceSuffixText, @NonNull TextView priceText, @NonNull TextView radiusText, @NonNull EditText remarkInput, @NonNull TextView salePriceText, @NonNull ImageView screenshotView, @NonNull TextView searchNameText, @NonNull TextView submitButton, @NonNull TitleView titleBar) {
    this.rootView = rootView;
    this.buyNumberText = buyNumberText;
    this.industryButton = industryButton;
    this.industryText = industryText;
    this.mapButton = mapButton;
    this.mapInfoLayout = mapInfoLayout;
    this.maxPriceInput = maxPriceInput;
    this.minPriceInput = minPriceInput;
    this.otherHint = otherHint;
    this.pageStateLayout = pageStateLayout;
    this.placeholderLayout = placeholderLayout;
    this.priceSuffixText = priceSuffixText;
    this.priceText = priceText;
    this.radiusText = radiusText;
    this.remarkInput = remarkInput;
    this.salePriceText = salePriceText;
    this.screenshotView = screenshotView;
    this.searchNameText = searchNameText;
    this.submitButton = submitButton;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopLocationAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopLocationAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.rendazo.sscm.R.layout.activity_shop_location_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopLocationAnalysisBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.rendazo.sscm.R.id.buy_number_text;
      TextView buyNumberText = ViewBindings.findChildViewById(rootView, id);
      if (buyNumberText == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.industry_button;
      TextView industryButton = ViewBindings.findChildViewById(rootView, id);
      if (industryButton == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.industry_text;
      TextView industryText = ViewBindings.findChildViewById(rootView, id);
      if (industryText == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.map_button;
      TextView mapButton = ViewBindings.findChildViewById(rootView, id);
      if (mapButton == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.map_info_layout;
      FrameLayout mapInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapInfoLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.max_price_input;
      EditText maxPriceInput = ViewBindings.findChildViewById(rootView, id);
      if (maxPriceInput == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.min_price_input;
      EditText minPriceInput = ViewBindings.findChildViewById(rootView, id);
      if (minPriceInput == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.other_hint;
      TextView otherHint = ViewBindings.findChildViewById(rootView, id);
      if (otherHint == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.page_state_layout;
      PageStateLayout pageStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageStateLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.placeholder_layout;
      FrameLayout placeholderLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeholderLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.price_suffix_text;
      TextView priceSuffixText = ViewBindings.findChildViewById(rootView, id);
      if (priceSuffixText == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.radius_text;
      TextView radiusText = ViewBindings.findChildViewById(rootView, id);
      if (radiusText == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.remark_input;
      EditText remarkInput = ViewBindings.findChildViewById(rootView, id);
      if (remarkInput == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.sale_price_text;
      TextView salePriceText = ViewBindings.findChildViewById(rootView, id);
      if (salePriceText == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.screenshot_view;
      ImageView screenshotView = ViewBindings.findChildViewById(rootView, id);
      if (screenshotView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.search_name_text;
      TextView searchNameText = ViewBindings.findChildViewById(rootView, id);
      if (searchNameText == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.submit_button;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.title_bar;
      TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      return new ActivityShopLocationAnalysisBinding((ConstraintLayout) rootView, buyNumberText, industryButton, industryText, mapButton, mapInfoLayout, maxPriceInput, minPriceInput, otherHint, pageStateLayout, placeholderLayout, priceSuffixText, priceText, radiusText, remarkInput, salePriceText, screenshotView, searchNameText, submitButton, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
