/*
 * Gives typed access to the input panel header layout. inflate creates the tree detached and hands
 * it to bind. bind checks four required children in a fixed order and throws on the first one
 * absent. indicatorIv and touchView are held as plain View, so any view class under those IDs is
 * accepted. name_tv and value_et must cast to the AppCompat text classes.
 */
package app.ui.binding;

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
import shop.R;

public final class InputPanelHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRootAlias;

  /**
   * Typed as View, not an image class, so the layout may place any view under indicator_iv without
   * a cast failing.
   */
  @NonNull
  public final View indicatorIv;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final View touchView;

  @NonNull
  public final AppCompatEditText valueEt;

  private InputPanelHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootAlias, @NonNull View indicatorIv,
      @NonNull AppCompatTextView nameTv, @NonNull View touchView,
      @NonNull AppCompatEditText valueEt) {
    this.rootView = rootView;
    this.clRootAlias = clRootAlias;
    this.indicatorIv = indicatorIv;
    this.nameTv = nameTv;
    this.touchView = touchView;
    this.valueEt = valueEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputPanelHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent used only for layout params. Attaching is done
    // by the addView below, which throws NullPointerException when attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.shop_input_panel_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputPanelHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order indicator_iv, name_tv, touch_view, value_et. If several are absent,
    // only the first in that order is reported.
    missingId: {
      ConstraintLayout clRootAlias = (ConstraintLayout) rootView;

      id = R.id.indicator_iv;
      View indicatorIv = ViewBindings.findChildViewById(rootView, id);
      if (indicatorIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      AppCompatTextView nameTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.touch_view;
      View touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      id = R.id.value_et;
      AppCompatEditText valueEt = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (valueEt == null) {
        break missingId;
      }

      return new InputPanelHeaderBinding((ConstraintLayout) rootView, clRootAlias, indicatorIv,
          nameTv, touchView, valueEt);
    }
    // id holds whichever lookup failed last before the break, for example value_et when only that
    // child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
