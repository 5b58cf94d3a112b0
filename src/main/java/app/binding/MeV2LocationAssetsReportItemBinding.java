/*
 * Gives typed access to the twelve views of the me_v2_location_assets_report_item layout under a
 * LinearLayout root: a ConstraintLayout, a LinearLayout and ten TextViews. Both inflate overloads
 * end in bind. bind looks up each view by id in a fixed order, recording the current id before
 * every search. The first absent view breaks to an exception naming it. Otherwise all twelve go to
 * the private constructor, whose fields never change afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for me_v2_location_assets_report_item.xml: the views MeV2LocationAssetsReportItem reads.
 */
public final class MeV2LocationAssetsReportItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clGenerating;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final TextView tvDownload;

  private MeV2LocationAssetsReportItemBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clGenerating, @NonNull TextView tvEvaluate, @NonNull TextView tvService, @NonNull TextView addressText, @NonNull TextView phoneText, @NonNull TextView nameText, @NonNull TextView typeText, @NonNull TextView remarkText, @NonNull TextView dateText, @NonNull TextView statusText, @NonNull LinearLayout llDownload, @NonNull TextView tvDownload) {
    this.rootView = rootView;
    this.clGenerating = clGenerating;
    this.tvEvaluate = tvEvaluate;
    this.tvService = tvService;
    this.addressText = addressText;
    this.phoneText = phoneText;
    this.nameText = nameText;
    this.typeText = typeText;
    this.remarkText = remarkText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.llDownload = llDownload;
    this.tvDownload = tvDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeV2LocationAssetsReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeV2LocationAssetsReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater set the root's layout parameters;
    // addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.me_v2_location_assets_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeV2LocationAssetsReportItemBinding bind(@NonNull View rootView) {
    // Records which id is being searched, so the error path can report it after a break.
    int id;
    // Any failed lookup breaks out of this block to the exception; the constructor call inside is
    // reached only when every lookup found a view.
    missingId: {
      id = com.rendazo.sscm.R.id.cl_generating;
      // The search result is cast to ConstraintLayout on assignment, so a view with this id but
      // another class throws ClassCastException instead of taking the missing-view path.
      ConstraintLayout clGenerating = ViewBindings.findChildViewById(rootView, id);
      if (clGenerating == null) {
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

      id = com.rendazo.sscm.R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.phone_text;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      // Like tv_evaluate and tv_service before it, this id also appears in the around-item
      // layout's binding; each binding searches only under its own root, so the two do not
      // interfere.
      id = com.rendazo.sscm.R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.type_text;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.remark_text;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.ll_download;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      // This cast assumes the root is a LinearLayout and throws ClassCastException otherwise, even
      // after all twelve lookups succeeded.
      return new MeV2LocationAssetsReportItemBinding((LinearLayout) rootView, clGenerating, tvEvaluate, tvService, addressText, phoneText, nameText, typeText, remarkText, dateText, statusText, llDownload, tvDownload);
    }
    // For example, if every view up to remark_text is found but date_text is not, id holds
    // R.id.date_text, and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
