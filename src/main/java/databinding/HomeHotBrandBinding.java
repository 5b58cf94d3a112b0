/*
 * Holds typed references to the views of the home_hot_brand layout: an image, a Banner and a
 * RectangleIndicator under a FrameLayout root. Both inflate methods end in bind, and bind can also
 * wrap a root that was inflated elsewhere. bind looks up each child id in turn. It throws a
 * NullPointerException naming the first id it cannot find, so an instance exists only once all
 * three views were found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendazo.sscm.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

/**
 * Binding of home_hot_brand.xml: the hot-brand card of the home feed (HomeHotBrandProvider): picture, a banner of brand pages and its indicator.
 */
public final class HomeHotBrandBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RectangleIndicator indicator;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private HomeHotBrandBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPic, @NonNull Banner banner, @NonNull RectangleIndicator indicator) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.banner = banner;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHotBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHotBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards, so bind gets the layout's own
    // root and not the parent. Passing attachToParent true with a null parent throws at
    // parent.addView.
    View root = inflater.inflate(R.layout.home_hot_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHotBrandBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump out while id still holds the missing resource
    // id. The block's last statement returns, so execution only reaches the throw through a break.
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.indicator;
      RectangleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new HomeHotBrandBinding((FrameLayout) rootView, ivPic, banner, indicator);
    }
    // getResourceName turns the numeric id into its resource name for the message, so a layout
    // without the banner reports the banner id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
