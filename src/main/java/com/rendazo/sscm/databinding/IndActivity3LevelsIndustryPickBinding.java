/*
 * Binds a LinearLayout-rooted screen with a TitleView, an EditText, two TextViews, a
 * PageStateLayout, three RecyclerViews and an included layout bound through
 * IndIndustrySearchContentBinding. bind checks the IDs in the order the fields are declared. Once
 * all plain views are found, it hands the included view to the nested binding, whose own
 * recyclerView must be present too. Every field is final and set only by the private constructor,
 * so an instance is tied to a single inflated tree.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.android.common.view.TitleView;
import com.rendazo.sscm.R;

/**
 * Binding for the three-level industry picker (PickIndustryThreeLevelsActivity): title, search box, the two buttons, the three level lists and the page state.
 */
public final class IndActivity3LevelsIndustryPickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView btnFirst;

  @NonNull
  public final TextView btnSecond;

  @NonNull
  public final PageStateLayout pageState;

  @NonNull
  public final RecyclerView recyclerFirst;

  @NonNull
  public final RecyclerView recyclerSecond;

  @NonNull
  public final RecyclerView recyclerThird;

  /**
   * Its list is reached as includedContent.recyclerView; the nested root is the view found under
   * the includedContent ID.
   */
  @NonNull
  public final IndIndustrySearchContentBinding includedContent;

  /**
   * Private: bind is the only caller and passes only non-null views that are already typed.
   */
  private IndActivity3LevelsIndustryPickBinding(@NonNull LinearLayout rootView,
      @NonNull TitleView titleView,
      @NonNull EditText etInput,
      @NonNull TextView btnFirst,
      @NonNull TextView btnSecond,
      @NonNull PageStateLayout pageState,
      @NonNull RecyclerView recyclerFirst,
      @NonNull RecyclerView recyclerSecond,
      @NonNull RecyclerView recyclerThird,
      @NonNull IndIndustrySearchContentBinding includedContent) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.etInput = etInput;
    this.btnFirst = btnFirst;
    this.btnSecond = btnSecond;
    this.pageState = pageState;
    this.recyclerFirst = recyclerFirst;
    this.recyclerSecond = recyclerSecond;
    this.recyclerThird = recyclerThird;
    this.includedContent = includedContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndActivity3LevelsIndustryPickBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attach, so the root's XML
    // layout_ attributes have no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndActivity3LevelsIndustryPickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this layout's root; when the caller
    // asks for attaching, it is done by addView below.
    View root = inflater.inflate(R.layout.ind_activity_3_levels_industry_pick, parent, false);
    // A true attachToParent with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every bound view is required; the first one missing is named in the thrown exception.
   */
  @NonNull
  public static IndActivity3LevelsIndustryPickBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.btnFirst;
      TextView btnFirst = ViewBindings.findChildViewById(rootView, id);
      if (btnFirst == null) {
        break missingId;
      }

      id = R.id.btnSecond;
      TextView btnSecond = ViewBindings.findChildViewById(rootView, id);
      if (btnSecond == null) {
        break missingId;
      }

      id = R.id.pageState;
      PageStateLayout pageState = ViewBindings.findChildViewById(rootView, id);
      if (pageState == null) {
        break missingId;
      }

      // recyclerFirst, recyclerSecond and recyclerThird are checked in that order, so with only
      // recyclerThird missing, the message names recyclerThird after the first two passed.
      id = R.id.recyclerFirst;
      RecyclerView recyclerFirst = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFirst == null) {
        break missingId;
      }

      id = R.id.recyclerSecond;
      RecyclerView recyclerSecond = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSecond == null) {
        break missingId;
      }

      id = R.id.recyclerThird;
      RecyclerView recyclerThird = ViewBindings.findChildViewById(rootView, id);
      if (recyclerThird == null) {
        break missingId;
      }

      id = R.id.includedContent;
      // Checked here as a plain View, so a missing include is reported with this layout's
      // includedContent ID instead of failing inside the nested bind.
      View includedContentView = ViewBindings.findChildViewById(rootView, id);
      if (includedContentView == null) {
        break missingId;
      }
      // Throws from the nested bind, with recyclerView in the message, if that view is missing
      // inside the include.
      IndIndustrySearchContentBinding includedContent = IndIndustrySearchContentBinding.bind(includedContentView);

      return new IndActivity3LevelsIndustryPickBinding((LinearLayout) rootView, titleView, etInput, btnFirst, btnSecond, pageState, recyclerFirst, recyclerSecond, recyclerThird, includedContent);
    }
    // Converts id to its resource name, for example one ending in id/pageState, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
