/*
 * Gives typed access to the views of the sku_brand_picker_activity layout, so callers need no
 * repeated lookups. Either inflate overload builds the view tree and passes its root to bind. bind
 * finds fourteen required children by id in a fixed order, reuses the root as a fifteenth field,
 * and calls the private constructor only when every lookup succeeds. The first absent id stops
 * binding with an exception that names that id's resource, so a returned instance never holds a
 * null field.
 */
package app.sku.databinding;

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

import app.res.LayoutRes;
import app.res.ViewIds;

public final class BrandPickerBinding implements ViewBinding {
  /**
   * Same object as the public clRoot field; it is kept private and exposed through getRoot as the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final AppCompatTextView btnReset;

  @NonNull
  public final ConstraintLayout clConfirm;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot() refer
   * to one view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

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

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument
   * it passes.
   */
  private BrandPickerBinding(@NonNull ConstraintLayout root,
                             @NonNull AppCompatTextView btnConfirm,
                             @NonNull AppCompatTextView btnReset, @NonNull ConstraintLayout clConfirm,
                             @NonNull ConstraintLayout clTitle, @NonNull ConstraintLayout clRoot,
                             @NonNull EditText etInput, @NonNull PageStateLayout layoutPageState,
                             @NonNull RecyclerView recyclerViewSearch,
                             @NonNull RecyclerView rvSelectedTags, @NonNull TabLayout tabLayout,
                             @NonNull TextView tipTv, @NonNull TitleView tlTitle,
                             @NonNull TextView tvMaxNumberDes, @NonNull View viewBottomLine,
                             @NonNull ViewPager viewPager) {
    this.root = root;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.clConfirm = clConfirm;
    this.clTitle = clTitle;
    this.clRoot = clRoot;
    this.etInput = etInput;
    this.layoutPageState = layoutPageState;
    this.recyclerViewSearch = recyclerViewSearch;
    this.rvSelectedTags = rvSelectedTags;
    this.tabLayout = tabLayout;
    this.tipTv = tipTv;
    this.tlTitle = tlTitle;
    this.tvMaxNumberDes = tvMaxNumberDes;
    this.viewBottomLine = viewBottomLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BrandPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes produce no LayoutParams; the caller
    // must place the returned root in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandPickerBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout attributes can become LayoutParams for it, but always
    // with attach false, because inflate would otherwise return the parent instead of the layout
    // root that bind needs.
    View root = inflater.inflate(LayoutRes.sku_brand_picker_activity, parent, false);
    // parent must be non-null when attachToParent is true; addView runs before bind, so the view
    // stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere; rootView must be a ConstraintLayout, or the casts
   * below throw ClassCastException.
   */
  @NonNull
  public static BrandPickerBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it holds the id that was not found;
      // with several views absent, only the first in this order is reported, e.g. btn_confirm
      // ahead of btn_reset.
      id = ViewIds.btn_confirm;
      // findChildViewById searches the descendants of rootView and returns null if none matches;
      // the result is cast to the declared local type, so a view of another class under this id
      // throws ClassCastException here.
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIds.btn_reset;
      AppCompatTextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = ViewIds.cl_confirm;
      ConstraintLayout clConfirm = ViewBindings.findChildViewById(rootView, id);
      if (clConfirm == null) {
        break missingId;
      }

      id = ViewIds.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      // The root is reused rather than searched for, so this step has no id to record and no
      // break.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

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

      id = ViewIds.recycler_view_search;
      RecyclerView recyclerViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearch == null) {
        break missingId;
      }

      id = ViewIds.rv_selected_tags;
      RecyclerView rvSelectedTags = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedTags == null) {
        break missingId;
      }

      id = ViewIds.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = ViewIds.tl_title;
      TitleView tlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_max_number_des;
      TextView tvMaxNumberDes = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxNumberDes == null) {
        break missingId;
      }

      id = ViewIds.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null; the root is passed twice, as
      // root and as clRoot.
      return new BrandPickerBinding((ConstraintLayout) rootView, btnConfirm, btnReset, clConfirm,
              clTitle, clRoot, etInput, layoutPageState, recyclerViewSearch, rvSelectedTags, tabLayout,
              tipTv, tlTitle, tvMaxNumberDes, viewBottomLine, viewPager);
    }
    // Turns the numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so callers that catch by type must expect
    // that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
