/*
 * Binds the pref_activity_portrait layout to typed fields under a ConstraintLayout root: a title
 * bar, a page-state container, two RecyclerViews, two TextViews and a confirm button. inflate
 * builds the tree and hands it to bind, which checks the seven children in alphabetical field
 * order and builds the binding only when all exist. The private constructor stores each reference
 * once, so the fields never change after bind returns.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.android.common.view.TitleView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for pref_activity_portrait.xml: the views its users read.
 */
public final class PrefActivityPortraitBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The btn_confirm, page_state and title_view ids are shared with the brand preference layout.
   * Lookups are scoped to one tree, so the two bindings never see each other's views.
   */
  @NonNull
  public final TextView btnConfirm;

  /**
   * first_list and second_list are distinct RecyclerViews; no adapter or layout manager is set
   * here.
   */
  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final PageStateLayout pageState;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TitleView titleView;

  /**
   * Argument order matches the lookup order in bind. Swapping two same-typed parameters, such as
   * firstList and secondList, would still compile but bind the wrong views.
   */
  private PrefActivityPortraitBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnConfirm, @NonNull RecyclerView firstList, @NonNull TextView firstTextView, @NonNull PageStateLayout pageState, @NonNull RecyclerView secondList, @NonNull TextView secondTextView, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.firstList = firstList;
    this.firstTextView = firstTextView;
    this.pageState = pageState;
    this.secondList = secondList;
    this.secondTextView = secondTextView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrefActivityPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrefActivityPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params without attaching; addView runs only on request and
    // needs a non-null parent.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.pref_activity_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrefActivityPortraitBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written before its lookup. For example, if first_text_view is absent, the break
    // comes after btn_confirm and first_list were found, and id names first_text_view.
    missingId: {
      id = com.rendazo.sscm.R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.first_list;
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.first_text_view;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.page_state;
      PageStateLayout pageState = ViewBindings.findChildViewById(rootView, id);
      if (pageState == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.second_list;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.second_text_view;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The cast requires the layout root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new PrefActivityPortraitBinding((ConstraintLayout) rootView, btnConfirm, firstList, firstTextView, pageState, secondList, secondTextView, titleView);
    }
    // getResourceName maps the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
