/*
 * Gives typed access to the sixteen views of the home_fragment layout, from the app bar and the
 * banner with its indicator to the recycler view, title view and text rows. The inflate overloads
 * build the tree and always finish with bind, which can also be called directly on a tree inflated
 * elsewhere. bind tries each id in the order of its steps. The first id not found under the root
 * ends the lookups and is named in a NullPointerException, so the remaining views are never
 * searched.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rendazo.android.common.view.CornerConstraintLayout;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.android.common.view.TitleView;
import com.rendazo.sscm.ui.view.OptimizationBanner;
import com.youth.banner.indicator.RectangleIndicator;

public final class HomeFragmentBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final OptimizationBanner banner;

  @NonNull
  public final CornerConstraintLayout cornerLayout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Flow flow;

  @NonNull
  public final RectangleIndicator indicator;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final PageStateLayout pageState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View spacerView;

  private HomeFragmentBinding2(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull OptimizationBanner banner, @NonNull CornerConstraintLayout cornerLayout,
      @NonNull ConstraintLayout container, @NonNull LinearLayout linearLayout, @NonNull Flow flow,
      @NonNull RectangleIndicator indicator, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull PageStateLayout pageState,
      @NonNull RecyclerView recyclerView, @NonNull TitleView titleView,
      @NonNull TextView primaryText, @NonNull TextView secondaryText, @NonNull View dividerView,
      @NonNull View spacerView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.banner = banner;
    this.cornerLayout = cornerLayout;
    this.container = container;
    this.linearLayout = linearLayout;
    this.flow = flow;
    this.indicator = indicator;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.pageState = pageState;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.dividerView = dividerView;
    this.spacerView = spacerView;
  }

  /**
   * getRoot narrows the View return type of ViewBinding to ConstraintLayout, so callers get the
   * layout's methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root that suit the parent's
    // type, while attaching stays false so that addView below does it only when asked. A true
    // attachToParent with a null parent throws at that addView.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_bar;
      // findChildViewById walks the root's children in index order and returns the first match
      // from each child's findViewById, so with duplicate ids the earliest subtree wins. A root
      // that is not a ViewGroup makes this first lookup return null, so app_bar is the id
      // reported.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.banner;
      // The result type is inferred from the local's declared class, so a view with this id but of
      // another class throws ClassCastException at this assignment instead of the missing-view
      // NullPointerException.
      OptimizationBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.corner_layout;
      CornerConstraintLayout cornerLayout = ViewBindings.findChildViewById(rootView, id);
      if (cornerLayout == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Flow is a ConstraintHelper, which is a View, so the same child search finds it.
      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.indicator;
      RectangleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.page_state;
      PageStateLayout pageState = ViewBindings.findChildViewById(rootView, id);
      if (pageState == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.primary_text;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.spacer_view;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      // The root cast runs only after all sixteen lookups succeed, so a missing view is reported
      // before a root of the wrong class could raise ClassCastException.
      return new HomeFragmentBinding2((ConstraintLayout) rootView, appBar, banner, cornerLayout,
          container, linearLayout, flow, indicator, firstImage, secondImage, pageState, recyclerView,
          titleView, primaryText, secondaryText, dividerView, spacerView);
    }
    // Example: if every view is present except divider_view, id still holds R.id.divider_view here
    // and spacer_view is never looked up. The message then ends with the "package:id/divider_view"
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
