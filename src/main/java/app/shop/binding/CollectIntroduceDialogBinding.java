/*
 * Holds the views of the shop_collect_introduce_dialog layout: a ConstraintLayout root and
 * thirteen children, namely two RadioGroups, five radio buttons, text views and a close image. The
 * three-argument inflate is the only inflate here; it builds the tree and passes it to bind. bind
 * resolves each child by id and returns an instance only when all thirteen are present. No
 * listeners, checked states or texts are set here; callers read and wire the public fields.
 */
package app.shop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res4.R;

public final class CollectIntroduceDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatRadioButton category1;

  @NonNull
  public final AppCompatRadioButton category2;

  @NonNull
  public final RadioGroup categoryGroup;

  @NonNull
  public final AppCompatTextView categoryTv;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final AppCompatTextView protocolTv;

  @NonNull
  public final AppCompatTextView startBtn;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final AppCompatRadioButton type1;

  @NonNull
  public final AppCompatRadioButton type2;

  @NonNull
  public final AppCompatRadioButton type3;

  @NonNull
  public final RadioGroup typeGroup;

  /**
   * Typed as plain TextView while the other text fields are AppCompatTextView, so the view under
   * type_tv need only be some TextView.
   */
  @NonNull
  public final TextView typeTv;

  /**
   * Only bind calls this, passing the cast rootView as root; no argument is checked for null here.
   */
  private CollectIntroduceDialogBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatRadioButton category1, @NonNull AppCompatRadioButton category2,
      @NonNull RadioGroup categoryGroup, @NonNull AppCompatTextView categoryTv,
      @NonNull AppCompatImageView closeIv, @NonNull AppCompatTextView protocolTv,
      @NonNull AppCompatTextView startBtn, @NonNull AppCompatTextView titleTv,
      @NonNull AppCompatRadioButton type1, @NonNull AppCompatRadioButton type2,
      @NonNull AppCompatRadioButton type3, @NonNull RadioGroup typeGroup,
      @NonNull TextView typeTv) {
    this.root = root;
    this.category1 = category1;
    this.category2 = category2;
    this.categoryGroup = categoryGroup;
    this.categoryTv = categoryTv;
    this.closeIv = closeIv;
    this.protocolTv = protocolTv;
    this.startBtn = startBtn;
    this.titleTv = titleTv;
    this.type1 = type1;
    this.type2 = type2;
    this.type3 = type3;
    this.typeGroup = typeGroup;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CollectIntroduceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root and use parent only for
    // LayoutParams; the addView below then attaches it, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.shop_collect_introduce_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectIntroduceDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be reported by resource name.
    int id;
    // A break from any lookup skips the return and reaches the throw, carrying the id of the first
    // absent view; ids are tried in name order, so with both type2_rdoBtn and close_iv absent the
    // message names close_iv.
    missingId: {
      id = R.id.category1_rdoBtn;
      // findChildViewById searches only below rootView. A view found under this id that is not an
      // AppCompatRadioButton fails the assignment's cast with ClassCastException rather than
      // reaching the throw.
      AppCompatRadioButton category1 = ViewBindings.findChildViewById(rootView, id);
      if (category1 == null) {
        break missingId;
      }

      id = R.id.category2_rdoBtn;
      AppCompatRadioButton category2 = ViewBindings.findChildViewById(rootView, id);
      if (category2 == null) {
        break missingId;
      }

      id = R.id.category_group;
      RadioGroup categoryGroup = ViewBindings.findChildViewById(rootView, id);
      if (categoryGroup == null) {
        break missingId;
      }

      id = R.id.category_tv;
      AppCompatTextView categoryTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryTv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.protocol_tv;
      AppCompatTextView protocolTv = ViewBindings.findChildViewById(rootView, id);
      if (protocolTv == null) {
        break missingId;
      }

      id = R.id.start_btn;
      AppCompatTextView startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.type1_rdoBtn;
      AppCompatRadioButton type1 = ViewBindings.findChildViewById(rootView, id);
      if (type1 == null) {
        break missingId;
      }

      id = R.id.type2_rdoBtn;
      AppCompatRadioButton type2 = ViewBindings.findChildViewById(rootView, id);
      if (type2 == null) {
        break missingId;
      }

      id = R.id.type3_rdoBtn;
      AppCompatRadioButton type3 = ViewBindings.findChildViewById(rootView, id);
      if (type3 == null) {
        break missingId;
      }

      id = R.id.type_group;
      RadioGroup typeGroup = ViewBindings.findChildViewById(rootView, id);
      if (typeGroup == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeds, so a root that is not a
      // ConstraintLayout fails with ClassCastException, not the missing-view exception.
      return new CollectIntroduceDialogBinding((ConstraintLayout) rootView, category1, category2,
          categoryGroup, categoryTv, closeIv, protocolTv, startBtn, titleTv, type1, type2, type3,
          typeGroup, typeTv);
    }
    // getResourceName turns the saved id into its full package:type/entry name, which is appended
    // to the message; the NullPointerException is thrown explicitly, and no null is dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
