/*
 * Inflates or wraps the home_live_provider layout and holds typed references to its root
 * LinearLayout, the name text view and the live RecyclerView. Both inflate overloads end in bind,
 * which looks up each child by id and throws a NullPointerException naming the first id it cannot
 * find. A caller therefore gets either every view or an exception.
 */
package k6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendazo.sscm.R;

/**
 * Binding of home_live_provider.xml: the live section of the home feed (HomeLiveProvider): title and the live list.
 */
public final class HomeLiveProviderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RecyclerView rvLive;

  /**
   * Private, so instances only come from bind, after every child has been found.
   */
  private HomeLiveProviderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName, @NonNull RecyclerView rvLive) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.rvLive = rvLive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLiveProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLiveProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated with attachment off and added by hand below. With attachment on,
    // LayoutInflater would return the parent rather than the layout's own root, and bind would
    // search the wrong view.
    View root = inflater.inflate(R.layout.home_live_provider, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null or this line
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLiveProviderBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the exit below reports the one that failed. If tv_name is
    // found but rv_live is not, id still holds R.id.rv_live and the message names it.
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.rv_live;
      RecyclerView rvLive = ViewBindings.findChildViewById(rootView, id);
      if (rvLive == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new HomeLiveProviderBinding((LinearLayout) rootView, tvName, rvLive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
