/*
 * Binds a layout with a ConstraintLayout root and exposes a confirm button, two images, a toolbar
 * layout, a RecyclerView, eight text views, two plain views and a nested included row. Both
 * inflate overloads end in bind, which fetches every child by ID in a fixed order. The binding
 * object is built only when all of them are present. The included row is wrapped by
 * ItemRowBinding.bind, so its inner views are reached through the includedLayout field rather than
 * directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qiyukf.unicorn.R;
import com.rendazo.qmui.QMUIRoundButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot. It is kept private, so callers reach it only through
   * that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton confirmButton;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView closeImage;

  /**
   * Holds the binding of the included layout, not the raw view found under its ID.
   */
  @NonNull
  public final ItemRowBinding includedLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFifth;

  @NonNull
  public final TextView textSixth;

  @NonNull
  public final TextView textSeventh;

  @NonNull
  public final TextView textEighth;

  @NonNull
  public final LinearLayoutCompat toolbarLayout;

  @NonNull
  public final View viewFirst;

  @NonNull
  public final View viewSecond;

  private BottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton confirmButton, @NonNull ImageView imageFirst,
      @NonNull ImageView closeImage, @NonNull ItemRowBinding includedLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView textFirst, @NonNull TextView textFourth,
      @NonNull TextView textSecond, @NonNull TextView textThird, @NonNull TextView textFifth,
      @NonNull TextView textSixth, @NonNull TextView textSeventh, @NonNull TextView textEighth,
      @NonNull LinearLayoutCompat toolbarLayout, @NonNull View viewFirst, @NonNull View viewSecond) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.imageFirst = imageFirst;
    this.closeImage = closeImage;
    this.includedLayout = includedLayout;
    this.recyclerView = recyclerView;
    this.textFirst = textFirst;
    this.textFourth = textFourth;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
    this.textSeventh = textSeventh;
    this.textEighth = textEighth;
    this.toolbarLayout = toolbarLayout;
    this.viewFirst = viewFirst;
    this.viewSecond = viewSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // This convenience overload inflates with no parent and does not attach, so the root's layout
    // attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. When attachToParent is true, parent must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(2131493428, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A null result breaks out of the block with
    // that ID still set, so the exception names the first missing view in lookup order, not in
    // field order.
    missingId: {
      id = R.id.bt_confirm;
      // findChildViewById is generic, so a view of another class under this ID fails with
      // ClassCastException at the assignment rather than reaching the null check.
      QMUIRoundButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = 2131297281;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = 2131297634;
      LinearLayoutCompat toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = 2131298285;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131298574;
      // The included layout is found as a plain View and only then passed to ItemRowBinding.bind,
      // which resolves the views inside it. The constructor receives that binding, not the view.
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      ItemRowBinding binding_includedLayout = ItemRowBinding.bind(includedLayout);

      id = 2131298613;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = 2131298614;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = 2131298702;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = 2131298703;
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = 2131298707;
      TextView textFifth = ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      id = 2131299154;
      TextView textSixth = ViewBindings.findChildViewById(rootView, id);
      if (textSixth == null) {
        break missingId;
      }

      id = 2131299176;
      TextView textSeventh = ViewBindings.findChildViewById(rootView, id);
      if (textSeventh == null) {
        break missingId;
      }

      id = 2131299177;
      TextView textEighth = ViewBindings.findChildViewById(rootView, id);
      if (textEighth == null) {
        break missingId;
      }

      id = 2131299285;
      View viewFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewFirst == null) {
        break missingId;
      }

      id = 2131299286;
      View viewSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewSecond == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a layout with a different root type
      // fails with ClassCastException after all the lookups have succeeded.
      return new BottomSheetBinding((ConstraintLayout) rootView, confirmButton, imageFirst,
          closeImage, binding_includedLayout, recyclerView, textFirst, textFourth, textSecond,
          textThird, textFifth, textSixth, textSeventh, textEighth, toolbarLayout, viewFirst,
          viewSecond);
    }
    // Converts the numeric ID back into its package:type/entry resource name for the message. For
    // example, a missing confirm button is reported under the name of R.id.bt_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
