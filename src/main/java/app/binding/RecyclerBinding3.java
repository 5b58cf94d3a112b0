/*
 * Wraps a ConstraintLayout root and the single RecyclerView inside it, found by the id
 * recycler_view. bind throws a NullPointerException naming that id when the child is absent;
 * otherwise it casts the root and returns the binding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;

public final class RecyclerBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  private RecyclerBinding3(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerBinding3 bind(@NonNull View rootView) {
    // Keeps the id being looked up so the failure path can resolve its name.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new RecyclerBinding3((ConstraintLayout) rootView, rvList);
    }
    // Reached only when the lookup above broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
