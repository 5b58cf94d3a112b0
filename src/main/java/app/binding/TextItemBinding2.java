/*
 * Binds a layout whose root is itself a TextView. There are no child lookups: bind rejects null
 * and casts the root, and that same view serves as both the root and tvContent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextItemBinding2 implements ViewBinding {
   private final TextView rootView;

   /**
    * The same object as the root, not a child.
    */
   public final TextView tvContent;

   private TextItemBinding2(TextView rootView, TextView tvContent) {
      this.rootView = rootView;
      this.tvContent = tvContent;
   }

   @Override
   public TextView getRoot() {
      return rootView;
   }

   public static TextItemBinding2 bind(View rootView) {
      // An explicit null check, because no id lookup runs here that could report the problem.
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }

      // A root that is not a TextView fails here with a ClassCastException.
      TextView textView = (TextView) rootView;
      return new TextItemBinding2((TextView) rootView, textView);
   }

   public static TextItemBinding2 inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static TextItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
         boolean attachToParent) {
      // Inflated against the parent for layout params only, then attached below only when
      // requested.
      View root = inflater.inflate(2131492979, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
