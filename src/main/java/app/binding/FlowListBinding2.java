/*
 * Binds an already inflated ConstraintLayout and four of its children, offering only bind and no
 * inflate. bind takes flowList from the root itself rather than by id, then finds the Flow helper,
 * the list and two text views. It throws naming the first id not found.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FlowListBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Flow flow;

  @NonNull
  public final ConstraintLayout flowList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDesc;

  private FlowListBinding2(@NonNull ConstraintLayout rootView, @NonNull Flow flow,
      @NonNull ConstraintLayout flowList, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleDesc) {
    this.rootView = rootView;
    this.flow = flow;
    this.flowList = flowList;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.tvTitleDesc = tvTitleDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The caller must supply a view that is already inflated and is a ConstraintLayout; the casts
   * below throw ClassCastException otherwise.
   */
  @NonNull
  public static FlowListBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = 2131297119;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      // No lookup happens here, so this step can never take the missing-id path; flowList and
      // rootView are the same object.
      ConstraintLayout flowList = (ConstraintLayout) rootView;

      id = 2131298235;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131298906;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both text fields are TextViews, so the type system cannot catch a mix-up between this
      // lookup and the one above.
      id = 2131299154;
      TextView tvTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDesc == null) {
        break missingId;
      }

      // flowList is passed alongside the root although both are the same cast of rootView.
      return new FlowListBinding2((ConstraintLayout) rootView, flow, flowList, recyclerView,
          tvTitle, tvTitleDesc);
    }
    // id holds whichever of the four lookups failed, never the flowList step, which sets no id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
