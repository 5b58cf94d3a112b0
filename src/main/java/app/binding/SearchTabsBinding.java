/*
 * Inflates a layout with a ConstraintLayout root and binds seven child views into final fields: an
 * EditText, a TabLayout, a ViewPager, a RecyclerView, a PageStateLayout, a TitleView and an inner
 * ConstraintLayout. Unlike some of the bindings above, every field except the root is found by id,
 * so none of them aliases getRoot. bind checks them in a fixed order and throws on the first
 * missing one, naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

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

public final class SearchTabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final PageStateLayout stateLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nothing here connects the tabs to viewPager; callers must do that wiring themselves.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleView titleView;

  /**
   * This is the older androidx ViewPager, not ViewPager2, so it needs the ViewPager-style adapter
   * and wiring calls rather than the ViewPager2 ones.
   */
  @NonNull
  public final ViewPager viewPager;

  private SearchTabsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull EditText searchInput,
      @NonNull PageStateLayout stateLayout, @NonNull RecyclerView recyclerView,
      @NonNull TabLayout tabLayout, @NonNull TitleView titleView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.searchInput = searchInput;
    this.stateLayout = stateLayout;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, leaving the caller to place the root.
   */
  @NonNull
  public static SearchTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new view rather than parent. parent must be
    // non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(2131492898, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTabsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296760;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131296960;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = 2131297564;
      PageStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = 2131298138;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131298470;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The id comes from the imported R class rather than a literal, but the lookup and null
      // check work the same way.
      id = R.id.tl_title;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131299370;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only once all seven lookups returned a view. The root is cast to ConstraintLayout
      // here, so a root of another type fails with ClassCastException.
      return new SearchTabsBinding((ConstraintLayout) rootView, contentLayout, searchInput,
          stateLayout, recyclerView, tabLayout, titleView, viewPager);
    }
    // id still holds the lookup that broke out. getResourceName gives its package:type/name form
    // for the message, or throws Resources.NotFoundException if these resources do not know it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
