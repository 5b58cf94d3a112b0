/*
 * Maps activity_about's root and its named children onto fields in one pass. inflate builds the
 * layout without attaching it, adds it to the parent if asked, and hands it to bind. bind looks up
 * each id in turn and constructs the binding only when all of them are found. The first missing id
 * stops the search and is reported by resource name in a NullPointerException.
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
 * Binding for the About screen (layout activity_about): version, update check, service phone, licences, market, policy and agreement links, and the two long-press triggers.
 */
public final class ActivityAboutBinding implements ViewBinding {
   /**
    * Cast to LinearLayout in bind, so a layout with a different root type throws
    * ClassCastException there.
    */
   private final LinearLayout rootView;

   public final TitleView titleView;

   public final TextView tvVersion;

   public final TextView checkUpdate;

   public final TextView tvServicePhone;

   public final TextView tvAuthDesc;

   public final TextView tvMarket;

   public final TextView tvPolicy;

   public final TextView tvProtocol;

   /**
    * Typed as plain View, so any kind of view carrying this id or webUrlTrigger's id will bind.
    */
   public final View testModeTrigger;

   public final View webUrlTrigger;

   private ActivityAboutBinding(LinearLayout rootView, TitleView titleView, TextView tvVersion, TextView checkUpdate, TextView tvServicePhone, TextView tvAuthDesc, TextView tvMarket, TextView tvPolicy, TextView tvProtocol, View testModeTrigger, View webUrlTrigger) {
      this.rootView = rootView;
      this.titleView = titleView;
      this.tvVersion = tvVersion;
      this.checkUpdate = checkUpdate;
      this.tvServicePhone = tvServicePhone;
      this.tvAuthDesc = tvAuthDesc;
      this.tvMarket = tvMarket;
      this.tvPolicy = tvPolicy;
      this.tvProtocol = tvProtocol;
      this.testModeTrigger = testModeTrigger;
      this.webUrlTrigger = webUrlTrigger;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static ActivityAboutBinding bind(View rootView) {
      // Holds the id currently being looked up. After a break it still names the view that was
      // missing, and the error message uses it.
      int id;
      // A labeled block: each break skips the constructor call and falls through to the error path
      // after the block.
      missingId: {
         id = R.id.title_view;
         TitleView titleView = ViewBindings.findChildViewById(rootView, id);
         if (titleView == null) {
            break missingId;
         }

         id = R.id.tv_version;
         TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
         if (tvVersion == null) {
            break missingId;
         }

         id = R.id.check_update;
         TextView checkUpdate = ViewBindings.findChildViewById(rootView, id);
         if (checkUpdate == null) {
            break missingId;
         }

         id = R.id.tv_service_phone;
         TextView tvServicePhone = ViewBindings.findChildViewById(rootView, id);
         if (tvServicePhone == null) {
            break missingId;
         }

         id = R.id.tv_auth_desc;
         TextView tvAuthDesc = ViewBindings.findChildViewById(rootView, id);
         if (tvAuthDesc == null) {
            break missingId;
         }

         id = R.id.tv_market;
         TextView tvMarket = ViewBindings.findChildViewById(rootView, id);
         if (tvMarket == null) {
            break missingId;
         }

         id = R.id.tv_policy;
         TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
         if (tvPolicy == null) {
            break missingId;
         }

         id = R.id.tv_protocol;
         TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
         if (tvProtocol == null) {
            break missingId;
         }

         id = R.id.test_mode_trigger;
         View testModeTrigger = ViewBindings.findChildViewById(rootView, id);
         if (testModeTrigger == null) {
            break missingId;
         }

         id = R.id.web_url_trigger;
         View webUrlTrigger = ViewBindings.findChildViewById(rootView, id);
         if (webUrlTrigger == null) {
            break missingId;
         }

         return new ActivityAboutBinding((LinearLayout) rootView, titleView, tvVersion, checkUpdate, tvServicePhone, tvAuthDesc, tvMarket, tvPolicy, tvProtocol, testModeTrigger, webUrlTrigger);
      }
      // getResourceName turns the numeric id into its package:type/name form, so the message names
      // the missing view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static ActivityAboutBinding inflate(LayoutInflater inflater) {
      // Passing no parent means the root's own layout_ attributes are not resolved against a
      // container.
      return inflate(inflater, null, false);
   }

   public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflates with attachToRoot false because with true inflate returns the parent instead of
      // the new root. The view is then added by hand, so bind always receives the inflated root.
      View root = inflater.inflate(R.layout.activity_about, parent, false);
      if (attachToParent) {
         // parent must be non-null whenever attachToParent is true.
         parent.addView(root);
      }
      return bind(root);
   }
}
