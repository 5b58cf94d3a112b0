/*
 * Binds layout_brand_column by requiring three ImageViews under its ConstraintLayout root and
 * keeping them as public fields. inflate builds the tree and forwards it to bind. bind looks the
 * images up in the order 1, 2, 3 and either returns a complete binding or throws, so a returned
 * binding never holds a null image.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout_brand_column.xml: the views its users read.
 */
public final class LayoutBrandColumnBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBrandColumn1;

  @NonNull
  public final ImageView ivBrandColumn2;

  @NonNull
  public final ImageView ivBrandColumn3;

  private LayoutBrandColumnBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBrandColumn1, @NonNull ImageView ivBrandColumn2, @NonNull ImageView ivBrandColumn3) {
    this.rootView = rootView;
    this.ivBrandColumn1 = ivBrandColumn1;
    this.ivBrandColumn2 = ivBrandColumn2;
    this.ivBrandColumn3 = ivBrandColumn3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBrandColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBrandColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.rendazo.sscm.R.layout.layout_brand_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBrandColumnBinding bind(@NonNull View rootView) {
    // id always holds the ID most recently looked up, so after a break it names the view that was
    // missing.
    int id;
    missingId: {
      id = com.rendazo.sscm.R.id.iv_brand_column1;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view has the ID.
      ImageView ivBrandColumn1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandColumn1 == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_brand_column2;
      ImageView ivBrandColumn2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandColumn2 == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_brand_column3;
      ImageView ivBrandColumn3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandColumn3 == null) {
        break missingId;
      }
      return new LayoutBrandColumnBinding((ConstraintLayout) rootView, ivBrandColumn1, ivBrandColumn2, ivBrandColumn3);
    }
    // Reached only through a break. If iv_brand_column1 and iv_brand_column2 are found but
    // iv_brand_column3 is not, id is iv_brand_column3 and its full resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
