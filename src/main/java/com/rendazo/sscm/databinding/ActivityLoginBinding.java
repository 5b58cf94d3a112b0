/*
 * Binds the phone login layout's root ConstraintLayout to five required child views. Both inflate
 * overloads build activity_login detached, optionally add it to a parent, and pass the root to
 * bind. bind finds the views in declaration order and throws, naming the first id it cannot find.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.qmui.helper.QMUISpanTouchFixTextView;
import com.rendazo.sscm.R;

/**
 * Binding for the phone login screen (layout activity_login): the phone number panel, the next button and the agreement checkbox with its text.
 */
public final class ActivityLoginBinding implements ViewBinding {
   private final ConstraintLayout rootView;

   /**
    * Typed as a plain View, so only its existence is verified; a caller needing a specific
    * container type must cast.
    */
   public final View loginPanel;

   public final EditText phoneInput;

   public final TextView nextButton;

   /**
    * An ImageView rather than a checkable widget, so it holds no checked state of its own; whoever
    * uses the binding has to track it.
    */
   public final ImageView agreementCheck;

   public final QMUISpanTouchFixTextView agreementText;

   private ActivityLoginBinding(ConstraintLayout rootView, View loginPanel, EditText phoneInput, TextView nextButton, ImageView agreementCheck, QMUISpanTouchFixTextView agreementText) {
      this.rootView = rootView;
      this.loginPanel = loginPanel;
      this.phoneInput = phoneInput;
      this.nextButton = nextButton;
      this.agreementCheck = agreementCheck;
      this.agreementText = agreementText;
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   /**
    * Stops at the first missing view. For instance, with next_button absent, agreement_check and
    * agreement_text are never searched and the error names next_button.
    */
   public static ActivityLoginBinding bind(View rootView) {
      int id;
      missingId: {
         id = R.id.login_panel;
         View loginPanel = ViewBindings.findChildViewById(rootView, id);
         if (loginPanel == null) {
            break missingId;
         }

         id = R.id.phone_input;
         EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
         if (phoneInput == null) {
            break missingId;
         }

         id = R.id.next_button;
         TextView nextButton = ViewBindings.findChildViewById(rootView, id);
         if (nextButton == null) {
            break missingId;
         }

         id = R.id.agreement_check;
         ImageView agreementCheck = ViewBindings.findChildViewById(rootView, id);
         if (agreementCheck == null) {
            break missingId;
         }

         id = R.id.agreement_text;
         QMUISpanTouchFixTextView agreementText = ViewBindings.findChildViewById(rootView, id);
         if (agreementText == null) {
            break missingId;
         }

         // The root is cast to ConstraintLayout, so a layout with any other top element throws
         // ClassCastException even when all children are present.
         return new ActivityLoginBinding((ConstraintLayout) rootView, loginPanel, phoneInput, nextButton, agreementCheck, agreementText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static ActivityLoginBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * parent has no null annotation, but it can be null only when attachToParent is false.
    */
   public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_login, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
