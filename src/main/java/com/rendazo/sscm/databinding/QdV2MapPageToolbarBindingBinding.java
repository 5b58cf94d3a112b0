/*
 * Binds the toolbar layout's secondaryButton, a TextView found below a ConstraintLayout root,
 * through inflate and then bind.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendazo.sscm.R;

/**
 * Part of QdV2MapPage: the toolbarBinding views.
 */
public final class QdV2MapPageToolbarBindingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView secondaryButton;

  private QdV2MapPageToolbarBindingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView secondaryButton) {
    this.rootView = rootView;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdV2MapPageToolbarBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdV2MapPageToolbarBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only, since attachToRoot is false; the addView below attaches
    // the view when attachToParent is true and fails with a null parent.
    View root = inflater.inflate(R.layout.qd_v2_map_page_toolbar_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every bound view is required; the first one missing is named in the thrown exception.
   */
  @NonNull
  public static QdV2MapPageToolbarBindingBinding bind(@NonNull View rootView) {
    int id;
    // One lookup: on success the binding is returned, and otherwise id stays R.id.secondaryButton
    // and is named in the NullPointerException after the block.
    missingId: {
      id = R.id.secondaryButton;
      // A view with this id that is not a TextView fails the assignment cast with
      // ClassCastException rather than being reported missing.
      TextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after secondaryButton was found.
      return new QdV2MapPageToolbarBindingBinding((ConstraintLayout) rootView, secondaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
