/*
 * Exposes the two option text views, the cancel text view and the top and bottom dividers of a
 * text dialog as fields. bind resolves each one by id and throws an exception naming the first id
 * it cannot find. Both inflate overloads end in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;

public final class DialogTextBinding implements ViewBinding {
   private final ConstraintLayout rootView;

   public final View dividerBottom;

   public final View dividerTop;

   public final TextView tvCancel;

   public final TextView tvFirst;

   public final TextView tvSecond;

   /**
    * The parameter order (tvFirst, tvSecond, tvCancel, dividerTop, dividerBottom) differs from the
    * field order. Arguments must follow the parameter list, not the field list.
    */
   private DialogTextBinding(ConstraintLayout rootView, TextView tvFirst, TextView tvSecond,
         TextView tvCancel, View dividerTop, View dividerBottom) {
      this.rootView = rootView;
      this.dividerBottom = dividerBottom;
      this.dividerTop = dividerTop;
      this.tvCancel = tvCancel;
      this.tvFirst = tvFirst;
      this.tvSecond = tvSecond;
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   public static DialogTextBinding bind(View rootView) {
      // The first missing view breaks out of the block with its id for the error message.
      int id;
      // The three text views are checked before the two dividers. If a text view and a divider are
      // both absent, the error reports the text view.
      missingId: {
         id = R.id.tv_first;
         TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
         if (tvFirst == null) {
            break missingId;
         }

         id = R.id.tv_second;
         TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
         if (tvSecond == null) {
            break missingId;
         }

         id = R.id.tv_cancel;
         TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
         if (tvCancel == null) {
            break missingId;
         }

         id = R.id.view_divider_top;
         View dividerTop = ViewBindings.findChildViewById(rootView, id);
         if (dividerTop == null) {
            break missingId;
         }

         id = R.id.view_divider_bottom;
         View dividerBottom = ViewBindings.findChildViewById(rootView, id);
         if (dividerBottom == null) {
            break missingId;
         }

         // The root is cast only after all five lookups succeed. A root that is not a
         // ConstraintLayout fails here with a ClassCastException.
         return new DialogTextBinding((ConstraintLayout) rootView, tvFirst, tvSecond, tvCancel, dividerTop, dividerBottom);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static DialogTextBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * The parent is used only for layout params during inflation. It is added to only when
    * attachToParent is true, and in that case it must be non-null.
    */
   public static DialogTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
         boolean attachToParent) {
      View root = inflater.inflate(2131493114, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
