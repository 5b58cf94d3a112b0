/*
 * Binds a refreshable list layout whose FrameLayout root holds a recycler and a swipe-refresh
 * container. bind finds both by id and throws an exception naming the first one it cannot find.
 * The inflate overloads delegate to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;

public final class RefreshListBinding4 implements ViewBinding {
   /**
    * Unlike the ConstraintLayout roots of the other bindings, this root must be a FrameLayout.
    * getRoot returns that type.
    */
   private final FrameLayout rootView;

   public final RecyclerView recycler;

   public final SwipeRefreshLayout swipeRefresh;

   private RefreshListBinding4(FrameLayout rootView, RecyclerView recycler,
         SwipeRefreshLayout swipeRefresh) {
      this.rootView = rootView;
      this.recycler = recycler;
      this.swipeRefresh = swipeRefresh;
   }

   @Override
   public FrameLayout getRoot() {
      return rootView;
   }

   public static RefreshListBinding4 bind(View rootView) {
      // The first missing view breaks out of the block with its id for the error message.
      int id;
      missingId: {
         // The recycler is checked before swipe_refresh. If both are absent, the recycler's id is
         // the one reported.
         id = 2131298133;
         RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
         if (recycler == null) {
            break missingId;
         }

         id = R.id.swipe_refresh;
         SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
         if (swipeRefresh == null) {
            break missingId;
         }

         // Cast only after both lookups succeed. A root that is not a FrameLayout fails with a
         // ClassCastException here.
         return new RefreshListBinding4((FrameLayout) rootView, recycler, swipeRefresh);
      }
      // Reached only through a break.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static RefreshListBinding4 inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static RefreshListBinding4 inflate(LayoutInflater inflater, ViewGroup parent,
         boolean attachToParent) {
      // The parent contributes layout params only.
      View root = inflater.inflate(2131493240, parent, false);
      // The view is added to the parent only when asked; parent must be non-null in that case.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
