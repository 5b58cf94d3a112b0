/*
 * Binds the shop_intention_none layout. inflate builds the FrameLayout tree and optionally adds it
 * to a parent. bind then collects the required image and text children by id into public final
 * fields. Construction succeeds only when every one of them is found with the expected type.
 * Otherwise bind stops at the first missing id and throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for shop_intention_none.xml: the views its users read.
 */
public final class ShopIntentionNoneBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgIntentionTips;

  @NonNull
  public final ImageView ivIntention;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSubmitIntention;

  @NonNull
  public final TextView tvTitle;

  private ShopIntentionNoneBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgIntentionTips, @NonNull ImageView ivIntention, @NonNull TextView tvDesc, @NonNull TextView tvSubmitIntention, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgIntentionTips = imgIntentionTips;
    this.ivIntention = ivIntention;
    this.tvDesc = tvDesc;
    this.tvSubmitIntention = tvSubmitIntention;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopIntentionNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopIntentionNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build fitting layout params, because attachToRoot is false. A
    // true attachToParent then adds the root itself and requires a non-null parent.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.shop_intention_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopIntentionNoneBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the view that was not found. With
    // tv_desc absent, both image lookups pass, the remaining lookups are skipped and the message
    // names tv_desc.
    missingId: {
      id = com.rendazo.sscm.R.id.img_intention_tips;
      ImageView imgIntentionTips = ViewBindings.findChildViewById(rootView, id);
      if (imgIntentionTips == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_intention;
      ImageView ivIntention = ViewBindings.findChildViewById(rootView, id);
      if (ivIntention == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_submit_intention;
      TextView tvSubmitIntention = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitIntention == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // The root must be a FrameLayout or the cast throws. The arguments follow the constructor's
      // parameter order.
      return new ShopIntentionNoneBinding((FrameLayout) rootView, imgIntentionTips, ivIntention, tvDesc, tvSubmitIntention, tvTitle);
    }
    // This line is reachable only through a break. The numeric id becomes its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
