/*
 * Inflates or wraps the layout im_layout_dialog_shop_list and keeps typed references to its views,
 * plus a nested EmptyStateBinding for the included state_layout. inflate builds the tree and
 * passes it to bind. bind casts the root first, then looks up seven ids in order. A missing id
 * breaks to a single throw that names it. Failures inside state_layout come from
 * EmptyStateBinding.bind itself.
 */
package im.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.rendazo.sscm.im.Id;
import com.rendazo.sscm.im.ImLayout;

public final class DialogShopListBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, exposed publicly through this field, because bind fills it by
   * casting the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Flow flowTitle;

  /**
   * A binding over the view found under state_layout, built by EmptyStateBinding.bind. That view
   * must be a LinearLayout holding iv_no_data and tv_no_data.
   */
  @NonNull
  public final EmptyStateBinding stateLayout;

  @NonNull
  public final TabLayout tlShop;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager2 vpShop;

  private DialogShopListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull Flow flowTitle,
      @NonNull EmptyStateBinding stateLayout, @NonNull TabLayout tlShop,
      @NonNull TextView tvClose, @NonNull TextView tvSend, @NonNull TextView tvTitle,
      @NonNull View viewLine, @NonNull ViewPager2 vpShop) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.flowTitle = flowTitle;
    this.stateLayout = stateLayout;
    this.tlShop = tlShop;
    this.tvClose = tvClose;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.vpShop = vpShop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's root, which bind then
    // casts; parent only supplies LayoutParams.
    View root = inflater.inflate(ImLayout.im_layout_dialog_shop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even if views are also missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = Id.flow_title;
      Flow flowTitle = ViewBindings.findChildViewById(rootView, id);
      if (flowTitle == null) {
        break missingId;
      }

      id = Id.state_layout;
      View stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }
      // The nested bind runs between the state_layout and tl_shop lookups. A missing iv_no_data or
      // tv_no_data throws from EmptyStateBinding.bind and never reaches the throw at the end of
      // this method.
      EmptyStateBinding binding_stateLayout = EmptyStateBinding.bind(stateLayout);

      id = Id.tl_shop;
      TabLayout tlShop = ViewBindings.findChildViewById(rootView, id);
      if (tlShop == null) {
        break missingId;
      }

      id = Id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = Id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = Id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = Id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = Id.vp_shop;
      ViewPager2 vpShop = ViewBindings.findChildViewById(rootView, id);
      if (vpShop == null) {
        break missingId;
      }

      return new DialogShopListBinding((ConstraintLayout) rootView, rootLayout, flowTitle,
          binding_stateLayout, tlShop, tvClose, tvSend, tvTitle, viewLine, vpShop);
    }
    // Reached only by a break. For example, a tree without tv_send leaves id at tv_send, and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
