/*
 * Wraps an inflated share_brand_silent layout and gives callers typed references to its
 * ConstraintLayout root and twenty-one named child views. Callers can use either inflate overload,
 * both of which end in bind, or call bind directly on a view they already hold. bind looks up
 * every ID in a fixed order and builds the instance only when all of them are found. The
 * references are final and set once in the private constructor, so an instance stays tied to the
 * view tree it was bound from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for share_brand_silent.xml: the views its users read.
 */
public final class ShareBrandSilentBinding implements ViewBinding {

  /**
   * The top view of the layout. bind casts the passed view to ConstraintLayout only after all
   * lookups succeed, so a root of another type fails there with a ClassCastException rather than a
   * missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView itemExtra;

  @NonNull
  public final TextView itemHint;

  @NonNull
  public final TextView itemSubtitle;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemValue;

  @NonNull
  public final ImageView logo;

  /**
   * pre0 to pre3, suffix0 to suffix3 and title0 to title3 are three sets of four text views
   * indexed 0 to 3. bind requires all twelve, so a layout that drops any index cannot be bound.
   */
  @NonNull
  public final TextView pre0;

  @NonNull
  public final TextView pre1;

  @NonNull
  public final TextView pre2;

  @NonNull
  public final TextView pre3;

  @NonNull
  public final TextView suffix0;

  @NonNull
  public final TextView suffix1;

  @NonNull
  public final TextView suffix2;

  @NonNull
  public final TextView suffix3;

  @NonNull
  public final TextView title0;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  /**
   * Only bind calls this, and only after each lookup has returned a non-null view; that is what
   * backs the NonNull marks on the fields.
   */
  private ShareBrandSilentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background, @NonNull TextView brandName, @NonNull TextView categoryName, @NonNull TextView itemExtra, @NonNull TextView itemHint, @NonNull TextView itemSubtitle, @NonNull TextView itemTitle, @NonNull TextView itemValue, @NonNull ImageView logo, @NonNull TextView pre0, @NonNull TextView pre1, @NonNull TextView pre2, @NonNull TextView pre3, @NonNull TextView suffix0, @NonNull TextView suffix1, @NonNull TextView suffix2, @NonNull TextView suffix3, @NonNull TextView title0, @NonNull TextView title1, @NonNull TextView title2, @NonNull TextView title3) {
    this.rootView = rootView;
    this.background = background;
    this.brandName = brandName;
    this.categoryName = categoryName;
    this.itemExtra = itemExtra;
    this.itemHint = itemHint;
    this.itemSubtitle = itemSubtitle;
    this.itemTitle = itemTitle;
    this.itemValue = itemValue;
    this.logo = logo;
    this.pre0 = pre0;
    this.pre1 = pre1;
    this.pre2 = pre2;
    this.pre3 = pre3;
    this.suffix0 = suffix0;
    this.suffix1 = suffix1;
    this.suffix2 = suffix2;
    this.suffix3 = suffix3;
    this.title0 = title0;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, so the layout's root has no parent to build its
   * layout params from.
   */
  @NonNull
  public static ShareBrandSilentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareBrandSilentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of the parent's type.
    // Passing true instead would make inflate return the parent rather than the layout root, and
    // bind needs the layout root; attaching is therefore done by hand below.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.share_brand_silent, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView, so callers
    // asking to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareBrandSilentBinding bind(@NonNull View rootView) {
    // id holds the ID currently being looked up, so after a break it names the first view found
    // missing.
    int id;
    // Each lookup breaks out of this labelled block on null, and only a full run reaches the
    // return inside it. Lookups go in a fixed order: for example, if both logo and title3 are
    // absent, the error names logo because logo is checked first.
    missingId: {
      id = com.rendazo.sscm.R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.brand_name;
      TextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.item_extra;
      TextView itemExtra = ViewBindings.findChildViewById(rootView, id);
      if (itemExtra == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.item_hint;
      TextView itemHint = ViewBindings.findChildViewById(rootView, id);
      if (itemHint == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.item_subtitle;
      TextView itemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSubtitle == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.item_value;
      TextView itemValue = ViewBindings.findChildViewById(rootView, id);
      if (itemValue == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.pre0;
      TextView pre0 = ViewBindings.findChildViewById(rootView, id);
      if (pre0 == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.pre1;
      TextView pre1 = ViewBindings.findChildViewById(rootView, id);
      if (pre1 == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.pre2;
      TextView pre2 = ViewBindings.findChildViewById(rootView, id);
      if (pre2 == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.pre3;
      TextView pre3 = ViewBindings.findChildViewById(rootView, id);
      if (pre3 == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.suffix0;
      TextView suffix0 = ViewBindings.findChildViewById(rootView, id);
      if (suffix0 == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.suffix1;
      TextView suffix1 = ViewBindings.findChildViewById(rootView, id);
      if (suffix1 == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.suffix2;
      TextView suffix2 = ViewBindings.findChildViewById(rootView, id);
      if (suffix2 == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.suffix3;
      TextView suffix3 = ViewBindings.findChildViewById(rootView, id);
      if (suffix3 == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.title0;
      TextView title0 = ViewBindings.findChildViewById(rootView, id);
      if (title0 == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }
      // Reached only after all twenty-one lookups return non-null; the root cast here is the last
      // check.
      return new ShareBrandSilentBinding((ConstraintLayout) rootView, background, brandName, categoryName, itemExtra, itemHint, itemSubtitle, itemTitle, itemValue, logo, pre0, pre1, pre2, pre3, suffix0, suffix1, suffix2, suffix3, title0, title1, title2, title3);
    }
    // getResourceName turns the numeric ID back into its package:type/name form for the message.
    // The exception thrown for a missing view is a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
