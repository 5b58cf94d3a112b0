/*
 * Wraps the root of the permission-denied layout and its single button btnOpenSettings. Instances
 * are made only through bind, which inflate calls on a detached root. bind returns a binding only
 * when btn_open_settings is present and otherwise throws.
 */
package viewbinding;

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
 * Binding for layout_permission_denied.xml: the views its users read.
 */
public final class LayoutPermissionDeniedBinding implements ViewBinding {

  /**
   * Exposed as ConstraintLayout by getRoot; bind casts the given root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnOpenSettings;

  private LayoutPermissionDeniedBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnOpenSettings) {
    this.rootView = rootView;
    this.btnOpenSettings = btnOpenSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPermissionDeniedBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes produce no layout params; pass a parent to
    // keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPermissionDeniedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.rendazo.sscm.R.layout.layout_permission_denied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPermissionDeniedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.rendazo.sscm.R.id.btn_open_settings;
      TextView btnOpenSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenSettings == null) {
        break missingId;
      }
      return new LayoutPermissionDeniedBinding((ConstraintLayout) rootView, btnOpenSettings);
    }
    // Only reached after the break above, with id still R.id.btn_open_settings, so a missing
    // button is reported by its resource name in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
