/*
 * Binds the claim-map submit dialog layout to ten named views. Nine of them are found by id under
 * the root, and one, container, is the root itself. The inflate overloads build the view tree and
 * pass it to bind. bind checks each id in order, throws naming the first one that is absent, and
 * otherwise builds the binding. container and the value returned by getRoot are the same
 * ConstraintLayout object, so either one reaches the dialog's root.
 */
package app.obmeno.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ViewIds;

public final class ClaimMapSubmitDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ConstraintLayout clEdit;

  /**
   * Same object as the private rootView; bind fills both from the root it is given.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText editText;

  @NonNull
  public final AppCompatImageView ivSuccess;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvMapName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  private ClaimMapSubmitDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull ConstraintLayout clEdit,
      @NonNull ConstraintLayout container, @NonNull EditText editText,
      @NonNull AppCompatImageView ivSuccess, @NonNull TextView tvDesc, @NonNull TextView tvError,
      @NonNull TextView tvMapName, @NonNull TextView tvTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clEdit = clEdit;
    this.container = container;
    this.editText = editText;
    this.ivSuccess = ivSuccess;
    this.tvDesc = tvDesc;
    this.tvError = tvError;
    this.tvMapName = tvMapName;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaimMapSubmitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClaimMapSubmitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params; the view is added by hand afterwards, so a
    // true attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(LayoutIds.ugcm_dialog_layout_claim_map_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaimMapSubmitDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIds.cl_edit;
      ConstraintLayout clEdit = ViewBindings.findChildViewById(rootView, id);
      if (clEdit == null) {
        break missingId;
      }

      // Taken from rootView without a lookup, so it can never be reported missing. The cast runs
      // here, before the remaining lookups, so a non-ConstraintLayout root throws
      // ClassCastException even if later ids are absent.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.edit_text;
      // The assignment casts the found view to EditText, so an element with this id but of another
      // view class fails with ClassCastException, not with the missing-view error.
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ViewIds.iv_success;
      AppCompatImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = ViewIds.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = ViewIds.tv_map_name;
      TextView tvMapName = ViewBindings.findChildViewById(rootView, id);
      if (tvMapName == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      return new ClaimMapSubmitDialogBinding((ConstraintLayout) rootView, btnConfirm, clEdit,
          container, editText, ivSuccess, tvDesc, tvError, tvMapName, tvTitle, tvUnit);
    }
    // The message carries the id's resource name, e.g. package:id/tv_title when the tv_title
    // lookup is the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
