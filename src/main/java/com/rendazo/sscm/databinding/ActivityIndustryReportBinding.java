/*
 * Exposes the industry report screen's views: a PDFView, a page state layout, a title view and a
 * nested binding for an included title section. inflate builds activity_industry_report and defers
 * to bind. bind finds each view by id under the root and throws, naming the first view it cannot
 * find.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import binding.PageIncludeBinding;
import com.github.barteksc.pdfviewer.PDFView;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.android.common.view.TitleView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_industry_report.xml: the views its users read.
 */
public final class ActivityIndustryReportBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a View: callers reach the included section's own views through
   * it, and its root is the view found under included_title.
   */
  @NonNull
  public final PageIncludeBinding includedTitle;

  @NonNull
  public final PageStateLayout pageState;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TitleView titleView;

  private ActivityIndustryReportBinding(@NonNull ConstraintLayout rootView, @NonNull PageIncludeBinding includedTitle, @NonNull PageStateLayout pageState, @NonNull PDFView pdfView, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.includedTitle = includedTitle;
    this.pageState = pageState;
    this.pdfView = pdfView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndustryReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndustryReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.rendazo.sscm.R.layout.activity_industry_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndustryReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.rendazo.sscm.R.id.included_title;
      // Read as a plain View because it is only passed on to PageIncludeBinding.bind for a typed
      // wrapper.
      View includedTitle = ViewBindings.findChildViewById(rootView, id);
      if (includedTitle == null) {
        break missingId;
      }
      // The nested binding is made before page_state is checked. It is therefore built whenever
      // included_title exists, even if a later lookup fails and this outer bind throws.
      PageIncludeBinding binding_includedTitle = PageIncludeBinding.bind(includedTitle);
      id = com.rendazo.sscm.R.id.page_state;
      PageStateLayout pageState = ViewBindings.findChildViewById(rootView, id);
      if (pageState == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.pdf_view;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The constructor stores the nested binding, not the raw include view, and the root must be
      // a ConstraintLayout for the cast to succeed.
      return new ActivityIndustryReportBinding((ConstraintLayout) rootView, binding_includedTitle, pageState, pdfView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
