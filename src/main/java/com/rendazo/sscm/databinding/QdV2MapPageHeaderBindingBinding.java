/*
 * Wraps the views of the qd_v2_map_page_header_binding layout: a ConstraintLayout root and nine
 * required descendants, four of them TextViews and five untyped Views. inflate builds the tree and
 * passes it to bind. bind resolves each id in alphabetical order and reaches the private
 * constructor only when all nine are found. The first missing id is turned into a resource name
 * and thrown as a NullPointerException, so a returned binding never holds a null view.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendazo.sscm.R;

/**
 * Part of QdV2MapPage: the headerBinding views.
 */
public final class QdV2MapPageHeaderBindingBinding implements ViewBinding {
  /**
   * Returned by getRoot and obtained in bind by casting its argument, not by an id lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * benefitBackground, benefitIcon, benefitLayout, isochroneContainer and radiusContainer are
   * plain View, so bind never checks their class.
   */
  @NonNull
  public final View benefitBackground;

  @NonNull
  public final View benefitIcon;

  @NonNull
  public final View benefitLayout;

  /**
   * TextView fields require a TextView or subclass under their id. A view of another type makes
   * the lookup's cast throw ClassCastException.
   */
  @NonNull
  public final TextView benefitText;

  @NonNull
  public final View isochroneContainer;

  @NonNull
  public final TextView isochroneTab;

  @NonNull
  public final TextView isochroneTypeText;

  @NonNull
  public final View radiusContainer;

  @NonNull
  public final TextView radiusTab;

  /**
   * Private, so bind is the only way to obtain an instance. Several parameters share a type, so
   * swapping two View or TextView arguments would compile but bind views to the wrong fields.
   */
  private QdV2MapPageHeaderBindingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View benefitBackground,
      @NonNull View benefitIcon,
      @NonNull View benefitLayout,
      @NonNull TextView benefitText,
      @NonNull View isochroneContainer,
      @NonNull TextView isochroneTab,
      @NonNull TextView isochroneTypeText,
      @NonNull View radiusContainer,
      @NonNull TextView radiusTab) {
    this.rootView = rootView;
    this.benefitBackground = benefitBackground;
    this.benefitIcon = benefitIcon;
    this.benefitLayout = benefitLayout;
    this.benefitText = benefitText;
    this.isochroneContainer = isochroneContainer;
    this.isochroneTab = isochroneTab;
    this.isochroneTypeText = isochroneTypeText;
    this.radiusContainer = radiusContainer;
    this.radiusTab = radiusTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdV2MapPageHeaderBindingBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdV2MapPageHeaderBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is false, so parent only shapes the root's layout params. The addView below attaches
    // it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.qd_v2_map_page_header_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing-view exception can occur with the root already inside
    // parent.
    return bind(root);
  }

  /**
   * Every bound view is required; the first one missing is named in the thrown exception.
   */
  @NonNull
  public static QdV2MapPageHeaderBindingBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. A break leaves it on the failing id for the message built
    // after the block.
    int id;
    missingId: {
      // Lookups follow alphabetical order of id names. If benefitText and radiusTab are both
      // missing, benefitText is reported because it is checked first.
      id = R.id.benefitBackground;
      View benefitBackground = ViewBindings.findChildViewById(rootView, id);
      if (benefitBackground == null) {
        break missingId;
      }

      id = R.id.benefitIcon;
      View benefitIcon = ViewBindings.findChildViewById(rootView, id);
      if (benefitIcon == null) {
        break missingId;
      }

      id = R.id.benefitLayout;
      View benefitLayout = ViewBindings.findChildViewById(rootView, id);
      if (benefitLayout == null) {
        break missingId;
      }

      id = R.id.benefitText;
      TextView benefitText = ViewBindings.findChildViewById(rootView, id);
      if (benefitText == null) {
        break missingId;
      }

      id = R.id.isochroneContainer;
      View isochroneContainer = ViewBindings.findChildViewById(rootView, id);
      if (isochroneContainer == null) {
        break missingId;
      }

      id = R.id.isochroneTab;
      TextView isochroneTab = ViewBindings.findChildViewById(rootView, id);
      if (isochroneTab == null) {
        break missingId;
      }

      id = R.id.isochroneTypeText;
      TextView isochroneTypeText = ViewBindings.findChildViewById(rootView, id);
      if (isochroneTypeText == null) {
        break missingId;
      }

      id = R.id.radiusContainer;
      View radiusContainer = ViewBindings.findChildViewById(rootView, id);
      if (radiusContainer == null) {
        break missingId;
      }

      id = R.id.radiusTab;
      TextView radiusTab = ViewBindings.findChildViewById(rootView, id);
      if (radiusTab == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view. The root cast here throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new QdV2MapPageHeaderBindingBinding((ConstraintLayout) rootView, benefitBackground, benefitIcon, benefitLayout, benefitText, isochroneContainer, isochroneTab, isochroneTypeText, radiusContainer, radiusTab);
    }
    // getResourceName turns the failing id into a name of the form package:id/name. For example, a
    // missing isochroneTab yields a message ending in id/isochroneTab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
