/*
 * Binds a LinearLayout-rooted layout holding one required RecyclerView, exposed as searchList.
 * IndActivity2LevelsIndustryPickBinding binds it from an included view, and inflate allows
 * standalone use.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendazo.sscm.R;

/**
 * Binding for the search result list shown over the industry pickers.
 */
public final class IndIndustrySearchListBinding implements ViewBinding {
  /**
   * Returned by getRoot; when this binding is made from an include, it is the included view
   * itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView searchList;

  private IndIndustrySearchListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView searchList) {
    this.rootView = rootView;
    this.searchList = searchList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndIndustrySearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndIndustrySearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ind_industry_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every bound view is required; the first one missing is named in the thrown exception.
   */
  @NonNull
  public static IndIndustrySearchListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one ID to check, so any failure message names searchList.
      id = R.id.searchList;
      RecyclerView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      // A root of a class other than LinearLayout throws a ClassCastException here, even though
      // the lookup succeeded.
      return new IndIndustrySearchListBinding((LinearLayout) rootView, searchList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
