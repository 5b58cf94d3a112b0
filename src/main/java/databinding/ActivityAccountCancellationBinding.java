/*
 * Wraps an inflated activity_account_cancellation view tree and exposes its title bar and confirm
 * button as fields, so an activity reads them without its own lookups. Either inflate overload
 * builds the tree and hands it to bind, which finds both children and throws if one is absent.
 * bind can also be called on a tree inflated elsewhere.
 */
package databinding;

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
 * Binding for the account cancellation screen (layout activity_account_cancellation): title bar and the confirm button (which asks again before cancelling).
 */
public final class ActivityAccountCancellationBinding implements ViewBinding {
   private final LinearLayout rootView;

   public final TitleView titleView;

   public final TextView confirmButton;

   private ActivityAccountCancellationBinding(LinearLayout rootView, TitleView titleView, TextView confirmButton) {
      this.rootView = rootView;
      this.titleView = titleView;
      this.confirmButton = confirmButton;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static ActivityAccountCancellationBinding bind(View rootView) {
      int id;
      // Labeled block: each lookup stores its id first, so a break leaves id naming the missing
      // view, and the code after the block reports it.
      missingId: {
         id = R.id.title_view;
         TitleView titleView = ViewBindings.findChildViewById(rootView, id);
         if (titleView == null) {
            break missingId;
         }

         id = R.id.confirm_button;
         TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
         if (confirmButton == null) {
            break missingId;
         }

         // The cast throws ClassCastException if the given root is not a LinearLayout.
         return new ActivityAccountCancellationBinding((LinearLayout) rootView, titleView, confirmButton);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static ActivityAccountCancellationBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ActivityAccountCancellationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflates with attach false even when attaching, so the inflater returns the layout root
      // that bind needs, and parent only supplies LayoutParams. The addView below does the
      // attaching and needs a non-null parent.
      View root = inflater.inflate(R.layout.activity_account_cancellation, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
