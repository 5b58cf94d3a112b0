/*
 * Binds a ConstraintLayout-rooted layout holding a TabLayout, a TextView, a plain View and a
 * ViewPager2, and exposes each as a final field. Inflating
 * LayoutIds.ugcm_layout_report_bottom_content and binding an existing tree both end in bind. bind
 * looks up tab_layout, tv_label, v_drag and vp_report in that order. It either returns the holder
 * or throws naming the first absent id.
 */
package app.obmeno.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.res2.LayoutIds;
import app.res2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReportBottomContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final View vDrag;

  @NonNull
  public final ViewPager2 vpReport;

  private ReportBottomContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull TextView tvLabel, @NonNull View vDrag,
      @NonNull ViewPager2 vpReport) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tvLabel = tvLabel;
    this.vDrag = vDrag;
    this.vpReport = vpReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportBottomContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportBottomContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters only. A true attachToParent then needs a
    // non-null parent, since the view is added to it here.
    View root = inflater.inflate(LayoutIds.ugcm_layout_report_bottom_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportBottomContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step records its id first. If only vp_report is missing, three lookups succeed and the
    // message then names vp_report.
    missingId: {
      id = ViewIds.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = ViewIds.v_drag;
      View vDrag = ViewBindings.findChildViewById(rootView, id);
      if (vDrag == null) {
        break missingId;
      }

      id = ViewIds.vp_report;
      ViewPager2 vpReport = ViewBindings.findChildViewById(rootView, id);
      if (vpReport == null) {
        break missingId;
      }

      // After all four children are found, the root must still be a ConstraintLayout for this cast
      // to pass.
      return new ReportBottomContentBinding((ConstraintLayout) rootView, tabLayout, tvLabel, vDrag,
          vpReport);
    }
    // Reached only through a break from the block above, with id still holding the id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
