/*
 * Wraps a layout whose ConstraintLayout root holds two linear layouts, a ContentLoadingProgressBar
 * and two text views. The inflate overloads funnel into bind, which resolves the five children in
 * a fixed order and throws an exception naming the first absent ID. This class sets no state on
 * any of the views it binds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.bytedance.sdk.openadsdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  private LoadingBinding3(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layoutFirst,
      @NonNull LinearLayout layoutSecond, @NonNull ContentLoadingProgressBar progressBar,
      @NonNull TextView messageText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.progressBar = progressBar;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, delegating to the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. If attachToParent is true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(2131493698, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding3 bind(@NonNull View rootView) {
    int id;
    // Before each search, id receives the ID being sought. A null result breaks out with that ID
    // intact, so the thrown message names exactly the first child that is missing.
    missingId: {
      id = 2131297630;
      LinearLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = 2131297689;
      LinearLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The view under this ID must be a ContentLoadingProgressBar. A different class fails with
      // ClassCastException at this assignment rather than at the null check.
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131298952;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131299003;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after all five lookups pass, so a non-ConstraintLayout root fails
      // here with ClassCastException.
      return new LoadingBinding3((ConstraintLayout) rootView, layoutFirst, layoutSecond, progressBar,
          messageText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
