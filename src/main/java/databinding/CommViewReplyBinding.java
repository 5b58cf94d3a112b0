/*
 * Binds the comm_view_reply LinearLayout root to its RecyclerView and FrameLayout children, both
 * of which are required. inflate creates the tree and hands it to bind, which resolves
 * recycler_view first and load_more_container second, throwing with the name of the first missing
 * id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The replies under a comment (comm_view_reply): their list and the load-more slot.
 */
public final class CommViewReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout loadMoreContainer;

  /**
   * Only bind calls this, so both children are known to be non-null, and the final fields never
   * change afterwards.
   */
  private CommViewReplyBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull FrameLayout loadMoreContainer) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.loadMoreContainer = loadMoreContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommViewReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommViewReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached from parent. addView below attaches it only when asked, and then parent
    // must not be null.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.comm_view_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommViewReplyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If more than one descendant carried this id, findChildViewById would return the first one
      // reached in child order.
      id = com.rendazo.sscm.R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.load_more_container;
      FrameLayout loadMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreContainer == null) {
        break missingId;
      }

      return new CommViewReplyBinding((LinearLayout) rootView, recyclerView, loadMoreContainer);
    }
    // The message carries the full resource name of whichever id broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
