/*
 * Binds the community_info ConstraintLayout root to two View-typed fields and three count
 * TextViews for fans, follows and likes. inflate hands the new tree to bind, which resolves all
 * five in declaration order and builds the binding only when none is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for community_info.xml: the views its users read.
 */
public final class CommunityInfoBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers get only View methods, such as setOnClickListener, without a
   * cast.
   */
  @NonNull
  public final View fansClick;

  @NonNull
  public final View followClick;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final TextView tvLikeNum;

  /**
   * Private. The only way in is bind, so every field is non-null from construction on.
   */
  private CommunityInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View fansClick, @NonNull View followClick, @NonNull TextView tvFansNum, @NonNull TextView tvFollowNum, @NonNull TextView tvLikeNum) {
    this.rootView = rootView;
    this.fansClick = fansClick;
    this.followClick = followClick;
    this.tvFansNum = tvFansNum;
    this.tvFollowNum = tvFollowNum;
    this.tvLikeNum = tvLikeNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the caller owns attaching getRoot() and giving it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching is left to the branch below so that it can be
    // skipped. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.community_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is fans_click, follow_click, tv_fans_num, tv_follow_num, tv_like_num. If the
    // first two resolve but tv_fans_num does not, the thrown message names tv_fans_num, and the
    // last two are never searched.
    missingId: {
      id = com.rendazo.sscm.R.id.fans_click;
      View fansClick = ViewBindings.findChildViewById(rootView, id);
      if (fansClick == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.follow_click;
      View followClick = ViewBindings.findChildViewById(rootView, id);
      if (followClick == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_fans_num;
      TextView tvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNum == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_follow_num;
      TextView tvFollowNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowNum == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }
      return new CommunityInfoBinding((ConstraintLayout) rootView, fansClick, followClick, tvFansNum, tvFollowNum, tvLikeNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
