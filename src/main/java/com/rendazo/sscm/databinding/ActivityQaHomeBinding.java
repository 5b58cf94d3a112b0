package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;

import com.rendazo.sscm.R;

/**
 * Binding for the Q&A home screen (layout activity_qa_home): the root is the fragment container (container_fragment)
 * QAHomeActivity adds AigcFragment into.
 */
public final class ActivityQaHomeBinding implements ViewBinding {
   private final FrameLayout rootView;

   public final FrameLayout containerFragment;

   private ActivityQaHomeBinding(FrameLayout rootView, FrameLayout containerFragment) {
      this.rootView = rootView;
      this.containerFragment = containerFragment;
   }

   @Override
   public FrameLayout getRoot() {
      return rootView;
   }

   public static ActivityQaHomeBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ActivityQaHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_qa_home, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static ActivityQaHomeBinding bind(View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }
      FrameLayout containerFragment = (FrameLayout) rootView;
      return new ActivityQaHomeBinding(containerFragment, containerFragment);
   }
}
