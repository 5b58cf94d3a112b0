/*
 * Binds module_home_brand_hot, requiring seven views under its ConstraintLayout root: two
 * RecyclerViews, two TextViews, two ImageViews and one plain View with the ID inflate. inflate
 * builds the tree and forwards it to bind. bind looks the IDs up in the order shown and returns a
 * binding only when every view is found; otherwise it throws an NPE naming the first missing ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for module_home_brand_hot.xml: the views its users read.
 */
public final class ModuleHomeBrandHotBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A field named inflate sits beside the static inflate methods. Java keeps fields and methods in
   * separate namespaces, so binding.inflate reads this view while inflate(...) calls the factory.
   */
  @NonNull
  public final View inflate;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RecyclerView rvBrand;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Despite its tv prefix, this field is an ImageView, and a view of another class with this ID
   * fails the cast in bind.
   */
  @NonNull
  public final ImageView tvTitleBg;

  private ModuleHomeBrandHotBinding(@NonNull ConstraintLayout rootView, @NonNull View inflate, @NonNull ImageView ivIcon, @NonNull RecyclerView rvBrand, @NonNull RecyclerView rvMenu, @NonNull TextView tvMore, @NonNull TextView tvTitle, @NonNull ImageView tvTitleBg) {
    this.rootView = rootView;
    this.inflate = inflate;
    this.ivIcon = ivIcon;
    this.rvBrand = rvBrand;
    this.rvMenu = rvMenu;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
    this.tvTitleBg = tvTitleBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHomeBrandHotBinding inflate(@NonNull LayoutInflater inflater) {
    // This call resolves to the three-argument factory method, not to the field of the same name.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHomeBrandHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.rendazo.sscm.R.layout.module_home_brand_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHomeBrandHotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup, so a missing inflate view is reported ahead of every other missing ID.
      id = com.rendazo.sscm.R.id.inflate;
      // This local variable shadows nothing that is used later in bind, because no further method
      // named inflate is called in this method.
      View inflate = ViewBindings.findChildViewById(rootView, id);
      if (inflate == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.rv_brand;
      RecyclerView rvBrand = ViewBindings.findChildViewById(rootView, id);
      if (rvBrand == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_title_bg;
      ImageView tvTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBg == null) {
        break missingId;
      }
      // Reached only after all seven lookups return non-null, so no field of the binding is ever
      // null.
      return new ModuleHomeBrandHotBinding((ConstraintLayout) rootView, inflate, ivIcon, rvBrand, rvMenu, tvMore, tvTitle, tvTitleBg);
    }
    // id still holds the ID whose lookup failed, for example rv_menu when the views before it were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
