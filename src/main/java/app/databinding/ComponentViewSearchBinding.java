/*
 * Binds the search component layout, with an edit field, a close image and a search icon under a
 * ConstraintLayout root. inflate builds the tree, optionally attaches it, then passes the root to
 * bind. bind finds the three children by id and stops at the first one missing, throwing with its
 * resource name. Otherwise it returns a binding whose fields are fixed from then on.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.IdRes;
import app.resources.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentViewSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatEditText searchEdit;

  @NonNull
  public final AppCompatImageView closeSearchImage;

  @NonNull
  public final AppCompatImageView searchIcon;

  private ComponentViewSearchBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatEditText searchEdit, @NonNull AppCompatImageView closeSearchImage,
      @NonNull AppCompatImageView searchIcon) {
    this.root = root;
    this.searchEdit = searchEdit;
    this.closeSearchImage = closeSearchImage;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComponentViewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentViewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the manual addView below does so only when asked, and it
    // requires parent to be non-null in that case.
    View root = inflater.inflate(LayoutRes.component_view_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentViewSearchBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so on a break it is the id that came back null; with
    // img_search_close missing, the message names img_search_close even if iv_search is also
    // missing.
    int id;
    missingId: {
      id = IdRes.edit_search;
      AppCompatEditText searchEdit = ((AppCompatEditText) ViewBindings.findChildViewById(rootView, id));
      if (searchEdit == null) {
        break missingId;
      }

      id = IdRes.img_search_close;
      AppCompatImageView closeSearchImage = ((AppCompatImageView) ViewBindings.findChildViewById(rootView, id));
      if (closeSearchImage == null) {
        break missingId;
      }

      id = IdRes.iv_search;
      AppCompatImageView searchIcon = ((AppCompatImageView) ViewBindings.findChildViewById(rootView, id));
      if (searchIcon == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout's top view is a ConstraintLayout.
      return new ComponentViewSearchBinding((ConstraintLayout) rootView, searchEdit,
          closeSearchImage, searchIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
