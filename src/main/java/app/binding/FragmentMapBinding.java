/*
 * Holds typed references to every required view of one inflated layout whose root is a
 * ConstraintLayout. inflate builds the view tree from a fixed resource number and passes its root
 * to bind. bind looks up each child by id in a fixed order and wraps five included subtrees in
 * their own binding classes. It then hands everything to the private constructor, which stores the
 * references in final fields. If any lookup fails, no binding is built, and a NullPointerException
 * names the first missing view by resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.library.map.views.SscmMapView;
import com.rendazo.qmui.QMUIFloatLayout;
import com.rendazo.qmui.QMUIRoundButton;
import com.rendazo.sscm.ui.view.ShineLoadingView;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and set
 * once there, so a binding stays tied to the one view tree it was built from.
 */
public final class FragmentMapBinding implements ViewBinding {
  /**
   * Returned only through getRoot. bind fills it by casting the view it was given, so a root of
   * another class fails with ClassCastException rather than a missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final QMUIRoundButton btnClear;

  @NonNull
  public final QMUIRoundButton btnLocate;

  @NonNull
  public final TextView btnPrivacy;

  /**
   * This field and cvBrand, itemDgw, itemTyk and layoutHeaderLabel hold nested binding objects
   * rather than views. Their views are reached through those objects, which bind created from the
   * matching subtrees.
   */
  @NonNull
  public final IncludeHeaderBinding barMine;

  @NonNull
  public final ConstraintLayout clLabel;

  @NonNull
  public final ListPanelBinding cvBrand;

  @NonNull
  public final ConstraintLayout groupBrand;

  @NonNull
  public final ConstraintLayout groupFriend;

  /**
   * Unlike the other group fields, this one is never looked up by id. bind stores the root view
   * itself here, so this field and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout groupGofriend;

  @NonNull
  public final ConstraintLayout groupSpaceActivity;

  @NonNull
  public final ConstraintLayout groupTradeArea;

  @NonNull
  public final ImageView ivCdfAlarm;

  @NonNull
  public final ImageView ivCdfGp;

  @NonNull
  public final ImageView ivDgwGp;

  @NonNull
  public final ImageView ivDgwLocation;

  @NonNull
  public final ImageView ivDgwXl;

  @NonNull
  public final ImageView ivDgwYz;

  @NonNull
  public final ImageView ivLbDt;

  @NonNull
  public final ImageView ivLbTyTy;

  @NonNull
  public final ImageView ivLbZbBq;

  @NonNull
  public final ImageView ivLbZdzb;

  @NonNull
  public final ImageView ivLbZdzb1;

  @NonNull
  public final ImageView ivLbZdzb2;

  @NonNull
  public final ImageView ivLbZdzb3;

  @NonNull
  public final ImageView ivLbZxzb;

  @NonNull
  public final ImageView ivLbZxzb1;

  @NonNull
  public final ImageView ivLbZxzb2;

  @NonNull
  public final ImageView ivLbZxzb3;

  @NonNull
  public final IncludeInfoBinding itemDgw;

  @NonNull
  public final IncludeActionBinding itemTyk;

  @NonNull
  public final PageStateLayout layoutContent;

  @NonNull
  public final ItemCardBinding2 layoutHeaderLabel;

  @NonNull
  public final LinearLayoutCompat llChoose;

  @NonNull
  public final LinearLayoutCompat llSort;

  @NonNull
  public final LinearLayoutCompat llWd;

  @NonNull
  public final SscmMapView mapView;

  @NonNull
  public final QMUIFloatLayout qflPreference;

  @NonNull
  public final RecyclerView rvChoose;

  @NonNull
  public final RecyclerView rvSort;

  @NonNull
  public final ShineLoadingView shineButtonChoose;

  @NonNull
  public final TextView strSpaceActivity;

  @NonNull
  public final TextView strTradeArea;

  @NonNull
  public final TextView tvCdf;

  @NonNull
  public final TextView tvFullname;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProvinceCdf;

  @NonNull
  public final View vCdfAlarm;

  @NonNull
  public final View vCdfGp;

  @NonNull
  public final View vDgwGp;

  /**
   * Typed ImageView, unlike the other v-prefixed fields, which are plain View. It is filled from
   * the constructor parameter vDgwLocation1, a lookup separate from the one for ivDgwLocation.
   */
  @NonNull
  public final ImageView vDgwLocation;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View vSpace1;

