/*
 * Binds qd_v4_map_page by locating eight views under a FrameLayout root and one more child,
 * clBottom, that becomes the root of a nested QdV4BottomBinding. inflate builds the tree and
 * passes it to bind. bind checks each ID in a fixed order, keeping the current one in id, and
 * leaves the labeled block on the first null lookup. A fully populated binding is returned only
 * when every lookup succeeds.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendazo.library.map.views.SscmMapView;
import com.rendazo.sscm.R;
import com.rendazo.sscm.ui.view.ShineLoadingView;

/**
 * Binding for the V4 data map page (QueryDataV4Fragment): the map, the city and query style bar, locate and feedback buttons, the bottom panel and the report loading view.
 */
public final class MapPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SscmMapView mapView;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvQueryStyle;

  @NonNull
  public final ImageView ivLocate;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivMinePoi;

  @NonNull
  public final TextView tvMinePoi;

  @NonNull
  public final ShineLoadingView shineLoading;

  @NonNull
  public final QdV4BottomBinding clBottom;

  private MapPageBinding(@NonNull FrameLayout rootView,
      @NonNull SscmMapView mapView,
      @NonNull TextView tvCity,
      @NonNull TextView tvQueryStyle,
      @NonNull ImageView ivLocate,
      @NonNull ImageView ivFeedback,
      @NonNull ImageView ivMinePoi,
      @NonNull TextView tvMinePoi,
      @NonNull ShineLoadingView shineLoading,
      @NonNull QdV4BottomBinding clBottom) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.tvCity = tvCity;
    this.tvQueryStyle = tvQueryStyle;
    this.ivLocate = ivLocate;
    this.ivFeedback = ivFeedback;
    this.ivMinePoi = ivMinePoi;
    this.tvMinePoi = tvMinePoi;
    this.shineLoading = shineLoading;
    this.clBottom = clBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout inflated is qd_v4_map_page; the parent only supplies layout params, and attaching
    // is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.qd_v4_map_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every bound view is required; the first one missing is named in the thrown exception.
   */
  @NonNull
  public static MapPageBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup so the code after the block can name whichever view was absent.
    int id;
    missingId: {
      // Lookups run top to bottom: with both mapView and clBottom missing, the exception names
      // only mapView.
      id = R.id.mapView;
      SscmMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvQueryStyle;
      TextView tvQueryStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryStyle == null) {
        break missingId;
      }

      id = R.id.ivLocate;
      ImageView ivLocate = ViewBindings.findChildViewById(rootView, id);
      if (ivLocate == null) {
        break missingId;
      }

      id = R.id.ivFeedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.ivMinePoi;
      ImageView ivMinePoi = ViewBindings.findChildViewById(rootView, id);
      if (ivMinePoi == null) {
        break missingId;
      }

      id = R.id.tvMinePoi;
      TextView tvMinePoi = ViewBindings.findChildViewById(rootView, id);
      if (tvMinePoi == null) {
        break missingId;
      }

      id = R.id.shineLoading;
      // ShineLoadingView and SscmMapView are cast through findChildViewById's generic return type,
      // so a view of the wrong class with the right ID throws ClassCastException instead.
      ShineLoadingView shineLoading = ViewBindings.findChildViewById(rootView, id);
      if (shineLoading == null) {
        break missingId;
      }

      id = R.id.clBottom;
      // Fetched as plain View because it is not stored directly; it is the root handed to the
      // nested binding's bind.
      View clBottomView = ViewBindings.findChildViewById(rootView, id);
      if (clBottomView == null) {
        break missingId;
      }
      // The nested bind runs only after every earlier ID was found, so any failure it raises comes
      // after all the lookups in this method have passed.
      QdV4BottomBinding clBottom = QdV4BottomBinding.bind(clBottomView);

      return new MapPageBinding((FrameLayout) rootView, mapView, tvCity, tvQueryStyle, ivLocate, ivFeedback, ivMinePoi, tvMinePoi, shineLoading, clBottom);
    }
    // Converts the numeric ID into its resource name so the NPE message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
