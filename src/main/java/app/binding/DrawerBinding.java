/*
 * Maps the drawer layout's root and eight children onto fields. The inflate overloads build it
 * detached, add it to a parent on request, and delegate to bind. bind checks the ids in a fixed
 * order and constructs the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing view.
 */
package app.binding;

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
 * Binding for drawer.xml: the views its users read.
 */
public final class DrawerBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout looked up by id, distinct from the root held in rootView.
   */
  @NonNull
  public final ConstraintLayout clVip;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivVipTag;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVipBtn;

  private DrawerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clVip, @NonNull ImageView ivAvatar, @NonNull ImageView ivBg, @NonNull ImageView ivVipTag, @NonNull RecyclerView rvMenu, @NonNull TextView tvEndTime, @NonNull TextView tvName, @NonNull TextView tvVipBtn) {
    this.rootView = rootView;
    this.clVip = clVip;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivVipTag = ivVipTag;
    this.rvMenu = rvMenu;
    this.tvEndTime = tvEndTime;
    this.tvName = tvName;
    this.tvVipBtn = tvVipBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the drawer root; passing attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: any null lookup breaks to the error path below, and id still names the view
    // that failed.
    missingId: {
      id = com.rendazo.sscm.R.id.cl_vip;
      ConstraintLayout clVip = ViewBindings.findChildViewById(rootView, id);
      if (clVip == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_vip_tag;
      ImageView ivVipTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVipTag == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_vip_btn;
      TextView tvVipBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvVipBtn == null) {
        break missingId;
      }
      // Reached only when all eight lookups returned views; the root must be a ConstraintLayout or
      // the cast throws.
      return new DrawerBinding((ConstraintLayout) rootView, clVip, ivAvatar, ivBg, ivVipTag, rvMenu, tvEndTime, tvName, tvVipBtn);
    }
    // The failing id is turned into its resource name so the exception identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
