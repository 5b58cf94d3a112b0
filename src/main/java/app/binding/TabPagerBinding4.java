/*
 * Binds the views of a ConstraintLayout root: a title container, an icon, a TabLayout, a text
 * view, a pager wrapper and a ViewPager2. inflate inflates the layout without attaching it,
 * optionally adds it to parent, and passes it to bind. bind finds each child in order and throws a
 * NullPointerException naming the first missing id. Nothing here connects the TabLayout to the
 * ViewPager2 or sets an adapter.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.noober.background.view.BLConstraintLayout;
import com.qiyukf.unicorn.R;
import com.rendazo.sscm.ui.aigc.tabs.ViewPager2Container;

/**
 * There is no one-argument inflate, so callers always pass a parent, which may be null, and an
 * attach flag.
 */
public final class TabPagerBinding4 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout aiCcTitleContainer;

  @NonNull
  public final ImageView aiCcTitleIcon;

  @NonNull
  public final TabLayout aiCcTitleTab;

  @NonNull
  public final TextView aiCcTitleText;

  @NonNull
  public final ViewPager2Container aiCcViewPagerContainer;

  /**
   * The pager and its wrapper are separate views with their own ids; bind finds the wrapper before
   * the pager.
   */
  @NonNull
  public final ViewPager2 aiCcViewPager;

  private TabPagerBinding4(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout aiCcTitleContainer, @NonNull ImageView aiCcTitleIcon,
      @NonNull TabLayout aiCcTitleTab, @NonNull TextView aiCcTitleText,
      @NonNull ViewPager2Container aiCcViewPagerContainer, @NonNull ViewPager2 aiCcViewPager) {
    this.rootView = rootView;
    this.aiCcTitleContainer = aiCcTitleContainer;
    this.aiCcTitleIcon = aiCcTitleIcon;
    this.aiCcTitleTab = aiCcTitleTab;
    this.aiCcTitleText = aiCcTitleText;
    this.aiCcViewPagerContainer = aiCcViewPagerContainer;
    this.aiCcViewPager = aiCcViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing attachToParent as true requires a non-null parent; the root is added with addView
   * after inflation, so the inflater itself never attaches it.
   */
  @NonNull
  public static TabPagerBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493241, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPagerBinding4 bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.ai_cc_title_container;
      // The generic lookup infers BLConstraintLayout from this declaration, so a plain
      // ConstraintLayout under this id would throw ClassCastException here.
      BLConstraintLayout aiCcTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (aiCcTitleContainer == null) {
        break missingId;
      }

      id = R.id.ai_cc_title_icon;
      ImageView aiCcTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (aiCcTitleIcon == null) {
        break missingId;
      }

      id = R.id.ai_cc_title_tab;
      TabLayout aiCcTitleTab = ViewBindings.findChildViewById(rootView, id);
      if (aiCcTitleTab == null) {
        break missingId;
      }

      id = R.id.ai_cc_title_text;
      TextView aiCcTitleText = ViewBindings.findChildViewById(rootView, id);
      if (aiCcTitleText == null) {
        break missingId;
      }

      id = R.id.ai_cc_view_pager_container;
      ViewPager2Container aiCcViewPagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (aiCcViewPagerContainer == null) {
        break missingId;
      }

      id = R.id.ai_cc_view_pager;
      ViewPager2 aiCcViewPager = ViewBindings.findChildViewById(rootView, id);
      if (aiCcViewPager == null) {
        break missingId;
      }

      // The root cast runs last, after every lookup has succeeded.
      return new TabPagerBinding4((ConstraintLayout) rootView, aiCcTitleContainer, aiCcTitleIcon,
          aiCcTitleTab, aiCcTitleText, aiCcViewPagerContainer, aiCcViewPager);
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
