package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for qd_map_bottom_tools.xml: the views its users read.
 */
public final class MapBottomToolsBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTool1;

  @NonNull
  public final ImageView ivTool2;

  @NonNull
  public final ImageView ivTool3;

  @NonNull
  public final ImageView ivTool4;

  @NonNull
  public final ImageView ivTool5;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RecyclerView rvDataCompare;

  @NonNull
  public final TextView tvDescDataCompare;

  private MapBottomToolsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTool1, @NonNull ImageView ivTool2, @NonNull ImageView ivTool3, @NonNull ImageView ivTool4, @NonNull ImageView ivTool5, @NonNull ImageView ivVip, @NonNull RecyclerView rvDataCompare, @NonNull TextView tvDescDataCompare) {
    this.rootView = rootView;
    this.ivTool1 = ivTool1;
    this.ivTool2 = ivTool2;
    this.ivTool3 = ivTool3;
    this.ivTool4 = ivTool4;
    this.ivTool5 = ivTool5;
    this.ivVip = ivVip;
    this.rvDataCompare = rvDataCompare;
    this.tvDescDataCompare = tvDescDataCompare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapBottomToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapBottomToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.rendazo.sscm.R.layout.qd_map_bottom_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapBottomToolsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.rendazo.sscm.R.id.iv_tool1;
      ImageView ivTool1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTool1 == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_tool2;
      ImageView ivTool2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTool2 == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_tool3;
      ImageView ivTool3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTool3 == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_tool4;
      ImageView ivTool4 = ViewBindings.findChildViewById(rootView, id);
      if (ivTool4 == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_tool5;
      ImageView ivTool5 = ViewBindings.findChildViewById(rootView, id);
      if (ivTool5 == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.rv_data_compare;
      RecyclerView rvDataCompare = ViewBindings.findChildViewById(rootView, id);
      if (rvDataCompare == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_desc_data_compare;
      TextView tvDescDataCompare = ViewBindings.findChildViewById(rootView, id);
      if (tvDescDataCompare == null) {
        break missingId;
      }
      return new MapBottomToolsBinding((ConstraintLayout) rootView, ivTool1, ivTool2, ivTool3, ivTool4, ivTool5, ivVip, rvDataCompare, tvDescDataCompare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
