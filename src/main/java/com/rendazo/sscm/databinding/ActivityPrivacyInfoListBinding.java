/*
 * Holds the title bar and list of an inflated activity_privacy_info_list tree for the screens that
 * share that layout. Inflation and binding follow the same path: either inflate overload builds
 * the view tree and passes it to bind, which fills both fields or throws.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendazo.android.common.view.TitleView;

import com.rendazo.sscm.R;

/**
 * Binding for the privacy lists (layout activity_privacy_info_list, shared by the personal-info list and the SDK list): title bar and the list.
 */
public final class ActivityPrivacyInfoListBinding implements ViewBinding {
   /**
    * Root view returned by getRoot; it is the same object passed to bind, cast to LinearLayout.
    */
   private final LinearLayout rootView;

   public final TitleView titleView;

   public final RecyclerView listView;

   private ActivityPrivacyInfoListBinding(LinearLayout rootView, TitleView titleView, RecyclerView listView) {
      this.rootView = rootView;
      this.titleView = titleView;
      this.listView = listView;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   /**
    * Takes the lookups in a fixed order. For example, if title_view is found but list_view is not,
    * id still holds R.id.list_view at the break, and getResourceName turns it into the full
    * package:type/entry name used in the NullPointerException message.
    */
   public static ActivityPrivacyInfoListBinding bind(View rootView) {
      int id;
      missingId: {
         id = R.id.title_view;
         TitleView titleView = ViewBindings.findChildViewById(rootView, id);
         if (titleView == null) {
            break missingId;
         }

         id = R.id.list_view;
         RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
         if (listView == null) {
            break missingId;
         }

         return new ActivityPrivacyInfoListBinding((LinearLayout) rootView, titleView, listView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static ActivityPrivacyInfoListBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * The root is inflated with attachToRoot false so parent only supplies LayoutParams, then added
    * by hand; parent must therefore be non-null whenever attachToParent is true.
    */
   public static ActivityPrivacyInfoListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_privacy_info_list, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
