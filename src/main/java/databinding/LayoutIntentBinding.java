/*
 * Binds layout_intent, requiring two LinearLayouts and a TextView below its ConstraintLayout root.
 * inflate builds the tree and forwards it to bind. bind looks up ll_detail, ll_edit and tv_title
 * in that order and either returns a binding with all three set or throws an NPE naming the first
 * ID not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout_intent.xml: the views its users read.
 */
public final class LayoutIntentBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final TextView tvTitle;

  private LayoutIntentBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llDetail, @NonNull LinearLayout llEdit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llDetail = llDetail;
    this.llEdit = llEdit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIntentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIntentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.rendazo.sscm.R.layout.layout_intent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIntentBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the code after the labeled block can report which view was
    // missing.
    int id;
    missingId: {
      // The lookup order decides which ID is reported: if both ll_detail and tv_title are missing,
      // only ll_detail is named.
      id = com.rendazo.sscm.R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_title;
      // Found views are cast through the generic return type, so a view with this ID but another
      // class fails with ClassCastException rather than the NPE below.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      return new LayoutIntentBinding((ConstraintLayout) rootView, llDetail, llEdit, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
