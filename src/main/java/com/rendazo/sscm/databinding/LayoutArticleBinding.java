/*
 * Binds the layout_article layout to typed fields: a ConstraintLayout root holding a RecyclerView
 * and a Material TabLayout. inflate creates the tree and delegates to bind, which requires both
 * children and otherwise throws, naming the first one absent. Nothing here links the tabs to the
 * list's content.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.material.tabs.TabLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout_article.xml: the views its users read.
 */
public final class LayoutArticleBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvArticle;

  @NonNull
  public final TabLayout tabLayout;

  private LayoutArticleBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvArticle, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.rvArticle = rvArticle;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from it. addView
    // then attaches only on request, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.layout_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArticleBinding bind(@NonNull View rootView) {
    int id;
    // rv_article is checked before tab_layout, so when both are absent the message names
    // rv_article.
    missingId: {
      id = com.rendazo.sscm.R.id.rv_article;
      RecyclerView rvArticle = ViewBindings.findChildViewById(rootView, id);
      if (rvArticle == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      // Assumes the root is a ConstraintLayout; another root type throws ClassCastException.
      return new LayoutArticleBinding((ConstraintLayout) rootView, rvArticle, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
