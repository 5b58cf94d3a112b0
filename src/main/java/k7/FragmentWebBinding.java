/*
 * Inflates or wraps the fragment_web layout and holds typed references to its ConstraintLayout
 * root and four children: the title bar, the progress web view, the load progress bar and the
 * full-screen container. The inflate overloads delegate to bind. bind resolves the children in a
 * fixed order and throws on the first one it cannot find, so every public field is non-null once
 * an instance exists.
 */
package k7;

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
 * Binding of fragment_web.xml: the web page tab/fragment (WebFragment): title bar, page-load bar, the bridge web view and the container for a page's full-screen view.
 */
public final class FragmentWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final ProgressWebView webView;

  @NonNull
  public final WebProgress progressBar;

  @NonNull
  public final FrameLayout customViewContainer;

  /**
   * Private, so instances are only built by bind, which has already checked every argument for
   * null.
   */
  private FragmentWebBinding(@NonNull ConstraintLayout rootView, @NonNull TitleView titleView, @NonNull ProgressWebView webView, @NonNull WebProgress progressBar, @NonNull FrameLayout customViewContainer) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.webView = webView;
    this.progressBar = progressBar;
    this.customViewContainer = customViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so the returned view is this layout's root and not the parent.
    // bind needs that root to find the children.
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    // Attaching by hand needs a non-null parent; a null parent with attachToParent true throws
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so a break out of the labeled block always carries the id
    // that failed. The order is title_view, web_view, progress_bar, custom_view_container. If both
    // the web view and the progress bar are absent, only web_view is reported, because the search
    // stops at the first gap.
    int id;
    missingId: {
      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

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

      id = R.id.custom_view_container;
      FrameLayout customViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (customViewContainer == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout; otherwise this
      // throws ClassCastException.
      return new FragmentWebBinding((ConstraintLayout) rootView, titleView, webView, progressBar, customViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
