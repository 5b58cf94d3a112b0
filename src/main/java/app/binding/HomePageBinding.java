/*
 * Gives typed access to twelve views of a page layout rooted in a ConstraintLayout. inflate loads
 * the layout resource and hands its root to bind, which resolves the children by id in a fixed
 * sequence. The sequence runs from the button, nested layouts and avatar through tabs, title, four
 * texts, divider and pager. If any child is missing, bind throws a NullPointerException naming
 * that id and builds nothing. The constructor takes views in that same sequence, not in field
 * declaration order. The tab layout and view pager are held side by side but are not connected to
 * each other here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qiyukf.unicorn.R;
import com.rendazo.android.common.view.RoundImageView;
import com.rendazo.android.common.view.TitleView;
import com.rendazo.qmui.QMUIRoundButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton addButton;

  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final ConstraintLayout com;

  @NonNull
  public final TabLayout comTabLayout;

  @NonNull
  public final ViewPager comViewPager;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View divider;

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

  /**
   * Parameter order mirrors the lookups in bind. com and content share a type, and so do the four
   * TextViews, so a reordering would compile and bind the wrong views.
   */
  private HomePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton addButton, @NonNull ConstraintLayout com,
      @NonNull ConstraintLayout content, @NonNull RoundImageView avatarImage,
      @NonNull TabLayout comTabLayout, @NonNull TitleView titleView, @NonNull TextView textFirst,
      @NonNull TextView textSecond, @NonNull TextView textThird, @NonNull TextView textFourth,
      @NonNull View divider, @NonNull ViewPager comViewPager) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.com = com;
    this.content = content;
    this.avatarImage = avatarImage;
    this.comTabLayout = comTabLayout;
    this.titleView = titleView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.divider = divider;
    this.comViewPager = comViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller gets a detached tree and places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the page root as the return value; the parent only contributes
    // layout params.
    View root = inflater.inflate(2131492902, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any break jumps straight to the throw after this block; otherwise the block ends at the
    // return.
    missingId: {
      id = 2131296534;
      QMUIRoundButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      // com is found by id, whereas the rootView field is the bind argument itself.
      id = 2131296650;
      ConstraintLayout com = ViewBindings.findChildViewById(rootView, id);
      if (com == null) {
        break missingId;
      }

      id = 2131296760;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = 2131297323;
      RoundImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131298470;
      TabLayout comTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (comTabLayout == null) {
        break missingId;
      }

      // This id comes from the imported R class instead of a literal; findChildViewById receives
      // the same kind of int either way.
      id = R.id.tl_title;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The four TextViews are looked up first to fourth, and that order must match the
      // constructor's TextView parameters.
      id = 2131298718;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = 2131298822;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = 2131299067;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = 2131299106;
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = 2131299346;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131299370;
      ViewPager comViewPager = ViewBindings.findChildViewById(rootView, id);
      if (comViewPager == null) {
        break missingId;
      }

      // Thirteen arguments, root first, then the twelve views in lookup order; the root cast
      // throws ClassCastException for a non-ConstraintLayout.
      return new HomePageBinding((ConstraintLayout) rootView, addButton, com, content, avatarImage,
          comTabLayout, titleView, textFirst, textSecond, textThird, textFourth, divider,
          comViewPager);
    }
    // If, say, the first eight views are found but textThird is not, id holds the ninth lookup's
    // value and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
