/*
 * Maps activity_account_and_security's root and its three children onto fields. inflate builds the
 * layout detached, adds it to the parent if asked, then calls bind. bind returns a binding only
 * when every id is found; otherwise it throws a NullPointerException naming the first missing one.
 */
package app.binding;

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
 * Binding for the account and security screen (layout activity_account_and_security): the bound phone and the way to account cancellation.
 */
public final class ActivityAccountAndSecurityBinding implements ViewBinding {
   /**
    * bind casts the root to LinearLayout, so any other root type fails with ClassCastException.
    */
   private final LinearLayout rootView;

   public final TitleView titleView;

   public final TextView tvBandPhone;

   public final TextView tvAccountCancellation;

   private ActivityAccountAndSecurityBinding(LinearLayout rootView, TitleView titleView, TextView tvBandPhone, TextView tvAccountCancellation) {
      this.rootView = rootView;
      this.titleView = titleView;
      this.tvBandPhone = tvBandPhone;
      this.tvAccountCancellation = tvAccountCancellation;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static ActivityAccountAndSecurityBinding bind(View rootView) {
      int id;
      // A labeled block: a break on any missing view skips the constructor and reaches the throw,
      // with id still holding the failed lookup.
      missingId: {
         id = R.id.title_view;
         TitleView titleView = ViewBindings.findChildViewById(rootView, id);
         if (titleView == null) {
            break missingId;
         }

         id = R.id.tv_band_phone;
         TextView tvBandPhone = ViewBindings.findChildViewById(rootView, id);
         if (tvBandPhone == null) {
            break missingId;
         }

         id = R.id.tv_account_cancellation;
         TextView tvAccountCancellation = ViewBindings.findChildViewById(rootView, id);
         if (tvAccountCancellation == null) {
            break missingId;
         }

         // Reached only when all three lookups returned non-null.
         return new ActivityAccountAndSecurityBinding((LinearLayout) rootView, titleView, tvBandPhone, tvAccountCancellation);
      }
      // Turns the failing id into its resource name for the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static ActivityAccountAndSecurityBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ActivityAccountAndSecurityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated detached so the returned view is the layout root and not the parent;
      // attachToParent with a null parent throws at addView.
      View root = inflater.inflate(R.layout.activity_account_and_security, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
