/*
 * Holds typed references to the twelve views of the activity_brand_introduction_v3 layout, which
 * sits under a FrameLayout root. A caller either calls inflate, which builds the view tree and
 * passes it to bind, or passes an existing tree straight to bind. bind looks up each id in a fixed
 * order and builds the object only when every view is found. Otherwise it throws a
 * NullPointerException that names the first id it could not find. All fields are final, so a
 * binding stays tied to the one tree it was built from.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.sscm.R;
import com.youth.banner.Banner;

/**
 * Binding for the brand introduction V3 page (layout activity_brand_introduction_v3): back and share, the top banner, title, price, offers and recite texts, the content modules, the bottom row (online service, report example, buy) and the page state.
 */
public final class ActivityBrandIntroductionV3Binding implements ViewBinding {
   /**
    * Top view of the tree. It stays private and is reached through getRoot; it is typed
    * FrameLayout because bind casts the root to that type.
    */
   private final FrameLayout rootView;

   public final ImageView backIcon;

   public final ImageView menuIcon;

   public final Banner topBanner;

   public final TextView titleText;

   public final TextView priceText;

   public final TextView descText;

   public final TextView reciteText;

   /**
    * LinearLayout found under R.id.content_layout. As a ViewGroup it can take child views added at
    * run time.
    */
   public final LinearLayout contentLayout;

   public final ImageView ivOnlineService;

   public final TextView btnReportExample;

   public final TextView btnGo;

   /**
    * PageStateLayout from the shared common view package, found under R.id.page_state.
    */
   public final PageStateLayout pageState;

   /**
    * Private: instances come only from bind, which has already checked that none of these views is
    * null.
    */
   private ActivityBrandIntroductionV3Binding(FrameLayout rootView, ImageView backIcon, ImageView menuIcon, Banner topBanner, TextView titleText, TextView priceText, TextView descText, TextView reciteText, LinearLayout contentLayout, ImageView ivOnlineService, TextView btnReportExample, TextView btnGo, PageStateLayout pageState) {
      this.rootView = rootView;
      this.backIcon = backIcon;
      this.menuIcon = menuIcon;
      this.topBanner = topBanner;
      this.titleText = titleText;
      this.priceText = priceText;
      this.descText = descText;
      this.reciteText = reciteText;
      this.contentLayout = contentLayout;
      this.ivOnlineService = ivOnlineService;
      this.btnReportExample = btnReportExample;
      this.btnGo = btnGo;
      this.pageState = pageState;
   }

   /**
    * Returns the FrameLayout root. This is the view to hand to setContentView or to add to a
    * container.
    */
   @Override
   public FrameLayout getRoot() {
      return rootView;
   }

   /**
    * Inflates with no parent, so the root's layout_ attributes have no parent LayoutParams to
    * build from, and the result is not attached anywhere.
    */
   public static ActivityBrandIntroductionV3Binding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * When attachToParent is true, parent must not be null, because parent.addView is called on it.
    */
   public static ActivityBrandIntroductionV3Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false because LayoutInflater would otherwise return parent instead of the
      // layout root. Here parent only supplies LayoutParams, and attaching is done by hand below.
      View root = inflater.inflate(R.layout.activity_brand_introduction_v3, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * rootView must be this layout's FrameLayout root. Any other view type makes the cast in the
    * constructor call throw ClassCastException.
    */
   public static ActivityBrandIntroductionV3Binding bind(View rootView) {
      int id;
      // A failed lookup breaks out of this labelled block with id still holding the id that
      // failed, so the code after the block can report it.
      missingId: {
         // Each id is set before its lookup. This order decides which id is reported when several
         // are missing: if both back_icon and menu_icon are absent, back_icon is named.
         id = R.id.back_icon;
         ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
         if (backIcon == null) {
            break missingId;
         }

         id = R.id.menu_icon;
         ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
         if (menuIcon == null) {
            break missingId;
         }

         id = R.id.top_banner;
         Banner topBanner = ViewBindings.findChildViewById(rootView, id);
         if (topBanner == null) {
            break missingId;
         }

         id = R.id.title_text;
         TextView titleText = ViewBindings.findChildViewById(rootView, id);
         if (titleText == null) {
            break missingId;
         }

         id = R.id.price_text;
         TextView priceText = ViewBindings.findChildViewById(rootView, id);
         if (priceText == null) {
            break missingId;
         }

         id = R.id.desc_text;
         TextView descText = ViewBindings.findChildViewById(rootView, id);
         if (descText == null) {
            break missingId;
         }

         id = R.id.recite_text;
         TextView reciteText = ViewBindings.findChildViewById(rootView, id);
         if (reciteText == null) {
            break missingId;
         }

         id = R.id.content_layout;
         LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
         if (contentLayout == null) {
            break missingId;
         }

         id = R.id.iv_online_service;
         ImageView ivOnlineService = ViewBindings.findChildViewById(rootView, id);
         if (ivOnlineService == null) {
            break missingId;
         }

         id = R.id.btn_report_example;
         TextView btnReportExample = ViewBindings.findChildViewById(rootView, id);
         if (btnReportExample == null) {
            break missingId;
         }

         id = R.id.btn_go;
         TextView btnGo = ViewBindings.findChildViewById(rootView, id);
         if (btnGo == null) {
            break missingId;
         }

         id = R.id.page_state;
         PageStateLayout pageState = ViewBindings.findChildViewById(rootView, id);
         if (pageState == null) {
            break missingId;
         }

         // Reached only when all twelve lookups returned a view.
         return new ActivityBrandIntroductionV3Binding((FrameLayout) rootView, backIcon, menuIcon, topBanner, titleText, priceText, descText, reciteText, contentLayout, ivOnlineService, btnReportExample, btnGo, pageState);
      }
      // getResourceName turns the numeric id into a package:type/entry name, which is used in the
      // error message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
