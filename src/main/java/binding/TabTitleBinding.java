package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for tab_title.xml: the views its users read.
 */
public final class TabTitleBinding implements ViewBinding {

  @NonNull
  private final TextView rootView;

  @NonNull
  public final View background;

  @NonNull
  public final TextView setTextColor;

  private TabTitleBinding(@NonNull TextView rootView, @NonNull View background, @NonNull TextView setTextColor) {
    this.rootView = rootView;
    this.background = background;
    this.setTextColor = setTextColor;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.rendazo.sscm.R.layout.tab_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.rendazo.sscm.R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.set_text_color;
      TextView setTextColor = ViewBindings.findChildViewById(rootView, id);
      if (setTextColor == null) {
        break missingId;
      }
      return new TabTitleBinding((TextView) rootView, background, setTextColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
