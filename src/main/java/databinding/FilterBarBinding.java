/*
 * Binds the filter_bar layout: three CheckBox children and one ImageView beneath a
 * ConstraintLayout root. The inflate overloads create the view tree and pass its root to bind.
 * bind resolves the four children in the order area, filter, rent, order and returns a binding
 * only when every one is present. A missing child raises NullPointerException naming the first id
 * that failed, and later children are never looked up.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for filter_bar.xml: the views its users read.
 */
public final class FilterBarBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbArea;

  @NonNull
  public final CheckBox cbFilter;

  @NonNull
  public final CheckBox cbRent;

  @NonNull
  public final ImageView ivOrder;

  private FilterBarBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbArea, @NonNull CheckBox cbFilter, @NonNull CheckBox cbRent, @NonNull ImageView ivOrder) {
    this.rootView = rootView;
    this.cbArea = cbArea;
    this.cbFilter = cbFilter;
    this.cbRent = cbRent;
    this.ivOrder = ivOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching happens after inflation so
    // that bind still receives the inflated root rather than the parent, which is what inflate
    // returns when it attaches.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.filter_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.rendazo.sscm.R.id.cb_area;
      CheckBox cbArea = ViewBindings.findChildViewById(rootView, id);
      if (cbArea == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.cb_filter;
      CheckBox cbFilter = ViewBindings.findChildViewById(rootView, id);
      if (cbFilter == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.cb_rent;
      CheckBox cbRent = ViewBindings.findChildViewById(rootView, id);
      if (cbRent == null) {
        break missingId;
      }
      // Checked last, so iv_order is reported only if all three checkboxes were found.
      id = com.rendazo.sscm.R.id.iv_order;
      ImageView ivOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivOrder == null) {
        break missingId;
      }
      return new FilterBarBinding((ConstraintLayout) rootView, cbArea, cbFilter, cbRent, ivOrder);
    }
    // id still holds the failing lookup's id. For example, with cb_filter absent it is cb_filter's
    // id, and cb_rent is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
