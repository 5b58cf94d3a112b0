/*
 * Keeps the title bar, settings list and bottom text button of an inflated activity_setting_layout
 * tree. inflate creates the tree without a parent or with one only for LayoutParams, then passes
 * the root to bind. bind resolves the three ids in order and builds the binding only if all exist.
 * A missing id becomes a NullPointerException carrying its resource name.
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
 * Binding for the settings screen (layout activity_setting_layout): title bar, the settings list and the log-out button.
 */
public final class ActivitySettingBinding implements ViewBinding {
   private final LinearLayout rootView;

   public final TitleView titleBar;

   public final RecyclerView listView;

   /**
    * Typed TextView, so the view at R.id.action_button must be a TextView or a subclass; a Button
    * qualifies, since Button extends TextView.
    */
   public final TextView actionButton;

   private ActivitySettingBinding(LinearLayout rootView, TitleView titleBar, RecyclerView listView, TextView actionButton) {
      this.rootView = rootView;
      this.titleBar = titleBar;
      this.listView = listView;
      this.actionButton = actionButton;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   /**
    * Order is title_bar, list_view, action_button. If list_view is absent, id equals
    * R.id.list_view at the break, action_button is skipped, and the message names list_view.
    */
   public static ActivitySettingBinding bind(View rootView) {
      int id;
      missingId: {
         id = R.id.title_bar;
         TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
         if (titleBar == null) {
            break missingId;
         }

         id = R.id.list_view;
         RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
         if (listView == null) {
            break missingId;
         }

         id = R.id.action_button;
         TextView actionButton = ViewBindings.findChildViewById(rootView, id);
         if (actionButton == null) {
            break missingId;
         }

         return new ActivitySettingBinding((LinearLayout) rootView, titleBar, listView, actionButton);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static ActivitySettingBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * attachToRoot stays false so bind receives the layout root; with attachToParent true the root
    * is added to parent afterwards, which requires a non-null parent.
    */
   public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_setting_layout, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
