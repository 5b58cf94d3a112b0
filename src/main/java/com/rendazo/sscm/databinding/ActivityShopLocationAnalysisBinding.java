/*
 * Gives typed access to the nineteen views of an inflated activity_shop_location_analysis tree.
 * The views cover the title bar, page state wrapper, brand and price labels, industry and map
 * rows, screenshot image, price and remark inputs, a hint and the submit text. inflate creates the
 * tree and hands its root to bind. bind walks the ids in a fixed order and builds the binding only
 * after every lookup has succeeded. Each field is final and assigned once in the private
 * constructor, so a binding always refers to the views of the tree it was bound from.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.android.common.view.TitleView;
import com.rendazo.sscm.R;

/**
 * Binding for the shop location analysis page (ShopLocationAnalysisActivity): title, brand and price rows, industry and map pickers, the map screenshot, remark and submit.
 */
public final class ActivityShopLocationAnalysisBinding implements ViewBinding {
  /**
   * Root returned by getRoot, the view given to bind cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView titleBar;

  /**
   * Project view wrapping page content; typed PageStateLayout, so the view with
   * R.id.pageStateLayout must be that class or a subclass.
   */
  @NonNull
  public final PageStateLayout pageStateLayout;

  @NonNull
  public final TextView searchNameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView priceSuffixText;

  @NonNull
  public final TextView salePriceText;

  @NonNull
  public final TextView buyNumberText;

  /**
   * A LinearLayout container rather than a text view; the matching label is the separate
   * industryText field, and both ids must exist.
   */
  @NonNull
  public final LinearLayout industryButton;

  @NonNull
  public final TextView industryText;

  /**
   * Container paired with radiusText, mapInfoLayout, placeholderLayout and screenshotView, each
   * bound under its own id and each required independently.
   */
  @NonNull
  public final LinearLayout mapButton;

  @NonNull
  public final TextView radiusText;

  @NonNull
  public final LinearLayout mapInfoLayout;

  @NonNull
  public final LinearLayout placeholderLayout;

  @NonNull
  public final ImageView screenshotView;

  /**
   * Editable input, like maxPriceInput and remarkInput; all three are typed EditText, so their
   * views must be EditText or a subclass.
   */
  @NonNull
  public final EditText minPriceInput;

  @NonNull
  public final EditText maxPriceInput;

  @NonNull
  public final TextView otherHint;

  @NonNull
  public final EditText remarkInput;

  @NonNull
  public final TextView submitButton;

