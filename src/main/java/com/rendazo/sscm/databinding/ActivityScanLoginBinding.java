/*
 * Gives typed access to the three controls of an inflated activity_scan_login tree. Either inflate
 * overload creates the tree and passes its root to bind, which fetches the close icon, confirm
 * text and cancel text by id in a fixed order. If any lookup fails, bind throws instead of
 * returning a partly filled binding, so callers can use every field without null checks.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.sscm.R;

/**
 * Binding for the scan-to-log-in confirmation screen (layout activity_scan_login): close icon (tv_cancel, handled like cancel), confirm (detail_text) and cancel (cancel_text).
 */
public final class ActivityScanLoginBinding implements ViewBinding {
   private final ConstraintLayout rootView;

   /**
    * Looked up under R.id.tv_cancel and typed ImageView, so the view carrying that id must be an
    * ImageView or the assignment in bind throws ClassCastException.
    */
   public final ImageView iconOne;

   public final TextView detailText;

   public final TextView cancelText;

   private ActivityScanLoginBinding(ConstraintLayout rootView, ImageView iconOne, TextView detailText, TextView cancelText) {
      this.rootView = rootView;
      this.iconOne = iconOne;
      this.detailText = detailText;
      this.cancelText = cancelText;
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   /**
    * Order is tv_cancel, detail_text, cancel_text. If detail_text is absent, id still holds
    * R.id.detail_text at the break, cancel_text is never searched, and the message names
    * detail_text.
    */
   public static ActivityScanLoginBinding bind(View rootView) {
      int id;
      missingId: {
         id = R.id.tv_cancel;
         ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
         if (iconOne == null) {
            break missingId;
         }

         id = R.id.detail_text;
         TextView detailText = ViewBindings.findChildViewById(rootView, id);
         if (detailText == null) {
            break missingId;
         }

         id = R.id.cancel_text;
         TextView cancelText = ViewBindings.findChildViewById(rootView, id);
         if (cancelText == null) {
            break missingId;
         }

         return new ActivityScanLoginBinding((ConstraintLayout) rootView, iconOne, detailText, cancelText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static ActivityScanLoginBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * parent is used only for LayoutParams during inflation; when attachToParent is true it must be
    * non-null, since addView is called on it.
    */
   public static ActivityScanLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_scan_login, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