  @NonNull
  public final View vSpace2;

  /**
   * Parameters are positional, and many share a type such as ImageView or TextView. A reordered
   * argument in the call at the end of bind would still compile but put the wrong view in a field,
   * so the two lists must stay in the same order.
   */
  private FragmentMapBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull QMUIRoundButton btnClear, @NonNull QMUIRoundButton btnLocate,
      @NonNull TextView btnPrivacy, @NonNull IncludeHeaderBinding barMine,
      @NonNull ConstraintLayout clLabel, @NonNull ListPanelBinding cvBrand,
      @NonNull ConstraintLayout groupBrand, @NonNull ConstraintLayout groupFriend,
      @NonNull ConstraintLayout groupGofriend, @NonNull ConstraintLayout groupSpaceActivity,
      @NonNull ConstraintLayout groupTradeArea, @NonNull ImageView ivCdfAlarm,
      @NonNull ImageView ivCdfGp, @NonNull ImageView ivDgwGp, @NonNull ImageView ivDgwLocation,
      @NonNull ImageView ivDgwXl, @NonNull ImageView ivDgwYz, @NonNull ImageView ivLbDt,
      @NonNull ImageView ivLbTyTy, @NonNull ImageView ivLbZbBq, @NonNull ImageView ivLbZdzb,
      @NonNull ImageView ivLbZdzb1, @NonNull ImageView ivLbZdzb2, @NonNull ImageView ivLbZdzb3,
      @NonNull ImageView ivLbZxzb, @NonNull ImageView ivLbZxzb1, @NonNull ImageView ivLbZxzb2,
      @NonNull ImageView ivLbZxzb3, @NonNull IncludeInfoBinding itemDgw,
      @NonNull IncludeActionBinding itemTyk, @NonNull PageStateLayout layoutContent,
      @NonNull ItemCardBinding2 layoutHeaderLabel, @NonNull LinearLayoutCompat llChoose,
      @NonNull LinearLayoutCompat llSort, @NonNull LinearLayoutCompat llWd,
      @NonNull SscmMapView mapView, @NonNull QMUIFloatLayout qflPreference,
      @NonNull RecyclerView rvChoose, @NonNull RecyclerView rvSort,
      @NonNull ShineLoadingView shineButtonChoose, @NonNull TextView strSpaceActivity,
      @NonNull TextView strTradeArea, @NonNull TextView tvCdf, @NonNull TextView tvFullname,
      @NonNull TextView tvName, @NonNull TextView tvProvinceCdf, @NonNull View vCdfAlarm,
      @NonNull View vCdfGp, @NonNull View vDgwGp, @NonNull ImageView vDgwLocation1,
      @NonNull View viewLine, @NonNull View vSpace1, @NonNull View vSpace2) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnClear = btnClear;
    this.btnLocate = btnLocate;
    this.btnPrivacy = btnPrivacy;
    this.barMine = barMine;
    this.clLabel = clLabel;
    this.cvBrand = cvBrand;
    this.groupBrand = groupBrand;
    this.groupFriend = groupFriend;
    this.groupGofriend = groupGofriend;
    this.groupSpaceActivity = groupSpaceActivity;
    this.groupTradeArea = groupTradeArea;
    this.ivCdfAlarm = ivCdfAlarm;
    this.ivCdfGp = ivCdfGp;
    this.ivDgwGp = ivDgwGp;
    this.ivDgwLocation = ivDgwLocation;
    this.ivDgwXl = ivDgwXl;
    this.ivDgwYz = ivDgwYz;
    this.ivLbDt = ivLbDt;
    this.ivLbTyTy = ivLbTyTy;
    this.ivLbZbBq = ivLbZbBq;
    this.ivLbZdzb = ivLbZdzb;
    this.ivLbZdzb1 = ivLbZdzb1;
    this.ivLbZdzb2 = ivLbZdzb2;
    this.ivLbZdzb3 = ivLbZdzb3;
    this.ivLbZxzb = ivLbZxzb;
    this.ivLbZxzb1 = ivLbZxzb1;
    this.ivLbZxzb2 = ivLbZxzb2;
    this.ivLbZxzb3 = ivLbZxzb3;
    this.itemDgw = itemDgw;
    this.itemTyk = itemTyk;
    this.layoutContent = layoutContent;
    this.layoutHeaderLabel = layoutHeaderLabel;
    this.llChoose = llChoose;
    this.llSort = llSort;
    this.llWd = llWd;
    this.mapView = mapView;
    this.qflPreference = qflPreference;
    this.rvChoose = rvChoose;
    this.rvSort = rvSort;
    this.shineButtonChoose = shineButtonChoose;
    this.strSpaceActivity = strSpaceActivity;
    this.strTradeArea = strTradeArea;
    this.tvCdf = tvCdf;
    this.tvFullname = tvFullname;
    this.tvName = tvName;
    this.tvProvinceCdf = tvProvinceCdf;
    this.vCdfAlarm = vCdfAlarm;
    this.vCdfGp = vCdfGp;
    this.vDgwGp = vDgwGp;
    // This is the only assignment where the parameter name differs from the field name.
    this.vDgwLocation = vDgwLocation1;
    this.viewLine = viewLine;
    this.vSpace1 = vSpace1;
    this.vSpace2 = vSpace2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root instead of parent. A
    // non-null parent only supplies the LayoutParams type, and a null parent is accepted.
    View root = inflater.inflate(2131493435, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must then be non-null or addView throws
      // NullPointerException. Attaching after inflation still lets bind receive the layout root
      // rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The block never finishes normally. It either returns a new binding or breaks, so the code
    // after it runs only on failure.
    missingId: {
      id = R.id.barrier;
      // findChildViewById is generic, so assigning its result to a typed local casts it. A view
      // with the right id but an unrelated class fails here with ClassCastException instead of the
      // missing-view message.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // Example: if barrier is found but no child has 2131296509, id still holds 2131296509 when
      // the break runs, and the exception names that resource.
      id = 2131296509;
      QMUIRoundButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = 2131296518;
      QMUIRoundButton btnLocate = ViewBindings.findChildViewById(rootView, id);
      if (btnLocate == null) {
        break missingId;
      }

      id = 2131296520;
      TextView btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = 2131296635;
      // Included layouts are found as plain View first, and only then passed to their own
      // binding's bind.
      View barMine = ViewBindings.findChildViewById(rootView, id);
      if (barMine == null) {
        break missingId;
      }
      // The nested bind runs before any later lookup here. Anything it throws leaves this method
      // at once, so children further down are not checked.
      IncludeHeaderBinding binding_barMine = IncludeHeaderBinding.bind(barMine);

      id = 2131296641;
      ConstraintLayout clLabel = ViewBindings.findChildViewById(rootView, id);
      if (clLabel == null) {
        break missingId;
      }

      id = 2131296695;
      View cvBrand = ViewBindings.findChildViewById(rootView, id);
      if (cvBrand == null) {
        break missingId;
      }
      ListPanelBinding binding_cvBrand = ListPanelBinding.bind(cvBrand);

      id = 2131296704;
      ConstraintLayout groupBrand = ViewBindings.findChildViewById(rootView, id);
      if (groupBrand == null) {
        break missingId;
      }

      id = 2131296725;
      ConstraintLayout groupFriend = ViewBindings.findChildViewById(rootView, id);
      if (groupFriend == null) {
        break missingId;
      }

      // There is no lookup and no null check here: the root is cast and stored. If rootView is not
      // a ConstraintLayout, this throws ClassCastException before any of the lookups below run.
      ConstraintLayout groupGofriend = (ConstraintLayout) rootView;

      id = 2131296743;
      ConstraintLayout groupSpaceActivity = ViewBindings.findChildViewById(rootView, id);
      if (groupSpaceActivity == null) {
        break missingId;
      }

      id = 2131296763;
      ConstraintLayout groupTradeArea = ViewBindings.findChildViewById(rootView, id);
      if (groupTradeArea == null) {
        break missingId;
      }

      id = 2131297258;
      ImageView ivCdfAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivCdfAlarm == null) {
        break missingId;
      }

      id = 2131297259;
      ImageView ivCdfGp = ViewBindings.findChildViewById(rootView, id);
      if (ivCdfGp == null) {
        break missingId;
      }

      id = 2131297303;
      ImageView ivDgwGp = ViewBindings.findChildViewById(rootView, id);
      if (ivDgwGp == null) {
        break missingId;
      }

      id = 2131297327;
      ImageView ivDgwLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivDgwLocation == null) {
        break missingId;
      }

      id = 2131297328;
      ImageView ivDgwXl = ViewBindings.findChildViewById(rootView, id);
      if (ivDgwXl == null) {
        break missingId;
      }

      id = 2131297331;
      ImageView ivDgwYz = ViewBindings.findChildViewById(rootView, id);
      if (ivDgwYz == null) {
        break missingId;
      }

      id = 2131297349;
      ImageView ivLbDt = ViewBindings.findChildViewById(rootView, id);
      if (ivLbDt == null) {
        break missingId;
      }

      id = 2131297351;
      ImageView ivLbTyTy = ViewBindings.findChildViewById(rootView, id);
      if (ivLbTyTy == null) {
        break missingId;
      }

      id = 2131297360;
      ImageView ivLbZbBq = ViewBindings.findChildViewById(rootView, id);
      if (ivLbZbBq == null) {
        break missingId;
      }

      id = 2131297385;
      ImageView ivLbZdzb = ViewBindings.findChildViewById(rootView, id);
      if (ivLbZdzb == null) {
        break missingId;
      }

      id = 2131297393;
      ImageView ivLbZdzb1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLbZdzb1 == null) {
        break missingId;
      }

      id = 2131297405;
      ImageView ivLbZdzb2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLbZdzb2 == null) {
        break missingId;
      }

      id = 2131297406;
      ImageView ivLbZdzb3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLbZdzb3 == null) {
        break missingId;
      }

      id = 2131297422;
      ImageView ivLbZxzb = ViewBindings.findChildViewById(rootView, id);
      if (ivLbZxzb == null) {
        break missingId;
      }

      id = 2131297430;
      ImageView ivLbZxzb1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLbZxzb1 == null) {
        break missingId;
      }

      id = 2131297431;
      ImageView ivLbZxzb2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLbZxzb2 == null) {
        break missingId;
      }

      id = 2131297468;
      ImageView ivLbZxzb3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLbZxzb3 == null) {
        break missingId;
      }

      id = 2131297551;
      View itemDgw = ViewBindings.findChildViewById(rootView, id);
      if (itemDgw == null) {
        break missingId;
      }
      // The same pattern is used for itemTyk and layoutHeaderLabel below: a null check on the raw
      // view, then wrapping by that layout's binding class.
      IncludeInfoBinding binding_itemDgw = IncludeInfoBinding.bind(itemDgw);

      id = 2131297558;
      View itemTyk = ViewBindings.findChildViewById(rootView, id);
      if (itemTyk == null) {
        break missingId;
      }
      IncludeActionBinding binding_itemTyk = IncludeActionBinding.bind(itemTyk);

      id = 2131297564;
      PageStateLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = 2131297572;
      View layoutHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderLabel == null) {
        break missingId;
      }
      ItemCardBinding2 binding_layoutHeaderLabel = ItemCardBinding2.bind(layoutHeaderLabel);

      id = 2131297602;
      LinearLayoutCompat llChoose = ViewBindings.findChildViewById(rootView, id);
      if (llChoose == null) {
        break missingId;
      }

      id = 2131297635;
      LinearLayoutCompat llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = 2131297636;
      LinearLayoutCompat llWd = ViewBindings.findChildViewById(rootView, id);
      if (llWd == null) {
        break missingId;
      }

      id = 2131297890;
      SscmMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = 2131298091;
      QMUIFloatLayout qflPreference = ViewBindings.findChildViewById(rootView, id);
      if (qflPreference == null) {
        break missingId;
      }

      id = 2131298225;
      RecyclerView rvChoose = ViewBindings.findChildViewById(rootView, id);
      if (rvChoose == null) {
        break missingId;
      }

      id = 2131298281;
      RecyclerView rvSort = ViewBindings.findChildViewById(rootView, id);
      if (rvSort == null) {
        break missingId;
      }

      id = 2131298369;
      ShineLoadingView shineButtonChoose = ViewBindings.findChildViewById(rootView, id);
      if (shineButtonChoose == null) {
        break missingId;
      }

      id = 2131298612;
      TextView strSpaceActivity = ViewBindings.findChildViewById(rootView, id);
      if (strSpaceActivity == null) {
        break missingId;
      }

      id = 2131298613;
      TextView strTradeArea = ViewBindings.findChildViewById(rootView, id);
      if (strTradeArea == null) {
        break missingId;
      }

      id = 2131298890;
      TextView tvCdf = ViewBindings.findChildViewById(rootView, id);
      if (tvCdf == null) {
        break missingId;
      }

      id = 2131298910;
      TextView tvFullname = ViewBindings.findChildViewById(rootView, id);
      if (tvFullname == null) {
        break missingId;
      }

      // Like barrier and view_line, this id is read from the imported R class rather than written
      // as a literal. The lookup treats both forms the same way, as an int.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = 2131299075;
      TextView tvProvinceCdf = ViewBindings.findChildViewById(rootView, id);
      if (tvProvinceCdf == null) {
        break missingId;
      }

      id = 2131299274;
      View vCdfAlarm = ViewBindings.findChildViewById(rootView, id);
      if (vCdfAlarm == null) {
        break missingId;
      }

      id = 2131299278;
      View vCdfGp = ViewBindings.findChildViewById(rootView, id);
      if (vCdfGp == null) {
        break missingId;
      }

      id = 2131299350;
      View vDgwGp = ViewBindings.findChildViewById(rootView, id);
      if (vDgwGp == null) {
        break missingId;
      }

      id = 2131299355;
      // Passed to the constructor as vDgwLocation1 and stored in the field vDgwLocation.
      ImageView vDgwLocation1 = ViewBindings.findChildViewById(rootView, id);
      if (vDgwLocation1 == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = 2131299365;
      View vSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (vSpace1 == null) {
        break missingId;
      }

      id = 2131299382;
      // This is the last lookup. Once it passes, every local above is non-null and the binding can
      // be built.
      View vSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (vSpace2 == null) {
        break missingId;
      }

      // This cast repeats the one done for groupGofriend and cannot fail at this point. The
      // arguments follow the constructor's order exactly, with the nested bindings passed in place
      // of their raw views.
      return new FragmentMapBinding((ConstraintLayout) rootView, barrier, btnClear, btnLocate,
          btnPrivacy, binding_barMine, clLabel, binding_cvBrand, groupBrand, groupFriend,
          groupGofriend, groupSpaceActivity, groupTradeArea, ivCdfAlarm, ivCdfGp, ivDgwGp,
          ivDgwLocation, ivDgwXl, ivDgwYz, ivLbDt, ivLbTyTy, ivLbZbBq, ivLbZdzb, ivLbZdzb1,
          ivLbZdzb2, ivLbZdzb3, ivLbZxzb, ivLbZxzb1, ivLbZxzb2, ivLbZxzb3, binding_itemDgw,
          binding_itemTyk, layoutContent, binding_layoutHeaderLabel, llChoose, llSort, llWd,
          mapView, qflPreference, rvChoose, rvSort, shineButtonChoose, strSpaceActivity,
          strTradeArea, tvCdf, tvFullname, tvName, tvProvinceCdf, vCdfAlarm, vCdfGp, vDgwGp,
          vDgwLocation1, viewLine, vSpace1, vSpace2);
    }
    // Reached only through a break, with id holding the failed lookup's resource. getResourceName
    // turns it into a readable package:type/name string, and throws Resources.NotFoundException if
    // the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Every absent child raises the same exception class. Only the message, which carries the
    // resource name rather than the number, tells which one was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
