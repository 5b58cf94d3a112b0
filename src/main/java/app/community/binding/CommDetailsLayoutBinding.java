/*
 * Binds comm_details_layout, whose root is a LinearLayout, to five children: four TextViews and a
 * LabelsView from the com.donkingliang.labels library. inflate inflates detached, attaches on
 * request and calls bind. bind looks up the five IDs in field order and throws for the first one
 * it cannot find.
 */
package app.community.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.donkingliang.labels.LabelsView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The post's text header above its comments (comm_details_layout): title, content, tags, place and time.
 */
public final class CommDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView contentTv;

  /**
   * A LabelsView; bind only requires a view with this ID to be present and sets no labels on it.
   */
  @NonNull
  public final LabelsView labelsView;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final TextView publishTimeTv;

  private CommDetailsLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTv, @NonNull TextView contentTv, @NonNull LabelsView labelsView, @NonNull TextView locationTv, @NonNull TextView publishTimeTv) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.contentTv = contentTv;
    this.labelsView = labelsView;
    this.locationTv = locationTv;
    this.publishTimeTv = publishTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the LinearLayout root itself, which bind casts; the parent
    // only supplies layout params, and attaching is done below.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.comm_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommDetailsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.rendazo.sscm.R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      // If the view under labels_view is some other class, assigning it to a LabelsView throws
      // ClassCastException instead of taking the missing-view path.
      id = com.rendazo.sscm.R.id.labels_view;
      LabelsView labelsView = ViewBindings.findChildViewById(rootView, id);
      if (labelsView == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.location_tv;
      TextView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }

      id = com.rendazo.sscm.R.id.publish_time_tv;
      TextView publishTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (publishTimeTv == null) {
        break missingId;
      }

      // Cast to LinearLayout, so the layout's top element has to be a LinearLayout or a subclass
      // of it.
      return new CommDetailsLayoutBinding((LinearLayout) rootView, titleTv, contentTv, labelsView, locationTv, publishTimeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
