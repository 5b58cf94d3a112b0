/*
 * Wraps an inflated activity_privacy_center view tree and keeps direct references to its title bar
 * and list, so callers skip repeated findViewById calls. Both inflate overloads end in bind, and
 * callers holding an already inflated root can call bind directly. bind either returns a binding
 * with every field set or throws, so it never returns null and no field is null afterwards.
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
 * Binding for the privacy centre (layout activity_privacy_center): title bar and the list of privacy settings.
 */
public final class ActivityPrivacyCenterBinding implements ViewBinding {
   /**
    * Root of the layout, handed back by getRoot; bind casts the given view to LinearLayout, so a
    * root of any other type fails with ClassCastException.
    */
   private final LinearLayout rootView;

   public final TitleView titleView;

   public final RecyclerView recyclerView;

   private ActivityPrivacyCenterBinding(LinearLayout rootView, TitleView titleView, RecyclerView recyclerView) {
      this.rootView = rootView;
      this.titleView = titleView;
      this.recyclerView = recyclerView;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   /**
    * Looks up title_view first, then recycler_view. A break out of the labeled block leaves id
    * holding the lookup that failed, so the exception names the first missing view, and views
    * after it are never searched.
    */
   public static ActivityPrivacyCenterBinding bind(View rootView) {
      int id;
      missingId: {
         id = R.id.title_view;
         TitleView titleView = ViewBindings.findChildViewById(rootView, id);
         if (titleView == null) {
            break missingId;
         }

         id = R.id.recycler_view;
         RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
         if (recyclerView == null) {
            break missingId;
         }

         return new ActivityPrivacyCenterBinding((LinearLayout) rootView, titleView, recyclerView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static ActivityPrivacyCenterBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ActivityPrivacyCenterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_privacy_center, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
