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
 * Binding for qd_map_page.xml: the views its users read.
 */
public final class MapPageBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivMinePoi;

  @NonNull
  public final TextView tvMinePoi;

  private MapPageBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBottom, @NonNull ImageView ivFeedback, @NonNull ImageView ivMinePoi, @NonNull TextView tvMinePoi) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.ivFeedback = ivFeedback;
    this.ivMinePoi = ivMinePoi;
    this.tvMinePoi = tvMinePoi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.rendazo.sscm.R.layout.qd_map_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.rendazo.sscm.R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_feedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_mine_poi;
      ImageView ivMinePoi = ViewBindings.findChildViewById(rootView, id);
      if (ivMinePoi == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_mine_poi;
      TextView tvMinePoi = ViewBindings.findChildViewById(rootView, id);
      if (tvMinePoi == null) {
        break missingId;
      }
      return new MapPageBinding((ConstraintLayout) rootView, clBottom, ivFeedback, ivMinePoi, tvMinePoi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
