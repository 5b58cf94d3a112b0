/*
 * Binds one brand item row: a LinearLayout root and thirteen descendant views exposed as public
 * final fields. inflate creates the row from recycle_item_brand_search_result and passes it to
 * bind. bind resolves all thirteen ids in field order and either returns a complete binding or
 * throws naming the first id it could not find. Nothing here sets text or images; the binding only
 * locates views.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendazo.sscm.R;

/**
 * Binding for a brand card of the brand lists (layout recycle_item_brand_search_result), the views BrandInfoCardRvAdapter fills: logo, name, category, shop counts (all, new, in the city), join heat and rank tag.
 */
public final class RecycleItemBrandSearchResultBinding implements ViewBinding {
   /**
    * No nullability annotations appear in this class, but bind passes only views it has already
    * checked for null, so on any built instance every field is non-null.
    */
   private final LinearLayout rootView;

   public final ImageView avatarImage;

   public final TextView brandNameText;

   public final TextView subtitleText;

   /**
    * Typed as LinearLayout, so bind throws ClassCastException if the view with id flow_rank has
    * another class.
    */
   public final LinearLayout flowRank;

   public final TextView rankTagText;

   public final TextView shopCountText;

   public final TextView addShopCountText;

   public final ImageView addShopIcon;

   /**
    * Declared as plain View, so any widget class under city_shop_divider satisfies bind, and
    * callers get only View methods on it.
    */
   public final View cityShopDivider;

   public final LinearLayout cityShopLayout;

   public final TextView cityShopCountText;

   public final LinearLayout headerLayout;

   public final TextView descriptionText;

   /**
    * Thirteen views are passed by position and several share a type, so swapping two TextView or
    * ImageView arguments still compiles and silently wires the wrong field. Keep this order
    * matched to the field list and to the call at the end of bind.
    */
   private RecycleItemBrandSearchResultBinding(LinearLayout rootView, ImageView avatarImage, TextView brandNameText, TextView subtitleText, LinearLayout flowRank, TextView rankTagText, TextView shopCountText, TextView addShopCountText, ImageView addShopIcon, View cityShopDivider, LinearLayout cityShopLayout, TextView cityShopCountText, LinearLayout headerLayout, TextView descriptionText) {
      this.rootView = rootView;
      this.avatarImage = avatarImage;
      this.brandNameText = brandNameText;
      this.subtitleText = subtitleText;
      this.flowRank = flowRank;
      this.rankTagText = rankTagText;
      this.shopCountText = shopCountText;
      this.addShopCountText = addShopCountText;
      this.addShopIcon = addShopIcon;
      this.cityShopDivider = cityShopDivider;
      this.cityShopLayout = cityShopLayout;
      this.cityShopCountText = cityShopCountText;
      this.headerLayout = headerLayout;
      this.descriptionText = descriptionText;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static RecycleItemBrandSearchResultBinding inflate(LayoutInflater inflater) {
      // With no parent the row gets no parent-supplied LayoutParams and stays detached.
      return inflate(inflater, null, false);
   }

   public static RecycleItemBrandSearchResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false so the row itself, not the parent, reaches bind. A parent passed
      // with attachToParent false only supplies LayoutParams; with attachToParent true a null
      // parent throws NullPointerException in addView.
      View root = inflater.inflate(R.layout.recycle_item_brand_search_result, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static RecycleItemBrandSearchResultBinding bind(View rootView) {
      // id is set before each lookup, so after a break it names the view that came back null.
      // Resource ids use snake_case and fields use camelCase; for example,
      // R.id.add_shop_count_text fills addShopCountText.
      int id;
      missingId: {
         id = R.id.avatar_image;
         ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
         if (avatarImage == null) {
            break missingId;
         }

         id = R.id.brand_name_text;
         TextView brandNameText = ViewBindings.findChildViewById(rootView, id);
         if (brandNameText == null) {
            break missingId;
         }

         id = R.id.subtitle_text;
         TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
         if (subtitleText == null) {
            break missingId;
         }

         id = R.id.flow_rank;
         LinearLayout flowRank = ViewBindings.findChildViewById(rootView, id);
         if (flowRank == null) {
            break missingId;
         }

         id = R.id.rank_tag_text;
         TextView rankTagText = ViewBindings.findChildViewById(rootView, id);
         if (rankTagText == null) {
            break missingId;
         }

         id = R.id.shop_count_text;
         TextView shopCountText = ViewBindings.findChildViewById(rootView, id);
         if (shopCountText == null) {
            break missingId;
         }

         id = R.id.add_shop_count_text;
         TextView addShopCountText = ViewBindings.findChildViewById(rootView, id);
         if (addShopCountText == null) {
            break missingId;
         }

         id = R.id.add_shop_icon;
         ImageView addShopIcon = ViewBindings.findChildViewById(rootView, id);
         if (addShopIcon == null) {
            break missingId;
         }

         id = R.id.city_shop_divider;
         // Fetched as a plain View, so no class check applies to this lookup.
         View cityShopDivider = ViewBindings.findChildViewById(rootView, id);
         if (cityShopDivider == null) {
            break missingId;
         }

         id = R.id.city_shop_layout;
         LinearLayout cityShopLayout = ViewBindings.findChildViewById(rootView, id);
         if (cityShopLayout == null) {
            break missingId;
         }

         id = R.id.city_shop_count_text;
         TextView cityShopCountText = ViewBindings.findChildViewById(rootView, id);
         if (cityShopCountText == null) {
            break missingId;
         }

         id = R.id.header_layout;
         LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
         if (headerLayout == null) {
            break missingId;
         }

         id = R.id.description_text;
         TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
         if (descriptionText == null) {
            break missingId;
         }

         // The root cast runs last; a root that is not a LinearLayout throws ClassCastException
         // even after all thirteen lookups pass.
         return new RecycleItemBrandSearchResultBinding((LinearLayout) rootView, avatarImage, brandNameText, subtitleText, flowRank, rankTagText, shopCountText, addShopCountText, addShopIcon, cityShopDivider, cityShopLayout, cityShopCountText, headerLayout, descriptionText);
      }
      // getResourceName expands the numeric id into its package:type/name string, so the message
      // shows, for example, the id name description_text rather than a number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
