/*
 * Binds a web page layout with a content container, a close icon, a progress bar and a
 * progress-reporting web view, and also exposes the root as rootLayout. inflate builds the tree
 * from a fixed layout resource and passes it to bind. bind resolves the four children by id and
 * throws, naming the first one missing. Some ids are number literals and some come from imported R
 * classes; all are plain ints to the lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;
import com.rendazo.sscm.ui.webview.ProgressWebView;
import com.rendazo.sscm.ui.webview.WebProgress;

public final class WebPageBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final WebProgress progressBar;

  /**
   * This is the same object that getRoot returns; it is the root cast, not a separate child found
   * by id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ProgressWebView webView;

  private WebPageBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView iconClose,
      @NonNull WebProgress progressBar, @NonNull ConstraintLayout rootLayout,
      @NonNull ProgressWebView webView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconClose = iconClose;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebPageBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Detached form, with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebPageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below, so bind receives the inflated root and not the
    // parent.
    View root = inflater.inflate(2131493222, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebPageBinding2 bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root is cast here without a lookup, so it can never take the missing-view path. A root
      // of another type throws ClassCastException before any later lookup runs.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      // This id comes from a different imported R class. The lookup only compares ints, so it
      // matches whenever the layout uses that same resource id.
      id = com.bytedance.sdk.openadsdk.R.id.progress_bar;
      WebProgress progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131299399;
      ProgressWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and rootLayout hold the same
      // instance.
      return new WebPageBinding2((ConstraintLayout) rootView, contentLayout, iconClose, progressBar,
          rootLayout, webView);
    }
    // id holds the value of the last attempted lookup, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
