/*
 * Binds a layout holding four parallel groups, named first through fourth, plus a title view, and
 * exposes them as final fields. Each group has a Flow helper, an image, a text and a plain view.
 * inflate resolves the layout and hands its root to bind. bind looks up all seventeen children in
 * a fixed order, throws at the first one missing, and otherwise builds the instance through the
 * private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;
import com.rendazo.android.common.view.TitleView;

public final class FlowPanelBinding implements ViewBinding {
  /**
   * Kept as the root for getRoot. bind casts it to ConstraintLayout, so the layout root must be
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Flow is a ConstraintLayout helper that arranges the views it references. These four are bound
   * like any other child and must be present.
   */
  @NonNull
  public final Flow flowFirst;

  @NonNull
  public final Flow flowSecond;

  @NonNull
  public final Flow flowThird;

  @NonNull
  public final Flow flowFourth;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final ImageView ivThird;

  @NonNull
  public final ImageView ivFourth;

  @NonNull
  public final TitleView tlTitle;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  @NonNull
  public final TextView tvFourth;

  /**
   * Typed only as View, so callers get no widget-specific methods on these four.
   */
  @NonNull
  public final View viewFirst;

  @NonNull
  public final View viewSecond;

  @NonNull
  public final View viewThird;

  @NonNull
  public final View viewFourth;

  /**
   * Private; every argument has passed bind's null check before it arrives here.
   */
  private FlowPanelBinding(@NonNull ConstraintLayout rootView, @NonNull Flow flowFirst,
      @NonNull Flow flowSecond, @NonNull Flow flowThird, @NonNull Flow flowFourth,
      @NonNull ImageView ivFirst, @NonNull ImageView ivSecond, @NonNull ImageView ivThird,
      @NonNull ImageView ivFourth, @NonNull TitleView tlTitle, @NonNull TextView tvFirst,
      @NonNull TextView tvSecond, @NonNull TextView tvThird, @NonNull TextView tvFourth,
      @NonNull View viewFirst, @NonNull View viewSecond, @NonNull View viewThird,
      @NonNull View viewFourth) {
    this.rootView = rootView;
    this.flowFirst = flowFirst;
    this.flowSecond = flowSecond;
    this.flowThird = flowThird;
    this.flowFourth = flowFourth;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.ivFourth = ivFourth;
    this.tlTitle = tlTitle;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvFourth = tvFourth;
    this.viewFirst = viewFirst;
    this.viewSecond = viewSecond;
    this.viewThird = viewThird;
    this.viewFourth = viewFourth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Behaves like the three-argument form with no parent and no attachment.
   */
  @NonNull
  public static FlowPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the return value as the layout root rather than parent, so bind
    // receives the view it expects.
    View root = inflater.inflate(2131492929, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowPanelBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Before each search, id is set to that lookup's ID, and breaking out leaves it holding the
    // failed one. If ivThird is absent, the lookups stop after its assignment, no later view is
    // checked, and the message names ivThird's resource.
    missingId: {
      id = 2131297062;
      // Returns null when no descendant of rootView, excluding rootView itself, carries this ID.
      Flow flowFirst = ViewBindings.findChildViewById(rootView, id);
      if (flowFirst == null) {
        break missingId;
      }

      id = 2131297079;
      Flow flowSecond = ViewBindings.findChildViewById(rootView, id);
      if (flowSecond == null) {
        break missingId;
      }

      id = 2131297092;
      Flow flowThird = ViewBindings.findChildViewById(rootView, id);
      if (flowThird == null) {
        break missingId;
      }

      id = 2131297106;
      Flow flowFourth = ViewBindings.findChildViewById(rootView, id);
      if (flowFourth == null) {
        break missingId;
      }

      id = 2131297266;
      ImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = 2131297267;
      ImageView ivSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivSecond == null) {
        break missingId;
      }

      id = 2131297268;
      ImageView ivThird = ViewBindings.findChildViewById(rootView, id);
      if (ivThird == null) {
        break missingId;
      }

      id = 2131297269;
      ImageView ivFourth = ViewBindings.findChildViewById(rootView, id);
      if (ivFourth == null) {
        break missingId;
      }

      // Taken from the imported R class, while the other sixteen IDs here are literals.
      id = R.id.tl_title;
      TitleView tlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlTitle == null) {
        break missingId;
      }

      id = 2131298764;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = 2131298833;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = 2131299064;
      TextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      id = 2131299154;
      TextView tvFourth = ViewBindings.findChildViewById(rootView, id);
      if (tvFourth == null) {
        break missingId;
      }

      id = 2131299278;
      View viewFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewFirst == null) {
        break missingId;
      }

      id = 2131299280;
      View viewSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewSecond == null) {
        break missingId;
      }

      id = 2131299281;
      View viewThird = ViewBindings.findChildViewById(rootView, id);
      if (viewThird == null) {
        break missingId;
      }

      id = 2131299282;
      View viewFourth = ViewBindings.findChildViewById(rootView, id);
      if (viewFourth == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups return non-null views.
      return new FlowPanelBinding((ConstraintLayout) rootView, flowFirst, flowSecond, flowThird,
          flowFourth, ivFirst, ivSecond, ivThird, ivFourth, tlTitle, tvFirst, tvSecond, tvThird,
          tvFourth, viewFirst, viewSecond, viewThird, viewFourth);
    }
    // Only a break reaches here. The resource name makes the error readable, unlike a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
