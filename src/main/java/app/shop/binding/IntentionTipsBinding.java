/*
 * Exposes the five children of a ConstraintLayout-rooted view, two images and three text views, as
 * final fields. Like IntentionDetailBinding it has no inflate, so the view is built elsewhere and
 * passed to bind. bind checks each id in turn and throws on the first one missing.
 */
package app.shop.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res4.R;

public final class IntentionTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView imgIntentionTips;

  @NonNull
  public final AppCompatImageView ivIntention;

  @NonNull
  public final TextView tvIntentionDesc;

  @NonNull
  public final TextView tvIntentionTitle;

  @NonNull
  public final TextView tvSubmitIntention;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private IntentionTipsBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView imgIntentionTips, @NonNull AppCompatImageView ivIntention,
      @NonNull TextView tvIntentionDesc, @NonNull TextView tvIntentionTitle,
      @NonNull TextView tvSubmitIntention) {
    this.root = root;
    this.imgIntentionTips = imgIntentionTips;
    this.ivIntention = ivIntention;
    this.tvIntentionDesc = tvIntentionDesc;
    this.tvIntentionTitle = tvIntentionTitle;
    this.tvSubmitIntention = tvSubmitIntention;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static IntentionTipsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be reported by resource name.
    int id;
    // Ids are tried from img_intention_tips to tv_submit_intention; a null result breaks to the
    // throw with that id, so with iv_intention and tv_intention_title both absent the message
    // names iv_intention.
    missingId: {
      id = R.id.img_intention_tips;
      AppCompatImageView imgIntentionTips = ViewBindings.findChildViewById(rootView, id);
      if (imgIntentionTips == null) {
        break missingId;
      }

      id = R.id.iv_intention;
      AppCompatImageView ivIntention = ViewBindings.findChildViewById(rootView, id);
      if (ivIntention == null) {
        break missingId;
      }

      id = R.id.tv_intention_desc;
      // The three text fields are typed TextView, so an AppCompatTextView or any other TextView
      // subclass under these ids passes the cast.
      TextView tvIntentionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvIntentionDesc == null) {
        break missingId;
      }

      id = R.id.tv_intention_title;
      TextView tvIntentionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntentionTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit_intention;
      TextView tvSubmitIntention = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitIntention == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all five children are found.
      return new IntentionTipsBinding((ConstraintLayout) rootView, imgIntentionTips, ivIntention,
          tvIntentionDesc, tvIntentionTitle, tvSubmitIntention);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
