/*
 * Binds a list item layout whose ConstraintLayout root holds an icon, a LinearLayoutCompat
 * container, six text views and a divider. Only the three-argument inflate is provided, so callers
 * must state a parent and whether to attach. bind then resolves the nine children in a fixed
 * order. It returns a binding when all are found and otherwise throws with the name of the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final LinearLayoutCompat infoContainer;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View divider;

  private ItemInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull LinearLayoutCompat infoContainer,
      @NonNull TextView nameText, @NonNull TextView priceText, @NonNull TextView ratingText,
      @NonNull TextView countText, @NonNull TextView timeText, @NonNull TextView statusText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.infoContainer = infoContainer;
    this.nameText = nameText;
    this.priceText = priceText;
    this.ratingText = ratingText;
    this.countText = countText;
    this.timeText = timeText;
    this.statusText = statusText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout params without
    // adding it. attachToParent true then adds it at once, which needs a non-null parent or
    // addView throws.
    View root = inflater.inflate(2131493326, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the exception.
    int id;
    // Nine lookups run in declaration order. A missing view stops the scan there, so only that one
    // is reported even if later views are also absent.
    missingId: {
      id = 2131297330;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131297642;
      LinearLayoutCompat infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = 2131298730;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131298756;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131298771;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = 2131299090;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131299135;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131299154;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131299353;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reaching this line means all nine children were non-null, which keeps the @NonNull fields
      // accurate. The root cast still throws ClassCastException if the layout's root is another
      // type.
      return new ItemInfoBinding((ConstraintLayout) rootView, iconView, infoContainer, nameText,
          priceText, ratingText, countText, timeText, statusText, divider);
    }
    // For example, if priceText is absent, the scan breaks right after nameText succeeds. id then
    // holds priceText's id, and the message is the fixed prefix followed by that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
