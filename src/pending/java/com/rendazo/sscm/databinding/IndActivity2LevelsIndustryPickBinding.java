package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Binding for ind_activity2_levels_industry_pick.xml: the views its users read.
 */
public final class IndActivity2LevelsIndustryPickBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final IndustrySearchHeaderBinding header;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView primaryButton;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView secondaryButton;

  @NonNull
  public final PageStateLayout stateLayout;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final TitleView titleBar;

  private IndActivity2LevelsIndustryPickBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView gridView, @NonNull IndustrySearchHeaderBinding header, @NonNull RecyclerView listView, @NonNull TextView primaryButton, @NonNull EditText searchInput, @NonNull TextView secondaryButton, @NonNull PageStateLayout stateLayout, @NonNull RecyclerView tagList, @NonNull TitleView titleBar) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.header = header;
    this.listView = listView;
    this.primaryButton = primaryButton;
    this.searchInput = searchInput;
    this.secondaryButton = secondaryButton;
    this.stateLayout = stateLayout;
    this.tagList = tagList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndActivity2LevelsIndustryPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndActivity2LevelsIndustryPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.rendazo.sscm.R.layout.ind_activity2_levels_industry_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndActivity2LevelsIndustryPickBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.rendazo.sscm.R.id.grid_view;
      RecyclerView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      IndustrySearchHeaderBinding binding_header = IndustrySearchHeaderBinding.bind(header);
      id = com.rendazo.sscm.R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.primary_button;
      TextView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.secondary_button;
      TextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.state_layout;
      PageStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tag_list;
      RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.title_bar;
      TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      return new IndActivity2LevelsIndustryPickBinding((ConstraintLayout) rootView, gridView, binding_header, listView, primaryButton, searchInput, secondaryButton, stateLayout, tagList, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
