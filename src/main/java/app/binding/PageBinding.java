/*
 * Binds a page layout, rooted at a ConstraintLayout, that holds two banners, buttons, header and
 * container layouts, icon images, a page-state layout, price and rating text and a banner
 * indicator. inflate inflates the layout resource without attaching it, optionally adds it to a
 * parent, and then calls bind. bind resolves each child in a fixed order and builds the binding
 * only if every one is present; otherwise it throws with the name of the first missing id. The
 * fields are final and set only once, in the private constructor.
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

import com.qiyukf.unicorn.R;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.qmui.QMUIRoundButton;
import com.rendazo.qmui.helper.QMUIAlphaTextView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The only way to create an instance is bind, so every public field refers to a view found under
 * the same root.
 */
public final class PageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerCover;

  @NonNull
  public final Banner bannerCoverUp;

  @NonNull
  public final TextView btnLabel;

  @NonNull
  public final QMUIAlphaTextView btnNext;

  @NonNull
  public final QMUIRoundButton btnSave;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout clRootAll;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconFavor;

  @NonNull
  public final ImageView iconShare;

  @NonNull
  public final ImageView iconWarn;

  /**
   * Holds a PageStateLayout, unlike the plain container types of the neighbouring fields, and bind
   * casts it to that type.
   */
  @NonNull
  public final PageStateLayout layout;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llTailBtns;

  @NonNull
  public final RectangleIndicator pointCover;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRate;

  /**
   * Several parameters share a type, such as Banner, ImageView, LinearLayout and TextView, so
   * callers must pass them in exactly this order. A swap would compile and bind the wrong views.
   */
  private PageBinding(@NonNull ConstraintLayout rootView, @NonNull Banner bannerCover,
      @NonNull Banner bannerCoverUp, @NonNull TextView btnLabel, @NonNull QMUIAlphaTextView btnNext,
      @NonNull QMUIRoundButton btnSave, @NonNull ConstraintLayout clHead,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout clRootAll,
      @NonNull ImageView iconBack, @NonNull ImageView iconFavor,
      @NonNull ImageView iconShare, @NonNull ImageView iconWarn,
      @NonNull PageStateLayout layout, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llTailBtns,
      @NonNull RectangleIndicator pointCover, @NonNull Space space, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvRate) {
    this.rootView = rootView;
    this.bannerCover = bannerCover;
    this.bannerCoverUp = bannerCoverUp;
    this.btnLabel = btnLabel;
    this.btnNext = btnNext;
    this.btnSave = btnSave;
    this.clHead = clHead;
    this.clRoot = clRoot;
    this.clRootAll = clRootAll;
    this.iconBack = iconBack;
    this.iconFavor = iconFavor;
    this.iconShare = iconShare;
    this.iconWarn = iconWarn;
    this.layout = layout;
    this.llPrice = llPrice;
    this.llRoot = llRoot;
    this.llTailBtns = llTailBtns;
    this.pointCover = pointCover;
    this.space = space;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvRate = tvRate;
  }

  /**
   * Returns the root given to bind, which stays the same view whether or not inflate added it to a
   * parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a detached inflate with no parent. The root gets no layout params from a parent
   * until the caller adds it somewhere.
   */
  @NonNull
  public static PageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root itself; the optional attach
    // follows through addView and requires a non-null parent.
    View root = inflater.inflate(2131492897, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run top to bottom and stop at the first null. For example, if bannerCover and
    // bannerCoverUp are found but btnLabel is not, the message names btnLabel's id and nothing
    // after it is looked up.
    missingId: {
      id = 2131296459;
      Banner bannerCover = (Banner) ViewBindings.findChildViewById(rootView, 2131296459);
      if (bannerCover == null) {
        break missingId;
      }

      id = 2131296463;
      Banner bannerCoverUp = (Banner) ViewBindings.findChildViewById(rootView, 2131296463);
      if (bannerCoverUp == null) {
        break missingId;
      }

      id = 2131296534;
      TextView btnLabel = (TextView) ViewBindings.findChildViewById(rootView, 2131296534);
      if (btnLabel == null) {
        break missingId;
      }

      id = 2131296545;
      QMUIAlphaTextView btnNext = (QMUIAlphaTextView) ViewBindings.findChildViewById(rootView, 2131296545);
      if (btnNext == null) {
        break missingId;
      }

      id = 2131296553;
      QMUIRoundButton btnSave = (QMUIRoundButton) ViewBindings.findChildViewById(rootView, 2131296553);
      if (btnSave == null) {
        break missingId;
      }

      id = 2131296626;
      ConstraintLayout clHead = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131296626);
      if (clHead == null) {
        break missingId;
      }

      id = 2131296636;
      ConstraintLayout clRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131296636);
      if (clRoot == null) {
        break missingId;
      }

      id = 2131297004;
      FrameLayout clRootAll = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131297004);
      if (clRootAll == null) {
        break missingId;
      }

      // The id comes from a resource class constant while most others are literals; either way it
      // is recorded in id before the lookup, so a failure here is reported by this id's name.
      id = R.id.iv_back;
      ImageView iconBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_back);
      if (iconBack == null) {
        break missingId;
      }

      id = 2131297411;
      ImageView iconFavor = (ImageView) ViewBindings.findChildViewById(rootView, 2131297411);
      if (iconFavor == null) {
        break missingId;
      }

      id = 2131297415;
      ImageView iconShare = (ImageView) ViewBindings.findChildViewById(rootView, 2131297415);
      if (iconShare == null) {
        break missingId;
      }

      id = 2131297469;
      ImageView iconWarn = (ImageView) ViewBindings.findChildViewById(rootView, 2131297469);
      if (iconWarn == null) {
        break missingId;
      }

      id = 2131297564;
      PageStateLayout layout = (PageStateLayout) ViewBindings.findChildViewById(rootView, 2131297564);
      if (layout == null) {
        break missingId;
      }

      id = 2131297618;
      LinearLayout llPrice = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131297618);
      if (llPrice == null) {
        break missingId;
      }

      id = 2131297628;
      LinearLayout llRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131297628);
      if (llRoot == null) {
        break missingId;
      }

      id = 2131297658;
      LinearLayout llTailBtns = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131297658);
      if (llTailBtns == null) {
        break missingId;
      }

      id = 2131298194;
      RectangleIndicator pointCover = (RectangleIndicator) ViewBindings.findChildViewById(rootView, 2131298194);
      if (pointCover == null) {
        break missingId;
      }

      id = 2131298401;
      Space space = (Space) ViewBindings.findChildViewById(rootView, 2131298401);
      if (space == null) {
        break missingId;
      }

      id = 2131298668;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, 2131298668);
      if (tvName == null) {
        break missingId;
      }

      id = 2131298996;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, 2131298996);
      if (tvPrice == null) {
        break missingId;
      }

      id = 2131298998;
      TextView tvRate = (TextView) ViewBindings.findChildViewById(rootView, 2131298998);
      if (tvRate == null) {
        break missingId;
      }

      // All lookups have succeeded at this point. The root view must still be a ConstraintLayout,
      // or the cast throws ClassCastException.
      return new PageBinding((ConstraintLayout) rootView, bannerCover, bannerCoverUp, btnLabel,
          btnNext, btnSave, clHead, clRoot, clRootAll, iconBack, iconFavor, iconShare,
          iconWarn, layout, llPrice, llRoot, llTailBtns, pointCover, space, tvName, tvPrice,
          tvRate);
    }
    // getResourceName resolves the id recorded before the failing lookup into its
    // package:type/entry name, which forms the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
