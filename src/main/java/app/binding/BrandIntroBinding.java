/*
 * Inflates one layout resource and turns its view tree into a holder whose public final fields
 * point at individual views under a ConstraintLayout root. Both inflate overloads end in bind,
 * which is the only place views are resolved, and bind can also be called on a tree inflated
 * elsewhere. Lookups run in a fixed order inside a labeled block. The first one that comes back
 * null breaks out to a shared throw that names that id. After construction the holder does no
 * further lookups, so callers read the fields directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.qiyukf.unicorn.R;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.sscm.ui.view.brand_intro.SkuConditionInputViewV2;

/**
 * Same contract as the other bindings. All 26 views plus the root are looked up once and stored,
 * and bind either returns a complete binding or throws.
 */
public final class BrandIntroBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires. bind
   * fills it with the same view it was handed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout sortLayout;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Flow and Group are ConstraintLayout helpers that act on the views they reference rather than
   * drawing content of their own.
   */
  @NonNull
  public final Flow topFlow;

  @NonNull
  public final Flow bottomFlow;

  /**
   * Setting this Group's visibility applies to every view it references, so one call can show or
   * hide that whole set.
   */
  @NonNull
  public final Group groupBottomDesc;

  /**
   * Typed as the project's own view class, so the lookup in bind casts to it and fails with
   * ClassCastException if another class sits at that id.
   */
  @NonNull
  public final SkuConditionInputViewV2 inputView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView ivDragBar;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final PageStateLayout stateLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Nothing here links tabLayout to viewPager; any pairing between them is left to callers.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView originText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView tvExample;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor itself only stores references.
   */
  private BrandIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout sortLayout,
      @NonNull ConstraintLayout bottomLayout, @NonNull Flow topFlow, @NonNull Flow bottomFlow,
      @NonNull Group groupBottomDesc, @NonNull SkuConditionInputViewV2 inputView,
      @NonNull ImageView backButton, @NonNull ImageView ivDragBar, @NonNull ImageView ivNext,
      @NonNull PageStateLayout stateLayout, @NonNull NestedScrollView scrollView,
      @NonNull TabLayout tabLayout, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView priceText, @NonNull TextView originText, @NonNull TextView countText,
      @NonNull TextView tipText, @NonNull TextView badgeText, @NonNull View dividerTop,
      @NonNull View dividerBottom, @NonNull ViewPager2 viewPager, @NonNull TextView tvExample,
      @NonNull TextView descText, @NonNull ConstraintLayout clContainer) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.sortLayout = sortLayout;
    this.bottomLayout = bottomLayout;
    this.topFlow = topFlow;
    this.bottomFlow = bottomFlow;
    this.groupBottomDesc = groupBottomDesc;
    this.inputView = inputView;
    this.backButton = backButton;
    this.ivDragBar = ivDragBar;
    this.ivNext = ivNext;
    this.stateLayout = stateLayout;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.originText = originText;
    this.countText = countText;
    this.tipText = tipText;
    this.badgeText = badgeText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.viewPager = viewPager;
    this.tvExample = tvExample;
    this.descText = descText;
    this.clContainer = clContainer;
  }

  /**
   * Returns the view passed to bind, typed as ConstraintLayout because bind cast it to that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * until the caller adds it somewhere.
   */
  @NonNull
  public static BrandIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater.inflate returns the parent
    // instead of the new view when asked to attach. This keeps root as the inflated view, while
    // passing parent still lets the inflater build fitting layout params.
    View root = inflater.inflate(2131492964, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the casts below throw ClassCastException. Its tree
   * must contain every required id.
   */
  @NonNull
  public static BrandIntroBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a break fires it still holds the failing id,
    // which the code after the block turns into a resource name.
    int id;
    // Every break jumps past the return to the throw, so the method has one success exit and one
    // failure exit.
    missingId: {
      id = 2131296661;
      // findChildViewById is generic and the result is cast to the declared type on assignment. A
      // view with the right id but the wrong class throws ClassCastException rather than taking
      // the missing-view path.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131296712;
      ConstraintLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      // Taken by casting, not lookup, because findChildViewById searches only the root's children
      // and their subtrees, never the root itself. This step sets no id and cannot break out.
      ConstraintLayout bottomLayout = (ConstraintLayout) rootView;

      id = 2131297066;
      Flow topFlow = ViewBindings.findChildViewById(rootView, id);
      if (topFlow == null) {
        break missingId;
      }

      id = 2131297117;
      Flow bottomFlow = ViewBindings.findChildViewById(rootView, id);
      if (bottomFlow == null) {
        break missingId;
      }

      id = 2131297160;
      Group groupBottomDesc = ViewBindings.findChildViewById(rootView, id);
      if (groupBottomDesc == null) {
        break missingId;
      }

      id = 2131297236;
      SkuConditionInputViewV2 inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      // The id comes from a constant in the imported R class rather than a literal; it is still an
      // int id, so the lookup works the same way.
      id = R.id.iv_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131297341;
      ImageView ivDragBar = ViewBindings.findChildViewById(rootView, id);
      if (ivDragBar == null) {
        break missingId;
      }

      id = 2131297408;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = 2131297564;
      PageStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = 2131297930;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131298470;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131298650;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131298774;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131298944;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131298949;
      TextView originText = ViewBindings.findChildViewById(rootView, id);
      if (originText == null) {
        break missingId;
      }

      id = 2131298950;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131298951;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = 2131299154;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = 2131299251;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = 2131299252;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = 2131299395;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tv_example;
      TextView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the private field, so
      // rootView and bottomLayout end up as the same instance.
      return new BrandIntroBinding((ConstraintLayout) rootView, contentLayout, sortLayout,
          bottomLayout, topFlow, bottomFlow, groupBottomDesc, inputView, backButton, ivDragBar,
          ivNext, stateLayout, scrollView, tabLayout, titleText, subtitleText, priceText,
          originText, countText, tipText, badgeText, dividerTop, dividerBottom, viewPager, tvExample,
          descText, clContainer);
    }
    // getResourceName turns the failing int id into its package:type/name form for the message. It
    // throws Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object exists at this point, so callers never receive a partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
