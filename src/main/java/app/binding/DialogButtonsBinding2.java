/*
 * Inflates a layout holding two buttons and two included sub-layouts, and binds them into a holder
 * whose last two fields are themselves bindings. bind finds each included layout's root by id and
 * hands it to that sub-binding's own bind. As a result the nested holders are built before this
 * one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;

public final class DialogButtonsBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnCancel;

  /**
   * Holds a nested binding rather than a view. The included root view itself is not kept, only
   * what SectionPanelBinding.bind returns for it.
   */
  @NonNull
  public final SectionPanelBinding inBehavoir;

  @NonNull
  public final FooterPanelBinding inContent;

  private DialogButtonsBinding2(@NonNull ConstraintLayout rootView, @NonNull Button btnAgree,
      @NonNull Button btnCancel, @NonNull SectionPanelBinding inBehavoir,
      @NonNull FooterPanelBinding inContent) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnCancel = btnCancel;
    this.inBehavoir = inBehavoir;
    this.inContent = inContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument inflate exists here, so callers always choose a parent and whether to
   * attach. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static DialogButtonsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and attached by hand, so root is this layout's own view
    // rather than the parent.
    View root = inflater.inflate(2131493149, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogButtonsBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296532;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = 2131297228;
      View inBehavoir = ViewBindings.findChildViewById(rootView, id);
      if (inBehavoir == null) {
        break missingId;
      }
      // Runs as soon as its root is found and before inContent is looked up, so whatever the
      // nested bind does happens before the remaining check.
      SectionPanelBinding binding_sectionPanel = SectionPanelBinding.bind(inBehavoir);

      id = 2131297229;
      View inContent = ViewBindings.findChildViewById(rootView, id);
      if (inContent == null) {
        break missingId;
      }
      // Same pattern as above: the found view is passed to FooterPanelBinding.bind, and only the
      // resulting binding is stored.
      FooterPanelBinding binding_footerPanel = FooterPanelBinding.bind(inContent);

      return new DialogButtonsBinding2((ConstraintLayout) rootView, btnAgree, btnCancel,
          binding_sectionPanel, binding_footerPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
