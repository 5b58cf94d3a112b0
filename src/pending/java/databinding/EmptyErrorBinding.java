package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for empty_error.xml: the views its users read.
 */
public final class EmptyErrorBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View emptyBt;

  @NonNull
  public final View errorBt;

  @NonNull
  public final View errorCl;

  private EmptyErrorBinding(@NonNull ConstraintLayout rootView, @NonNull View emptyBt, @NonNull View errorBt, @NonNull View errorCl) {
    this.rootView = rootView;
    this.emptyBt = emptyBt;
    this.errorBt = errorBt;
    this.errorCl = errorCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.rendazo.sscm.R.layout.empty_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.rendazo.sscm.R.id.empty_bt;
      View emptyBt = ViewBindings.findChildViewById(rootView, id);
      if (emptyBt == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.error_bt;
      View errorBt = ViewBindings.findChildViewById(rootView, id);
      if (errorBt == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.error_cl;
      View errorCl = ViewBindings.findChildViewById(rootView, id);
      if (errorCl == null) {
        break missingId;
      }
      return new EmptyErrorBinding((ConstraintLayout) rootView, emptyBt, errorBt, errorCl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
