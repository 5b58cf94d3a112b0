/*
 * Binds the footer layout, exposing an ImageView and a TextView under a ConstraintLayout root.
 * Both inflate overloads end in bind, which requires both children and reports the first missing
 * one by resource name.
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
 * Binding for footer.xml: the views its users read.
 */
public final class FooterBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWave;

  @NonNull
  public final TextView tvTip;

  private FooterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivWave, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivWave = ivWave;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the footer's own root for bind to cast;
    // parent still shapes its layout parameters.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.rendazo.sscm.R.id.iv_wave;
      ImageView ivWave = ViewBindings.findChildViewById(rootView, id);
      if (ivWave == null) {
        break missingId;
      }
      // Looked up only after iv_wave is found, so a footer missing both views reports iv_wave.
      id = com.rendazo.sscm.R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }
      return new FooterBinding((ConstraintLayout) rootView, ivWave, tvTip);
    }
    // getResourceName converts the stored id into a readable name; the exception type is
    // NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
