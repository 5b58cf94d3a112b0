/*
 * Binds an inflated activity_stall tree and gives typed access to thirty-four of its views, one of
 * them wrapped in a nested binding. The views include the map view, a seek bar with four radius
 * labels, search and bottom panels, an info card, a list, two loading indicators, a page state
 * wrapper and a set of icons and texts. inflate creates the tree and passes its root to bind. bind
 * resolves the ids in alphabetical order of their names and constructs the binding only when every
 * lookup, including the nested bind, has succeeded. All fields are final and set once in the
 * private constructor.
 */
package com.rendazo.sscm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.library.map.views.SscmMapView;
import com.rendazo.sscm.R;
import com.rendazo.sscm.ui.view.ShineLoadingView;

/**
 * Binding for the stall map (StallActivity): map, radius seek bar, search, info card, bottom panel, progress and notices.
 */
public final class ActivityStallBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the view given to bind, cast to ConstraintLayout after every
   * child lookup succeeds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  /**
   * Kept as a plain View, like footerLayout, infoLayout and mapPanelLayout, so any view class
   * carrying that id is accepted and no cast can fail for these four.
   */
  @NonNull
  public final View cardLayout;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final View footerLayout;

  @NonNull
  public final View infoLayout;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final ImageView ivVipHint;

  /**
   * A nested binding instead of a view: bind finds the view with
   * R.id.layoutGpsOrPermissionException and hands it to QdGpsOrPermissionExceptionBinding.bind,
   * which supplies this object.
   */
  @NonNull
  public final QdGpsOrPermissionExceptionBinding layoutGpsOrPermissionException;

  @NonNull
  public final FrameLayout llParams;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final LinearLayout llTopHint;

  @NonNull
  public final View mapPanelLayout;

  /**
   * Map view from the map library module; the view with R.id.mapView must be an SscmMapView or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SscmMapView mapView;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final PageStateLayout pageStateLayout;

  /**
   * Two loading indicators are bound: this platform ProgressBar and progressView, a
   * ShineLoadingView; each needs its own id and type.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ShineLoadingView progressView;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound together with the four textRadius labels below; all five are separate lookups, and each
   * is required on its own.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView textRadius05;

  @NonNull
  public final TextView textRadius1;

  @NonNull
  public final TextView textRadius2;

  @NonNull
  public final TextView textRadius3;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments follow the same alphabetical order as the lookups in bind. Many share a type, such
   * as TextView, ImageView or View, so two swapped arguments of the same type would compile but
   * point fields at the wrong views.
   */
  private ActivityStallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIcon,
      @NonNull View cardLayout,
      @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clSearch,
      @NonNull TextView distanceText,
      @NonNull View footerLayout,
      @NonNull View infoLayout,
      @NonNull ImageView ivBottom,
      @NonNull ImageView ivFeedback,
      @NonNull ImageView ivUpload,
      @NonNull ImageView ivVipHint,
      @NonNull QdGpsOrPermissionExceptionBinding layoutGpsOrPermissionException,
      @NonNull FrameLayout llParams,
      @NonNull LinearLayout llRecord,
      @NonNull LinearLayout llTopHint,
      @NonNull View mapPanelLayout,
      @NonNull SscmMapView mapView,
      @NonNull ImageView moreIcon,
      @NonNull FrameLayout overlayFrame,
      @NonNull PageStateLayout pageStateLayout,
      @NonNull ProgressBar progressBar,
      @NonNull ShineLoadingView progressView,
      @NonNull TextView ratingText,
      @NonNull RecyclerView recyclerView,
      @NonNull SeekBar seekBar,
      @NonNull ImageView shareIcon,
      @NonNull TextView statusText,
      @NonNull TextView subtitleText,
      @NonNull TextView tagText,
      @NonNull TextView textRadius05,
      @NonNull TextView textRadius1,
      @NonNull TextView textRadius2,
      @NonNull TextView textRadius3,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.cardLayout = cardLayout;
    this.clBottom = clBottom;
    this.clSearch = clSearch;
    this.distanceText = distanceText;
    this.footerLayout = footerLayout;
    this.infoLayout = infoLayout;
    this.ivBottom = ivBottom;
    this.ivFeedback = ivFeedback;
    this.ivUpload = ivUpload;
    this.ivVipHint = ivVipHint;
    this.layoutGpsOrPermissionException = layoutGpsOrPermissionException;
    this.llParams = llParams;
    this.llRecord = llRecord;
    this.llTopHint = llTopHint;
    this.mapPanelLayout = mapPanelLayout;
    this.mapView = mapView;
    this.moreIcon = moreIcon;
    this.overlayFrame = overlayFrame;
    this.pageStateLayout = pageStateLayout;
    this.progressBar = progressBar;
    this.progressView = progressView;
    this.ratingText = ratingText;
    this.recyclerView = recyclerView;
    this.seekBar = seekBar;
    this.shareIcon = shareIcon;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.tagText = tagText;
    this.textRadius05 = textRadius05;
    this.textRadius1 = textRadius1;
    this.textRadius2 = textRadius2;
    this.textRadius3 = textRadius3;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes wait until a container adds
   * getRoot.
   */
  @NonNull
  public static ActivityStallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so bind always receives the layout root; parent must be non-null when
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_stall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every bound view is required; the first one missing is named in the thrown exception.
   */
  @NonNull
  public static ActivityStallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run alphabetically by id name, from backIcon to titleText. For example, if mapView
      // is missing, the sixteen lookups before it, including the nested bind, have already run and
      // their results are dropped, moreIcon onward is never searched, and the message names
      // mapView.
      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      // Typed View, so this lookup fails only when no view carries R.id.cardLayout, never because
      // of the view's class.
      View cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clSearch;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.distanceText;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      View footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      View infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.ivBottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.ivFeedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.ivUpload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.ivVipHint;
      ImageView ivVipHint = ViewBindings.findChildViewById(rootView, id);
      if (ivVipHint == null) {
        break missingId;
      }

      id = R.id.layoutGpsOrPermissionException;
      // Fetched as a plain View first, because the nested binding, not this class, decides what
      // that subtree must contain.
      View layoutGpsOrPermissionExceptionView = ViewBindings.findChildViewById(rootView, id);
      if (layoutGpsOrPermissionExceptionView == null) {
        break missingId;
      }
      // Anything thrown inside the nested bind is not caught here, so it leaves this method
      // directly instead of through the missingId path, and the lookups after it never run.
      QdGpsOrPermissionExceptionBinding layoutGpsOrPermissionException = QdGpsOrPermissionExceptionBinding.bind(layoutGpsOrPermissionExceptionView);

      id = R.id.llParams;
      FrameLayout llParams = ViewBindings.findChildViewById(rootView, id);
      if (llParams == null) {
        break missingId;
      }

      id = R.id.llRecord;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.llTopHint;
      LinearLayout llTopHint = ViewBindings.findChildViewById(rootView, id);
      if (llTopHint == null) {
        break missingId;
      }

      id = R.id.mapPanelLayout;
      View mapPanelLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapPanelLayout == null) {
        break missingId;
      }

      // From here the order continues with mapView, moreIcon, overlayFrame, pageStateLayout and
      // onward; a missing id stops the walk at that point.
      id = R.id.mapView;
      SscmMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.moreIcon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.overlayFrame;
      FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = R.id.pageStateLayout;
      PageStateLayout pageStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageStateLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressView;
      ShineLoadingView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.ratingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.shareIcon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tagText;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // The four radius labels are looked up as separate ids, so a layout that has only some of
      // them still fails at the first one missing.
      id = R.id.textRadius05;
      TextView textRadius05 = ViewBindings.findChildViewById(rootView, id);
      if (textRadius05 == null) {
        break missingId;
      }

      id = R.id.textRadius1;
      TextView textRadius1 = ViewBindings.findChildViewById(rootView, id);
      if (textRadius1 == null) {
        break missingId;
      }

      id = R.id.textRadius2;
      TextView textRadius2 = ViewBindings.findChildViewById(rootView, id);
      if (textRadius2 == null) {
        break missingId;
      }

      id = R.id.textRadius3;
      TextView textRadius3 = ViewBindings.findChildViewById(rootView, id);
      if (textRadius3 == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all thirty-four child lookups succeed, so a
      // wrong root type appears as ClassCastException only when every child is present.
      return new ActivityStallBinding((ConstraintLayout) rootView, backIcon, cardLayout, clBottom, clSearch, distanceText, footerLayout, infoLayout, ivBottom, ivFeedback, ivUpload, ivVipHint, layoutGpsOrPermissionException, llParams, llRecord, llTopHint, mapPanelLayout, mapView, moreIcon, overlayFrame, pageStateLayout, progressBar, progressView, ratingText, recyclerView, seekBar, shareIcon, statusText, subtitleText, tagText, textRadius05, textRadius1, textRadius2, textRadius3, titleText);
    }
    // Reached only through a break, so id is the id of the failed lookup, and getResourceName
    // gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
