/*
 * Wraps an existing view tree whose root is a LinearLayout and keeps an ImageView and a TextView
 * found under it. There is no inflate method, so callers pass in a root they already have, as
 * DialogShopListBinding does with its state_layout view.
 */
package im.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.sscm.im.Id;

public final class EmptyStateBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final TextView tvNoData;

  private EmptyStateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoData,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = Id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = Id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The LinearLayout cast comes after both lookups. A root of another type therefore gets
      // through the missing-view checks first and then throws ClassCastException here.
      return new EmptyStateBinding((LinearLayout) rootView, ivNoData, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
