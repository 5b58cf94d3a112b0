/*
 * Gives typed, final references to the views of the sku_brand_picker_activity layout, so callers
 * skip per-view lookups. Both inflate overloads inflate that layout and hand its root to bind.
 * bind resolves each required id beneath the root in a fixed order and then calls the private
 * constructor; bind also works on a root inflated elsewhere. When an id resolves to nothing, bind
 * throws a NullPointerException naming that id instead of returning a binding with null fields.
 * The root ConstraintLayout is exposed through getRoot and again as clRoot.
 */
package sku.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.android.common.view.TitleView;
import com.rendazo.sscm.sku.IdRes;
import com.rendazo.sscm.sku.LayoutIds;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null in a
 * returned binding.
 */
public final class BrandPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final AppCompatTextView btnReset;

  @NonNull
  public final ConstraintLayout clConfirm;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * Same object as rootView: bind casts the root into this field instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final PageStateLayout layoutPageState;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  @NonNull
  public final RecyclerView rvSelectedTags;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TitleView tlTitle;

  @NonNull
  public final TextView tvMaxNumberDes;

  @NonNull
  public final View viewBottomLine;

  /**
   * Arguments are positional and several share a type, such as the two AppCompatTextView buttons
   * and the two RecyclerViews. A swap in the call from bind therefore still compiles but wires the
   * wrong views.
   */
  private BrandPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnConfirm, @NonNull AppCompatTextView btnReset,
      @NonNull ConstraintLayout clConfirm, @NonNull ConstraintLayout clTitle,
      @NonNull ConstraintLayout clRoot, @NonNull ViewPager viewPager, @NonNull EditText etInput,
      @NonNull PageStateLayout layoutPageState, @NonNull RecyclerView recyclerViewSearch,
      @NonNull RecyclerView rvSelectedTags, @NonNull TabLayout tabLayout, @NonNull TextView tipTv,
      @NonNull TitleView tlTitle, @NonNull TextView tvMaxNumberDes, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.clConfirm = clConfirm;
    this.clTitle = clTitle;
    this.clRoot = clRoot;
    this.viewPager = viewPager;
    this.etInput = etInput;
    this.layoutPageState = layoutPageState;
    this.recyclerViewSearch = recyclerViewSearch;
    this.rvSelectedTags = rvSelectedTags;
    this.tabLayout = tabLayout;
    this.tipTv = tipTv;
    this.tlTitle = tlTitle;
    this.tvMaxNumberDes = tvMaxNumberDes;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, which bind needs, rather
    // than the parent. The parent still supplies layout params, and attaching is done by the
    // addView below.
    View root = inflater.inflate(LayoutIds.sku_brand_picker_activity, parent, false);
    // attachToParent true needs a non-null parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandPickerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name below.
    int id;
    // A break leaves the block with id still set to the failed lookup; only a full run reaches the
    // return inside. Lookups run in the listed order, so if btn_reset and tab_layout are both
    // absent, only btn_reset is reported.
    missingId: {
      id = IdRes.btn_confirm;
      // findChildViewById searches below the root, not the root itself, and its type is inferred
      // from the variable. A view with this id that is not an AppCompatTextView therefore raises
      // ClassCastException here, not the missing-view error.
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = IdRes.btn_reset;
      AppCompatTextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = IdRes.cl_confirm;
      ConstraintLayout clConfirm = ViewBindings.findChildViewById(rootView, id);
      if (clConfirm == null) {
        break missingId;
      }

      id = IdRes.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      // The root is not looked up, since the child search never matches the root. If the root is
      // not a ConstraintLayout, this cast throws ClassCastException before the remaining lookups
      // run.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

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

      id = IdRes.recycler_view_search;
      RecyclerView recyclerViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearch == null) {
        break missingId;
      }

      id = IdRes.rv_selected_tags;
      RecyclerView rvSelectedTags = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedTags == null) {
        break missingId;
      }

      id = IdRes.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = IdRes.tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = IdRes.tl_title;
      TitleView tlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlTitle == null) {
        break missingId;
      }

      id = IdRes.tv_max_number_des;
      TextView tvMaxNumberDes = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxNumberDes == null) {
        break missingId;
      }

      id = IdRes.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = IdRes.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new BrandPickerBinding((ConstraintLayout) rootView, btnConfirm, btnReset, clConfirm,
          clTitle, clRoot, viewPager, etInput, layoutPageState, recyclerViewSearch, rvSelectedTags,
          tabLayout, tipTv, tlTitle, tvMaxNumberDes, viewBottomLine);
    }
    // getResourceName gives the full package:type/entry name, so the message names an entry such
    // as btn_confirm rather than a raw integer.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
