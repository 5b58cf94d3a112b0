/*
 * Binds the aigc_empty_state layout, exposing the ConstraintLayout root and one required TextView.
 * Inflation always ends in bind, which looks up that view and throws when it is absent, so a
 * binding object never holds a null field.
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
 * Binding for aigc_empty_state.xml: the views its users read.
 */
public final class EmptyStateBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btAsk;

  private EmptyStateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btAsk) {
    this.rootView = rootView;
    this.btAsk = btAsk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.rendazo.sscm.R.layout.aigc_empty_state, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block wraps a single lookup; breaking out of it leaves id set to bt_ask for the
    // message built after the block.
    missingId: {
      id = com.rendazo.sscm.R.id.bt_ask;
      TextView btAsk = ViewBindings.findChildViewById(rootView, id);
      if (btAsk == null) {
        break missingId;
      }
      // Reached only when bt_ask was found; the root cast requires a ConstraintLayout.
      return new EmptyStateBinding((ConstraintLayout) rootView, btAsk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
