/*
 * Gives typed access to a dialog layout's two banner images and its cancel view. Inflation always
 * goes through bind, which requires all three views to be found before a binding is built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for shop_upload_shop_dialog.xml: the views its users read.
 */
public final class ShopUploadShopDialogBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView banner2Iv;

  @NonNull
  public final ImageView bannerIv;

  /**
   * Typed only as View, so whatever widget carries cancel_tv satisfies the lookup; callers that
   * need text methods must cast it themselves.
   */
  @NonNull
  public final View cancelTv;

  private ShopUploadShopDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView banner2Iv, @NonNull ImageView bannerIv, @NonNull View cancelTv) {
    this.rootView = rootView;
    this.banner2Iv = banner2Iv;
    this.bannerIv = bannerIv;
    this.cancelTv = cancelTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopUploadShopDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopUploadShopDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whether or not a parent is given; the parent's layout parameters still
    // shape the root, and adding the root to it is a separate step.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.shop_upload_shop_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopUploadShopDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // banner2_iv is checked before banner_iv, so if both are missing the reported id is
      // banner2_iv.
      id = com.rendazo.sscm.R.id.banner2_iv;
      ImageView banner2Iv = ViewBindings.findChildViewById(rootView, id);
      if (banner2Iv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.banner_iv;
      ImageView bannerIv = ViewBindings.findChildViewById(rootView, id);
      if (bannerIv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.cancel_tv;
      View cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }
      // All three lookups returned non-null views, so the constructor receives no nulls; the root
      // cast fails with ClassCastException for any other root type.
      return new ShopUploadShopDialogBinding((ConstraintLayout) rootView, banner2Iv, bannerIv, cancelTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
