/*
 * Binds a sheet with a close icon, a height-capped list and a title under a ConstraintLayout root.
 * inflate builds it from a layout resource and passes the root to bind. bind finds the three
 * children in order, then casts and stores the root with them. A missing child ends bind with an
 * exception naming it, so fields on a returned binding are never null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;
import com.rendazo.sscm.ui.view.MaxHeightRecyclerView;

public final class SheetListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  /**
   * The child under this id must be a MaxHeightRecyclerView; any other class causes
   * ClassCastException on assignment in bind.
   */
  @NonNull
  public final MaxHeightRecyclerView list;

  @NonNull
  public final TextView title;

  private SheetListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIcon,
      @NonNull MaxHeightRecyclerView list, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller adds the root to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes inflate return the sheet root rather than the parent, which bind
    // needs as its argument.
    View root = inflater.inflate(2131493118, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Order is close icon, list, title; the first null breaks out with id pointing at that view.
    missingId: {
      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = 2131298133;
      MaxHeightRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = 2131299154;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found.
      return new SheetListBinding((ConstraintLayout) rootView, closeIcon, list, title);
    }
    // getResourceName gives the id's readable entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
