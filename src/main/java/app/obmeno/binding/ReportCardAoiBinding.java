/*
 * Binds a ConstraintLayout-rooted card layout with an ImageView, two RecyclerViews and three
 * TextViews. Either inflate overload loads LayoutIds.ugcm_layout_report_card_aoi and delegates to
 * bind. bind resolves the six children in a fixed order. The holder is built only when all six
 * exist and keeps no state besides these references.
 */
package app.obmeno.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res2.LayoutIds;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReportCardAoiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * rvMedia and rvParams are two separate RecyclerViews found under different ids, and bind
   * requires both.
   */
  @NonNull
  public final RecyclerView rvMedia;

  @NonNull
  public final RecyclerView rvParams;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  private ReportCardAoiBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvMedia, @NonNull RecyclerView rvParams, @NonNull TextView tvDes,
      @NonNull TextView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvMedia = rvMedia;
    this.rvParams = rvParams;
    this.tvDes = tvDes;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportCardAoiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets its layout parameters only once the caller adds
    // getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportCardAoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the result handed to bind. Attaching happens below and
    // needs a non-null parent when requested.
    View root = inflater.inflate(LayoutIds.ugcm_layout_report_card_aoi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportCardAoiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block ends either in the return or in a break. After a break, id holds the first
    // missing child: with rv_params and tv_tag both absent, the message names rv_params.
    missingId: {
      id = ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.rv_media;
      RecyclerView rvMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvMedia == null) {
        break missingId;
      }

      id = ViewIds.rv_params;
      RecyclerView rvParams = ViewBindings.findChildViewById(rootView, id);
      if (rvParams == null) {
        break missingId;
      }

      id = ViewIds.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = ViewIds.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six lookups passed. The cast then requires rootView itself to be a ConstraintLayout.
      return new ReportCardAoiBinding((ConstraintLayout) rootView, ivClose, rvMedia, rvParams,
          tvDes, tvTag, tvTitle);
    }
    // getResourceName gives the full name of the missing id, and the error is thrown as an
    // unchecked NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
