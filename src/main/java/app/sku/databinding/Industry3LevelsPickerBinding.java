/*
 * Gives typed access to the sku_3_levels_industry_picker_activity layout: three row lists, a list
 * of selected items, a search bar, reset and confirm buttons, a title and a page-state container.
 * inflate creates the tree and passes its root to bind. bind finds fifteen children by id in a
 * fixed order and wraps the layout_search child in a SearchBarBinding before building the
 * instance. If any lookup returns null, bind stops there and throws with that id's resource name,
 * so a returned binding never has a null field.
 */
package app.sku.databinding;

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

import app.res.LayoutRes;
import app.res.ViewIds;

public final class Industry3LevelsPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final QMUIRoundButton btnConfirm;

  @NonNull
  public final QMUIRoundButton btnReset;

  /**
   * The lookup's result is cast to this LinearLayout type, so a view of another class under
   * cl_pickers throws ClassCastException when bind assigns it.
   */
  @NonNull
  public final LinearLayout clPickers;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * et_input is searched among all descendants of the root, so it is found whether or not it sits
   * inside the layout_search subtree.
   */
  @NonNull
  public final EditText etInput;

  @NonNull
  public final PageStateLayout layoutPageState;

  /**
   * A nested binding, not a view, built from the child whose id is layout_search.
   */
  @NonNull
  public final SearchBarBinding layoutSearch;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final AppCompatTextView maxSizeTv;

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
   * Private; bind is its only caller and passes only values it has already null-checked.
   */
  private Industry3LevelsPickerBinding(@NonNull ConstraintLayout root,
                                       @NonNull QMUIRoundButton btnConfirm,
                                       @NonNull QMUIRoundButton btnReset, @NonNull LinearLayout clPickers,
                                       @NonNull ConstraintLayout clTitle, @NonNull EditText etInput,
                                       @NonNull PageStateLayout layoutPageState,
                                       @NonNull SearchBarBinding layoutSearch, @NonNull LinearLayout llAction,
                                       @NonNull AppCompatTextView maxSizeTv,
                                       @NonNull RecyclerView recyclerView1stRow,
                                       @NonNull RecyclerView recyclerView2ndRow,
                                       @NonNull RecyclerView recyclerView3rdRow,
                                       @NonNull RecyclerView selectedListRv,
                                       @NonNull AppCompatTextView tipTv, @NonNull TitleView tlTitle) {
    this.root = root;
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
    return root;
  }

  @NonNull
  public static Industry3LevelsPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Industry3LevelsPickerBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false so that bind receives the layout root; the parent, if
    // given, only supplies the LayoutParams type.
    View root = inflater.inflate(LayoutRes.sku_3_levels_industry_picker_activity, parent, false);
    // parent must be non-null here; the view is attached before bind, so it stays attached if bind
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Industry3LevelsPickerBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each lookup's target type is taken from the local's declared type; a view of a different
      // class under that id throws ClassCastException at the assignment instead of reaching the
      // missing-id report.
      id = ViewIds.btn_confirm;
      QMUIRoundButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIds.btn_reset;
      QMUIRoundButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = ViewIds.cl_pickers;
      LinearLayout clPickers = ViewBindings.findChildViewById(rootView, id);
      if (clPickers == null) {
        break missingId;
      }

      id = ViewIds.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = ViewIds.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = ViewIds.layout_page_state;
      PageStateLayout layoutPageState = ViewBindings.findChildViewById(rootView, id);
      if (layoutPageState == null) {
        break missingId;
      }

      id = ViewIds.layout_search;
      // Kept as a plain View, because only SearchBarBinding.bind, called next, needs its concrete
      // type.
      View layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }
      // Runs before ll_action and the later ids are checked, so any exception from the nested bind
      // surfaces first.
      SearchBarBinding binding_layoutSearch = SearchBarBinding.bind(layoutSearch);

      id = ViewIds.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = ViewIds.max_size_tv;
      AppCompatTextView maxSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (maxSizeTv == null) {
        break missingId;
      }

      // Each of the three row lists is required; a layout with fewer rows fails at the first one
      // missing, e.g. recycler_view_3rd_row.
      id = ViewIds.recycler_view_1st_row;
      RecyclerView recyclerView1stRow = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1stRow == null) {
        break missingId;
      }

      id = ViewIds.recycler_view_2nd_row;
      RecyclerView recyclerView2ndRow = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2ndRow == null) {
        break missingId;
      }

      id = ViewIds.recycler_view_3rd_row;
      RecyclerView recyclerView3rdRow = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView3rdRow == null) {
        break missingId;
      }

      id = ViewIds.selected_list_rv;
      RecyclerView selectedListRv = ViewBindings.findChildViewById(rootView, id);
      if (selectedListRv == null) {
        break missingId;
      }

      id = ViewIds.tip_tv;
      AppCompatTextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = ViewIds.tl_title;
      TitleView tlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with the nested SearchBarBinding in the
      // layoutSearch slot.
      return new Industry3LevelsPickerBinding((ConstraintLayout) rootView, btnConfirm, btnReset,
              clPickers, clTitle, etInput, layoutPageState, binding_layoutSearch, llAction, maxSizeTv,
              recyclerView1stRow, recyclerView2ndRow, recyclerView3rdRow, selectedListRv, tipTv, tlTitle);
    }
    // Resolves the failing id, set just before its lookup, to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
