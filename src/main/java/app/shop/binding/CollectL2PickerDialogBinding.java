/*
 * Binds the shop_collect_l2_picker_dialog layout: a ConstraintLayout root holding a cancel text
 * view, a RecyclerView and a ViewPager2. Both inflate overloads funnel into bind, which finds the
 * three children by id and fails fast if one is absent. No adapter, layout manager or listener is
 * attached, so the list and pager are still empty when an instance is returned.
 */
package app.shop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.res4.R;

public final class CollectL2PickerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final RecyclerView category;

  @NonNull
  public final ViewPager2 pager;

  private CollectL2PickerDialogBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView cancel, @NonNull RecyclerView category,
      @NonNull ViewPager2 pager) {
    this.root = root;
    this.cancel = cancel;
    this.category = category;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CollectL2PickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectL2PickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the root's LayoutParams; the root is attached below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.shop_collect_l2_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectL2PickerDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be reported by resource name.
    int id;
    // Lookups go cancel_tv, category_rv, pager; the first null breaks to the throw with id naming
    // that view, and later ids are not checked.
    missingId: {
      id = R.id.cancel_tv;
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.category_rv;
      RecyclerView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all three lookups succeed, so a wrong root type
      // surfaces here as ClassCastException.
      return new CollectL2PickerDialogBinding((ConstraintLayout) rootView, cancel, category, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
