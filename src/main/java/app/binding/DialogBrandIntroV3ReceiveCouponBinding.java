/*
 * Maps dialog_brand_intro_v3_receive_coupon's root and three children onto fields. inflate builds
 * the layout detached, optionally adds it to the parent, and passes it to bind. bind checks each
 * id in order and returns a binding only if every view exists; otherwise it throws a
 * NullPointerException naming the first missing view.
 */
package app.binding;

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
 * Binding for dialog_brand_intro_v3_receive_coupon.xml: the views its users read.
 */
public final class DialogBrandIntroV3ReceiveCouponBinding implements ViewBinding {

  /**
   * Cast to ConstraintLayout in bind; a layout with a different root type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final TextView tvTitle;

  private DialogBrandIntroV3ReceiveCouponBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull RecyclerView rvCoupon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvCoupon = rvCoupon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBrandIntroV3ReceiveCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBrandIntroV3ReceiveCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root rather than the parent; the parent
    // only supplies layout params here.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.dialog_brand_intro_v3_receive_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBrandIntroV3ReceiveCouponBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps to the code after this block, leaving id set to the lookup that failed.
    missingId: {
      id = com.rendazo.sscm.R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.rv_coupon;
      RecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupon == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // Reached only when close, list and title were all found.
      return new DialogBrandIntroV3ReceiveCouponBinding((ConstraintLayout) rootView, ivClose, rvCoupon, tvTitle);
    }
    // The numeric id is turned into its resource name so the error identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
