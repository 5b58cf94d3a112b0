/*
 * Maps the eight views of activity_code_scan under a FrameLayout root to final fields. Unlike the
 * other bindings, bind appears before the inflate methods here, but the flow is the same. inflate
 * builds the tree and calls bind, which finds each id in turn and throws a NullPointerException
 * naming the first view it cannot find.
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

import com.rendazo.sscm.R;

/**
 * Binding for the code scanner (layout activity_code_scan): the camera view's container (body_layout), the still image of a picked picture, back, the tip, the album button and the retry/confirm row.
 */
public final class ActivityCodeScanBinding implements ViewBinding {
   /**
    * Root of the tree, typed FrameLayout to match the cast in bind.
    */
   private final FrameLayout rootView;

   /**
    * FrameLayout found under R.id.body_layout. Being a ViewGroup, it can take child views added at
    * run time.
    */
   public final FrameLayout bodyLayout;

   public final ImageView ivImage;

   public final ImageView backIcon;

   public final TextView detailText;

   public final ImageView ivTake;

   /**
    * LinearLayout found under R.id.ll_operator. tvRetry and tvSure are looked up on their own, so
    * this class makes no claim about which views sit inside it.
    */
   public final LinearLayout llOperator;

   public final TextView tvRetry;

   public final TextView tvSure;

   /**
    * Private: instances come only from bind, once every view has been found.
    */
   private ActivityCodeScanBinding(FrameLayout rootView, FrameLayout bodyLayout, ImageView ivImage, ImageView backIcon, TextView detailText, ImageView ivTake, LinearLayout llOperator, TextView tvRetry, TextView tvSure) {
      this.rootView = rootView;
      this.bodyLayout = bodyLayout;
      this.ivImage = ivImage;
      this.backIcon = backIcon;
      this.detailText = detailText;
      this.ivTake = ivTake;
      this.llOperator = llOperator;
      this.tvRetry = tvRetry;
      this.tvSure = tvSure;
   }

   /**
    * Returns the FrameLayout root for setContentView or a container.
    */
   @Override
   public FrameLayout getRoot() {
      return rootView;
   }

   /**
    * rootView must be the layout's FrameLayout root. The cast in the return statement throws
    * ClassCastException for any other type.
    */
   public static ActivityCodeScanBinding bind(View rootView) {
      int id;
      // A null lookup breaks out of this labelled block, and id names the view that was not found.
      missingId: {
         // Lookups follow this order, so the earliest missing id in this sequence is the one
         // reported.
         id = R.id.body_layout;
         FrameLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
         if (bodyLayout == null) {
            break missingId;
         }

         id = R.id.iv_image;
         ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
         if (ivImage == null) {
            break missingId;
         }

         id = R.id.back_icon;
         ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
         if (backIcon == null) {
            break missingId;
         }

         id = R.id.detail_text;
         TextView detailText = ViewBindings.findChildViewById(rootView, id);
         if (detailText == null) {
            break missingId;
         }

         id = R.id.iv_take;
         ImageView ivTake = ViewBindings.findChildViewById(rootView, id);
         if (ivTake == null) {
            break missingId;
         }

         id = R.id.ll_operator;
         LinearLayout llOperator = ViewBindings.findChildViewById(rootView, id);
         if (llOperator == null) {
            break missingId;
         }

         id = R.id.tv_retry;
         TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
         if (tvRetry == null) {
            break missingId;
         }

         id = R.id.tv_sure;
         TextView tvSure = ViewBindings.findChildViewById(rootView, id);
         if (tvSure == null) {
            break missingId;
         }

         // Runs only when all eight lookups succeeded.
         return new ActivityCodeScanBinding((FrameLayout) rootView, bodyLayout, ivImage, backIcon, detailText, ivTake, llOperator, tvRetry, tvSure);
      }
      // getResourceName gives the package:type/entry name of the failing id for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * Inflates with no parent and no attachment, so the root's layout_ attributes yield no
    * LayoutParams.
    */
   public static ActivityCodeScanBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * parent must be non-null whenever attachToParent is true, because addView is called on it.
    */
   public static ActivityCodeScanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing false makes inflate return the layout root rather than parent, which bind needs.
      View root = inflater.inflate(R.layout.activity_code_scan, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
