/*
 * View binding for the shop_activity_full_list layout: inflate creates the view tree, optionally
 * adds it to a parent, and bind resolves the required children by id into final fields. A missing
 * child makes bind throw NullPointerException naming its resource, and a root that is not a
 * ConstraintLayout fails the cast.
 */
package app.shop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res4.LayoutIds;
import app.res4.ViewIds;

import com.rendazo.android.common.view.TitleView;

public final class FullListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fl_content;

  @NonNull
  public final TitleView title_view;

  private FullListBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fl_content,
      @NonNull TitleView title_view) {
    this.rootView = rootView;
    this.fl_content = fl_content;
    this.title_view = title_view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(LayoutIds.shop_activity_full_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if fl_content is found but title_view is not, id still holds ViewIds.title_view
    // when the block exits.
    missingId: {
      id = ViewIds.fl_content;
      FrameLayout fl_content = ViewBindings.findChildViewById(rootView, id);
      if (fl_content == null) {
        break missingId;
      }

      id = ViewIds.title_view;
      TitleView title_view = ViewBindings.findChildViewById(rootView, id);
      if (title_view == null) {
        break missingId;
      }

      return new FullListBinding((ConstraintLayout) rootView, fl_content, title_view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
