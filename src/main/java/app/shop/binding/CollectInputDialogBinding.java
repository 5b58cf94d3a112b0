/*
 * Wraps the views of the shop_collect_input_dialog layout as final fields: a ConstraintLayout root
 * and seven children found by id. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up every child, throws if any is absent, and otherwise builds the instance through
 * the private constructor.
 */
package app.shop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res4.R;

public final class CollectInputDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView cancel;

  /**
   * Holds the same ConstraintLayout object as root, because bind passes its cast rootView for
   * both; it is not a separate child.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final View editTextBg;

  @NonNull
  public final AppCompatTextView save;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView unit;

  private CollectInputDialogBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView cancel, @NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView desc, @NonNull AppCompatEditText editText,
      @NonNull View editTextBg, @NonNull AppCompatTextView save, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView unit) {
    this.root = root;
    this.cancel = cancel;
    this.rootLayout = rootLayout;
    this.desc = desc;
    this.editText = editText;
    this.editTextBg = editTextBg;
    this.save = save;
    this.title = title;
    this.unit = unit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CollectInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root's layout_ attributes no container to build LayoutParams from,
    // so the returned root carries none.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies LayoutParams
    // and the layout's own root is returned; attachToParent true needs a non-null parent, since
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.shop_collect_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectInputDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be reported by resource name.
    int id;
    // Any failed lookup breaks out of this block to the throw, with id still holding the id that
    // failed; lookups run in id-name order and stop at the first gap, so with desc_tv and unit_tv
    // both absent only desc_tv is reported.
    missingId: {
      id = R.id.cancel_tv;
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // The cast comes after the cancel_tv check, so a non-ConstraintLayout root lacking cancel_tv
      // still gets the missing-view exception, while one that has it fails here with
      // ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.desc_tv;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.edit_text;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.edit_text_bg;
      View editTextBg = ViewBindings.findChildViewById(rootView, id);
      if (editTextBg == null) {
        break missingId;
      }

      id = R.id.save_tv;
      AppCompatTextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unit_tv;
      AppCompatTextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      return new CollectInputDialogBinding((ConstraintLayout) rootView, cancel, root, desc,
          editText, editTextBg, save, title, unit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
