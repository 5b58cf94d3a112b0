/*
 * Binds the shop_intention layout. inflate creates its FrameLayout tree and optionally adds it to
 * a parent. bind then finds each required child by id in one fixed order and passes them all to
 * the private constructor, which keeps them in public final fields. A binding exists only when
 * every child is present. Otherwise bind throws a NullPointerException naming the first id it
 * could not find, so a layout that drops or retypes one of these views fails on its first inflate.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for shop_intention.xml: the views its users read.
 */
public final class ShopIntentionBinding implements ViewBinding {

  /**
   * The root is private and read through getRoot. The children are public fields, so callers set
   * texts and listeners on them directly.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * flow_more is typed as a plain View, so any view class satisfies it. The TextView fields need a
   * TextView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final View flowMore;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDown1;

  @NonNull
  public final TextView tvDown2;

  @NonNull
  public final TextView tvDown3;

  @NonNull
  public final TextView tvIntentEdit;

  @NonNull
  public final TextView tvIntentionDesc;

  @NonNull
  public final TextView tvIntentionTitle;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvShopCount;

  @NonNull
  public final TextView tvUp1;

  @NonNull
  public final TextView tvUp2;

  @NonNull
  public final TextView tvUp3;

  private ShopIntentionBinding(@NonNull FrameLayout rootView, @NonNull View flowMore, @NonNull TextView tvCity, @NonNull TextView tvDown1, @NonNull TextView tvDown2, @NonNull TextView tvDown3, @NonNull TextView tvIntentEdit, @NonNull TextView tvIntentionDesc, @NonNull TextView tvIntentionTitle, @NonNull TextView tvMore, @NonNull TextView tvRegion, @NonNull TextView tvShopCount, @NonNull TextView tvUp1, @NonNull TextView tvUp2, @NonNull TextView tvUp3) {
    this.rootView = rootView;
    this.flowMore = flowMore;
    this.tvCity = tvCity;
    this.tvDown1 = tvDown1;
    this.tvDown2 = tvDown2;
    this.tvDown3 = tvDown3;
    this.tvIntentEdit = tvIntentEdit;
    this.tvIntentionDesc = tvIntentionDesc;
    this.tvIntentionTitle = tvIntentionTitle;
    this.tvMore = tvMore;
    this.tvRegion = tvRegion;
    this.tvShopCount = tvShopCount;
    this.tvUp1 = tvUp1;
    this.tvUp2 = tvUp2;
    this.tvUp3 = tvUp3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopIntentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopIntentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater create layout params for that
    // parent type without attaching the root. The explicit addView then attaches it, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.shop_intention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopIntentionBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the shared error
    // path. id is assigned before each lookup, so after a break it holds the id that came back
    // null. For example, with tv_region absent, the nine lookups before it succeed and the message
    // names tv_region.
    missingId: {
      id = com.rendazo.sscm.R.id.flow_more;
      View flowMore = ViewBindings.findChildViewById(rootView, id);
      if (flowMore == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_down1;
      TextView tvDown1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDown1 == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_down2;
      TextView tvDown2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDown2 == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_down3;
      TextView tvDown3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDown3 == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_intent_edit;
      TextView tvIntentEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvIntentEdit == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_intention_desc;
      TextView tvIntentionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvIntentionDesc == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_intention_title;
      TextView tvIntentionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntentionTitle == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_region;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_shop_count;
      TextView tvShopCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShopCount == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_up1;
      TextView tvUp1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUp1 == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_up2;
      TextView tvUp2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUp2 == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_up3;
      TextView tvUp3 = ViewBindings.findChildViewById(rootView, id);
      if (tvUp3 == null) {
        break missingId;
      }
      // The root must be a FrameLayout or this cast throws. Most arguments share the TextView
      // type, so their order must match the constructor's parameters. A swap would still compile
      // but bind the wrong views.
      return new ShopIntentionBinding((FrameLayout) rootView, flowMore, tvCity, tvDown1, tvDown2, tvDown3, tvIntentEdit, tvIntentionDesc, tvIntentionTitle, tvMore, tvRegion, tvShopCount, tvUp1, tvUp2, tvUp3);
    }
    // This line is reached only through a break. getResourceName gives the package:type/name form
    // of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
