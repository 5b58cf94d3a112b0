/*
 * Gives typed access to the two views of the wave_footer layout, a wave image and a footer text,
 * under a ConstraintLayout root. The inflate overloads build the tree and pass it to bind. bind
 * requires both views and throws, naming the first id it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for wave_footer.xml: the views its users read.
 */
public final class WaveFooterBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWave;

  @NonNull
  public final TextView tvFooter;

  private WaveFooterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivWave, @NonNull TextView tvFooter) {
    this.rootView = rootView;
    this.ivWave = ivWave;
    this.tvFooter = tvFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaveFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent so the root gets matching layout params, but attaches by hand, so
   * bind gets the new root and not the parent. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static WaveFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.rendazo.sscm.R.layout.wave_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaveFooterBinding bind(@NonNull View rootView) {
    // The lookup order is iv_wave and then tv_footer. If both are missing, only iv_wave appears in
    // the message, because the first break leaves id at that value.
    int id;
    missingId: {
      id = com.rendazo.sscm.R.id.iv_wave;
      ImageView ivWave = ViewBindings.findChildViewById(rootView, id);
      if (ivWave == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_footer;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }
      return new WaveFooterBinding((ConstraintLayout) rootView, ivWave, tvFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
