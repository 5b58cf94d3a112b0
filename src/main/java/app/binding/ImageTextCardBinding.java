/*
 * Binds a card layout with a title, subtitle, time, price and action text, plus icon, image and
 * close images inside a content container. Callers use either inflate overload, which always ends
 * in bind, or call bind on a view they inflated themselves. bind resolves all nine children in a
 * fixed order before building the binding. A partly matching layout therefore never yields a
 * binding with missing fields; bind throws instead, naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;

/**
 * The fields are public and final, so the binding keeps the view references it was built with and
 * does not follow later changes to the view tree.
 */
public final class ImageTextCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView subTitleView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  private ImageTextCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView iconView,
      @NonNull ImageView imageView, @NonNull ImageView closeView, @NonNull TextView priceView,
      @NonNull TextView subTitleView, @NonNull TextView timeView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.imageView = imageView;
    this.closeView = closeView;
    this.priceView = priceView;
    this.subTitleView = subTitleView;
    this.timeView = timeView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller has to add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTextCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching below keeps the return value as the inflated card root,
    // because inflating with true would return the parent.
    View root = inflater.inflate(2131493429, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = 2131296507;
      // The action view is looked up first and the price second; this order decides which id is
      // reported when both are absent.
      TextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = 2131296508;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = 2131296711;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131297281;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // Some ids come from the imported R class rather than number literals; both kinds are plain
      // ints and are looked up the same way.
      id = R.id.iv_close;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131298736;
      TextView subTitleView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleView == null) {
        break missingId;
      }

      id = 2131298737;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = 2131299154;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Constructor arguments follow the constructor's order, not the lookup order, so the price
      // view is passed after closeView even though it was found second.
      return new ImageTextCardBinding((ConstraintLayout) rootView, actionView, contentLayout,
          iconView, imageView, closeView, priceView, subTitleView, timeView, titleView);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
