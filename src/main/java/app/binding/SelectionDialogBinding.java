/*
 * Gives typed access to nineteen views of the selection_dialog layout under a ConstraintLayout
 * root. These are text views, image views, three RecyclerViews, a CheckBox, a
 * QMUISpanTouchFixTextView, two FrameLayouts and one plain View. Both inflate overloads route
 * through bind. bind searches for each id in the written order and keeps the current id in a
 * local. The first miss jumps to an exception naming that id. Only a full set reaches the private
 * constructor, whose final fields keep those views for the binding's lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.rendazo.qmui.helper.QMUISpanTouchFixTextView;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for selection_dialog.xml: the views its users read.
 */
public final class SelectionDialogBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSvipImage;

  @NonNull
  public final QMUISpanTouchFixTextView richText;

  @NonNull
  public final ImageView secondaryIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final ImageView tertiaryIcon;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView tvDescVip;

  @NonNull
  public final RecyclerView vipList;

  @NonNull
  public final FrameLayout container;

  /**
   * Typed as a plain View, so the lookup accepts a view of any class carrying the top_flow id.
   */
  @NonNull
  public final View topFlow;

  @NonNull
  public final FrameLayout topLayout;

  /**
   * Parameters arrive in the same order bind searches for them, and each is stored in the matching
   * final field.
   */
  private SelectionDialogBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox, @NonNull TextView confirmText, @NonNull TextView firstText, @NonNull TextView footerText, @NonNull TextView hintText, @NonNull RecyclerView itemList, @NonNull ImageView ivClose, @NonNull ImageView ivSvipImage, @NonNull QMUISpanTouchFixTextView richText, @NonNull ImageView secondaryIcon, @NonNull TextView subtitleText, @NonNull RecyclerView tagList, @NonNull ImageView tertiaryIcon, @NonNull TextView thirdText, @NonNull TextView tvDescVip, @NonNull RecyclerView vipList, @NonNull FrameLayout container, @NonNull View topFlow, @NonNull FrameLayout topLayout) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.confirmText = confirmText;
    this.firstText = firstText;
    this.footerText = footerText;
    this.hintText = hintText;
    this.itemList = itemList;
    this.ivClose = ivClose;
    this.ivSvipImage = ivSvipImage;
    this.richText = richText;
    this.secondaryIcon = secondaryIcon;
    this.subtitleText = subtitleText;
    this.tagList = tagList;
    this.tertiaryIcon = tertiaryIcon;
    this.thirdText = thirdText;
    this.tvDescVip = tvDescVip;
    this.vipList = vipList;
    this.container = container;
    this.topFlow = topFlow;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout parameters; attaching is done by addView below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionDialogBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it identifies the view that was not found.
    int id;
    // Every lookup below can break out of this block, which skips the return and falls through to
    // the exception; only when all nineteen succeed is a binding created.
    missingId: {
      id = com.rendazo.sscm.R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.confirm_text;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_svip_image;
      ImageView ivSvipImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSvipImage == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.rich_text;
      // The generic result is cast to QMUISpanTouchFixTextView on assignment, so a view with this
      // id but another class throws ClassCastException rather than taking the missing-view path.
      QMUISpanTouchFixTextView richText = ViewBindings.findChildViewById(rootView, id);
      if (richText == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.secondary_icon;
      ImageView secondaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondaryIcon == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tag_list;
      RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tertiary_icon;
      ImageView tertiaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryIcon == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_desc_vip;
      TextView tvDescVip = ViewBindings.findChildViewById(rootView, id);
      if (tvDescVip == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.vip_list;
      RecyclerView vipList = ViewBindings.findChildViewById(rootView, id);
      if (vipList == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.container;
      // Looked up under the root like the rest; the result must be a FrameLayout or the assignment
      // cast throws.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.top_flow;
      // Because the target type is View, only a missing id can fail this lookup, never the view's
      // class.
      View topFlow = ViewBindings.findChildViewById(rootView, id);
      if (topFlow == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.top_layout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // lookup has already passed.
      return new SelectionDialogBinding((ConstraintLayout) rootView, checkBox, confirmText, firstText, footerText, hintText, itemList, ivClose, ivSvipImage, richText, secondaryIcon, subtitleText, tagList, tertiaryIcon, thirdText, tvDescVip, vipList, container, topFlow, topLayout);
    }
    // For example, if every view through vip_list is found but container is not, id holds
    // R.id.container, and the message ends with that resource name; views after it are not
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
