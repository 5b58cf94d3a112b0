/*
 * Holds typed references to the eight required children of the activity_brand_vid_play layout,
 * rooted at a ConstraintLayout. The inflate overloads create the tree and delegate to bind. bind
 * finds each child by id in a fixed order and either returns a binding whose fields are all
 * non-null or throws naming the first id not found. The fields are final and set once in the
 * private constructor, so a binding stays tied to the tree it was made from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.android.common.view.TitleView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_brand_vid_play.xml: the views its users read.
 */
public final class ActivityBrandVidPlayBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout formLayout;

  /**
   * header and the three image fields are typed as plain View, so callers get only View members
   * from them without a cast.
   */
  @NonNull
  public final View header;

  @NonNull
  public final View imageFirst;

  @NonNull
  public final View imageSecond;

  @NonNull
  public final View imageThird;

  @NonNull
  public final PageStateLayout pageState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleView titleView;

  private ActivityBrandVidPlayBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout formLayout, @NonNull View header, @NonNull View imageFirst, @NonNull View imageSecond, @NonNull View imageThird, @NonNull PageStateLayout pageState, @NonNull RecyclerView recyclerView, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.formLayout = formLayout;
    this.header = header;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.pageState = pageState;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrandVidPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_* attributes are not turned into LayoutParams, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrandVidPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than parent.
    // parent, when given, only shapes the root's LayoutParams.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.activity_brand_vid_play, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrandVidPlayBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to that lookup.
    // For example, if page_state is absent, form_layout through image_third have been found, id
    // holds page_state, and recycler_view and title_view are never checked.
    missingId: {
      id = com.rendazo.sscm.R.id.form_layout;
      FrameLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.image_first;
      View imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.image_second;
      View imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.image_third;
      View imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.page_state;
      PageStateLayout pageState = ViewBindings.findChildViewById(rootView, id);
      if (pageState == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      return new ActivityBrandVidPlayBinding((ConstraintLayout) rootView, formLayout, header, imageFirst, imageSecond, imageThird, pageState, recyclerView, titleView);
    }
    // getResourceName turns the numeric id into its package:id/entry name, so the exception names
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
