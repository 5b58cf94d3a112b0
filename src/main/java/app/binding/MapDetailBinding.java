/*
 * Binds a map screen layout. Under a ConstraintLayout root it holds a map view, a progress bar, a
 * sheet container, several images, texts and constraint sections, a confirm button and one
 * included sub-layout with its own binding. inflate creates the view tree and hands it to bind,
 * which resolves every child in a fixed order. bind stops at the first child it cannot find and
 * throws a NullPointerException naming that id. When all are found, the views go into final public
 * fields, so a built binding never changes what it points to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;
import com.rendazo.qmui.QMUIRoundButton;
import com.rendazo.sscm.ui.view.SscmMapView;

public final class MapDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot(); holds the same object as sixthLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton confirmButton;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final ConstraintLayout fourthLayout;

  @NonNull
  public final ConstraintLayout fifthLayout;

  /**
   * Not filled by a child lookup: bind stores the root view itself here, so changes to it act on
   * the whole layout.
   */
  @NonNull
  public final ConstraintLayout sixthLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView fifthImage;

  /**
   * A nested binding, not a view; the included layout's own children are reached through its
   * fields.
   */
  @NonNull
  public final IncludeInfoBinding includedLayout;

  @NonNull
  public final LinearLayout sheetLayout;

  @NonNull
  public final SscmMapView mapView;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final View divider;

  /**
   * Private, so instances come only from bind, which checks every argument for null first. The
   * argument order must match the field order assigned below, because swapping two
   * ConstraintLayouts or ImageViews would still compile but wire the wrong view.
   */
  private MapDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton confirmButton, @NonNull ConstraintLayout firstLayout,
      @NonNull ConstraintLayout secondLayout, @NonNull ConstraintLayout thirdLayout,
      @NonNull ConstraintLayout fourthLayout, @NonNull ConstraintLayout fifthLayout,
      @NonNull ConstraintLayout sixthLayout, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ImageView thirdImage, @NonNull ImageView fourthImage,
      @NonNull ImageView fifthImage, @NonNull IncludeInfoBinding includedLayout,
      @NonNull LinearLayout sheetLayout, @NonNull SscmMapView mapView,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull Space spacer,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView, @NonNull TextView fourthTextView, @NonNull View divider) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.fifthLayout = fifthLayout;
    this.sixthLayout = sixthLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.includedLayout = includedLayout;
    this.sheetLayout = sheetLayout;
    this.mapView = mapView;
    this.progressBar = progressBar;
    this.spacer = spacer;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards means the parent is used only for layout
    // params during inflation. Because of that addView call, parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(2131493650, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs on the fresh tree whether or not it was attached, so a missing child is reported right
    // after inflation.
    return bind(root);
  }

  @NonNull
  public static MapDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Each step writes id before it searches, so when the block is left, id holds the lookup
      // that failed. For example, if the confirm button and the first layout are found but the
      // second layout is not, the message names the second layout's resource.
      id = R.id.bt_confirm;
      QMUIRoundButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = 2131296635;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = 2131296660;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = 2131296704;
      ConstraintLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = 2131296705;
      ConstraintLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = 2131296737;
      ConstraintLayout fifthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthLayout == null) {
        break missingId;
      }

      // The root view itself also serves as the sixth layout.
      ConstraintLayout sixthLayout = (ConstraintLayout) rootView;

      // The cast just above throws ClassCastException if the root is not a ConstraintLayout. It
      // does not go through id, so that failure bypasses the missing-view message.
      id = R.id.iv_back;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131297305;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131297393;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = 2131297431;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = 2131297497;
      ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = 2131297551;
      // Looked up as a plain View because only its subtree is needed; the typed binding is built
      // from it on the next step.
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      // Hands the included layout's checks to its own bind. Any exception from it propagates out
      // of this method, and the remaining lookups never run.
      IncludeInfoBinding binding_includedLayout = IncludeInfoBinding.bind(includedLayout);

      id = 2131297689;
      LinearLayout sheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (sheetLayout == null) {
        break missingId;
      }

      id = 2131297890;
      SscmMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // This id comes from a different generated R class than most others here. The lookup uses
      // only its int value, so it must equal the id set on the progress bar in this layout.
      id = com.bytedance.sdk.openadsdk.R.id.progress_bar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131298401;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = 2131299003;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131299042;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = 2131299153;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = 2131299154;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = 2131299260;
      // Declared as plain View, so any widget type carrying this id is accepted without a cast.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // sixthLayout is passed twice, as the root and as the sixth layout field, so getRoot() and
      // sixthLayout return the same object.
      return new MapDetailBinding(sixthLayout, confirmButton, firstLayout,
          secondLayout, thirdLayout, fourthLayout, fifthLayout, sixthLayout, firstImage,
          secondImage, thirdImage, fourthImage, fifthImage, binding_includedLayout, sheetLayout,
          mapView, progressBar, spacer, firstTextView, secondTextView, thirdTextView,
          fourthTextView, divider);
    }
    // Reached only through a break. getResourceName turns the int id into a package-qualified
    // name, or throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
