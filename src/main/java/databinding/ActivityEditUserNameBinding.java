/*
 * Gives typed access to the user name editor's views under a LinearLayout root. bind checks the
 * three required children in turn (title bar, input, then clear button) and throws naming the
 * first absent one. The inflate overloads create the tree from activity_edit_user_name and pass it
 * to bind. The fields are final, so a binding stays tied to the tree it was built from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendazo.android.common.view.TitleView;

import com.rendazo.sscm.R;

/**
 * Binding for the user name editor (layout activity_edit_user_name): title bar, the name input and its clear button.
 */
public final class ActivityEditUserNameBinding implements ViewBinding {
   private final LinearLayout rootView;

   public final TitleView titleView;

   public final EditText etUserName;

   public final ImageView clearButton;

   private ActivityEditUserNameBinding(LinearLayout rootView, TitleView titleView, EditText etUserName, ImageView clearButton) {
      this.rootView = rootView;
      this.titleView = titleView;
      this.etUserName = etUserName;
      this.clearButton = clearButton;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static ActivityEditUserNameBinding bind(View rootView) {
      int id;
      // id is updated before each lookup, so a break leaves it on the missing view. If
      // et_user_name is absent, title_view was found, clear_button is never looked up, and the
      // error names et_user_name.
      missingId: {
         id = R.id.title_view;
         TitleView titleView = ViewBindings.findChildViewById(rootView, id);
         if (titleView == null) {
            break missingId;
         }

         id = R.id.et_user_name;
         EditText etUserName = ViewBindings.findChildViewById(rootView, id);
         if (etUserName == null) {
            break missingId;
         }

         id = R.id.clear_button;
         ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
         if (clearButton == null) {
            break missingId;
         }

         return new ActivityEditUserNameBinding((LinearLayout) rootView, titleView, etUserName, clearButton);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static ActivityEditUserNameBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ActivityEditUserNameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated with attach false and then added manually, so the value passed to bind is the
      // layout root. parent must be non-null when attachToParent is true.
      View root = inflater.inflate(R.layout.activity_edit_user_name, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
