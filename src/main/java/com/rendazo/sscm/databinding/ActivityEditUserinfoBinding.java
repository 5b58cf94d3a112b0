/*
 * Wraps the profile editor's root LinearLayout with final references to three child views, found
 * by id in bind. Both inflate overloads build the tree from activity_edit_userinfo and then
 * delegate to bind. It carries no null annotations, yet bind still either fills every field with a
 * non-null view or throws.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendazo.android.common.view.TitleView;

import com.rendazo.sscm.R;

/**
 * Binding for the profile editor (layout activity_edit_userinfo): title bar, the editable fields list and the bound phone line (empty_text).
 */
public final class ActivityEditUserinfoBinding implements ViewBinding {
   private final LinearLayout rootView;

   public final TitleView titleBar;

   public final RecyclerView recyclerView;

   public final TextView emptyText;

   private ActivityEditUserinfoBinding(LinearLayout rootView, TitleView titleBar, RecyclerView recyclerView, TextView emptyText) {
      this.rootView = rootView;
      this.titleBar = titleBar;
      this.recyclerView = recyclerView;
      this.emptyText = emptyText;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   /**
    * Declared before inflate, but it is where both inflate overloads end. rootView must be a
    * LinearLayout, or the cast at the return throws ClassCastException.
    */
   public static ActivityEditUserinfoBinding bind(View rootView) {
      int id;
      missingId: {
         id = R.id.title_bar;
         TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
         if (titleBar == null) {
            break missingId;
         }

         id = R.id.recycler_view;
         RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
         if (recyclerView == null) {
            break missingId;
         }

         // Order matters only for the error. If both recycler_view and empty_text are missing, the
         // exception names recycler_view, because the scan stops at the first gap.
         id = R.id.empty_text;
         TextView emptyText = ViewBindings.findChildViewById(rootView, id);
         if (emptyText == null) {
            break missingId;
         }

         return new ActivityEditUserinfoBinding((LinearLayout) rootView, titleBar, recyclerView, emptyText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static ActivityEditUserinfoBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * parent has no annotation, but it may be null only when attachToParent is false, since addView
    * is called on it otherwise.
    */
   public static ActivityEditUserinfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_edit_userinfo, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
