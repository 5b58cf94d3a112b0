/*
 * Maps dig_business_options' root and its two list views onto fields. inflate builds the layout
 * detached, optionally attaches it, and calls bind. bind throws a NullPointerException naming the
 * first missing id, or returns the binding when both are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for dig_business_options.xml: the views its users read.
 */
public final class DigBusinessOptionsBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so whatever widget carries this id or industryList's id binds without a
   * cast to a specific class.
   */
  @NonNull
  public final View distanceList;

  @NonNull
  public final View industryList;

  private DigBusinessOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull View distanceList, @NonNull View industryList) {
    this.rootView = rootView;
    this.distanceList = distanceList;
    this.industryList = industryList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DigBusinessOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigBusinessOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.dig_business_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigBusinessOptionsBinding bind(@NonNull View rootView) {
    int id;
    // A break on either missing view skips the constructor, leaving id on the failed lookup.
    missingId: {
      id = com.rendazo.sscm.R.id.distance_list;
      View distanceList = ViewBindings.findChildViewById(rootView, id);
      if (distanceList == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.industry_list;
      View industryList = ViewBindings.findChildViewById(rootView, id);
      if (industryList == null) {
        break missingId;
      }
      // Both lookups succeeded; the root must be a ConstraintLayout or the cast throws.
      return new DigBusinessOptionsBinding((ConstraintLayout) rootView, distanceList, industryList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
