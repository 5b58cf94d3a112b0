/*
 * Gives typed access to the thirteen child views of the shop_collect_start_survey layout and to
 * its ConstraintLayout root. The inflate overloads produce the view tree and always finish in
 * bind, which can also be called on a view inflated elsewhere. bind fetches each child by id in a
 * fixed order and builds the binding only once all thirteen are found. If any lookup fails, it
 * skips construction and throws an exception naming that id. The fields are final, so a binding
 * keeps pointing at the views it was built from.
 */
package app.shop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res4.LayoutIds;
import app.res4.ViewIds;

public final class StartSurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View addressDivider;

  @NonNull
  public final AppCompatEditText addressEt;

  @NonNull
  public final AppCompatTextView addressTv;

  @NonNull
  public final ConstraintLayout boxLayout;

  @NonNull
  public final AppCompatTextView cancelTv;

  @NonNull
  public final View nameDivider;

  @NonNull
  public final AppCompatEditText nameEt;

  @NonNull
  public final AppCompatTextView nameTv;

  /**
   * Filled from the view whose id is ViewIds.question_tv and typed as an image view.
   */
  @NonNull
  public final AppCompatImageView questionIv;

  @NonNull
  public final AppCompatTextView saveTv;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final AppCompatTextView typeTv;

  @NonNull
  public final AppCompatTextView typeValueTv;

  private StartSurveyBinding(@NonNull ConstraintLayout rootView, @NonNull View addressDivider,
      @NonNull AppCompatEditText addressEt, @NonNull AppCompatTextView addressTv,
      @NonNull ConstraintLayout boxLayout, @NonNull AppCompatTextView cancelTv,
      @NonNull View nameDivider, @NonNull AppCompatEditText nameEt,
      @NonNull AppCompatTextView nameTv, @NonNull AppCompatImageView questionIv,
      @NonNull AppCompatTextView saveTv, @NonNull AppCompatTextView titleTv,
      @NonNull AppCompatTextView typeTv, @NonNull AppCompatTextView typeValueTv) {
    this.rootView = rootView;
    this.addressDivider = addressDivider;
    this.addressEt = addressEt;
    this.addressTv = addressTv;
    this.boxLayout = boxLayout;
    this.cancelTv = cancelTv;
    this.nameDivider = nameDivider;
    this.nameEt = nameEt;
    this.nameTv = nameTv;
    this.questionIv = questionIv;
    this.saveTv = saveTv;
    this.titleTv = titleTv;
    this.typeTv = typeTv;
    this.typeValueTv = typeValueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience overload for when no container exists yet. The root is returned unattached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is always called with attachToRoot false, so it returns the layout root itself. When
    // attachToParent is true the root is added in the next step, and bind below then gets that
    // root.
    View root = inflater.inflate(LayoutIds.shop_collect_start_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartSurveyBinding bind(@NonNull View rootView) {
    // One id variable is shared across every lookup. Whichever assignment ran last decides the
    // name in the exception, so with name_et missing, id equals ViewIds.name_et at the break.
    int id;
    missingId: {
      id = ViewIds.address_divider;
      View addressDivider = ViewBindings.findChildViewById(rootView, id);
      if (addressDivider == null) {
        break missingId;
      }

      id = ViewIds.address_et;
      AppCompatEditText addressEt = ViewBindings.findChildViewById(rootView, id);
      if (addressEt == null) {
        break missingId;
      }

      id = ViewIds.address_tv;
      AppCompatTextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = ViewIds.box_layout;
      ConstraintLayout boxLayout = ViewBindings.findChildViewById(rootView, id);
      if (boxLayout == null) {
        break missingId;
      }

      id = ViewIds.cancel_tv;
      AppCompatTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = ViewIds.name_divider;
      View nameDivider = ViewBindings.findChildViewById(rootView, id);
      if (nameDivider == null) {
        break missingId;
      }

      id = ViewIds.name_et;
      AppCompatEditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = ViewIds.name_tv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // findChildViewById is generic, and the result is cast to AppCompatImageView when it is
      // assigned. If the view with this id has a different class, this line throws
      // ClassCastException instead of taking the missing-view path.
      id = ViewIds.question_tv;
      AppCompatImageView questionIv = ViewBindings.findChildViewById(rootView, id);
      if (questionIv == null) {
        break missingId;
      }

      id = ViewIds.save_tv;
      AppCompatTextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = ViewIds.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = ViewIds.type_tv;
      AppCompatTextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      id = ViewIds.type_value_tv;
      AppCompatTextView typeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (typeValueTv == null) {
        break missingId;
      }

      // Every argument here has passed its null check, so none of the non-null fields can end up
      // null.
      return new StartSurveyBinding((ConstraintLayout) rootView, addressDivider, addressEt,
          addressTv, boxLayout, cancelTv, nameDivider, nameEt, nameTv, questionIv, saveTv, titleTv,
          typeTv, typeValueTv);
    }
    // Only the first missing id in lookup order is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
