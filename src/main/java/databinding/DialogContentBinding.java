/*
 * Binds the dialog_content layout, exposing its ConstraintLayout root and a single required
 * TextView. The inflate overloads inflate and then delegate to bind, which checks that one child
 * before constructing the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for dialog_content.xml: the views its users read.
 */
public final class DialogContentBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  private DialogContentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot forced to false so parent only supplies layout parameters; adding
    // the view is left to the check below.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.dialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentBinding bind(@NonNull View rootView) {
    int id = com.rendazo.sscm.R.id.tv_content;
    TextView tvContent = ViewBindings.findChildViewById(rootView, id);
    // With a single required view the check needs no labeled block: a missing tv_content throws
    // NullPointerException carrying its resource name.
    if (tvContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes the layout's root is a ConstraintLayout and throws ClassCastException
    // otherwise.
    return new DialogContentBinding((ConstraintLayout) rootView, tvContent);
  }
}
