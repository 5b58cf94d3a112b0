/*
 * Binds the me_v2_more_activity layout's title bar, page-state container and list to typed fields
 * on a LinearLayout root. inflate builds the tree and delegates to bind, which resolves
 * title_view, page_state and recycler_view in that order and throws on the first one absent.
 * Unlike the annotated bindings beside it, its signatures carry no nullness annotations, though
 * bind never returns null.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.android.common.view.TitleView;

import com.rendazo.sscm.R;

/**
 * Binding for the Me "more" screen (layout me_v2_more_activity): title bar, the page state and the menu list.
 */
public final class MeV2MoreActivityBinding implements ViewBinding {
   /**
    * Returned by getRoot; set only after bind has found all three children.
    */
   private final LinearLayout rootView;

   public final TitleView titleView;

   public final PageStateLayout pageState;

   public final RecyclerView recyclerView;

   private MeV2MoreActivityBinding(LinearLayout rootView, TitleView titleView, PageStateLayout pageState, RecyclerView recyclerView) {
      this.rootView = rootView;
      this.titleView = titleView;
      this.pageState = pageState;
      this.recyclerView = recyclerView;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static MeV2MoreActivityBinding bind(View rootView) {
      int id;
      // Each id is assigned before its lookup, so a break leaves id on the missing view. For
      // example, with title_view present but page_state absent, id holds R.id.page_state.
      missingId: {
         id = R.id.title_view;
         TitleView titleView = ViewBindings.findChildViewById(rootView, id);
         if (titleView == null) {
            break missingId;
         }

         id = R.id.page_state;
         PageStateLayout pageState = ViewBindings.findChildViewById(rootView, id);
         if (pageState == null) {
            break missingId;
         }

         id = R.id.recycler_view;
         RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
         if (recyclerView == null) {
            break missingId;
         }

         // The cast requires the layout root to be a LinearLayout.
         return new MeV2MoreActivityBinding((LinearLayout) rootView, titleView, pageState, recyclerView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static MeV2MoreActivityBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static MeV2MoreActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing parent supplies layout params without attaching; addView attaches on request and
      // needs a non-null parent.
      View root = inflater.inflate(R.layout.me_v2_more_activity, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
