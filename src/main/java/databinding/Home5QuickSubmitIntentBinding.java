/*
 * Gives typed access to the home5_quick_submit_intent layout: a ConstraintLayout root with an
 * ImageView, a LinearLayout, a RecyclerView, five TextViews, and an included section exposed as
 * its own LayoutIntentBinding. inflate passes the layout root to bind, which checks nine ids
 * beneath it in a fixed order. A binding is returned only when every id resolves. The included
 * section is bound as soon as its container view is found, before the remaining lookups. A missing
 * id ends bind with a NullPointerException naming the first one not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for home5_quick_submit_intent.xml: the views its users read.
 */
public final class Home5QuickSubmitIntentBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAgreement;

  /**
   * Holds the binding built from the layout_intent view, not that view itself.
   */
  @NonNull
  public final LayoutIntentBinding layoutIntent;

  @NonNull
  public final LinearLayout llForm;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvSubmit;

  private Home5QuickSubmitIntentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAgreement, @NonNull LayoutIntentBinding layoutIntent, @NonNull LinearLayout llForm, @NonNull RecyclerView rvItems, @NonNull TextView tvAgreement, @NonNull TextView tvBrand, @NonNull TextView tvService, @NonNull TextView tvShop, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.ivAgreement = ivAgreement;
    this.layoutIntent = layoutIntent;
    this.llForm = llForm;
    this.rvItems = rvItems;
    this.tvAgreement = tvAgreement;
    this.tvBrand = tvBrand;
    this.tvService = tvService;
    this.tvShop = tvShop;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Home5QuickSubmitIntentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Home5QuickSubmitIntentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout root for bind; a given parent
    // lends only LayoutParams until addView.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.home5_quick_submit_intent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Home5QuickSubmitIntentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.rendazo.sscm.R.id.iv_agreement;
      ImageView ivAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreement == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.layout_intent;
      // Found as a plain View and then handed to LayoutIntentBinding.bind; the view itself is not
      // kept.
      View layoutIntent = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntent == null) {
        break missingId;
      }
      // Runs before ll_form and the later ids are checked. Anything the nested bind throws
      // propagates uncaught from here, the remaining views are never looked up, and the failure
      // does not go through the missingId message below.
      LayoutIntentBinding binding_layoutIntent = LayoutIntentBinding.bind(layoutIntent);
      id = com.rendazo.sscm.R.id.ll_form;
      LinearLayout llForm = ViewBindings.findChildViewById(rootView, id);
      if (llForm == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_brand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_shop;
      TextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }
      // All nine lookups have succeeded by this point. Arguments are positional, so the five
      // TextViews must stay in the constructor's parameter order; swapping two of them would still
      // compile.
      return new Home5QuickSubmitIntentBinding((ConstraintLayout) rootView, ivAgreement, binding_layoutIntent, llForm, rvItems, tvAgreement, tvBrand, tvService, tvShop, tvSubmit);
    }
    // id holds whichever lookup failed: with tv_brand absent but the earlier views present, the
    // message ends in tv_brand's resource name, in package:id/tv_brand form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
