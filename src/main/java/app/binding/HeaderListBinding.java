/*
 * Binds a list layout whose root holds an included loading sub-layout and a recycler. The included
 * view is found by id and then wrapped by LoadingBinding.bind, so the field holds a nested
 * binding. A missing child produces an exception naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;

public final class HeaderListBinding implements ViewBinding {
   private final ConstraintLayout rootView;

   public final ConstraintLayout contentLayout;

   /**
    * Found under the id included_header and stored as the nested binding produced from that view,
    * not as the raw view.
    */
   public final LoadingBinding layoutMainCommunityProgress;

   public final RecyclerView recycler;

   private HeaderListBinding(ConstraintLayout rootView, ConstraintLayout contentLayout,
         LoadingBinding layoutMainCommunityProgress, RecyclerView recycler) {
      this.rootView = rootView;
      this.contentLayout = contentLayout;
      this.layoutMainCommunityProgress = layoutMainCommunityProgress;
      this.recycler = recycler;
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   public static HeaderListBinding bind(View rootView) {
      // The root view is also exposed as the content layout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      int id;
      missingId: {
         id = R.id.included_header;
         View layoutMainCommunityProgress = ViewBindings.findChildViewById(rootView, id);
         if (layoutMainCommunityProgress == null) {
            break missingId;
         }
         // Runs as soon as its container is found and before the recycler lookup. Anything it
         // throws is raised before the recycler is checked.
         LoadingBinding binding_includedHeader = LoadingBinding.bind(layoutMainCommunityProgress);

         id = 2131298131;
         RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
         if (recycler == null) {
            break missingId;
         }

         // getRoot and contentLayout return the same object.
         return new HeaderListBinding((ConstraintLayout) rootView, contentLayout,
             binding_includedHeader, recycler);
      }
      // Reached only through a break. id names either included_header or the recycler id,
      // whichever was looked up last.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static HeaderListBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static HeaderListBinding inflate(LayoutInflater inflater, ViewGroup parent,
         boolean attachToParent) {
      // Inflated against the parent for layout params, but not attached by the inflater.
      View root = inflater.inflate(2131493332, parent, false);
      // Attaches only on request; parent must be non-null in that case.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
