/*
 * Binding for a layout exposed only through its LinearLayout root; bind checks for null and casts,
 * with no child lookups that could fail.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * A comment block of the Q&A feed (aigc_comment_layout), pre-inflated by AigcLayoutCacheHelper; read through its root.
 */
public final class AigcCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AigcCommentLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AigcCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AigcCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater hands back the comment layout's root itself, which bind
    // needs; parent, if given, only shapes its LayoutParams.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.aigc_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AigcCommentLayoutBinding bind(@NonNull View rootView) {
    // Needed because casting null would not throw, and getRoot() would then return null despite
    // its @NonNull mark.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other class fails here with ClassCastException.
    return new AigcCommentLayoutBinding((LinearLayout) rootView);
  }
}
