/*
 * Wraps the activity_test_mode layout, a LinearLayout root holding a title bar and four text
 * entries, exposed as final fields. The inflate overloads inflate the layout and hand the root to
 * bind. bind looks up each view by id and either returns a filled binding or throws
 * NullPointerException naming the first id it could not find.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendazo.android.common.view.TitleView;

import com.rendazo.sscm.R;

/**
 * Binding for the test mode screen (layout activity_test_mode): title bar and its four entries.
 */
public final class ActivityTestModeBinding implements ViewBinding {
   private final LinearLayout rootView;

   public final TitleView titleView;

   public final TextView flowFirst;

   public final TextView flowSecond;

   public final TextView flowThird;

   public final TextView flowFourth;

   /**
    * Private; instances are built only by bind, after all five views were found.
    */
   private ActivityTestModeBinding(LinearLayout rootView, TitleView titleView, TextView flowFirst, TextView flowSecond, TextView flowThird, TextView flowFourth) {
      this.rootView = rootView;
      this.titleView = titleView;
      this.flowFirst = flowFirst;
      this.flowSecond = flowSecond;
      this.flowThird = flowThird;
      this.flowFourth = flowFourth;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   /**
    * The ids are snake_case (title_view, flow_first and so on) while the fields are camelCase. The
    * lookup order, title_view and then flow_first through flow_fourth, decides which id the
    * exception names when several are missing.
    */
   public static ActivityTestModeBinding bind(View rootView) {
      int id;
      missingId: {
         id = R.id.title_view;
         TitleView titleView = ViewBindings.findChildViewById(rootView, id);
         if (titleView == null) {
            break missingId;
         }

         id = R.id.flow_first;
         TextView flowFirst = ViewBindings.findChildViewById(rootView, id);
         if (flowFirst == null) {
            break missingId;
         }

         id = R.id.flow_second;
         TextView flowSecond = ViewBindings.findChildViewById(rootView, id);
         if (flowSecond == null) {
            break missingId;
         }

         id = R.id.flow_third;
         TextView flowThird = ViewBindings.findChildViewById(rootView, id);
         if (flowThird == null) {
            break missingId;
         }

         id = R.id.flow_fourth;
         TextView flowFourth = ViewBindings.findChildViewById(rootView, id);
         if (flowFourth == null) {
            break missingId;
         }

         // The root must be a LinearLayout for this cast to succeed; this line is reached only
         // after all five lookups returned non-null views.
         return new ActivityTestModeBinding((LinearLayout) rootView, titleView, flowFirst, flowSecond, flowThird, flowFourth);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static ActivityTestModeBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ActivityTestModeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_test_mode, parent, false);
      // With attachToParent true, a null parent fails at addView, so callers that want the view
      // attached must pass the container.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
