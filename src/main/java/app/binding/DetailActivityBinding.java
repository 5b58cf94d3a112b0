/*
 * Binds a detail screen that was already inflated, finding a coordinator layout, an included title
 * bar, a container, a back image and a title text under the root and keeping them as final fields.
 * The included title bar is not stored as a view. Its root is found by id and handed to
 * IncludedTitleBarBinding.bind, and the field holds that nested binding. Any id that is not found
 * stops bind and is reported by name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;

public final class DetailActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final IncludedTitleBarBinding includedTitleBar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView titleText;

  private DetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull IncludedTitleBarBinding includedTitleBar, @NonNull ConstraintLayout container,
      @NonNull ImageView backImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.includedTitleBar = includedTitleBar;
    this.container = container;
    this.backImage = backImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.included_title_bar;
      View includedTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (includedTitleBar == null) {
        break missingId;
      }
      // This nested bind runs before the later lookups, so an exception it throws leaves
      // detail_container, iv_back and tv_agent_phone unchecked.
      IncludedTitleBarBinding binding_includedTitleBar = IncludedTitleBarBinding.bind(includedTitleBar);

      id = R.id.detail_container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.tv_agent_phone;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup has succeeded, so a missing
      // view is reported before a root of the wrong class could raise ClassCastException.
      return new DetailActivityBinding((ConstraintLayout) rootView, coordinatorLayout,
          binding_includedTitleBar, container, backImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
