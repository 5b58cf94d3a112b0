package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for brand_item.xml: the views its users read.
 */
public final class BrandItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBrandAvatar;

  @NonNull
  public final ImageView ivBrandTag;

  @NonNull
  public final ImageView ivRange;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  private BrandItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBrandAvatar, @NonNull ImageView ivBrandTag, @NonNull ImageView ivRange, @NonNull TextView tvLabel, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivBrandAvatar = ivBrandAvatar;
    this.ivBrandTag = ivBrandTag;
    this.ivRange = ivRange;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.rendazo.sscm.R.layout.brand_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.rendazo.sscm.R.id.iv_brand_avatar;
      ImageView ivBrandAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandAvatar == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_brand_tag;
      ImageView ivBrandTag = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandTag == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_range;
      ImageView ivRange = ViewBindings.findChildViewById(rootView, id);
      if (ivRange == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      return new BrandItemBinding((ConstraintLayout) rootView, ivBrandAvatar, ivBrandTag, ivRange, tvLabel, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
