/*
 * Holds the ad image and the skip and action texts of an inflated activity_splash_v2 tree. Either
 * inflate overload creates the tree and sends its root to bind. bind looks up the three ids in
 * turn and returns a binding with all fields set, or throws naming the first missing id. The root
 * is kept as a FrameLayout, so callers can add or reorder children on getRoot directly.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.sscm.R;

/**
 * Binding for the splash screen (layout activity_splash_v2): a FrameLayout whose ad image, skip and action views are laid out with FrameLayout params; SplashActivity adds the ad video view at index 0.
 */
public final class ActivitySplashV2Binding implements ViewBinding {
   /**
    * Root returned by getRoot; bind casts the given view to FrameLayout, so a root of another type
    * throws ClassCastException once all three children are found.
    */
   private final FrameLayout rootView;

   public final ImageView ivAd;

   public final TextView tvSkip;

   public final TextView tvAction;

   private ActivitySplashV2Binding(FrameLayout rootView, ImageView ivAd, TextView tvSkip, TextView tvAction) {
      this.rootView = rootView;
      this.ivAd = ivAd;
      this.tvSkip = tvSkip;
      this.tvAction = tvAction;
   }

   @Override
   public FrameLayout getRoot() {
      return rootView;
   }

   /**
    * Order is iv_ad, tv_skip, tv_action. If iv_ad is absent, id is R.id.iv_ad at the break,
    * neither text view is searched, and the message names iv_ad.
    */
   public static ActivitySplashV2Binding bind(View rootView) {
      int id;
      missingId: {
         id = R.id.iv_ad;
         ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
         if (ivAd == null) {
            break missingId;
         }

         id = R.id.tv_skip;
         TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
         if (tvSkip == null) {
            break missingId;
         }

         id = R.id.tv_action;
         TextView tvAction = ViewBindings.findChildViewById(rootView, id);
         if (tvAction == null) {
            break missingId;
         }

         return new ActivitySplashV2Binding((FrameLayout) rootView, ivAd, tvSkip, tvAction);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * Uses a null parent, so the caller must place getRoot somewhere itself, typically through
    * setContentView.
    */
   public static ActivitySplashV2Binding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * attachToRoot is false so bind receives the inflated root; when attachToParent is true, parent
    * must be non-null for addView.
    */
   public static ActivitySplashV2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_splash_v2, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
