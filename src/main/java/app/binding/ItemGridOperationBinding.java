/*
 * Wraps the item_grid_operation layout, whose root is itself a RecyclerView, so bind has no
 * children to look up; it only rejects null and casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rendazo.sscm.R;

/**
 * Binding of item_grid_operation.xml, the home grid of operation entries (HomeGridOperationProvider,
 * HomeOperationLayout): the layout is one RecyclerView, read as recyclerView by the provider and as container by
 * the layout view.
 */
public final class ItemGridOperationBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView container;

  /**
   * recyclerView, container and the root are one object, so an adapter or layout manager set
   * through either field is what the other sees.
   */
  private ItemGridOperationBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
    this.recyclerView = rootView;
    this.container = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_grid_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridOperationBinding bind(@NonNull View rootView) {
    // A null root fails with NullPointerException carrying the message rootView before the cast is
    // reached; a root that is not a RecyclerView fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemGridOperationBinding((RecyclerView) rootView);
  }
}
