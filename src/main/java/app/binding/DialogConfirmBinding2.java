/*
 * Binds the views of a confirm-dialog layout to typed fields. bind looks up each required child by
 * id in a fixed order. It either builds an instance holding all of them or throws an exception
 * naming the first view it could not find. Both inflate overloads build the view tree from a
 * layout resource and then pass it to bind, so every instance is created by bind. Fields are final
 * and are set once in the private constructor, so a binding always reflects the tree it was
 * created from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;
import com.rendazo.qmui.QMUIRoundButton;

public final class DialogConfirmBinding2 implements ViewBinding {
   /**
    * The layout root, returned by getRoot. bind casts the passed view to ConstraintLayout only
    * after every lookup has succeeded, so a root of another type causes a ClassCastException
    * rather than the missing-view error.
    */
   private final ConstraintLayout rootView;

   public final QMUIRoundButton btnConfirm;

   public final QMUIRoundButton btnCancel;

   public final Flow flowFirst;

   public final Flow flowSecond;

   public final ImageView ivClose;

   public final LinearLayout llSelected;

   /**
    * Declared before the recyclers but looked up last in bind. When several views are absent, the
    * error names an earlier one and not this one.
    */
   public final View lineVertical;

   public final RecyclerView recyclerFirst;

   public final RecyclerView recyclerSecond;

   public final TextView tvTitle;

   private DialogConfirmBinding2(ConstraintLayout rootView, QMUIRoundButton btnConfirm, QMUIRoundButton btnCancel,
         Flow flowFirst, Flow flowSecond, ImageView ivClose, LinearLayout llSelected, View lineVertical,
         RecyclerView recyclerFirst, RecyclerView recyclerSecond, TextView tvTitle) {
      this.rootView = rootView;
      this.btnConfirm = btnConfirm;
      this.btnCancel = btnCancel;
      this.flowFirst = flowFirst;
      this.flowSecond = flowSecond;
      this.ivClose = ivClose;
      this.llSelected = llSelected;
      this.lineVertical = lineVertical;
      this.recyclerFirst = recyclerFirst;
      this.recyclerSecond = recyclerSecond;
      this.tvTitle = tvTitle;
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   public static DialogConfirmBinding2 bind(View rootView) {
      // The first missing view breaks out of the block with its id for the error message.
      int id;
      // Each step assigns id before its lookup, so after a break id still holds the id that was
      // not found. For example, if bt_confirm is present but btn_cancel is absent, the block exits
      // with id equal to R.id.btn_cancel, and the message names that resource.
      missingId: {
         id = R.id.bt_confirm;
         QMUIRoundButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
         if (btnConfirm == null) {
            break missingId;
         }

         id = R.id.btn_cancel;
         QMUIRoundButton btnCancel = ViewBindings.findChildViewById(rootView, id);
         if (btnCancel == null) {
            break missingId;
         }

         id = R.id.flow_first;
         Flow flowFirst = ViewBindings.findChildViewById(rootView, id);
         if (flowFirst == null) {
            break missingId;
         }

         id = R.id.flow_second;
         Flow flowSecond = ViewBindings.findChildViewById(rootView, id);
         if (flowSecond == null) {
            break missingId;
         }

         id = R.id.iv_close;
         ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
         if (ivClose == null) {
            break missingId;
         }

         id = 2131297705;
         LinearLayout llSelected = ViewBindings.findChildViewById(rootView, id);
         if (llSelected == null) {
            break missingId;
         }

         id = R.id.recycler_first;
         RecyclerView recyclerFirst = ViewBindings.findChildViewById(rootView, id);
         if (recyclerFirst == null) {
            break missingId;
         }

         id = R.id.recycler_second;
         RecyclerView recyclerSecond = ViewBindings.findChildViewById(rootView, id);
         if (recyclerSecond == null) {
            break missingId;
         }

         id = 2131298724;
         TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
         if (tvTitle == null) {
            break missingId;
         }

         id = R.id.line_vertical;
         View lineVertical = ViewBindings.findChildViewById(rootView, id);
         if (lineVertical == null) {
            break missingId;
         }

         // Reached only when all ten lookups returned non-null.
         return new DialogConfirmBinding2((ConstraintLayout) rootView, btnConfirm, btnCancel, flowFirst, flowSecond, ivClose, llSelected, lineVertical, recyclerFirst, recyclerSecond, tvTitle);
      }
      // Reached only through a break. getResourceName turns the numeric id into its full resource
      // name for the exception text.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static DialogConfirmBinding2 inflate(LayoutInflater inflater) {
      // With no parent, the inflater has no parent to build layout params from, and the view is
      // never attached.
      return inflate(inflater, null, false);
   }

   public static DialogConfirmBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
         boolean attachToParent) {
      // The parent is passed with attachToRoot false so the inflater can derive layout params from
      // it without attaching the view.
      View root = inflater.inflate(2131492972, parent, false);
      if (attachToParent) {
         // Attaching happens here instead, and only when asked. parent must be non-null whenever
         // attachToParent is true.
         parent.addView(root);
      }
      return bind(root);
   }
}
