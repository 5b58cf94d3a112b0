/*
 * Gives typed access to the eight views of the me_v2_location_assets_around_item layout under a
 * LinearLayout root. Both inflate overloads route through bind. bind resolves each view by id in
 * the order written and keeps the current id in a local. The first miss breaks out of the labelled
 * block to an exception naming that id. Only when all eight are found is the binding built, and
 * its fields then never change.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for me_v2_location_assets_around_item.xml: the views MeV2LocationAssetsAroundItem reads.
 */
public final class MeV2LocationAssetsAroundItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView ivData;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final TextView tvDownload;

  private MeV2LocationAssetsAroundItemBinding(@NonNull LinearLayout rootView, @NonNull TextView statusText, @NonNull TextView nameText, @NonNull ImageView ivData, @NonNull TextView timeText, @NonNull TextView tvEvaluate, @NonNull TextView tvService, @NonNull LinearLayout llDownload, @NonNull TextView tvDownload) {
    this.rootView = rootView;
    this.statusText = statusText;
    this.nameText = nameText;
    this.ivData = ivData;
    this.timeText = timeText;
    this.tvEvaluate = tvEvaluate;
    this.tvService = tvService;
    this.llDownload = llDownload;
    this.tvDownload = tvDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeV2LocationAssetsAroundItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeV2LocationAssetsAroundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent only for layout parameters; the root is attached by addView
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.me_v2_location_assets_around_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeV2LocationAssetsAroundItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that came back empty.
    int id;
    // A break anywhere in this block jumps past the return to the exception below; falling off the
    // end of the block cannot happen on the success path.
    missingId: {
      id = com.rendazo.sscm.R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.iv_data;
      ImageView ivData = ViewBindings.findChildViewById(rootView, id);
      if (ivData == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.tv_evaluate;
      TextView tvEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluate == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.ll_download;
      // The generic result is cast to LinearLayout on assignment, so a view with this id but
      // another class throws ClassCastException rather than breaking out.
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // have passed.
      return new MeV2LocationAssetsAroundItemBinding((LinearLayout) rootView, statusText, nameText, ivData, timeText, tvEvaluate, tvService, llDownload, tvDownload);
    }
    // If status_text and name_text are found but iv_data is not, id still holds R.id.iv_data, and
    // the message ends with that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
