/*
 * Gives typed access to an already built view tree rooted at a ConstraintLayout, with twenty-four
 * children. These are seven Flow helpers, a nested ConstraintLayout, an image, two plain Views and
 * thirteen text views. There is no inflate method, so callers inflate or include the layout
 * themselves and pass its root to bind. bind resolves every child by id in a fixed order and
 * either returns a fully populated instance or throws, naming the first id it could not find.
 */
package app.shop.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res4.R;

public final class IntentionDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Flow is a ConstraintLayout helper and a View subclass, which is why it can be found by id like
   * any child; the views it arranges come from the layout, and nothing here changes them.
   */
  @NonNull
  public final Flow flowArea;

  @NonNull
  public final Flow flowDetail;

  @NonNull
  public final Flow flowIntentTitle;

  @NonNull
  public final Flow flowIntention;

  @NonNull
  public final Flow flowMore;

  @NonNull
  public final Flow flowRent;

  /**
   * Typed as ConstraintLayout, not Flow, so the view under flow_top must be a ConstraintLayout or
   * the lookup's cast throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout flowTop;

  @NonNull
  public final Flow flowTransfer;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final TextView leftContentTitle;

  /**
   * Bound to left_content_tv, while leftContentTitle is bound to left_content_title_tv; the middle
   * and right pairs follow the same id pattern.
   */
  @NonNull
  public final TextView leftContent;

  /**
   * Plain View, so a view of any class under line_view satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final View lineViewSec;

  @NonNull
  public final TextView middleContentTitle;

  @NonNull
  public final TextView middleContent;

  @NonNull
  public final TextView rightContentTitle;

  @NonNull
  public final TextView rightContent;

  @NonNull
  public final AppCompatTextView tvCheckMore;

  @NonNull
  public final TextView tvIntentEdit;

  @NonNull
  public final AppCompatTextView tvIntentTitle;

  @NonNull
  public final TextView tvIntentionArea;

  @NonNull
  public final TextView tvIntentionCity;

  @NonNull
  public final TextView tvIntentionCityRegions;

  @NonNull
  public final AppCompatTextView tvMore;

  /**
   * Reached only from bind, which passes the twenty-four children in this parameter order; many
   * parameters share a type, so swapping two arguments still compiles but stores the wrong views.
   */
  private IntentionDetailBinding(@NonNull ConstraintLayout root, @NonNull Flow flowArea,
      @NonNull Flow flowDetail, @NonNull Flow flowIntentTitle, @NonNull Flow flowIntention,
      @NonNull Flow flowMore, @NonNull Flow flowRent, @NonNull ConstraintLayout flowTop,
      @NonNull Flow flowTransfer, @NonNull AppCompatImageView ivLocation,
      @NonNull TextView leftContentTitle, @NonNull TextView leftContent, @NonNull View lineView,
      @NonNull View lineViewSec, @NonNull TextView middleContentTitle,
      @NonNull TextView middleContent, @NonNull TextView rightContentTitle,
      @NonNull TextView rightContent, @NonNull AppCompatTextView tvCheckMore,
      @NonNull TextView tvIntentEdit, @NonNull AppCompatTextView tvIntentTitle,
      @NonNull TextView tvIntentionArea, @NonNull TextView tvIntentionCity,
      @NonNull TextView tvIntentionCityRegions, @NonNull AppCompatTextView tvMore) {
    this.root = root;
    this.flowArea = flowArea;
    this.flowDetail = flowDetail;
    this.flowIntentTitle = flowIntentTitle;
    this.flowIntention = flowIntention;
    this.flowMore = flowMore;
    this.flowRent = flowRent;
    this.flowTop = flowTop;
    this.flowTransfer = flowTransfer;
    this.ivLocation = ivLocation;
    this.leftContentTitle = leftContentTitle;
    this.leftContent = leftContent;
    this.lineView = lineView;
    this.lineViewSec = lineViewSec;
    this.middleContentTitle = middleContentTitle;
    this.middleContent = middleContent;
    this.rightContentTitle = rightContentTitle;
    this.rightContent = rightContent;
    this.tvCheckMore = tvCheckMore;
    this.tvIntentEdit = tvIntentEdit;
    this.tvIntentTitle = tvIntentTitle;
    this.tvIntentionArea = tvIntentionArea;
    this.tvIntentionCity = tvIntentionCity;
    this.tvIntentionCityRegions = tvIntentionCityRegions;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the rootView given to bind, not a looked-up child.
    return root;
  }

  /**
   * rootView must be this layout's root ConstraintLayout with the children somewhere below it;
   * findChildViewById walks only rootView's descendants, so the root's own id is never matched.
   */
  @NonNull
  public static IntentionDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be reported by resource name.
    int id;
    // Each failed lookup breaks to the throw with id still set; ids run in name order from
    // flow_area to tv_more, so with line_view and tv_more both absent the message names line_view
    // and tv_more is never looked up.
    missingId: {
      id = R.id.flow_area;
      // Assigning the generic result to a typed local inserts a cast, so a view with this id but
      // another class throws ClassCastException here instead of being reported as missing.
      Flow flowArea = ViewBindings.findChildViewById(rootView, id);
      if (flowArea == null) {
        break missingId;
      }

      id = R.id.flow_detail;
      Flow flowDetail = ViewBindings.findChildViewById(rootView, id);
      if (flowDetail == null) {
        break missingId;
      }

      id = R.id.flow_intent_title;
      Flow flowIntentTitle = ViewBindings.findChildViewById(rootView, id);
      if (flowIntentTitle == null) {
        break missingId;
      }

      id = R.id.flow_intention;
      Flow flowIntention = ViewBindings.findChildViewById(rootView, id);
      if (flowIntention == null) {
        break missingId;
      }

      id = R.id.flow_more;
      Flow flowMore = ViewBindings.findChildViewById(rootView, id);
      if (flowMore == null) {
        break missingId;
      }

      id = R.id.flow_rent;
      Flow flowRent = ViewBindings.findChildViewById(rootView, id);
      if (flowRent == null) {
        break missingId;
      }

      id = R.id.flow_top;
      ConstraintLayout flowTop = ViewBindings.findChildViewById(rootView, id);
      if (flowTop == null) {
        break missingId;
      }

      id = R.id.flow_transfer;
      Flow flowTransfer = ViewBindings.findChildViewById(rootView, id);
      if (flowTransfer == null) {
        break missingId;
      }

      id = R.id.iv_location;
      AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.left_content_title_tv;
      TextView leftContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftContentTitle == null) {
        break missingId;
      }

      id = R.id.left_content_tv;
      TextView leftContent = ViewBindings.findChildViewById(rootView, id);
      if (leftContent == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.line_view_sec;
      View lineViewSec = ViewBindings.findChildViewById(rootView, id);
      if (lineViewSec == null) {
        break missingId;
      }

      id = R.id.middle_content_title_tv;
      TextView middleContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (middleContentTitle == null) {
        break missingId;
      }

      id = R.id.middle_content_tv;
      TextView middleContent = ViewBindings.findChildViewById(rootView, id);
      if (middleContent == null) {
        break missingId;
      }

      id = R.id.right_content_title_tv;
      TextView rightContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightContentTitle == null) {
        break missingId;
      }

      id = R.id.right_content_tv;
      TextView rightContent = ViewBindings.findChildViewById(rootView, id);
      if (rightContent == null) {
        break missingId;
      }

      id = R.id.tv_check_more;
      AppCompatTextView tvCheckMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckMore == null) {
        break missingId;
      }

      id = R.id.tv_intent_edit;
      TextView tvIntentEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvIntentEdit == null) {
        break missingId;
      }

      id = R.id.tv_intent_title;
      AppCompatTextView tvIntentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntentTitle == null) {
        break missingId;
      }

      id = R.id.tv_intention_area;
      TextView tvIntentionArea = ViewBindings.findChildViewById(rootView, id);
      if (tvIntentionArea == null) {
        break missingId;
      }

      id = R.id.tv_intention_city;
      TextView tvIntentionCity = ViewBindings.findChildViewById(rootView, id);
      if (tvIntentionCity == null) {
        break missingId;
      }

      id = R.id.tv_intention_city_regions;
      TextView tvIntentionCityRegions = ViewBindings.findChildViewById(rootView, id);
      if (tvIntentionCityRegions == null) {
        break missingId;
      }

      id = R.id.tv_more;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // The root is cast only after all twenty-four lookups succeed, so a wrong root type shows up
      // here as ClassCastException.
      return new IntentionDetailBinding((ConstraintLayout) rootView, flowArea, flowDetail,
          flowIntentTitle, flowIntention, flowMore, flowRent, flowTop, flowTransfer, ivLocation,
          leftContentTitle, leftContent, lineView, lineViewSec, middleContentTitle, middleContent,
          rightContentTitle, rightContent, tvCheckMore, tvIntentEdit, tvIntentTitle, tvIntentionArea,
          tvIntentionCity, tvIntentionCityRegions, tvMore);
    }
    // The saved id becomes its package:type/entry name for the message; the NullPointerException
    // is thrown explicitly, and no null is dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
