/*
 * Wraps an inflated home_shop layout. The inflate methods build the view tree and pass its root to
 * bind. bind looks up four required child views by id and keeps them in public fields beside the
 * ConstraintLayout root. If any one is missing, bind throws a NullPointerException naming that id,
 * so a caller gets every view or no binding.
 */
package w6;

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
 * Binding for home_shop.xml: the views its users read.
 */
public final class HomeShopBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View inflate;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleBg;

  private HomeShopBinding(@NonNull ConstraintLayout rootView, @NonNull View inflate, @NonNull TextView tvMore, @NonNull TextView tvTitle, @NonNull TextView tvTitleBg) {
    this.rootView = rootView;
    this.inflate = inflate;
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
  public static HomeShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root rather than parent, which
    // is what bind needs. parent only supplies layout params, and the root is added by hand when
    // attachToParent is set.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.home_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeShopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.rendazo.sscm.R.id.inflate;
      View inflate = ViewBindings.findChildViewById(rootView, id);
      if (inflate == null) {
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
      TextView tvTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBg == null) {
        break missingId;
      }
      return new HomeShopBinding((ConstraintLayout) rootView, inflate, tvMore, tvTitle, tvTitleBg);
    }
    // Reached only through a break, so id still holds the id that was not found. If tv_title is
    // absent, inflate and tv_more were already found and the message names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
