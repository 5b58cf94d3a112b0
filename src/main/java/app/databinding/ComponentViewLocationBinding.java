/*
 * Binds the location component layout, a ConstraintLayout with fourteen required children: four
 * Flow helpers, a failure Group, a success Group, three images and five text views. inflate
 * creates the view tree and delegates to bind, which resolves every child by id in turn. The
 * binding is built only when all fourteen are found; otherwise the first missing id is reported in
 * a NullPointerException. The two Group fields let callers change visibility for each set of
 * referenced views at once, while the text and image fields are set directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.resources.IdRes;
import app.resources.LayoutRes;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentViewLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Flow failEndFlow;

  @NonNull
  public final Flow failStartFlow;

  @NonNull
  public final Flow successEndFlow;

  @NonNull
  public final Flow successStartFlow;

  /**
   * A ConstraintLayout Group applies its visibility to each view it references, so setting this
   * group's visibility changes all of them together.
   */
  @NonNull
  public final Group failGroup;

  @NonNull
  public final Group successGroup;

  @NonNull
  public final AppCompatImageView locationImage;

  @NonNull
  public final AppCompatImageView locationFailImage;

  /**
   * 刷新
   */
  @NonNull
  public final AppCompatImageView updateImage;

  @NonNull
  public final AppCompatTextView cityNameText;

  @NonNull
  public final AppCompatTextView locationOpenText;

  @NonNull
  public final AppCompatTextView locationTypeText;

  @NonNull
  public final AppCompatTextView tipsText;

  @NonNull
  public final AppCompatTextView updateText;

  /**
   * Private so that bind is the only way in, which ensures all fourteen references are non-null.
   */
  private ComponentViewLocationBinding(@NonNull ConstraintLayout root, @NonNull Flow failEndFlow,
      @NonNull Flow failStartFlow, @NonNull Flow successEndFlow, @NonNull Flow successStartFlow,
      @NonNull Group failGroup, @NonNull Group successGroup,
      @NonNull AppCompatImageView locationImage, @NonNull AppCompatImageView locationFailImage,
      @NonNull AppCompatImageView updateImage, @NonNull AppCompatTextView cityNameText,
      @NonNull AppCompatTextView locationOpenText, @NonNull AppCompatTextView locationTypeText,
      @NonNull AppCompatTextView tipsText, @NonNull AppCompatTextView updateText) {
    this.root = root;
    this.failEndFlow = failEndFlow;
    this.failStartFlow = failStartFlow;
    this.successEndFlow = successEndFlow;
    this.successStartFlow = successStartFlow;
    this.failGroup = failGroup;
    this.successGroup = successGroup;
    this.locationImage = locationImage;
    this.locationFailImage = locationFailImage;
    this.updateImage = updateImage;
    this.cityNameText = cityNameText;
    this.locationOpenText = locationOpenText;
    this.locationTypeText = locationTypeText;
    this.tipsText = tipsText;
    this.updateText = updateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComponentViewLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_width and layout_height on the root are not turned into layout params
    // until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentViewLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only; attachment happens below, so the return value is
    // this layout's root whether or not it is attached.
    View root = inflater.inflate(LayoutRes.component_view_location_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentViewLocationBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress; a break at any step leaves it on the failed id, so the
    // message after the block names that view.
    int id;
    missingId: {
      id = IdRes.flow_fail_end;
      // Lookups go in id name order, so with the four flows present but group_fail and tv_tips
      // absent, the block breaks at group_fail and the message names it.
      Flow failEndFlow = ((Flow) ViewBindings.findChildViewById(rootView, id));
      if (failEndFlow == null) {
        break missingId;
      }

      id = IdRes.flow_fail_start;
      Flow failStartFlow = ((Flow) ViewBindings.findChildViewById(rootView, id));
      if (failStartFlow == null) {
        break missingId;
      }

      id = IdRes.flow_success_end;
      Flow successEndFlow = ((Flow) ViewBindings.findChildViewById(rootView, id));
      if (successEndFlow == null) {
        break missingId;
      }

      id = IdRes.flow_success_start;
      Flow successStartFlow = ((Flow) ViewBindings.findChildViewById(rootView, id));
      if (successStartFlow == null) {
        break missingId;
      }

      id = IdRes.group_fail;
      // findChildViewById searches rootView's children and returns null on no match; Group helpers
      // are children of the ConstraintLayout, so they are found the same way as ordinary views.
      Group failGroup = ((Group) ViewBindings.findChildViewById(rootView, id));
      if (failGroup == null) {
        break missingId;
      }

      id = IdRes.group_success;
      Group successGroup = ((Group) ViewBindings.findChildViewById(rootView, id));
      if (successGroup == null) {
        break missingId;
      }

      id = IdRes.img_location;
      AppCompatImageView locationImage = ((AppCompatImageView) ViewBindings.findChildViewById(rootView, id));
      if (locationImage == null) {
        break missingId;
      }

      id = IdRes.img_location_fail;
      AppCompatImageView locationFailImage = ((AppCompatImageView) ViewBindings.findChildViewById(rootView, id));
      if (locationFailImage == null) {
        break missingId;
      }

      id = IdRes.img_update;
      AppCompatImageView updateImage = ((AppCompatImageView) ViewBindings.findChildViewById(rootView, id));
      if (updateImage == null) {
        break missingId;
      }

      id = IdRes.tv_city_name;
      AppCompatTextView cityNameText = ((AppCompatTextView) ViewBindings.findChildViewById(rootView, id));
      if (cityNameText == null) {
        break missingId;
      }

      id = IdRes.tv_location_open;
      AppCompatTextView locationOpenText = ((AppCompatTextView) ViewBindings.findChildViewById(rootView, id));
      if (locationOpenText == null) {
        break missingId;
      }

      id = IdRes.tv_location_type;
      AppCompatTextView locationTypeText = ((AppCompatTextView) ViewBindings.findChildViewById(rootView, id));
      if (locationTypeText == null) {
        break missingId;
      }

      id = IdRes.tv_tips;
      AppCompatTextView tipsText = ((AppCompatTextView) ViewBindings.findChildViewById(rootView, id));
      if (tipsText == null) {
        break missingId;
      }

      id = IdRes.tv_update;
      AppCompatTextView updateText = ((AppCompatTextView) ViewBindings.findChildViewById(rootView, id));
      if (updateText == null) {
        break missingId;
      }

      // Only reached when all fourteen lookups succeeded; the cast requires the layout root to be
      // a ConstraintLayout.
      return new ComponentViewLocationBinding((ConstraintLayout) rootView, failEndFlow,
          failStartFlow, successEndFlow, successStartFlow, failGroup, successGroup, locationImage,
          locationFailImage, updateImage, cityNameText, locationOpenText, locationTypeText, tipsText,
          updateText);
    }
    // The resource name gives a readable id in the exception instead of the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
