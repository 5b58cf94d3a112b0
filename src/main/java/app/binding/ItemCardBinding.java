/*
 * Gives typed access to eight views of the home_v7_adapter_item_card layout under its LinearLayout
 * root. Both inflate overloads end in bind, which looks up each required child by id in a fixed
 * order. It stops at the first one that is absent and throws, naming that id's resource. When all
 * are present, it builds a binding whose final fields hold every view.
 */
package app.binding;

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
 * Binding of home_v7_adapter_item_card.xml: one waterfall card of the home feed (HomeItemCardProvider, HomeRvAdapter): cover, icon, title, author, city, like/read count.
 */
public final class ItemCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView likeNumText;

  private ItemCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView coverImage, @NonNull ImageView iconImage, @NonNull TextView titleText, @NonNull ImageView avatarImage, @NonNull TextView userNameText, @NonNull TextView cityText, @NonNull ImageView likeIcon, @NonNull TextView likeNumText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.userNameText = userNameText;
    this.cityText = cityText;
    this.likeIcon = likeIcon;
    this.likeNumText = likeNumText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is done by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_v7_adapter_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break it still names the view that
    // was missing.
    int id;
    // Leaving this labelled block by break skips the constructor and falls through to the error
    // path; only a complete set of views reaches the return inside it.
    missingId: {
      id = R.id.item_cover;
      // findChildViewById yields null when no view under rootView carries the id; its generic
      // result is cast to the declared type on assignment, so a view of another class fails with
      // ClassCastException.
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.item_avatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.item_user_name;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.item_city;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.item_image_like;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.item_like_num;
      TextView likeNumText = ViewBindings.findChildViewById(rootView, id);
      if (likeNumText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a LinearLayout, even
      // when every child was found.
      return new ItemCardBinding((LinearLayout) rootView, coverImage, iconImage, titleText, avatarImage, userNameText, cityText, likeIcon, likeNumText);
    }
    // getResourceName turns the stored id into its package:type/entry form. For example, a card
    // lacking item_title reports item_title, because item_cover and item_icon were found before
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
