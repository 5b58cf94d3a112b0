/*
 * Holds final references to the fourteen views of activity_course_home under a ConstraintLayout
 * root. The views include an AppBarLayout, a Banner with a RectangleIndicator, several nested
 * ConstraintLayouts, and a PageStateLayout. inflate creates the tree and optionally adds it to a
 * parent, then passes it to bind. bind looks up every id in a fixed order and either builds the
 * binding or throws a NullPointerException naming the first id that was not found. Two of the
 * fields are typed only as View, and one named linearLayout is actually a FrameLayout; callers get
 * exactly these types.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.android.common.view.TitleView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_course_home.xml: the views its users read.
 */
public final class ActivityCourseHomeBinding implements ViewBinding {

  /**
   * Root of the tree. bind casts the given view to ConstraintLayout, so a root of another type
   * fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * AppBarLayout found under R.id.app_bar.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final ConstraintLayout clLearnNearly;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View flowIndicator;

  /**
   * Despite its name, this is a FrameLayout, found under R.id.linear_layout.
   */
  @NonNull
  public final FrameLayout linearLayout;

  @NonNull
  public final PageStateLayout pageState;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Plain View found under R.id.spacer_view. Nothing here sets its size.
   */
  @NonNull
  public final View spacerView;

  @NonNull
  public final TitleView titleView;

  /**
   * RectangleIndicator from the banner library, found under R.id.indicator. It is bound separately
   * from banner, and this class does not connect the two.
   */
  @NonNull
  public final RectangleIndicator indicator;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView secondaryText;

  /**
   * Private: bind is the only caller, and it passes views that were all found.
   */
  private ActivityCourseHomeBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar, @NonNull Banner banner, @NonNull ConstraintLayout clBanner, @NonNull ConstraintLayout clLearnNearly, @NonNull View flowIndicator, @NonNull FrameLayout linearLayout, @NonNull PageStateLayout pageState, @NonNull TextView primaryText, @NonNull RecyclerView recyclerView, @NonNull View spacerView, @NonNull TitleView titleView, @NonNull RectangleIndicator indicator, @NonNull ImageView secondImage, @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.banner = banner;
    this.clBanner = clBanner;
    this.clLearnNearly = clLearnNearly;
    this.flowIndicator = flowIndicator;
    this.linearLayout = linearLayout;
    this.pageState = pageState;
    this.primaryText = primaryText;
    this.recyclerView = recyclerView;
    this.spacerView = spacerView;
    this.titleView = titleView;
    this.indicator = indicator;
    this.secondImage = secondImage;
    this.secondaryText = secondaryText;
  }

  /**
   * Returns the ConstraintLayout root, the view to set as content or add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static ActivityCourseHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called.
   */
  @NonNull
  public static ActivityCourseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not parent. The view is
    // attached by hand only when asked.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.activity_course_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required view below rootView and returns the binding. If any view is missing, no
   * binding is created.
   */
  @NonNull
  public static ActivityCourseHomeBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup, control leaves this block with id still naming the failing view.
    missingId: {
      // These lookups run in this order, so with both app_bar and banner missing, app_bar is the
      // one reported.
      id = com.rendazo.sscm.R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.cl_banner;
      ConstraintLayout clBanner = ViewBindings.findChildViewById(rootView, id);
      if (clBanner == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.cl_learn_nearly;
      ConstraintLayout clLearnNearly = ViewBindings.findChildViewById(rootView, id);
      if (clLearnNearly == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.flow_indicator;
      // The generic lookup is used with View as the target type, so any view type with this id is
      // accepted.
      View flowIndicator = ViewBindings.findChildViewById(rootView, id);
      if (flowIndicator == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.linear_layout;
      // The lookup is assigned to a FrameLayout, so a view of another type under this id fails
      // with ClassCastException rather than a null result.
      FrameLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.page_state;
      PageStateLayout pageState = ViewBindings.findChildViewById(rootView, id);
      if (pageState == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.primary_text;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.spacer_view;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The indicator is looked up after title_view and before second_image. That position matters
      // only for which id is reported when several are missing.
      id = com.rendazo.sscm.R.id.indicator;
      RectangleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.secondary_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }
      // Only reached when all fourteen lookups found a view.
      return new ActivityCourseHomeBinding((ConstraintLayout) rootView, appBar, banner, clBanner, clLearnNearly, flowIndicator, linearLayout, pageState, primaryText, recyclerView, spacerView, titleView, indicator, secondImage, secondaryText);
    }
    // getResourceName turns the failing numeric id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
