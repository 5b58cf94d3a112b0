package com.rendazo.sscm.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.android.common.view.TitleView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for comm_activity_publish_layout_v2.xml: the views its users read.
 */
public final class CommActivityPublishLayoutBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addressText;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatEditText contentEdit;

  @NonNull
  public final AppCompatTextView contentNumTv;

  @NonNull
  public final AppCompatImageView locationClearImg;

  @NonNull
  public final ConstraintLayout locationLayout;

  @NonNull
  public final RecyclerView mediaRecyclerView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final PageStateLayout pageStateLayout;

  @NonNull
  public final ConstraintLayout relevanceLayout;

  @NonNull
  public final RecyclerView relevanceRecyclerView;

  @NonNull
  public final AppCompatTextView shopNameText;

  @NonNull
  public final RecyclerView tagsRecyclerView;

  @NonNull
  public final AppCompatEditText titleEdit;

  @NonNull
  public final AppCompatTextView titleNumTv;

  @NonNull
  public final TitleView titleView;

  private CommActivityPublishLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView addressText, @NonNull ConstraintLayout bottomLayout, @NonNull AppCompatEditText contentEdit, @NonNull AppCompatTextView contentNumTv, @NonNull AppCompatImageView locationClearImg, @NonNull ConstraintLayout locationLayout, @NonNull RecyclerView mediaRecyclerView, @NonNull NestedScrollView nestedScrollView, @NonNull PageStateLayout pageStateLayout, @NonNull ConstraintLayout relevanceLayout, @NonNull RecyclerView relevanceRecyclerView, @NonNull AppCompatTextView shopNameText, @NonNull RecyclerView tagsRecyclerView, @NonNull AppCompatEditText titleEdit, @NonNull AppCompatTextView titleNumTv, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.bottomLayout = bottomLayout;
    this.contentEdit = contentEdit;
    this.contentNumTv = contentNumTv;
    this.locationClearImg = locationClearImg;
    this.locationLayout = locationLayout;
    this.mediaRecyclerView = mediaRecyclerView;
    this.nestedScrollView = nestedScrollView;
    this.pageStateLayout = pageStateLayout;
    this.relevanceLayout = relevanceLayout;
    this.relevanceRecyclerView = relevanceRecyclerView;
    this.shopNameText = shopNameText;
    this.tagsRecyclerView = tagsRecyclerView;
    this.titleEdit = titleEdit;
    this.titleNumTv = titleNumTv;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommActivityPublishLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommActivityPublishLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.rendazo.sscm.R.layout.comm_activity_publish_layout_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommActivityPublishLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.rendazo.sscm.R.id.address_text;
      AppCompatTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.content_edit;
      AppCompatEditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.content_num_tv;
      AppCompatTextView contentNumTv = ViewBindings.findChildViewById(rootView, id);
      if (contentNumTv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.location_clear_img;
      AppCompatImageView locationClearImg = ViewBindings.findChildViewById(rootView, id);
      if (locationClearImg == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.location_layout;
      ConstraintLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.media_recycler_view;
      RecyclerView mediaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mediaRecyclerView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.page_state_layout;
      PageStateLayout pageStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageStateLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.relevance_layout;
      ConstraintLayout relevanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (relevanceLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.relevance_recycler_view;
      RecyclerView relevanceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (relevanceRecyclerView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.shop_name_text;
      AppCompatTextView shopNameText = ViewBindings.findChildViewById(rootView, id);
      if (shopNameText == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tags_recycler_view;
      RecyclerView tagsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagsRecyclerView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.title_edit;
      AppCompatEditText titleEdit = ViewBindings.findChildViewById(rootView, id);
      if (titleEdit == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.title_num_tv;
      AppCompatTextView titleNumTv = ViewBindings.findChildViewById(rootView, id);
      if (titleNumTv == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      return new CommActivityPublishLayoutBinding((ConstraintLayout) rootView, addressText, bottomLayout, contentEdit, contentNumTv, locationClearImg, locationLayout, mediaRecyclerView, nestedScrollView, pageStateLayout, relevanceLayout, relevanceRecyclerView, shopNameText, tagsRecyclerView, titleEdit, titleNumTv, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
