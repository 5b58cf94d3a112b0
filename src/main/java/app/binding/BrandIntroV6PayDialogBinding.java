/*
 * Binds the views of one inflated dialog layout to typed final fields, so callers reach 23 child
 * views and the root through fields instead of repeated lookups. Control runs from inflate, which
 * builds the view tree and may attach it to a parent, into bind, which resolves each required
 * child in a fixed order. bind either returns a fully populated instance or throws, so an instance
 * never holds a null view. The container field and getRoot() hold the same ConstraintLayout
 * object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;
import com.rendazo.qmui.helper.QMUISpanTouchFixTextView;
import com.rendazo.sscm.ui.view.HorizontalRecyclerView;

public final class BrandIntroV6PayDialogBinding implements ViewBinding {
  /**
   * Private so that callers reach the root only through getRoot(). It is the same object as
   * container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Not looked up by ID. bind assigns the root view itself here, so container == getRoot() for
   * every instance.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Flow topFlow;

  @NonNull
  public final Flow bottomFlow;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final AppCompatImageView icon3;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final RecyclerView thirdList;

  @NonNull
  public final HorizontalRecyclerView tagList;

  @NonNull
  public final TextView textBottom;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textDesc2;

  @NonNull
  public final TextView textDesc3;

  @NonNull
  public final QMUISpanTouchFixTextView textLooking;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTitle2;

  @NonNull
  public final TextView textTitle3;

  @NonNull
  public final TextView textTopMessage;

  @NonNull
  public final View view;

  private BrandIntroV6PayDialogBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ConstraintLayout topLayout, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout contentLayout, @NonNull Flow topFlow, @NonNull Flow bottomFlow,
      @NonNull ImageView closeIcon, @NonNull AppCompatImageView icon1,
      @NonNull AppCompatImageView icon2, @NonNull AppCompatImageView icon3,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView secondList,
      @NonNull RecyclerView thirdList, @NonNull HorizontalRecyclerView tagList,
      @NonNull TextView textBottom, @NonNull TextView textDesc, @NonNull TextView textDesc2,
      @NonNull TextView textDesc3, @NonNull QMUISpanTouchFixTextView textLooking,
      @NonNull TextView textTitle, @NonNull TextView textTitle2, @NonNull TextView textTitle3,
      @NonNull TextView textTopMessage, @NonNull View view) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.topLayout = topLayout;
    this.container = container;
    this.contentLayout = contentLayout;
    this.topFlow = topFlow;
    this.bottomFlow = bottomFlow;
    this.closeIcon = closeIcon;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.scrollView = scrollView;
    this.secondList = secondList;
    this.thirdList = thirdList;
    this.tagList = tagList;
    this.textBottom = textBottom;
    this.textDesc = textDesc;
    this.textDesc2 = textDesc2;
    this.textDesc3 = textDesc3;
    this.textLooking = textLooking;
    this.textTitle = textTitle;
    this.textTitle2 = textTitle2;
    this.textTitle3 = textTitle3;
    this.textTopMessage = textTopMessage;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that the public container field holds.
    return rootView;
  }

  @NonNull
  public static BrandIntroV6PayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. Without a parent the inflater builds no LayoutParams for the root,
    // so the root's layout_ attributes take no effect until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandIntroV6PayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies LayoutParams and inflate
    // returns the layout's own root rather than the parent. Attaching is done by hand below
    // instead.
    View root = inflater.inflate(2131493000, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root may already be attached. A missing view therefore throws while the
    // root stays added to the parent.
    return bind(root);
  }

  @NonNull
  public static BrandIntroV6PayDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed, which the error message needs.
    int id;
    // Each failed lookup breaks out of this block to the throw below. Reaching the return inside
    // means every required view was found.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first in this
      // sequence is reported. For example, with both checkBox and view absent, the message names
      // checkBox's ID.
      id = 2131296581;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = 2131296718;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast runs after the first two lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, unless checkBox or topLayout was already missing, in which case
      // the missing-view exception wins.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = 2131296769;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131297059;
      Flow topFlow = ViewBindings.findChildViewById(rootView, id);
      if (topFlow == null) {
        break missingId;
      }

      id = 2131297101;
      Flow bottomFlow = ViewBindings.findChildViewById(rootView, id);
      if (bottomFlow == null) {
        break missingId;
      }

      // This ID comes from an imported R class rather than a numeric constant, but it is resolved
      // the same way as the others.
      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = 2131297485;
      AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = 2131297486;
      AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = 2131297487;
      AppCompatImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = 2131297930;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131298253;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = 2131298255;
      RecyclerView thirdList = ViewBindings.findChildViewById(rootView, id);
      if (thirdList == null) {
        break missingId;
      }

      id = 2131298288;
      HorizontalRecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView textBottom = ViewBindings.findChildViewById(rootView, id);
      if (textBottom == null) {
        break missingId;
      }

      id = 2131298704;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = 2131298745;
      TextView textDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (textDesc2 == null) {
        break missingId;
      }

      id = 2131298960;
      TextView textDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (textDesc3 == null) {
        break missingId;
      }

      id = 2131299000;
      QMUISpanTouchFixTextView textLooking = ViewBindings.findChildViewById(rootView, id);
      if (textLooking == null) {
        break missingId;
      }

      id = 2131299154;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = 2131299163;
      TextView textTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (textTitle2 == null) {
        break missingId;
      }

      id = 2131299164;
      TextView textTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (textTitle3 == null) {
        break missingId;
      }

      id = 2131299169;
      TextView textTopMessage = ViewBindings.findChildViewById(rootView, id);
      if (textTopMessage == null) {
        break missingId;
      }

      id = 2131299265;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument. It is the same object already passed as
      // container.
      return new BrandIntroV6PayDialogBinding((ConstraintLayout) rootView, checkBox, topLayout,
          container, contentLayout, topFlow, bottomFlow, closeIcon, icon1, icon2, icon3, scrollView,
          secondList, thirdList, tagList, textBottom, textDesc, textDesc2, textDesc3, textLooking,
          textTitle, textTitle2, textTitle3, textTopMessage, view);
    }
    // getResourceName turns the numeric ID into "package:type/name" text for the message. It
    // throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
