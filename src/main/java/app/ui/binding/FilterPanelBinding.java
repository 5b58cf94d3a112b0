/*
 * Binds the filter_panel layout. inflate creates the ConstraintLayout tree and optionally adds it
 * to a parent. bind then finds every required child by id in one fixed order and stores the
 * references in public final fields through the private constructor. A binding is built only when
 * all of them are present with the expected types. Otherwise the first id not found in that order
 * aborts binding with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.rendazo.qmui.QMUIFloatLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for filter_panel.xml: the views its users read.
 */
public final class FilterPanelBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final QMUIFloatLayout floatLayout;

  private FilterPanelBinding(@NonNull ConstraintLayout rootView, @NonNull View backgroundView, @NonNull TextView btnConfirm, @NonNull TextView btnReset, @NonNull FrameLayout contentLayout, @NonNull QMUIFloatLayout floatLayout) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.contentLayout = contentLayout;
    this.floatLayout = floatLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater create layout params for that
    // parent type without attaching. addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.filter_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterPanelBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching the root's descendants, so a break leaves id on the first
    // missing view. For example, if btn_reset is absent, the first two lookups succeed and the
    // exception names btn_reset. Views after the missing one are never looked up.
    missingId: {
      id = com.rendazo.sscm.R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.btn_reset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.float_layout;
      QMUIFloatLayout floatLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatLayout == null) {
        break missingId;
      }
      return new FilterPanelBinding((ConstraintLayout) rootView, backgroundView, btnConfirm, btnReset, contentLayout, floatLayout);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
