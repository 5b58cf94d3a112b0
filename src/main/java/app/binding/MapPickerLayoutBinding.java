/*
 * Binds a large map picker screen to typed references: its constraint sections, a map view, a
 * picker view, a list, a switch, a title, a page state layout, and several images, texts and
 * dividers. Either inflate overload builds the tree and passes it to bind, and bind also accepts a
 * root inflated elsewhere. bind looks up every required child in a fixed sequence and throws at
 * the first one absent. The private constructor is called only after every lookup succeeds, so
 * each reference is non-null. The root doubles as headerLayout, so those two references point to
 * one view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.android.common.view.TitleView;
import com.rendazo.sscm.ui.view.SWPickerView;
import com.rendazo.sscm.ui.view.SscmMapView;
import com.rendazo.sscm.ui.view.SwitchButton;

public final class MapPickerLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Fields are declared in a different order from the constructor parameters, so match them by
   * name, not position.
   */
  public final ConstraintLayout bottomLayout;

  public final LinearLayout actionContainer;

  public final ConstraintLayout contentLayout;

  public final ImageView firstImage;

  public final View firstDivider;

  public final TextView firstText;

  public final TextView fourthText;

  public final View fourthDivider;

  /**
   * Same view as rootView; bind passes the root for both arguments.
   */
  public final ConstraintLayout headerLayout;

  public final TitleView titleView;

  public final ConstraintLayout footerLayout;

  public final Space spacer;

  public final FrameLayout frameContainer;

  public final TextView fifthText;

  public final SscmMapView mapView;

  public final ConstraintLayout sideLayout;

  public final SWPickerView pickerView;

  public final RecyclerView recyclerView;

  public final ConstraintLayout topLayout;

  public final SwitchButton switchButton;

  public final PageStateLayout stateLayout;

  public final ImageView secondImage;

  public final View secondDivider;

  public final TextView secondText;

  public final ImageView thirdImage;

  public final View thirdDivider;

  public final TextView thirdText;

  /**
   * Parameters are grouped by view type: the root and five ConstraintLayouts first, then the
   * frame, images, state layout and so on, ending with four plain views. The single call in bind
   * must follow this order exactly, because many arguments share a type and a swap would still
   * compile.
   */
  private MapPickerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout topLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout sideLayout,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull FrameLayout frameContainer, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull PageStateLayout stateLayout,
      @NonNull LinearLayout actionContainer, @NonNull SscmMapView mapView,
      @NonNull SWPickerView pickerView, @NonNull RecyclerView recyclerView,
      @NonNull SwitchButton switchButton, @NonNull Space spacer, @NonNull TitleView titleView,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull TextView fourthText, @NonNull TextView fifthText, @NonNull View firstDivider,
      @NonNull View secondDivider, @NonNull View thirdDivider, @NonNull View fourthDivider) {
    // Assignments go by name, so the mismatch between parameter order and field order has no
    // effect here.
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.actionContainer = actionContainer;
    this.contentLayout = contentLayout;
    this.firstImage = firstImage;
    this.firstDivider = firstDivider;
    this.firstText = firstText;
    this.fourthText = fourthText;
    this.fourthDivider = fourthDivider;
    this.headerLayout = headerLayout;
    this.titleView = titleView;
    this.footerLayout = footerLayout;
    this.spacer = spacer;
    this.frameContainer = frameContainer;
    this.fifthText = fifthText;
    this.mapView = mapView;
    this.sideLayout = sideLayout;
    this.pickerView = pickerView;
    this.recyclerView = recyclerView;
    this.topLayout = topLayout;
    this.switchButton = switchButton;
    this.stateLayout = stateLayout;
    this.secondImage = secondImage;
    this.secondDivider = secondDivider;
    this.secondText = secondText;
    this.thirdImage = thirdImage;
    this.thirdDivider = thirdDivider;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapPickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapPickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs the root's layout params here. The root joins the
    // parent solely through addView below, and only when attachToParent is true, which then needs
    // a non-null parent.
    View root = inflater.inflate(2131492927, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any of its 26 lookups fails, so a layout change that drops any one of those
    // children breaks inflation of this screen.
    return bind(root);
  }

  @NonNull
  public static MapPickerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by resource name below.
    int id;
    // Lookups run in a fixed order, and the first failure ends the block, so later lookups are
    // skipped. For example, if firstDivider is absent, id still holds its value when the block
    // exits. The message then names that divider even if later dividers are also missing.
    missingId: {
      id = 2131296635;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = 2131296687;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131296704;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131296727;
      ConstraintLayout sideLayout = ViewBindings.findChildViewById(rootView, id);
      if (sideLayout == null) {
        break missingId;
      }

      // findChildViewById never matches the root itself, so the header layout is taken from the
      // root by cast. The cast throws ClassCastException if the root is another view type, before
      // the footer and later lookups run.
      ConstraintLayout headerLayout = (ConstraintLayout) rootView;

      id = 2131296760;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131297023;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = 2131297270;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131297393;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131297431;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      // The page state layout is required like the rest, so a layout that omits it fails here
      // rather than at first use.
      id = 2131297564;
      PageStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = 2131297650;
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = 2131297890;
      SscmMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = 2131298017;
      SWPickerView pickerView = ViewBindings.findChildViewById(rootView, id);
      if (pickerView == null) {
        break missingId;
      }

      id = 2131298133;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131298303;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = 2131298401;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // This id comes from the imported R class rather than a literal, so the title must carry
      // that shared id in the layout.
      id = R.id.tl_title;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131298978;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131299085;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131299087;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131299092;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = 2131299093;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = 2131299260;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = 2131299307;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = 2131299347;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      id = 2131299360;
      View fourthDivider = ViewBindings.findChildViewById(rootView, id);
      if (fourthDivider == null) {
        break missingId;
      }

      // headerLayout appears twice, as the root argument and as the header field, so getRoot() and
      // headerLayout return the same view.
      MapPickerLayoutBinding rootBinding =
          new MapPickerLayoutBinding(headerLayout, topLayout, contentLayout,
              bottomLayout, sideLayout, headerLayout, footerLayout, frameContainer, firstImage,
              secondImage, thirdImage, stateLayout, actionContainer, mapView,
              pickerView, recyclerView, switchButton, spacer, titleView, firstText, secondText,
              thirdText, fourthText, fifthText, firstDivider, secondDivider, thirdDivider,
              fourthDivider);
      return rootBinding;
    }
    // Reached only by a break. getResources() on the root turns the last recorded id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
