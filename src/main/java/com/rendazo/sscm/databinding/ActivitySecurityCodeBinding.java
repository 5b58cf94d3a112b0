/*
 * Exposes the views of an inflated activity_security_code tree: the title bar, two text lines and
 * the code entry view. Callers go through inflate or hand an existing root to bind. bind checks
 * the four ids one after another and builds the binding only when all are present. Otherwise it
 * throws a NullPointerException naming the first id it could not find.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendazo.android.common.view.TitleView;
import com.rendazo.sscm.ui.view.VerificationView;

import com.rendazo.sscm.R;

/**
 * Binding for the SMS code screen (layout activity_security_code): title bar, the resend text (text_first), the
 * "code sent to" line (text_third) and the code boxes.
 */
public final class ActivitySecurityCodeBinding implements ViewBinding {
   private final ConstraintLayout rootView;

   public final TitleView titleView;

   public final TextView textFirst;

   public final TextView textThird;

   /**
    * Typed as the project's VerificationView, so the view with R.id.verification_view must be that
    * class or a subclass, otherwise the assignment in bind throws ClassCastException.
    */
   public final VerificationView verificationView;

   private ActivitySecurityCodeBinding(ConstraintLayout rootView, TitleView titleView, TextView textFirst, TextView textThird, VerificationView verificationView) {
      this.rootView = rootView;
      this.titleView = titleView;
      this.textFirst = textFirst;
      this.textThird = textThird;
      this.verificationView = verificationView;
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   /**
    * Lookup order is title_view, text_first, text_third, verification_view. For example, with the
    * first two present and text_third absent, id equals R.id.text_third at the break,
    * verification_view is never looked up, and the thrown message names text_third.
    */
   public static ActivitySecurityCodeBinding bind(View rootView) {
      int id;
      missingId: {
         id = R.id.title_view;
         TitleView titleView = ViewBindings.findChildViewById(rootView, id);
         if (titleView == null) {
            break missingId;
         }

         id = R.id.text_first;
         TextView textFirst = ViewBindings.findChildViewById(rootView, id);
         if (textFirst == null) {
            break missingId;
         }

         id = R.id.text_third;
         TextView textThird = ViewBindings.findChildViewById(rootView, id);
         if (textThird == null) {
            break missingId;
         }

         id = R.id.verification_view;
         VerificationView verificationView = ViewBindings.findChildViewById(rootView, id);
         if (verificationView == null) {
            break missingId;
         }

         return new ActivitySecurityCodeBinding((ConstraintLayout) rootView, titleView, textFirst, textThird, verificationView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * Passes a null parent and no attaching, so the caller is responsible for adding getRoot to a
    * container, for example through setContentView.
    */
   public static ActivitySecurityCodeBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Inflates with attachToRoot false and then calls addView itself, so bind always receives the
    * inflated layout root rather than the parent.
    */
   public static ActivitySecurityCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_security_code, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
