/*
 * Gives typed access to a layout holding an edit field, a tab layout, a view pager, two recycler
 * views, a page-state view and two constraint layouts, among others. inflate creates the tree and
 * bind resolves twelve required descendants by id before handing them to the private constructor.
 * The root is kept apart from these children and exposed through getRoot. A missing child stops
 * binding at the first failed lookup and throws with that child's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qiyukf.unicorn.R;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.android.common.view.TitleView;
import com.rendazo.qmui.helper.QMUIAlphaTextView;

public final class SearchTabPagerBinding implements ViewBinding {
  /**
   * Unlike contentLayout and emptyLayout, which are looked up as children, the root is never
   * searched for; bind only casts it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIAlphaTextView alphaTextView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final PageStateLayout pageState;

  @NonNull
  public final RecyclerView recyclerMain;

  @NonNull
  public final RecyclerView recyclerSecondary;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleView tlTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final View vDivider;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameter order must match the argument list in bind; every argument has already passed its
   * null check there.
   */
  private SearchTabPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIAlphaTextView alphaTextView, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout emptyLayout, @NonNull EditText etSearch,
      @NonNull PageStateLayout pageState, @NonNull RecyclerView recyclerMain,
      @NonNull RecyclerView recyclerSecondary, @NonNull TabLayout tabLayout,
      @NonNull TitleView tlTitle, @NonNull TextView tvSubtitle, @NonNull View vDivider,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.alphaTextView = alphaTextView;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.etSearch = etSearch;
    this.pageState = pageState;
    this.recyclerMain = recyclerMain;
    this.recyclerSecondary = recyclerSecondary;
    this.tabLayout = tabLayout;
    this.tlTitle = tlTitle;
    this.tvSubtitle = tvSubtitle;
    this.vDivider = vDivider;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false and adds the root to parent afterwards when requested, so the
   * binding always wraps the inflated root; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static SearchTabPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493397, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTabPagerBinding bind(@NonNull View rootView) {
    // Set before every lookup so the error path can report which id was searched for last.
    int id;
    missingId: {
      // No cast of the root comes before the lookups, so a root that is not a ConstraintLayout
      // fails only at the final cast, after all twelve children are found.
      id = 2131296542;
      QMUIAlphaTextView alphaTextView = ViewBindings.findChildViewById(rootView, id);
      if (alphaTextView == null) {
        break missingId;
      }

      id = 2131296660;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131296760;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = 2131296960;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = 2131297564;
      PageStateLayout pageState = ViewBindings.findChildViewById(rootView, id);
      if (pageState == null) {
        break missingId;
      }

      id = 2131298138;
      RecyclerView recyclerMain = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMain == null) {
        break missingId;
      }

      id = 2131298271;
      RecyclerView recyclerSecondary = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSecondary == null) {
        break missingId;
      }

      id = 2131298470;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // This id comes from an imported R class rather than a numeric literal, but it is looked up
      // and checked the same way as the others.
      id = R.id.tl_title;
      TitleView tlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlTitle == null) {
        break missingId;
      }

      id = 2131298892;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = 2131299346;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = 2131299370;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null.
      return new SearchTabPagerBinding((ConstraintLayout) rootView, alphaTextView, contentLayout,
          emptyLayout, etSearch, pageState, recyclerMain, recyclerSecondary, tabLayout, tlTitle,
          tvSubtitle, vDivider, viewPager);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
