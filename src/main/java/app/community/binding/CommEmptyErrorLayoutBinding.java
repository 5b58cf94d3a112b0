/*
 * Binds comm_empty_error_layout, a FrameLayout root holding an empty-state button and an error
 * group with its own button. inflate inflates detached, attaches if asked and calls bind. bind
 * needs all three IDs and throws naming the first one it does not find.
 */
package app.community.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The empty and error view of a post's comment list (comm_empty_error_layout): write the first comment, or retry.
 */
public final class CommEmptyErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyBt;

  /**
   * A LinearLayout grouping the error state. errorBt is looked up from the root like the others,
   * not from within this group.
   */
  @NonNull
  public final LinearLayout errorCl;

  @NonNull
  public final TextView errorBt;

  private CommEmptyErrorLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyBt, @NonNull LinearLayout errorCl, @NonNull TextView errorBt) {
    this.rootView = rootView;
    this.emptyBt = emptyBt;
    this.errorCl = errorCl;
    this.errorBt = errorBt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommEmptyErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommEmptyErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the FrameLayout root; with attachToParent true, a
    // non-null parent is required.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.comm_empty_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommEmptyErrorLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run empty_bt, error_cl, then error_bt; a break leaves id at the missing one for the
    // message below.
    missingId: {
      id = com.rendazo.sscm.R.id.empty_bt;
      TextView emptyBt = ViewBindings.findChildViewById(rootView, id);
      if (emptyBt == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.error_cl;
      LinearLayout errorCl = ViewBindings.findChildViewById(rootView, id);
      if (errorCl == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.error_bt;
      TextView errorBt = ViewBindings.findChildViewById(rootView, id);
      if (errorBt == null) {
        break missingId;
      }

      return new CommEmptyErrorLayoutBinding((FrameLayout) rootView, emptyBt, errorCl, errorBt);
    }
    // getResourceName throws Resources.NotFoundException if the ID has no resource entry, and that
    // exception then replaces the missing-view message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
