/*
 * Binds the sku_section_filter_layout tree, whose root is a LinearLayout, to an option container
 * and a confirm view. The inflate overloads end in bind, which requires both views and throws,
 * naming the first one that is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A section filter of the community search (sku_section_filter_layout): its options and the confirm view.
 */
public final class SectionFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ViewGroup, so callers can add or remove option children; bind accepts any ViewGroup
   * subclass under this id.
   */
  @NonNull
  public final ViewGroup optionContainer;

  @NonNull
  public final View confirmView;

  private SectionFilterLayoutBinding(@NonNull LinearLayout rootView, @NonNull ViewGroup optionContainer, @NonNull View confirmView) {
    this.rootView = rootView;
    this.optionContainer = optionContainer;
    this.confirmView = confirmView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout's own root; the attach below runs only on
    // request and then needs a non-null parent.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.sku_section_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionFilterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // option_container is checked before confirm_view, so if both are absent the exception names
    // option_container.
    missingId: {
      id = com.rendazo.sscm.R.id.option_container;
      ViewGroup optionContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionContainer == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.confirm_view;
      View confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new SectionFilterLayoutBinding((LinearLayout) rootView, optionContainer, confirmView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
