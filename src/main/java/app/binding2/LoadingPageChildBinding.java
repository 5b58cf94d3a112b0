/*
 * Binds a loading-page layout to typed fields: a Flow helper, a shimmer frame, a description text
 * and a loading text, all inside a root ConstraintLayout. inflate builds the layout detached, adds
 * it to the parent only on request and then calls bind. bind resolves the four children in a fixed
 * order. It builds the binding only if every one is found and otherwise throws
 * NullPointerException naming the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.ext.LayoutIds;
import app.ext.ViewIds;

public final class LoadingPageChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Flow emptyFlow;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final AppCompatTextView descText;

  @NonNull
  public final TextView loadingText;

  private LoadingPageChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Flow emptyFlow,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull AppCompatTextView descText,
      @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.container = container;
    this.emptyFlow = emptyFlow;
    this.shimmerLayout = shimmerLayout;
    this.descText = descText;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingPageChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingPageChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; the parent only supplies layout parameters. The
    // explicit addView below attaches it, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.lib_common_view_loading_page_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingPageChildBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // No lookup is done for container: the root view is cast and reused, so a root of another
      // type throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.flow_empty;
      // The lookup is generic, so the result is assigned as a Flow without a cast. A view with
      // this id of another type would fail at this assignment.
      Flow emptyFlow = ViewBindings.findChildViewById(rootView, id);
      if (emptyFlow == null) {
        break missingId;
      }

      id = ViewIds.sfl_root;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The lookup order sets which id is reported when several are missing. With both tv_desc and
      // tv_loading absent, the message names tv_desc.
      id = ViewIds.tv_desc;
      AppCompatTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = ViewIds.tv_loading;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      return new LoadingPageChildBinding((ConstraintLayout) rootView, container, emptyFlow,
          shimmerLayout, descText, loadingText);
    }
    // Reached only through a break, so id always holds the view that failed to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
