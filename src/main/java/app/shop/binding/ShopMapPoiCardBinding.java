/*
 * Binds the root of a card layout and twenty-six views under it to final fields. These are paired
 * label and value text views, dividers, two nested constraint layouts, a round image view, a
 * recycler view and several plain text views. inflate builds the layout and hands its root to
 * bind, and bind can also wrap a root built elsewhere. bind looks up every child by id in a fixed
 * order and throws on the first miss, so each field of a returned binding is non-null. All
 * fourteen views that ShopMapPoiHeaderBinding binds are looked up here too, under the same ids and
 * field names, alongside twelve more.
 */
package app.shop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res4.LayoutIds;
import app.res4.ViewIds;
import com.rendazo.android.common.view.RoundImageView;

public final class ShopMapPoiCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Label and value text views come in pairs, such as averagePriceTv and averagePriceValueTv, and
   * each half is bound from its own id.
   */
  @NonNull
  public final AppCompatTextView averagePriceTv;

  @NonNull
  public final AppCompatTextView averagePriceValueTv;

  /**
   * The field name differs from its id: bind fills this from cl_shop_bottom, and shopCoverLayout
   * from cl_shop_cover.
   */
  @NonNull
  public final ConstraintLayout shopBottomLayout;

  @NonNull
  public final ConstraintLayout shopCoverLayout;

  @NonNull
  public final AppCompatTextView communityHousingTv;

  @NonNull
  public final AppCompatTextView communityHousingValueTv;

  /**
   * Plain View type, like titleDividerView and triggerView, so any widget with this id is accepted
   * without a cast failure.
   */
  @NonNull
  public final View dividerView;

  /**
   * Bound from iv_cover_icon. The view under that id must be a RoundImageView, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final RoundImageView coverIconView;

  /**
   * list_rv is also bound by ShopCollectSingleSelectDialogBinding. The lookups stay separate
   * because each one searches only below its own root.
   */
  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final AppCompatTextView openShopTv;

  @NonNull
  public final AppCompatTextView openShopValueTv;

  @NonNull
  public final AppCompatTextView populationCoverageTv;

  @NonNull
  public final AppCompatTextView populationCoverageValueTv;

  /**
   * Declared as TextView, unlike the AppCompatTextView value fields around it, so it accepts any
   * TextView subclass. The same holds for tvCoverArea, tvCoverName, tvCoverRent and tvShopAll.
   */
  @NonNull
  public final TextView radiusTv;

  @NonNull
  public final AppCompatTextView rentShopTv;

  @NonNull
  public final AppCompatTextView rentShopValueTv;

  @NonNull
  public final AppCompatTextView spendingPowerTv;

  @NonNull
  public final AppCompatTextView spendingPowerValueTv;

  @NonNull
  public final View titleDividerView;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final View triggerView;

  @NonNull
  public final AppCompatTextView tvChangeModel;

  @NonNull
  public final TextView tvCoverArea;

  @NonNull
  public final TextView tvCoverName;

  @NonNull
  public final TextView tvCoverRent;

  @NonNull
  public final TextView tvShopAll;

  /**
   * Parameter order follows the lookup order in bind. Many adjacent parameters share a type, so
   * swapping two of them would still compile and would bind the wrong views to the wrong fields.
   */
  private ShopMapPoiCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView averagePriceTv, @NonNull AppCompatTextView averagePriceValueTv,
      @NonNull ConstraintLayout shopBottomLayout, @NonNull ConstraintLayout shopCoverLayout,
      @NonNull AppCompatTextView communityHousingTv,
      @NonNull AppCompatTextView communityHousingValueTv, @NonNull View dividerView,
      @NonNull RoundImageView coverIconView, @NonNull RecyclerView listRv,
      @NonNull AppCompatTextView openShopTv, @NonNull AppCompatTextView openShopValueTv,
      @NonNull AppCompatTextView populationCoverageTv,
      @NonNull AppCompatTextView populationCoverageValueTv, @NonNull TextView radiusTv,
      @NonNull AppCompatTextView rentShopTv, @NonNull AppCompatTextView rentShopValueTv,
      @NonNull AppCompatTextView spendingPowerTv,
      @NonNull AppCompatTextView spendingPowerValueTv, @NonNull View titleDividerView,
      @NonNull AppCompatTextView titleTv, @NonNull View triggerView,
      @NonNull AppCompatTextView tvChangeModel, @NonNull TextView tvCoverArea,
      @NonNull TextView tvCoverName, @NonNull TextView tvCoverRent, @NonNull TextView tvShopAll) {
    this.rootView = rootView;
    this.averagePriceTv = averagePriceTv;
    this.averagePriceValueTv = averagePriceValueTv;
    this.shopBottomLayout = shopBottomLayout;
    this.shopCoverLayout = shopCoverLayout;
    this.communityHousingTv = communityHousingTv;
    this.communityHousingValueTv = communityHousingValueTv;
    this.dividerView = dividerView;
    this.coverIconView = coverIconView;
    this.listRv = listRv;
    this.openShopTv = openShopTv;
    this.openShopValueTv = openShopValueTv;
    this.populationCoverageTv = populationCoverageTv;
    this.populationCoverageValueTv = populationCoverageValueTv;
    this.radiusTv = radiusTv;
    this.rentShopTv = rentShopTv;
    this.rentShopValueTv = rentShopValueTv;
    this.spendingPowerTv = spendingPowerTv;
    this.spendingPowerValueTv = spendingPowerValueTv;
    this.titleDividerView = titleDividerView;
    this.titleTv = titleTv;
    this.triggerView = triggerView;
    this.tvChangeModel = tvChangeModel;
    this.tvCoverArea = tvCoverArea;
    this.tvCoverName = tvCoverName;
    this.tvCoverRent = tvCoverRent;
    this.tvShopAll = tvShopAll;
  }

  /**
   * Returns the root that bind received, which is the layout's own root when the binding came from
   * inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopMapPoiCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against a container and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopMapPoiCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // while a non-null parent still supplies layout params. The optional attach happens next.
    View root = inflater.inflate(LayoutIds.shop_map_poi_card, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopMapPoiCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every null lookup breaks out of this labelled block to the error code, so the constructor is
    // never called with a partial set.
    missingId: {
      id = ViewIds.average_price_tv;
      // findChildViewById is generic, and its result is cast to the declared type on assignment. A
      // view of another class under this id throws ClassCastException here instead of breaking
      // out.
      AppCompatTextView averagePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (averagePriceTv == null) {
        break missingId;
      }

      id = ViewIds.average_price_value_tv;
      AppCompatTextView averagePriceValueTv = ViewBindings.findChildViewById(rootView, id);
      if (averagePriceValueTv == null) {
        break missingId;
      }

      id = ViewIds.cl_shop_bottom;
      // Filled from cl_shop_bottom, although the field is named shopBottomLayout.
      ConstraintLayout shopBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopBottomLayout == null) {
        break missingId;
      }

      id = ViewIds.cl_shop_cover;
      ConstraintLayout shopCoverLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopCoverLayout == null) {
        break missingId;
      }

      id = ViewIds.community_housing_tv;
      AppCompatTextView communityHousingTv = ViewBindings.findChildViewById(rootView, id);
      if (communityHousingTv == null) {
        break missingId;
      }

      id = ViewIds.community_housing_value_tv;
      AppCompatTextView communityHousingValueTv = ViewBindings.findChildViewById(rootView, id);
      if (communityHousingValueTv == null) {
        break missingId;
      }

      id = ViewIds.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds.iv_cover_icon;
      // The field name reverses the id: iv_cover_icon becomes coverIconView.
      RoundImageView coverIconView = ViewBindings.findChildViewById(rootView, id);
      if (coverIconView == null) {
        break missingId;
      }

      id = ViewIds.list_rv;
      RecyclerView listRv = ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      id = ViewIds.open_shop_tv;
      AppCompatTextView openShopTv = ViewBindings.findChildViewById(rootView, id);
      if (openShopTv == null) {
        break missingId;
      }

      id = ViewIds.open_shop_value_tv;
      AppCompatTextView openShopValueTv = ViewBindings.findChildViewById(rootView, id);
      if (openShopValueTv == null) {
        break missingId;
      }

      id = ViewIds.population_coverage_tv;
      AppCompatTextView populationCoverageTv = ViewBindings.findChildViewById(rootView, id);
      if (populationCoverageTv == null) {
        break missingId;
      }

      id = ViewIds.population_coverage_value_tv;
      AppCompatTextView populationCoverageValueTv = ViewBindings.findChildViewById(rootView, id);
      if (populationCoverageValueTv == null) {
        break missingId;
      }

      id = ViewIds.radius_tv;
      // Typed as TextView, so any TextView subclass under radius_tv passes.
      TextView radiusTv = ViewBindings.findChildViewById(rootView, id);
      if (radiusTv == null) {
        break missingId;
      }

      id = ViewIds.rent_shop_tv;
      AppCompatTextView rentShopTv = ViewBindings.findChildViewById(rootView, id);
      if (rentShopTv == null) {
        break missingId;
      }

      id = ViewIds.rent_shop_value_tv;
      AppCompatTextView rentShopValueTv = ViewBindings.findChildViewById(rootView, id);
      if (rentShopValueTv == null) {
        break missingId;
      }

      id = ViewIds.spending_power_tv;
      AppCompatTextView spendingPowerTv = ViewBindings.findChildViewById(rootView, id);
      if (spendingPowerTv == null) {
        break missingId;
      }

      id = ViewIds.spending_power_value_tv;
      AppCompatTextView spendingPowerValueTv = ViewBindings.findChildViewById(rootView, id);
      if (spendingPowerValueTv == null) {
        break missingId;
      }

      id = ViewIds.title_divider_view;
      View titleDividerView = ViewBindings.findChildViewById(rootView, id);
      if (titleDividerView == null) {
        break missingId;
      }

      id = ViewIds.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = ViewIds.trigger_view;
      // Plain View, so the lookup only needs the id to exist and accepts any widget class.
      View triggerView = ViewBindings.findChildViewById(rootView, id);
      if (triggerView == null) {
        break missingId;
      }

      id = ViewIds.tv_change_model;
      AppCompatTextView tvChangeModel = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeModel == null) {
        break missingId;
      }

      id = ViewIds.tv_cover_area;
      TextView tvCoverArea = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverArea == null) {
        break missingId;
      }

      id = ViewIds.tv_cover_name;
      TextView tvCoverName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverName == null) {
        break missingId;
      }

      id = ViewIds.tv_cover_rent;
      TextView tvCoverRent = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverRent == null) {
        break missingId;
      }

      id = ViewIds.tv_shop_all;
      TextView tvShopAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShopAll == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeed. The root cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new ShopMapPoiCardBinding((ConstraintLayout) rootView, averagePriceTv,
          averagePriceValueTv, shopBottomLayout, shopCoverLayout, communityHousingTv,
          communityHousingValueTv, dividerView, coverIconView, listRv, openShopTv, openShopValueTv,
          populationCoverageTv, populationCoverageValueTv, radiusTv, rentShopTv, rentShopValueTv,
          spendingPowerTv, spendingPowerValueTv, titleDividerView, titleTv, triggerView,
          tvChangeModel, tvCoverArea, tvCoverName, tvCoverRent, tvShopAll);
    }
    // id holds the lookup that failed. For example, if every id up to cl_shop_cover resolves but
    // community_housing_tv does not, the message names community_housing_tv, and later ids are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
