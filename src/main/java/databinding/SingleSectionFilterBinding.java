/*
 * Gives typed access to the confirm_button text view and the options_layout FrameLayout under a
 * ConstraintLayout root. Both inflate paths end in bind, which returns a binding only when both
 * views exist and otherwise throws, naming the missing one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for single_section_filter.xml: the views its users read.
 */
public final class SingleSectionFilterBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmButton;

  /**
   * A FrameLayout is a ViewGroup, so callers can add or replace child views in it at run time; the
   * binding itself adds nothing.
   */
  @NonNull
  public final FrameLayout optionsLayout;

  private SingleSectionFilterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView confirmButton, @NonNull FrameLayout optionsLayout) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.optionsLayout = optionsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleSectionFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created unattached and without
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleSectionFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.rendazo.sscm.R.layout.single_section_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleSectionFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // confirm_button is tried first; if it is missing, options_layout is never looked up and id
      // still holds confirm_button's id when the error is built.
      id = com.rendazo.sscm.R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.options_layout;
      FrameLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }
      return new SingleSectionFilterBinding((ConstraintLayout) rootView, confirmButton, optionsLayout);
    }
    // Builds the message from the full resource name of the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
