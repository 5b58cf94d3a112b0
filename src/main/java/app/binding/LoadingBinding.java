/*
 * Binds four children of a ConstraintLayout root: an image, an inner layout, a ProgressBar and a
 * text view. bind tries each id in turn and throws a NullPointerException naming the first one not
 * found; otherwise it builds the object. There is no inflate method, so the view must already
 * exist.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;

public final class LoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by the id imageView, even though the field is named coverImg.
   */
  @NonNull
  public final AppCompatImageView coverImg;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Found under the id tv_message, not under an id matching the field name.
   */
  @NonNull
  public final TextView progressText;

  private LoadingBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView coverImg,
      @NonNull ConstraintLayout layout, @NonNull ProgressBar progressBar,
      @NonNull TextView progressText) {
    this.rootView = rootView;
    this.coverImg = coverImg;
    this.layout = layout;
    this.progressBar = progressBar;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.imageView;
      AppCompatImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      // Written with the fully qualified name of the same R class imported at the top.
      id = com.qiyukf.unicorn.R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // This id comes from a different package's R class than the other lookups, so the layout
      // must use that id for the bar to be found.
      id = com.bytedance.sdk.openadsdk.R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed.
      return new LoadingBinding((ConstraintLayout) rootView, coverImg, layout, progressBar,
          progressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
