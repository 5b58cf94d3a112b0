/*
 * Exposes the nine required children of activity_course_buy under a ConstraintLayout root: an
 * avatar image, a button, a ViewPager with a TabLayout, four text views and the title bar. Callers
 * get an instance from inflate, which creates the tree and calls bind, or from bind on an existing
 * tree. bind either returns a fully populated binding or throws, never a partial one. The binding
 * holds no state beyond these final view references.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.rendazo.android.common.view.TitleView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_course_buy.xml: the views its users read.
 */
public final class ActivityCourseBuyBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView button;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TitleView titleView;

  private ActivityCourseBuyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarImage, @NonNull TextView button, @NonNull ViewPager pager, @NonNull TabLayout tabLayout, @NonNull TextView textFirst, @NonNull TextView textFourth, @NonNull TextView textSecond, @NonNull TextView textThird, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.button = button;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.textFirst = textFirst;
    this.textFourth = textFourth;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a tree that is not placed in a parent; the caller adds getRoot() wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater returns the layout root rather than
    // parent. bind below needs that root, and attaching is done separately.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.activity_course_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseBuyBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves id on the missing view. With
    // avatar_image, button and pager present but tab_layout absent, the message names tab_layout,
    // and the four text views and the title bar are not looked up.
    missingId: {
      id = com.rendazo.sscm.R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.text_first;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.text_fourth;
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.text_second;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.text_third;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The cast to ConstraintLayout throws ClassCastException if bind is handed a root of another
      // type.
      return new ActivityCourseBuyBinding((ConstraintLayout) rootView, avatarImage, button, pager, tabLayout, textFirst, textFourth, textSecond, textThird, titleView);
    }
    // Reached only through a break. The exception carries the resource name of the missing view,
    // in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