  /**
   * Arguments come in the same order as the lookups in bind. Many share a type (TextView,
   * LinearLayout, EditText), so two swapped arguments of the same type would still compile but
   * bind the wrong view to a field.
   */
  private ActivityShopLocationAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull TitleView titleBar,
      @NonNull PageStateLayout pageStateLayout,
      @NonNull TextView searchNameText,
      @NonNull TextView priceText,
      @NonNull TextView priceSuffixText,
      @NonNull TextView salePriceText,
      @NonNull TextView buyNumberText,
      @NonNull LinearLayout industryButton,
      @NonNull TextView industryText,
      @NonNull LinearLayout mapButton,
      @NonNull TextView radiusText,
      @NonNull LinearLayout mapInfoLayout,
      @NonNull LinearLayout placeholderLayout,
      @NonNull ImageView screenshotView,
      @NonNull EditText minPriceInput,
      @NonNull EditText maxPriceInput,
      @NonNull TextView otherHint,
      @NonNull EditText remarkInput,
      @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.pageStateLayout = pageStateLayout;
    this.searchNameText = searchNameText;
    this.priceText = priceText;
    this.priceSuffixText = priceSuffixText;
    this.salePriceText = salePriceText;
    this.buyNumberText = buyNumberText;
    this.industryButton = industryButton;
    this.industryText = industryText;
    this.mapButton = mapButton;
    this.radiusText = radiusText;
    this.mapInfoLayout = mapInfoLayout;
    this.placeholderLayout = placeholderLayout;
    this.screenshotView = screenshotView;
    this.minPriceInput = minPriceInput;
    this.maxPriceInput = maxPriceInput;
    this.otherHint = otherHint;
    this.remarkInput = remarkInput;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes are not applied until a container adds
   * getRoot.
   */
  @NonNull
  public static ActivityShopLocationAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopLocationAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so that bind always gets the layout root; parent must be
    // non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_shop_location_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every bound view is required; the first one missing is named in the thrown exception.
   */
  @NonNull
  public static ActivityShopLocationAnalysisBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order follows the field order, from titleBar to submitButton. For example, if
      // placeholderLayout is missing, the twelve views before it have been found and are dropped,
      // screenshotView and the rest are never searched, and the message names placeholderLayout.
      id = R.id.titleBar;
      TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.pageStateLayout;
      PageStateLayout pageStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageStateLayout == null) {
        break missingId;
      }

      id = R.id.searchNameText;
      TextView searchNameText = ViewBindings.findChildViewById(rootView, id);
      if (searchNameText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.priceSuffixText;
      TextView priceSuffixText = ViewBindings.findChildViewById(rootView, id);
      if (priceSuffixText == null) {
        break missingId;
      }

      id = R.id.salePriceText;
      TextView salePriceText = ViewBindings.findChildViewById(rootView, id);
      if (salePriceText == null) {
        break missingId;
      }

      id = R.id.buyNumberText;
      TextView buyNumberText = ViewBindings.findChildViewById(rootView, id);
      if (buyNumberText == null) {
        break missingId;
      }

      id = R.id.industryButton;
      LinearLayout industryButton = ViewBindings.findChildViewById(rootView, id);
      if (industryButton == null) {
        break missingId;
      }

      id = R.id.industryText;
      TextView industryText = ViewBindings.findChildViewById(rootView, id);
      if (industryText == null) {
        break missingId;
      }

      id = R.id.mapButton;
      LinearLayout mapButton = ViewBindings.findChildViewById(rootView, id);
      if (mapButton == null) {
        break missingId;
      }

      id = R.id.radiusText;
      TextView radiusText = ViewBindings.findChildViewById(rootView, id);
      if (radiusText == null) {
        break missingId;
      }

      id = R.id.mapInfoLayout;
      LinearLayout mapInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapInfoLayout == null) {
        break missingId;
      }

      id = R.id.placeholderLayout;
      LinearLayout placeholderLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeholderLayout == null) {
        break missingId;
      }

      id = R.id.screenshotView;
      ImageView screenshotView = ViewBindings.findChildViewById(rootView, id);
      if (screenshotView == null) {
        break missingId;
      }

      // Found by exact id only; minPriceInput and maxPriceInput are separate ids, so one present
      // does not cover the other.
      id = R.id.minPriceInput;
      EditText minPriceInput = ViewBindings.findChildViewById(rootView, id);
      if (minPriceInput == null) {
        break missingId;
      }

      id = R.id.maxPriceInput;
      EditText maxPriceInput = ViewBindings.findChildViewById(rootView, id);
      if (maxPriceInput == null) {
        break missingId;
      }

      id = R.id.otherHint;
      TextView otherHint = ViewBindings.findChildViewById(rootView, id);
      if (otherHint == null) {
        break missingId;
      }

      id = R.id.remarkInput;
      EditText remarkInput = ViewBindings.findChildViewById(rootView, id);
      if (remarkInput == null) {
        break missingId;
      }

      id = R.id.submitButton;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all nineteen lookups succeed, so a root of the
      // wrong type shows up as ClassCastException only when every child is present.
      return new ActivityShopLocationAnalysisBinding((LinearLayout) rootView, titleBar, pageStateLayout, searchNameText, priceText, priceSuffixText, salePriceText, buyNumberText, industryButton, industryText, mapButton, radiusText, mapInfoLayout, placeholderLayout, screenshotView, minPriceInput, maxPriceInput, otherHint, remarkInput, submitButton);
    }
    // Reached only through a break; id still holds the id whose lookup returned null, and
    // getResourceName turns it into package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
