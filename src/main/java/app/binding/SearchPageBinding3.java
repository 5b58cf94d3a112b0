/*
 * Binds a search page layout with a title bar, a search field, a page state container, a recycler
 * list with a side bar, a divider, and an included sub-layout wrapped in its own RecyclerBinding2.
 * inflate produces the tree from a fixed layout resource and passes it to bind. bind walks the
 * children in a fixed order. For the included view it first checks that the view exists, then
 * delegates to RecyclerBinding2.bind, so the nested binding is built partway through the lookups.
 * Any missing view stops the walk and ends in an exception naming its id.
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

import com.qiyukf.unicorn.R;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.android.common.view.TitleView;
import com.rendazo.sscm.ui.view.SideBar;

public final class SearchPageBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final SideBar sideView;

  @NonNull
  public final PageStateLayout stateLayout;

  @NonNull
  public final TitleView titleBar;

  /**
   * Holds a binding object for the included layout rather than a view; that layout's children are
   * reached through this field.
   */
  @NonNull
  public final RecyclerBinding2 toolbarBinding;

  private SearchPageBinding3(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull View divider,
      @NonNull RecyclerView listView, @NonNull EditText searchEdit, @NonNull SideBar sideView,
      @NonNull PageStateLayout stateLayout, @NonNull TitleView titleBar,
      @NonNull RecyclerBinding2 toolbarBinding) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.listView = listView;
    this.searchEdit = searchEdit;
    this.sideView = sideView;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPageBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Detached form, with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPageBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so the inflated root and not the parent is what bind
    // receives.
    View root = inflater.inflate(2131492922, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPageBinding3 bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = 2131296760;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131296960;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = 2131297564;
      PageStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = 2131297568;
      // The included layout is found as a plain View first, so if it is absent the error is
      // reported with this layout's id before the nested bind runs.
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      // Built before the remaining lookups; if a later view is missing, this nested binding is
      // discarded when the exception is thrown and is never returned.
      RecyclerBinding2 binding_toolbarBinding = RecyclerBinding2.bind(toolbarBinding);

      id = 2131298133;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = 2131298385;
      SideBar sideView = ViewBindings.findChildViewById(rootView, id);
      if (sideView == null) {
        break missingId;
      }

      id = R.id.tl_title;
      TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The nested binding is passed in place of the raw included view, and the arguments follow
      // the constructor's order, not the lookup order.
      return new SearchPageBinding3((ConstraintLayout) rootView, contentLayout, divider, listView,
          searchEdit, sideView, stateLayout, titleBar, binding_toolbarBinding);
    }
    // An exception thrown inside RecyclerBinding2.bind would propagate from that call and never
    // reach this line; only this method's own lookups end here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
