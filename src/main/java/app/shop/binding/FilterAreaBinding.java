/*
 * Builds or wraps a filter panel whose root is a ConstraintLayout and exposes fourteen required
 * child views. These are confirm and reset buttons, a bottom container, two edit fields with unit
 * labels and Flow helpers, a float layout, a type label and two spacer views. inflate inflates the
 * panel detached, optionally adds it to a parent, then delegates to bind. bind looks up every ID
 * in a fixed order and throws on the first one absent.
 */
package app.shop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res4.LayoutIds;
import app.res4.ViewIds;

import com.rendazo.qmui.QMUIFloatLayout;
import com.rendazo.qmui.QMUIRoundButton;

public final class FilterAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Taken from bt_confirm; resetBtn comes from bt_reset, the same IDs the city panel binding uses
   * for its buttons.
   */
  @NonNull
  public final QMUIRoundButton confirmBtn;

  @NonNull
  public final QMUIRoundButton resetBtn;

  /**
   * Bound from cl_filter_bottom, so renaming that layout ID breaks this lookup even though the
   * field name differs.
   */
  @NonNull
  public final ConstraintLayout filterBottomLayout;

  /**
   * etFrom and etTo are the two editable fields; tvFromUnit and tvToUnit are their unit labels.
   */
  @NonNull
  public final AppCompatEditText etFrom;

  @NonNull
  public final AppCompatEditText etTo;

  @NonNull
  public final Flow flowEditArea;

  @NonNull
  public final Flow flowFrom;

  @NonNull
  public final Flow flowTo;

  /**
   * Comes from qfl_section_content and is typed as the QMUI float layout, so the view under that
   * ID must be one.
   */
  @NonNull
  public final QMUIFloatLayout sectionContentLayout;

  @NonNull
  public final AppCompatTextView tvFilterType;

  /**
   * Typed as plain TextView, unlike the AppCompat text views above, so any TextView subclass under
   * tv_from_unit or tv_to_unit is accepted.
   */
  @NonNull
  public final TextView tvFromUnit;

  @NonNull
  public final TextView tvToUnit;

  /**
   * vGap and vTop are plain View references; bind needs only that views with these IDs exist.
   */
  @NonNull
  public final View vGap;

  @NonNull
  public final View vTop;

  private FilterAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton confirmBtn, @NonNull QMUIRoundButton resetBtn,
      @NonNull ConstraintLayout filterBottomLayout, @NonNull AppCompatEditText etFrom,
      @NonNull AppCompatEditText etTo, @NonNull Flow flowEditArea, @NonNull Flow flowFrom,
      @NonNull Flow flowTo, @NonNull QMUIFloatLayout sectionContentLayout,
      @NonNull AppCompatTextView tvFilterType, @NonNull TextView tvFromUnit,
      @NonNull TextView tvToUnit, @NonNull View vGap, @NonNull View vTop) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.resetBtn = resetBtn;
    this.filterBottomLayout = filterBottomLayout;
    this.etFrom = etFrom;
    this.etTo = etTo;
    this.flowEditArea = flowEditArea;
    this.flowFrom = flowFrom;
    this.flowTo = flowTo;
    this.sectionContentLayout = sectionContentLayout;
    this.tvFilterType = tvFilterType;
    this.tvFromUnit = tvFromUnit;
    this.tvToUnit = tvToUnit;
    this.vGap = vGap;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root receives no parent LayoutParams
    // until someone adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the panel root itself. The optional addView
    // below then attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.shop_square_filter_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterAreaBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this label is the single failure path. Every null check jumps to the
    // exception code with id set to the ID that failed.
    missingId: {
      id = ViewIds.bt_confirm;
      QMUIRoundButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = ViewIds.bt_reset;
      QMUIRoundButton resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = ViewIds.cl_filter_bottom;
      ConstraintLayout filterBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterBottomLayout == null) {
        break missingId;
      }

      id = ViewIds.et_from;
      AppCompatEditText etFrom = ViewBindings.findChildViewById(rootView, id);
      if (etFrom == null) {
        break missingId;
      }

      id = ViewIds.et_to;
      AppCompatEditText etTo = ViewBindings.findChildViewById(rootView, id);
      if (etTo == null) {
        break missingId;
      }

      id = ViewIds.flow_edit_area;
      Flow flowEditArea = ViewBindings.findChildViewById(rootView, id);
      if (flowEditArea == null) {
        break missingId;
      }

      id = ViewIds.flow_from;
      Flow flowFrom = ViewBindings.findChildViewById(rootView, id);
      if (flowFrom == null) {
        break missingId;
      }

      id = ViewIds.flow_to;
      Flow flowTo = ViewBindings.findChildViewById(rootView, id);
      if (flowTo == null) {
        break missingId;
      }

      id = ViewIds.qfl_section_content;
      QMUIFloatLayout sectionContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionContentLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_filter_type;
      AppCompatTextView tvFilterType = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterType == null) {
        break missingId;
      }

      id = ViewIds.tv_from_unit;
      TextView tvFromUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvFromUnit == null) {
        break missingId;
      }

      id = ViewIds.tv_to_unit;
      TextView tvToUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvToUnit == null) {
        break missingId;
      }

      id = ViewIds.v_gap;
      View vGap = ViewBindings.findChildViewById(rootView, id);
      if (vGap == null) {
        break missingId;
      }

      id = ViewIds.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only once every child has been found. A wrong root
      // type shows up as ClassCastException after a successful search.
      return new FilterAreaBinding((ConstraintLayout) rootView, confirmBtn, resetBtn,
          filterBottomLayout, etFrom, etTo, flowEditArea, flowFrom, flowTo, sectionContentLayout,
          tvFilterType, tvFromUnit, tvToUnit, vGap, vTop);
    }
    // Turns the failing integer ID into its resource name, so an absent et_to, for example, is
    // reported by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
