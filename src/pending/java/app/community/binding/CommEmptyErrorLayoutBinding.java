package app.community.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for comm_empty_error_layout.xml: the views its users read.
 */
public final class CommEmptyErrorLayoutBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View emptyBt;

  @NonNull
  public final View errorBt;

  @NonNull
  public final View errorCl;

  private CommEmptyErrorLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View emptyBt, @NonNull View errorBt, @NonNull View errorCl) {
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
  public static CommEmptyErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommEmptyErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.rendazo.sscm.R.layout.comm_empty_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommEmptyErrorLayoutBinding bind(@NonNull View rootView) {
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
      return new CommEmptyErrorLayoutBinding((ConstraintLayout) rootView, emptyBt, errorBt, errorCl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
