/*
 * Holds typed references to the views of the vip_pay layout so callers can reach them without
 * repeated findViewById calls. Either inflate overload builds the view tree and hands it to bind.
 * bind can also be used alone on a tree that already exists. bind looks up all ten required child
 * views by id and fails at once if any is absent. After construction every field is final, and
 * getRoot returns the same ConstraintLayout that bind was given.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.rendazo.qmui.helper.QMUISpanTouchFixTextView;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for vip_pay.xml: the views its users read.
 */
public final class VipPayBinding implements ViewBinding {

  /**
   * The view passed to bind, cast to ConstraintLayout; it is never looked up by id itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAgreement;

  /**
   * Found by the cl_root id among the root's children and their descendants; findChildViewById
   * never returns the root it searches, so this is a view inside rootView and not rootView itself.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvPayWay;

  @NonNull
  public final RecyclerView rvVip;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPayWayTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPricePre;

  /**
   * Typed as the QMUI span-touch TextView, so tv_privacy in the layout must be that class or the
   * assignment in bind throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final QMUISpanTouchFixTextView tvPrivacy;

  private VipPayBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbAgreement, @NonNull ConstraintLayout clRoot, @NonNull ImageView ivClose, @NonNull RecyclerView rvPayWay, @NonNull RecyclerView rvVip, @NonNull TextView tvConfirm, @NonNull TextView tvPayWayTitle, @NonNull TextView tvPrice, @NonNull TextView tvPricePre, @NonNull QMUISpanTouchFixTextView tvPrivacy) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.clRoot = clRoot;
    this.ivClose = ivClose;
    this.rvPayWay = rvPayWay;
    this.rvVip = rvVip;
    this.tvConfirm = tvConfirm;
    this.tvPayWayTitle = tvPayWayTitle;
    this.tvPrice = tvPrice;
    this.tvPricePre = tvPricePre;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the XML root's layout_ attributes have no
   * parent to build params from; use the three-argument form when the parent is known.
   */
  @NonNull
  public static VipPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params matching the parent's
   * type. Attaching by hand afterwards means bind always receives the inflated root, whereas
   * letting the inflater attach would return the parent. With attachToParent true, parent must not
   * be null.
   */
  @NonNull
  public static VipPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.rendazo.sscm.R.layout.vip_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipPayBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so a break out of the labelled block
    // carries the first missing id to the exception below. Lookups run in declaration order, so
    // with both tv_price and tv_privacy absent only tv_price is reported.
    int id;
    missingId: {
      id = com.rendazo.sscm.R.id.cb_agreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.rv_pay_way;
      RecyclerView rvPayWay = ViewBindings.findChildViewById(rootView, id);
      if (rvPayWay == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.rv_vip;
      RecyclerView rvVip = ViewBindings.findChildViewById(rootView, id);
      if (rvVip == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_pay_way_title;
      TextView tvPayWayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWayTitle == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_price_pre;
      TextView tvPricePre = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePre == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_privacy;
      QMUISpanTouchFixTextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }
      // Reached only when all ten lookups succeeded. The root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new VipPayBinding((ConstraintLayout) rootView, cbAgreement, clRoot, ivClose, rvPayWay, rvVip, tvConfirm, tvPayWayTitle, tvPrice, tvPricePre, tvPrivacy);
    }
    // getResourceName returns the full package:type/name form, so a missing iv_close gives a
    // message ending in :id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
