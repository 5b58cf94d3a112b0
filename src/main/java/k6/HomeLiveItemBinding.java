/*
 * Gives typed access to the fifteen views of the home_live_item layout under a FrameLayout root.
 * The inflate overloads build the tree and hand it to bind, and bind can also wrap a tree inflated
 * elsewhere. bind requires every one of the fifteen ids and throws on the first absent one. So a
 * layout edit that drops or renames any of them fails when the binding is built, not later when
 * the field is used. Once built, every field is final.
 */
package k6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendazo.sscm.R;

/**
 * Binding of home_live_item.xml: one live show of the home live list (HomeLiveRvAdapter): cover, living marks, button, corner texts and title.
 */
public final class HomeLiveItemBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to FrameLayout; it is the item's root and is not found by id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * livingBg and liveMask are typed as plain View, so their lookups accept whatever view class the
   * layout uses for them.
   */
  @NonNull
  public final View livingBg;

  @NonNull
  public final View liveMask;

  @NonNull
  public final ImageView liveBadge;

  @NonNull
  public final TextView liveLabel;

  @NonNull
  public final ImageView ivLiveLivingRoom;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final ImageView ivLivingPeople;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvLowerLeftText;

  @NonNull
  public final TextView tvLowerRightText;

  /**
   * Typed as LinearLayout. If the layout declares layout_left_middle as another class, bind fails
   * with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final LinearLayout layoutLeftMiddle;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final TextView tvLeftMiddleText;

  @NonNull
  public final TextView tvTitle;

  private HomeLiveItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImage, @NonNull View livingBg, @NonNull View liveMask, @NonNull ImageView liveBadge, @NonNull TextView liveLabel, @NonNull ImageView ivLiveLivingRoom, @NonNull ImageView ivBtn, @NonNull ImageView ivLivingPeople, @NonNull ImageView ivTag, @NonNull TextView tvLowerLeftText, @NonNull TextView tvLowerRightText, @NonNull LinearLayout layoutLeftMiddle, @NonNull ImageView ivTime, @NonNull TextView tvLeftMiddleText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.livingBg = livingBg;
    this.liveMask = liveMask;
    this.liveBadge = liveBadge;
    this.liveLabel = liveLabel;
    this.ivLiveLivingRoom = ivLiveLivingRoom;
    this.ivBtn = ivBtn;
    this.ivLivingPeople = ivLivingPeople;
    this.ivTag = ivTag;
    this.tvLowerLeftText = tvLowerLeftText;
    this.tvLowerRightText = tvLowerRightText;
    this.layoutLeftMiddle = layoutLeftMiddle;
    this.ivTime = ivTime;
    this.tvLeftMiddleText = tvLeftMiddleText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. Layout params from the XML root need a parent, so
   * use the three-argument form when one is known.
   */
  @NonNull
  public static HomeLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets layout params matching the parent's
   * type. Attaching by hand means bind always gets the inflated root, since an inflater that
   * attaches returns the parent instead. A true attachToParent with a null parent fails at
   * addView.
   */
  @NonNull
  public static HomeLiveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_live_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLiveItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup and left unchanged by a break, so the label exit always carries
    // the id of the first view not found. The lookups run in declaration order from iv_image to
    // tv_title. For example, with both iv_tag and tv_title missing, only iv_tag is reported.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.living_bg;
      View livingBg = ViewBindings.findChildViewById(rootView, id);
      if (livingBg == null) {
        break missingId;
      }

      id = R.id.live_mask;
      View liveMask = ViewBindings.findChildViewById(rootView, id);
      if (liveMask == null) {
        break missingId;
      }

      id = R.id.live_badge;
      ImageView liveBadge = ViewBindings.findChildViewById(rootView, id);
      if (liveBadge == null) {
        break missingId;
      }

      id = R.id.live_label;
      TextView liveLabel = ViewBindings.findChildViewById(rootView, id);
      if (liveLabel == null) {
        break missingId;
      }

      id = R.id.iv_live_living_room;
      ImageView ivLiveLivingRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveLivingRoom == null) {
        break missingId;
      }

      id = R.id.iv_btn;
      ImageView ivBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.iv_living_people;
      ImageView ivLivingPeople = ViewBindings.findChildViewById(rootView, id);
      if (ivLivingPeople == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_lower_left_text;
      TextView tvLowerLeftText = ViewBindings.findChildViewById(rootView, id);
      if (tvLowerLeftText == null) {
        break missingId;
      }

      id = R.id.tv_lower_right_text;
      TextView tvLowerRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvLowerRightText == null) {
        break missingId;
      }

      id = R.id.layout_left_middle;
      LinearLayout layoutLeftMiddle = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeftMiddle == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.tv_left_middle_text;
      TextView tvLeftMiddleText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftMiddleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new HomeLiveItemBinding((FrameLayout) rootView, ivImage, livingBg, liveMask, liveBadge, liveLabel, ivLiveLivingRoom, ivBtn, ivLivingPeople, ivTag, tvLowerLeftText, tvLowerRightText, layoutLeftMiddle, ivTime, tvLeftMiddleText, tvTitle);
    }
    // getResourceName gives the package:type/name form, so a missing iv_time yields a message
    // ending in :id/iv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
