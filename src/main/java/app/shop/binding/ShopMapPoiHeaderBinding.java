/*
 * Binds the root of a header layout and fourteen views under it to final fields: paired label and
 * value text views, dividers, a radius text view, a trigger view and a change-model text view.
 * ShopMapPoiCardBinding binds the same fourteen ids under the same field names as part of its
 * larger set. inflate builds the layout and passes its root to bind, and bind can also wrap a root
 * built elsewhere. bind checks each id in a fixed order and throws on the first one missing, so a
 * returned binding always has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res4.LayoutIds;
import app.res4.ViewIds;

public final class ShopMapPoiHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Label and value fields come in pairs, and each half is bound from its own id, for example
   * average_price_tv and average_price_value_tv.
   */
  @NonNull
  public final AppCompatTextView averagePriceTv;

  @NonNull
  public final AppCompatTextView averagePriceValueTv;

  @NonNull
  public final AppCompatTextView communityHousingTv;

  @NonNull
  public final AppCompatTextView communityHousingValueTv;

  /**
   * Plain View type, as are titleDividerView and triggerView, so any widget carrying the id is
   * accepted.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatTextView populationCoverageTv;

  @NonNull
  public final AppCompatTextView populationCoverageValueTv;

  /**
   * Declared as TextView rather than AppCompatTextView, so any TextView subclass under radius_tv
   * fits.
   */
  @NonNull
  public final TextView radiusTv;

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

  /**
   * Parameter order follows the lookup order in bind. Most parameters share the AppCompatTextView
   * type, so a swap would compile and silently bind the wrong views.
   */
  private ShopMapPoiHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView averagePriceTv, @NonNull AppCompatTextView averagePriceValueTv,
      @NonNull AppCompatTextView communityHousingTv,
      @NonNull AppCompatTextView communityHousingValueTv, @NonNull View dividerView,
      @NonNull AppCompatTextView populationCoverageTv,
      @NonNull AppCompatTextView populationCoverageValueTv, @NonNull TextView radiusTv,
      @NonNull AppCompatTextView spendingPowerTv,
      @NonNull AppCompatTextView spendingPowerValueTv, @NonNull View titleDividerView,
      @NonNull AppCompatTextView titleTv, @NonNull View triggerView,
      @NonNull AppCompatTextView tvChangeModel) {
    this.rootView = rootView;
    this.averagePriceTv = averagePriceTv;
    this.averagePriceValueTv = averagePriceValueTv;
    this.communityHousingTv = communityHousingTv;
    this.communityHousingValueTv = communityHousingValueTv;
    this.dividerView = dividerView;
    this.populationCoverageTv = populationCoverageTv;
    this.populationCoverageValueTv = populationCoverageValueTv;
    this.radiusTv = radiusTv;
    this.spendingPowerTv = spendingPowerTv;
    this.spendingPowerValueTv = spendingPowerValueTv;
    this.titleDividerView = titleDividerView;
    this.titleTv = titleTv;
    this.triggerView = triggerView;
    this.tvChangeModel = tvChangeModel;
  }

  /**
   * Returns the root that bind received. For a binding made by inflate, this is the layout's own
   * root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopMapPoiHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned rather than the parent. A
    // non-null parent still supplies layout params.
    View root = inflater.inflate(LayoutIds.shop_map_poi_header, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopMapPoiHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any lookup skips the constructor and falls through to the error code.
    missingId: {
      id = ViewIds.average_price_tv;
      // The generic lookup result is cast to AppCompatTextView on assignment, so a view of another
      // class under this id throws ClassCastException rather than breaking out.
      AppCompatTextView averagePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (averagePriceTv == null) {
        break missingId;
      }

      id = ViewIds.average_price_value_tv;
      AppCompatTextView averagePriceValueTv = ViewBindings.findChildViewById(rootView, id);
      if (averagePriceValueTv == null) {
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
      // No cast can fail here because the target type is plain View.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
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
      // Searches only below rootView, so the same radius_tv id in the card layout never
      // interferes.
      TextView radiusTv = ViewBindings.findChildViewById(rootView, id);
      if (radiusTv == null) {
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
      View triggerView = ViewBindings.findChildViewById(rootView, id);
      if (triggerView == null) {
        break missingId;
      }

      id = ViewIds.tv_change_model;
      AppCompatTextView tvChangeModel = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeModel == null) {
        break missingId;
      }

      // Reached only once all fourteen lookups succeed. The root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ShopMapPoiHeaderBinding((ConstraintLayout) rootView, averagePriceTv,
          averagePriceValueTv, communityHousingTv, communityHousingValueTv, dividerView,
          populationCoverageTv, populationCoverageValueTv, radiusTv, spendingPowerTv,
          spendingPowerValueTv, titleDividerView, titleTv, triggerView, tvChangeModel);
    }
    // id holds the lookup that failed. If average_price_tv resolves but average_price_value_tv
    // does not, the message names average_price_value_tv and no later id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
