/*
 * Maps footer_panel's FrameLayout root, its text view and back icon onto fields. inflate builds
 * the layout detached, optionally attaches it, and calls bind. bind returns the binding when both
 * ids are found. Otherwise it throws a NullPointerException naming the missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.rendazo.qmui.helper.QMUISpanTouchFixTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.sscm.R;

/**
 * Binding for footer_panel.xml: the agreement text panel (text with link spans, back icon).
 */
public final class FooterPanelBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up as QMUISpanTouchFixTextView; a plain TextView carrying this id fails the generic
   * lookup's cast.
   */
  @NonNull
  public final QMUISpanTouchFixTextView tvContent;

  @NonNull
  public final ImageView ivBack;

  private FooterPanelBinding(@NonNull FrameLayout rootView, @NonNull QMUISpanTouchFixTextView tvContent, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterPanelBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: a break skips construction, with id left on the lookup that returned null.
    missingId: {
      id = R.id.tv_content;
      QMUISpanTouchFixTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Both views were found; a root that is not a FrameLayout throws ClassCastException here.
      return new FooterPanelBinding((FrameLayout) rootView, tvContent, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
