/*
 * Wraps the activity_web layout, whose ConstraintLayout root holds a title bar, a ProgressWebView,
 * a WebProgress bar and a FrameLayout container, as final fields. Callers inflate it through
 * either inflate overload or pass an existing root to bind. Every path ends in bind, which
 * resolves the four views in order and throws NullPointerException naming the first id that cannot
 * be found.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendazo.android.common.view.TitleView;
import com.rendazo.sscm.R;
import com.rendazo.sscm.ui.webview.ProgressWebView;
import com.rendazo.sscm.ui.webview.WebProgress;

/**
 * Binding of activity_web.xml: the web page screen (WebActivity): title bar, page-load bar, the bridge web view and the container for a page's full-screen view.
 */
public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final ProgressWebView webView;

  @NonNull
  public final WebProgress progressBar;

  @NonNull
  public final FrameLayout container;

  private ActivityWebBinding(@NonNull ConstraintLayout rootView, @NonNull TitleView titleView, @NonNull ProgressWebView webView, @NonNull WebProgress progressBar, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.webView = webView;
    this.progressBar = progressBar;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; a given parent only supplies layout params, and attaching happens below
    // only when asked for.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The declared type is enforced by the cast at this assignment: a view of any other class
      // under web_view throws ClassCastException instead of reaching the null check.
      id = R.id.web_view;
      ProgressWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      WebProgress progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this is reached only when title_view, web_view,
      // progress_bar and container were all found.
      return new ActivityWebBinding((ConstraintLayout) rootView, titleView, webView, progressBar, container);
    }
    // id still holds the id that failed, for example R.id.progress_bar when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
