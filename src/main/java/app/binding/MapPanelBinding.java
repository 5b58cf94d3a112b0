/*
 * Builds typed access to a map panel layout whose root is a ConstraintLayout, either by inflating
 * that layout or by wrapping a view tree that already exists. Both inflate overloads end in bind.
 * bind looks up each required child by id, wraps three included sub-layouts in their own binding
 * classes, and passes everything to the private constructor. If any lookup returns null, bind
 * stops at that child and throws a NullPointerException naming its resource. The finished object
 * holds only final references into that one view tree, so the root and every field stay fixed for
 * its lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.qiyukf.unicorn.R;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.sscm.ui.view.ShineLoadingView;
import com.rendazo.sscm.ui.view.SscmMapView;

/**
 * The private rootView and the public rootLayout field refer to the same ConstraintLayout, because
 * bind passes one cast reference into both constructor parameters.
 */
public final class MapPanelBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView featureText;

  public final TextView distanceText;

  public final ConstraintLayout bottomLayout;

  public final ConstraintLayout cardFrame;

  public final ConstraintLayout mapBaseLayout;

  public final ConstraintLayout mapLayout;

  public final ConstraintLayout optionsLayout;

  /**
   * Not found by id but taken from the root given to bind; it is the same object getRoot returns.
   */
  public final ConstraintLayout rootLayout;

  public final ConstraintLayout statusBar;

  public final FrameLayout baseLayout;

  public final ConstraintLayout topLayout;

  public final ImageView backIcon;

  public final ImageView arrowIcon;

  public final ImageView closeIcon;

  public final ImageView calendarIcon;

  public final ImageView chevronIcon;

  public final ImageView distanceBadge;

  public final ImageView midIcon;

  public final ImageView ruleIcon;

  /**
   * buttonBar, userInfoLayout and panelLayout hold nested binding objects rather than views; each
   * was built by passing the view found under its id to that class's own bind, and their children
   * are reached through those bindings' fields.
   */
  public final IncludeActionBinding buttonBar;

  public final IncludeInfoBinding userInfoLayout;

  public final IncludePanelBinding panelLayout;

  public final PageStateLayout pslContent;

  /**
   * These three are LinearLayouts, not Button views, so anything set on them applies to the whole
   * container.
   */
  public final LinearLayout button;

  public final LinearLayout leftButton;

  public final LinearLayout rightButton;

  public final BLLinearLayout bottomView;

  public final SscmMapView mapView;

  public final RecyclerView zsRecyclerView;

  public final AppCompatSeekBar controlSeek;

  public final ShineLoadingView hydroLoading;

  public final BLTextView confirmButton;

  public final TextView polygonTag;

  public final TextView ratingText;

  public final TextView rulePromptText;

  public final TextView timeText;

  public final TextView siteStatus;

  public final TextView sitesCount;

  public final TextView umTag;

  public final TextView siteName;

  public final TextView date;

  public final TextView summaryText;

  public final ImageView indicatorIcon;

  public final View topDivider;

  public final View bottomDivider;

  public final View spacerView;

  private MapPanelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView featureText,
      @NonNull TextView distanceText, @NonNull ConstraintLayout bottomLayout,
      @NonNull ConstraintLayout cardFrame, @NonNull ConstraintLayout mapBaseLayout,
      @NonNull ConstraintLayout mapLayout, @NonNull ConstraintLayout optionsLayout,
      @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout statusBar,
      @NonNull FrameLayout baseLayout, @NonNull ConstraintLayout topLayout,
      @NonNull ImageView backIcon, @NonNull ImageView arrowIcon, @NonNull ImageView closeIcon,
      @NonNull ImageView calendarIcon, @NonNull ImageView chevronIcon,
      @NonNull ImageView distanceBadge, @NonNull ImageView midIcon, @NonNull ImageView ruleIcon,
      @NonNull IncludeActionBinding buttonBar, @NonNull IncludeInfoBinding userInfoLayout,
      @NonNull IncludePanelBinding panelLayout, @NonNull PageStateLayout pslContent,
      @NonNull LinearLayout button, @NonNull LinearLayout leftButton,
      @NonNull LinearLayout rightButton, @NonNull BLLinearLayout bottomView,
      @NonNull SscmMapView mapView, @NonNull RecyclerView zsRecyclerView,
      @NonNull AppCompatSeekBar controlSeek, @NonNull ShineLoadingView hydroLoading,
      @NonNull BLTextView confirmButton, @NonNull TextView polygonTag,
      @NonNull TextView ratingText, @NonNull TextView rulePromptText, @NonNull TextView timeText,
      @NonNull TextView siteStatus, @NonNull TextView sitesCount, @NonNull TextView umTag,
      @NonNull TextView siteName, @NonNull TextView date, @NonNull TextView summaryText,
      @NonNull ImageView indicatorIcon, @NonNull View topDivider, @NonNull View bottomDivider,
      @NonNull View spacerView) {
    this.rootView = rootView;
    this.featureText = featureText;
    this.distanceText = distanceText;
    this.bottomLayout = bottomLayout;
    this.cardFrame = cardFrame;
    this.mapBaseLayout = mapBaseLayout;
    this.mapLayout = mapLayout;
    this.optionsLayout = optionsLayout;
    this.rootLayout = rootLayout;
    this.statusBar = statusBar;
    this.baseLayout = baseLayout;
    this.topLayout = topLayout;
    this.backIcon = backIcon;
    this.arrowIcon = arrowIcon;
    this.closeIcon = closeIcon;
    this.calendarIcon = calendarIcon;
    this.chevronIcon = chevronIcon;
    this.distanceBadge = distanceBadge;
    this.midIcon = midIcon;
    this.ruleIcon = ruleIcon;
    this.buttonBar = buttonBar;
    this.userInfoLayout = userInfoLayout;
    this.panelLayout = panelLayout;
    this.pslContent = pslContent;
    this.button = button;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.bottomView = bottomView;
    this.mapView = mapView;
    this.zsRecyclerView = zsRecyclerView;
    this.controlSeek = controlSeek;
    this.hydroLoading = hydroLoading;
    this.confirmButton = confirmButton;
    this.polygonTag = polygonTag;
    this.ratingText = ratingText;
    this.rulePromptText = rulePromptText;
    this.timeText = timeText;
    this.siteStatus = siteStatus;
    this.sitesCount = sitesCount;
    this.umTag = umTag;
    this.siteName = siteName;
    this.date = date;
    this.summaryText = summaryText;
    this.indicatorIcon = indicatorIcon;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.spacerView = spacerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, identical to the public rootLayout field.
    return rootView;
  }

  @NonNull
  public static MapPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout parameters from the XML are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes the inflater return the layout's own root instead of
    // the parent, which is what bind needs; a non-null parent still supplies layout parameters for
    // that root.
    View root = inflater.inflate(2131492926, parent, false);
    if (attachToParent) {
      // Attachment is done by hand after inflation; when attachToParent is true the parent must be
      // non-null, since addView is called on it.
      parent.addView(root);
    }
    // bind runs after any attachment, so if a child is missing the exception is thrown after the
    // root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static MapPanelBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each break jumps past the return to the error lines below, with id left at the lookup that
    // failed; the lookups run in this fixed order, so when several children are absent only the
    // first in the sequence is named.
    missingId: {
      id = 2131296515;
      TextView featureText = ViewBindings.findChildViewById(rootView, id);
      if (featureText == null) {
        break missingId;
      }

      id = 2131296520;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = 2131296635;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131296641;
      ConstraintLayout cardFrame = ViewBindings.findChildViewById(rootView, id);
      if (cardFrame == null) {
        break missingId;
      }

      id = 2131296680;
      ConstraintLayout mapBaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapBaseLayout == null) {
        break missingId;
      }

      id = 2131296704;
      ConstraintLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = 2131296726;
      ConstraintLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      // The root view itself is also bound as a field.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Example: if every lookup before this one succeeded but statusBar is not in the tree, id
      // still equals the statusBar id at the break, and the thrown message names that resource.
      id = 2131296743;
      ConstraintLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = 2131297028;
      FrameLayout baseLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseLayout == null) {
        break missingId;
      }

      id = 2131297032;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Constant ids such as R.id.iv_back are handled the same way as the numeric ones; only the
      // value assigned to id differs.
      id = R.id.iv_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = 2131297286;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = 2131297351;
      ImageView calendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (calendarIcon == null) {
        break missingId;
      }

      id = 2131297393;
      ImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (chevronIcon == null) {
        break missingId;
      }

      id = 2131297431;
      ImageView distanceBadge = ViewBindings.findChildViewById(rootView, id);
      if (distanceBadge == null) {
        break missingId;
      }

      id = 2131297511;
      ImageView midIcon = ViewBindings.findChildViewById(rootView, id);
      if (midIcon == null) {
        break missingId;
      }

      id = 2131297518;
      ImageView ruleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ruleIcon == null) {
        break missingId;
      }

      id = 2131297551;
      View buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }
      // The included view is wrapped by its own binding class right after its null check; if that
      // nested bind throws, the exception leaves this method directly and skips the error lines
      // below.
      IncludeActionBinding binding_buttonBar = IncludeActionBinding.bind(buttonBar);

      id = 2131297558;
      View userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }
      IncludeInfoBinding binding_userInfoLayout = IncludeInfoBinding.bind(userInfoLayout);

      id = 2131297559;
      View panelLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }
      // Same pattern as the other two includes: the container view is null-checked first, then
      // wrapped by its nested binding.
      IncludePanelBinding binding_panelLayout = IncludePanelBinding.bind(panelLayout);

      id = 2131297564;
      PageStateLayout pslContent = ViewBindings.findChildViewById(rootView, id);
      if (pslContent == null) {
        break missingId;
      }

      id = 2131297640;
      LinearLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131297679;
      LinearLayout leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = 2131297697;
      LinearLayout rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = 2131297717;
      BLLinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = 2131297890;
      // The generic return of findChildViewById is cast on assignment, so a view of a different
      // class under this id throws ClassCastException here rather than breaking to the error
      // lines.
      SscmMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = 2131298246;
      RecyclerView zsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (zsRecyclerView == null) {
        break missingId;
      }

      id = 2131298301;
      AppCompatSeekBar controlSeek = ViewBindings.findChildViewById(rootView, id);
      if (controlSeek == null) {
        break missingId;
      }

      id = 2131298369;
      ShineLoadingView hydroLoading = ViewBindings.findChildViewById(rootView, id);
      if (hydroLoading == null) {
        break missingId;
      }

      id = 2131298661;
      BLTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = 2131298751;
      TextView polygonTag = ViewBindings.findChildViewById(rootView, id);
      if (polygonTag == null) {
        break missingId;
      }

      id = 2131298752;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = 2131298753;
      TextView rulePromptText = ViewBindings.findChildViewById(rootView, id);
      if (rulePromptText == null) {
        break missingId;
      }

      id = 2131298754;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131298803;
      TextView siteStatus = ViewBindings.findChildViewById(rootView, id);
      if (siteStatus == null) {
        break missingId;
      }

      id = 2131298804;
      TextView sitesCount = ViewBindings.findChildViewById(rootView, id);
      if (sitesCount == null) {
        break missingId;
      }

      id = 2131298805;
      TextView umTag = ViewBindings.findChildViewById(rootView, id);
      if (umTag == null) {
        break missingId;
      }

      // Uses R.id.tv_name, the same constant the list item binding uses for its title; lookups are
      // scoped to this rootView, so the shared id causes no clash.
      id = R.id.tv_name;
      TextView siteName = ViewBindings.findChildViewById(rootView, id);
      if (siteName == null) {
        break missingId;
      }

      id = 2131299026;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = 2131299075;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = 2131299355;
      ImageView indicatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (indicatorIcon == null) {
        break missingId;
      }

      id = R.id.view_line;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = 2131299365;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = 2131299382;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      // Reached only when all forty-five lookups succeeded; rootLayout fills both the private root
      // slot and the public rootLayout field.
      return new MapPanelBinding(rootLayout, featureText, distanceText, bottomLayout, cardFrame,
          mapBaseLayout, mapLayout, optionsLayout, rootLayout, statusBar, baseLayout, topLayout,
          backIcon, arrowIcon, closeIcon, calendarIcon, chevronIcon, distanceBadge, midIcon,
          ruleIcon, binding_buttonBar, binding_userInfoLayout, binding_panelLayout, pslContent,
          button, leftButton, rightButton, bottomView, mapView, zsRecyclerView, controlSeek,
          hydroLoading, confirmButton, polygonTag, ratingText, rulePromptText, timeText,
          siteStatus, sitesCount, umTag, siteName, date, summaryText, indicatorIcon, topDivider,
          bottomDivider, spacerView);
    }
    // getResourceName converts the failing id to its full resource name for the message; for an id
    // not present in these resources it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Both bindings report a missing child as a NullPointerException, so this message prefix is
    // the only thing that sets it apart from other null errors.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
