/*
 * Binds a web page layout, a ConstraintLayout root with a title container, a title view, a
 * progress indicator and a web view. inflate inflates the layout resource detached, optionally
 * adds it to a parent, and passes its root to bind. bind checks the four children in order and
 * throws, naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.sdk.openadsdk.R;
import com.rendazo.android.common.view.TitleView;
import com.rendazo.sscm.ui.webview.ProgressWebView;
import com.rendazo.sscm.ui.webview.WebProgress;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebViewBinding implements ViewBinding {
  /**
   * Named root rather than rootView as in the other bindings; getRoot returns this view.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout clTitle;

  @NonNull
  public final WebProgress progressBar;

  @NonNull
  public final TitleView tlTitle;

  @NonNull
  public final ProgressWebView webView;

  private WebViewBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout clTitle,
      @NonNull WebProgress progressBar, @NonNull TitleView tlTitle,
      @NonNull ProgressWebView webView) {
    this.root = root;
    this.clTitle = clTitle;
    this.progressBar = progressBar;
    this.tlTitle = tlTitle;
    this.webView = webView;
  }

  /**
   * Returns the view passed to bind, which is the inflated root, even after inflate has added it
   * to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach the view, so the returned root can go straight to bind.
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(2131492930, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131297014;
      FrameLayout clTitle = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131297014);
      if (clTitle == null) {
        break missingId;
      }

      // Ids here come from two different resource class constants as well as literals. Each is
      // stored in id before its lookup, so the error message names whichever one is missing.
      id = R.id.progress_bar;
      WebProgress progressBar = (WebProgress) ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = com.qiyukf.unicorn.R.id.tl_title;
      TitleView tlTitle = (TitleView) ViewBindings.findChildViewById(rootView, com.qiyukf.unicorn.R.id.tl_title);
      if (tlTitle == null) {
        break missingId;
      }

      id = 2131299399;
      ProgressWebView webView = (ProgressWebView) ViewBindings.findChildViewById(rootView, 2131299399);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new WebViewBinding((ConstraintLayout) rootView, clTitle, progressBar, tlTitle,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
