/*
 * Binds the root of a dialog layout and ten views under it to final fields: text views, an edit
 * text, a switch, a divider and a nested constraint layout. inflate builds the layout and hands
 * its root to bind, and bind can also wrap a root that was built elsewhere. bind looks up nine
 * children by id in a fixed order and reuses the root itself as contentLayout. It throws, naming
 * the first id it cannot find, so a returned binding never has an unset field.
 */
package app.shop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res4.LayoutIds;
import app.res4.ViewIds;

public final class ShopCollectShopNameDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancelTv;

  /**
   * Holds the same object as the root, because bind assigns the cast root here instead of looking
   * up a child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView saveTv;

  /**
   * Typed as plain View, so whatever widget carries this id is accepted without a cast failure.
   */
  @NonNull
  public final View shopNameDivider;

  @NonNull
  public final AppCompatEditText shopNameEt;

  @NonNull
  public final TextView shopNameLabelTv;

  @NonNull
  public final ConstraintLayout shopNameLayout;

  @NonNull
  public final SwitchCompat shopNameSwitch;

  @NonNull
  public final TextView shopNameSwitchTv;

  @NonNull
  public final AppCompatTextView titleTv;

  private ShopCollectShopNameDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancelTv, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView saveTv, @NonNull View shopNameDivider,
      @NonNull AppCompatEditText shopNameEt, @NonNull TextView shopNameLabelTv,
      @NonNull ConstraintLayout shopNameLayout, @NonNull SwitchCompat shopNameSwitch,
      @NonNull TextView shopNameSwitchTv, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.contentLayout = contentLayout;
    this.saveTv = saveTv;
    this.shopNameDivider = shopNameDivider;
    this.shopNameEt = shopNameEt;
    this.shopNameLabelTv = shopNameLabelTv;
    this.shopNameLayout = shopNameLayout;
    this.shopNameSwitch = shopNameSwitch;
    this.shopNameSwitchTv = shopNameSwitchTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopCollectShopNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params are not resolved against any container and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopCollectShopNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root even when a parent is given,
    // while the parent still supplies layout params. The optional attach follows.
    View root = inflater.inflate(LayoutIds.shop_collect_shop_name_dialog, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopCollectShopNameDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any lookup below jumps past the constructor call to the error code, so
    // construction happens only when all lookups succeed.
    missingId: {
      id = ViewIds.cancel_tv;
      // findChildViewById searches only below rootView. Ids such as cancel_tv and title_tv, which
      // other bindings in this package also use, therefore match only within this layout.
      AppCompatTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      // Not looked up. The root is cast here, so a root that is not a ConstraintLayout fails with
      // ClassCastException after cancel_tv resolves but before the remaining lookups run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.save_tv;
      AppCompatTextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = ViewIds.shop_name_divider;
      View shopNameDivider = ViewBindings.findChildViewById(rootView, id);
      if (shopNameDivider == null) {
        break missingId;
      }

      id = ViewIds.shop_name_et;
      // The generic result is cast to AppCompatEditText on assignment, so a view of another class
      // under this id throws ClassCastException rather than breaking out.
      AppCompatEditText shopNameEt = ViewBindings.findChildViewById(rootView, id);
      if (shopNameEt == null) {
        break missingId;
      }

      id = ViewIds.shop_name_label_tv;
      TextView shopNameLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (shopNameLabelTv == null) {
        break missingId;
      }

      id = ViewIds.shop_name_layout;
      ConstraintLayout shopNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopNameLayout == null) {
        break missingId;
      }

      id = ViewIds.shop_name_switch;
      SwitchCompat shopNameSwitch = ViewBindings.findChildViewById(rootView, id);
      if (shopNameSwitch == null) {
        break missingId;
      }

      id = ViewIds.shop_name_switch_tv;
      TextView shopNameSwitchTv = ViewBindings.findChildViewById(rootView, id);
      if (shopNameSwitchTv == null) {
        break missingId;
      }

      id = ViewIds.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ShopCollectShopNameDialogBinding((ConstraintLayout) rootView, cancelTv,
          contentLayout, saveTv, shopNameDivider, shopNameEt, shopNameLabelTv, shopNameLayout,
          shopNameSwitch, shopNameSwitchTv, titleTv);
    }
    // Reached only through a break, with id naming the failed lookup. For example, if cancel_tv
    // and save_tv resolve but shop_name_divider does not, the message names shop_name_divider.
    // getResourceName turns the numeric id into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
