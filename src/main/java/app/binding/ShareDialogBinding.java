/*
 * Binds the share_dialog layout, exposing its ConstraintLayout root and fifteen child views found
 * by ID. These are text buttons and labels, a friends icon, a RecyclerView, and five views held
 * only as plain View. inflate inflates the layout detached, optionally adds it to the given
 * parent, and passes it to bind. bind checks each ID in turn and throws naming the first one
 * absent, so a returned binding has every field set.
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
 * Binding for share_dialog.xml: the views its users read.
 */
public final class ShareDialogBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, like the four icon fields, so the layout may use any view class for these
   * IDs; callers wanting image or text methods must cast.
   */
  @NonNull
  public final View avatarView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView friendsButton;

  @NonNull
  public final ImageView friendsIcon;

  @NonNull
  public final TextView friendsLabel;

  @NonNull
  public final TextView hintText;

  /**
   * The icon fields appear as four, one, three, two, which is the alphabetical order of their IDs;
   * bind looks them up in that same order, so the order carries no numeric meaning.
   */
  @NonNull
  public final View iconFour;

  @NonNull
  public final View iconOne;

  @NonNull
  public final View iconThree;

  @NonNull
  public final View iconTwo;

  @NonNull
  public final TextView label;

  /**
   * A RecyclerView despite the field name; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView miniProgramButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  /**
   * Parameter order matches the field and lookup order. The positional call in bind must be kept
   * in step when a view is added, because several neighbours share the TextView or View type and a
   * swap would still compile.
   */
  private ShareDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View avatarView, @NonNull TextView cancelButton, @NonNull TextView friendsButton, @NonNull ImageView friendsIcon, @NonNull TextView friendsLabel, @NonNull TextView hintText, @NonNull View iconFour, @NonNull View iconOne, @NonNull View iconThree, @NonNull View iconTwo, @NonNull TextView label, @NonNull RecyclerView listView, @NonNull TextView miniProgramButton, @NonNull TextView subtitleText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.cancelButton = cancelButton;
    this.friendsButton = friendsButton;
    this.friendsIcon = friendsIcon;
    this.friendsLabel = friendsLabel;
    this.hintText = hintText;
    this.iconFour = iconFour;
    this.iconOne = iconOne;
    this.iconThree = iconThree;
    this.iconTwo = iconTwo;
    this.label = label;
    this.listView = listView;
    this.miniProgramButton = miniProgramButton;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which is
    // what bind needs; a parent, when given, only supplies layout params.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out on the first null skips the remaining lookups. It leaves id at the missing
    // view's ID, which the code after the block turns into a resource name for the message.
    missingId: {
      id = com.rendazo.sscm.R.id.avatar_view;
      View avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.friends_button;
      TextView friendsButton = ViewBindings.findChildViewById(rootView, id);
      if (friendsButton == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.friends_icon;
      ImageView friendsIcon = ViewBindings.findChildViewById(rootView, id);
      if (friendsIcon == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.friends_label;
      TextView friendsLabel = ViewBindings.findChildViewById(rootView, id);
      if (friendsLabel == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.icon_four;
      View iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.icon_one;
      View iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.icon_three;
      View iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.icon_two;
      View iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.mini_program_button;
      TextView miniProgramButton = ViewBindings.findChildViewById(rootView, id);
      if (miniProgramButton == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }
      // Reached only when all fifteen lookups succeed. The cast to ConstraintLayout is the one
      // check left and throws ClassCastException if the layout's root has another type.
      return new ShareDialogBinding((ConstraintLayout) rootView, avatarView, cancelButton, friendsButton, friendsIcon, friendsLabel, hintText, iconFour, iconOne, iconThree, iconTwo, label, listView, miniProgramButton, subtitleText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
