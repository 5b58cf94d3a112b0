/*
 * Builds or wraps an item view whose root is a ConstraintLayout, made of icons, name and
 * description labels, an overlay view and a progress area with a bar and a label. inflate inflates
 * the item against a required parent without attaching, adds it on request, and delegates to bind.
 * bind looks up nine IDs in order and throws with the name of the first that is missing.
 */
package app.shop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res4.LayoutIds;
import app.res4.ViewIds;

public final class ShopInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * arrowIv, doneIv and iconIv must be AppCompatImageView instances, because each found view is
   * assigned to that type.
   */
  @NonNull
  public final AppCompatImageView arrowIv;

  @NonNull
  public final AppCompatTextView descTv;

  @NonNull
  public final AppCompatImageView doneIv;

  @NonNull
  public final AppCompatImageView iconIv;

  /**
   * Bound from layer_iv but typed as plain View, so any view class under that ID is accepted.
   */
  @NonNull
  public final View layerView;

  @NonNull
  public final AppCompatTextView nameTv;

  /**
   * progressBar and progressTv sit alongside progressLayout; bind only finds them and does not
   * check that they are nested inside it.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final AppCompatTextView progressTv;

  private ShopInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowIv, @NonNull AppCompatTextView descTv,
      @NonNull AppCompatImageView doneIv, @NonNull AppCompatImageView iconIv,
      @NonNull View layerView, @NonNull AppCompatTextView nameTv, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout progressLayout, @NonNull AppCompatTextView progressTv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.descTv = descTv;
    this.doneIv = doneIv;
    this.iconIv = iconIv;
    this.layerView = layerView;
    this.nameTv = nameTv;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.progressTv = progressTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the item root is returned and bound. With attachToParent
    // false the caller must add it, which suits list rows that the list attaches itself.
    View root = inflater.inflate(LayoutIds.shop_collect_upload_shop_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopInfoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.arrow_iv;
      AppCompatImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = ViewIds.desc_tv;
      AppCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = ViewIds.done_iv;
      AppCompatImageView doneIv = ViewBindings.findChildViewById(rootView, id);
      if (doneIv == null) {
        break missingId;
      }

      id = ViewIds.icon_iv;
      AppCompatImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      // The field name and ID differ here; renaming layer_iv in the layout requires changing this
      // line, not the field.
      id = ViewIds.layer_iv;
      View layerView = ViewBindings.findChildViewById(rootView, id);
      if (layerView == null) {
        break missingId;
      }

      id = ViewIds.name_tv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.progress_layout;
      ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = ViewIds.progress_tv;
      AppCompatTextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      // The root is cast only after all nine children are found, so a missing child is reported
      // before a wrong root type.
      return new ShopInfoItemBinding((ConstraintLayout) rootView, arrowIv, descTv, doneIv, iconIv,
          layerView, nameTv, progressBar, progressLayout, progressTv);
    }
    // id holds the ID whose lookup returned null; getResourceName turns it into the name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
