/*
 * Binds the sku_3_levels_industry_picker_activity layout, including a nested binding for an
 * included search layout. inflate hands the layout root to bind, which looks up each required id
 * beneath the root in order. It binds the view found for layout_search through
 * RecyclerViewSearchBinding.bind and then builds the binding through the private constructor. A
 * missing id makes bind throw a NullPointerException naming the first id that failed. A root that
 * is not a ConstraintLayout fails with ClassCastException at the final cast.
 */
package sku.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.android.common.view.TitleView;
import com.rendazo.qmui.QMUIRoundButton;
import com.rendazo.sscm.sku.IdRes;
import com.rendazo.sscm.sku.LayoutIds;

public final class SkuIndustryPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnConfirm;

  @NonNull
  public final QMUIRoundButton btnReset;

  /**
   * A LinearLayout, found by the id cl_pickers.
   */
  @NonNull
  public final LinearLayout clPickers;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final PageStateLayout layoutPageState;

  /**
   * Not a view but a binding object, made by RecyclerViewSearchBinding.bind from the view with id
   * layout_search.
   */
  @NonNull
  public final RecyclerViewSearchBinding layoutSearch;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final AppCompatTextView maxSizeTv;

  /**
   * The three row lists are separate RecyclerViews found by recycler_view_1st_row,
   * recycler_view_2nd_row and recycler_view_3rd_row.
   */
  @NonNull
  public final RecyclerView recyclerView1stRow;

  @NonNull
  public final RecyclerView recyclerView2ndRow;

  @NonNull
  public final RecyclerView recyclerView3rdRow;

  @NonNull
  public final RecyclerView selectedListRv;

  @NonNull
  public final AppCompatTextView tipTv;

  @NonNull
  public final TitleView tlTitle;

  /**
   * Besides the button pair, two AppCompatTextViews, two LinearLayouts and four RecyclerViews
   * share types. The compiler therefore cannot catch a reordered argument in the call from bind.
   */
  private SkuIndustryPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnConfirm, @NonNull QMUIRoundButton btnReset,
      @NonNull LinearLayout clPickers, @NonNull ConstraintLayout clTitle,
      @NonNull EditText etInput, @NonNull PageStateLayout layoutPageState,
      @NonNull RecyclerViewSearchBinding layoutSearch, @NonNull LinearLayout llAction,
      @NonNull AppCompatTextView maxSizeTv, @NonNull RecyclerView recyclerView1stRow,
      @NonNull RecyclerView recyclerView2ndRow, @NonNull RecyclerView recyclerView3rdRow,
      @NonNull RecyclerView selectedListRv, @NonNull AppCompatTextView tipTv,
      @NonNull TitleView tlTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.clPickers = clPickers;
    this.clTitle = clTitle;
    this.etInput = etInput;
    this.layoutPageState = layoutPageState;
    this.layoutSearch = layoutSearch;
    this.llAction = llAction;
    this.maxSizeTv = maxSizeTv;
    this.recyclerView1stRow = recyclerView1stRow;
    this.recyclerView2ndRow = recyclerView2ndRow;
    this.recyclerView3rdRow = recyclerView3rdRow;
    this.selectedListRv = selectedListRv;
    this.tipTv = tipTv;
    this.tlTitle = tlTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuIndustryPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkuIndustryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, is returned for bind. With
    // attachToParent true, the root is added by addView, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.sku_3_levels_industry_picker_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkuIndustryPickerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name below.
    int id;
    // Lookups stop at the first null, so the reported id is the earliest missing one in this
    // order; with cl_title and tip_tv both absent, only cl_title is named.
    missingId: {
      id = IdRes.btn_confirm;
      QMUIRoundButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = IdRes.btn_reset;
      QMUIRoundButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = IdRes.cl_pickers;
      LinearLayout clPickers = ViewBindings.findChildViewById(rootView, id);
      if (clPickers == null) {
        break missingId;
      }

      id = IdRes.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = IdRes.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = IdRes.layout_page_state;
      PageStateLayout layoutPageState = ViewBindings.findChildViewById(rootView, id);
      if (layoutPageState == null) {
        break missingId;
      }

      // Kept as a plain View because only the nested binding built from it is stored, not the view
      // itself.
      id = IdRes.layout_search;
      View layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }
      // Runs mid-sequence, so any exception RecyclerViewSearchBinding.bind throws leaves this
      // method before ll_action and the later ids are checked. Such an exception does not become
      // this method's missing-view message.
      RecyclerViewSearchBinding binding_layoutSearch = RecyclerViewSearchBinding.bind(layoutSearch);

      id = IdRes.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = IdRes.max_size_tv;
      AppCompatTextView maxSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (maxSizeTv == null) {
        break missingId;
      }

      id = IdRes.recycler_view_1st_row;
      RecyclerView recyclerView1stRow = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1stRow == null) {
        break missingId;
      }

      id = IdRes.recycler_view_2nd_row;
      RecyclerView recyclerView2ndRow = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2ndRow == null) {
        break missingId;
      }

      id = IdRes.recycler_view_3rd_row;
      RecyclerView recyclerView3rdRow = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView3rdRow == null) {
        break missingId;
      }

      id = IdRes.selected_list_rv;
      RecyclerView selectedListRv = ViewBindings.findChildViewById(rootView, id);
      if (selectedListRv == null) {
        break missingId;
      }

      id = IdRes.tip_tv;
      AppCompatTextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = IdRes.tl_title;
      TitleView tlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup has succeeded.
      return new SkuIndustryPickerBinding((ConstraintLayout) rootView, btnConfirm, btnReset,
          clPickers, clTitle, etInput, layoutPageState, binding_layoutSearch, llAction, maxSizeTv,
          recyclerView1stRow, recyclerView2ndRow, recyclerView3rdRow, selectedListRv, tipTv,
          tlTitle);
    }
    // id is the last value assigned before the break, so getResourceName returns that id's
    // package:type/entry name for the message.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
