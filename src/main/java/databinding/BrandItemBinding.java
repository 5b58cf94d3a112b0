/*
 * Resolves the five child views of an inflated brand_item tree into typed final fields, with a
 * LinearLayout root. Both inflate overloads funnel into bind, which looks the children up in a
 * fixed order and builds the binding only when all five are present; otherwise it throws and no
 * instance exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendazo.sscm.R;

/**
 * Binding of brand_item.xml: one brand of a hot-brand banner page (HomeHotBrandProvider): avatar, tag, range mark, name and label.
 */
public final class BrandItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBrandAvatar;

  @NonNull
  public final ImageView ivBrandTag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final ImageView ivRange;

  /**
   * Reached only from bind, after each argument has been checked for null.
   */
  private BrandItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBrandAvatar, @NonNull ImageView ivBrandTag, @NonNull TextView tvName, @NonNull TextView tvLabel, @NonNull ImageView ivRange) {
    this.rootView = rootView;
    this.ivBrandAvatar = ivBrandAvatar;
    this.ivBrandTag = ivBrandTag;
    this.tvName = tvName;
    this.tvLabel = tvLabel;
    this.ivRange = ivRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent, so there are no parent layout
    // params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not forwarded. Here parent only supplies layout params, and attaching is
    // done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.brand_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a shared failure exit. Any null lookup breaks to the code after
    // it, where id still holds the id that failed.
    missingId: {
      id = R.id.iv_brand_avatar;
      ImageView ivBrandAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandAvatar == null) {
        break missingId;
      }

      id = R.id.iv_brand_tag;
      ImageView ivBrandTag = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandTag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.iv_range;
      ImageView ivRange = ViewBindings.findChildViewById(rootView, id);
      if (ivRange == null) {
        break missingId;
      }

      return new BrandItemBinding((LinearLayout) rootView, ivBrandAvatar, ivBrandTag, tvName, tvLabel, ivRange);
    }
    // getResourceName turns the numeric id into its full resource name for the message. The
    // failure is reported as a NullPointerException, never as a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
