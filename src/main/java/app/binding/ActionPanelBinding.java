/*
 * Binds one inflated layout to typed references for its required child views: two round buttons,
 * several constraint and linear containers, an image, a page-state layout, a title view and seven
 * text or button views. Callers either inflate the layout through an inflate overload or hand an
 * existing root to bind. Both paths end in bind, which looks up each child by ID, throws at the
 * first one absent, and otherwise builds the instance through the private constructor. Every field
 * is final, so the references stay fixed for the instance's lifetime, and getRoot returns the view
 * that bind searched.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.android.common.view.TitleView;
import com.rendazo.qmui.QMUIRoundButton;

public final class ActionPanelBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as the root. It must be a ConstraintLayout because bind casts it
   * before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once, from a lookup in bind that has already passed its null
   * check, so holders can use them without null checks.
   */
  @NonNull
  public final QMUIRoundButton btBottom;

  @NonNull
  public final QMUIRoundButton btTop;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout contentScrollLayout;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ConstraintLayout fixedLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final PageStateLayout pageState;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final LinearLayout parent1;

  @NonNull
  public final TitleView tlTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final QMUIRoundButton tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvTitle5;

  @NonNull
  public final TextView tvTitle6;

  @NonNull
  public final TextView tvTitle7;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActionPanelBinding(@NonNull ConstraintLayout rootView, @NonNull QMUIRoundButton btBottom,
      @NonNull QMUIRoundButton btTop, @NonNull ConstraintLayout contentContainer,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout contentScrollLayout,
      @NonNull ConstraintLayout emptyLayout, @NonNull ConstraintLayout fixedLayout,
      @NonNull ConstraintLayout footerLayout,
      @NonNull ImageView ivEmpty, @NonNull PageStateLayout pageState, @NonNull LinearLayout parent,
      @NonNull LinearLayout parent1, @NonNull TitleView tlTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle2, @NonNull QMUIRoundButton tvTitle3, @NonNull TextView tvTitle4,
      @NonNull TextView tvTitle5, @NonNull TextView tvTitle6, @NonNull TextView tvTitle7) {
    this.rootView = rootView;
    this.btBottom = btBottom;
    this.btTop = btTop;
    this.contentContainer = contentContainer;
    this.contentLayout = contentLayout;
    this.contentScrollLayout = contentScrollLayout;
    this.emptyLayout = emptyLayout;
    this.fixedLayout = fixedLayout;
    this.footerLayout = footerLayout;
    this.ivEmpty = ivEmpty;
    this.pageState = pageState;
    this.parent = parent;
    this.parent1 = parent1;
    this.tlTitle = tlTitle;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvTitle5 = tvTitle5;
    this.tvTitle6 = tvTitle6;
    this.tvTitle7 = tvTitle7;
  }

  /**
   * Returns the same root view that bind searched, as the ViewBinding contract requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters and is not attached
   * anywhere.
   */
  @NonNull
  public static ActionPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it. When attachToParent is true,
   * parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActionPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, while parent
    // still supplies matching layout parameters. If parent were returned instead, bind would
    // search and cast the wrong view.
    View root = inflater.inflate(2131492896, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs the lookups and throws if a required child is absent.
    return bind(root);
  }

  @NonNull
  public static ActionPanelBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Before each search, id is set to that lookup's ID, so a break leaves id naming the view that
    // was not found. For example, if btBottom is found but btTop is not, the break follows the
    // second assignment and the exception names btTop's resource.
    missingId: {
      id = 2131296545;
      // findChildViewById searches the descendants of rootView, skipping rootView itself, and
      // returns null when none carries this ID.
      QMUIRoundButton btBottom = ViewBindings.findChildViewById(rootView, id);
      if (btBottom == null) {
        break missingId;
      }

      id = 2131296560;
      QMUIRoundButton btTop = ViewBindings.findChildViewById(rootView, id);
      if (btTop == null) {
        break missingId;
      }

      id = 2131296635;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = 2131296643;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131296692;
      ConstraintLayout contentScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollLayout == null) {
        break missingId;
      }

      id = 2131296700;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = 2131296746;
      ConstraintLayout fixedLayout = ViewBindings.findChildViewById(rootView, id);
      if (fixedLayout == null) {
        break missingId;
      }

      id = 2131296760;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131297290;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = 2131297564;
      PageStateLayout pageState = ViewBindings.findChildViewById(rootView, id);
      if (pageState == null) {
        break missingId;
      }

      id = 2131297615;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = 2131297659;
      LinearLayout parent1 = ViewBindings.findChildViewById(rootView, id);
      if (parent1 == null) {
        break missingId;
      }

      // This ID comes from a named field of the imported R class rather than a numeric literal,
      // and it goes through the same null check.
      id = R.id.tl_title;
      TitleView tlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlTitle == null) {
        break missingId;
      }

      id = 2131298652;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131298667;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = 2131298709;
      QMUIRoundButton tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = 2131298879;
      TextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = 2131298991;
      TextView tvTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle5 == null) {
        break missingId;
      }

      id = 2131299067;
      TextView tvTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle6 == null) {
        break missingId;
      }

      id = 2131299068;
      TextView tvTitle7 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle7 == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActionPanelBinding((ConstraintLayout) rootView, btBottom, btTop, contentContainer,
          contentLayout, contentScrollLayout, emptyLayout, fixedLayout, footerLayout, ivEmpty,
          pageState, parent, parent1, tlTitle, tvTitle, tvTitle2, tvTitle3, tvTitle4, tvTitle5,
          tvTitle6, tvTitle7);
    }
    // Reached only through a break. getResourceName turns the last assigned ID into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means a required view was absent from the inflated layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
