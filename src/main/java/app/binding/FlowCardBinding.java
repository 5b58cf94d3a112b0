/*
 * Wraps an already inflated card whose root is a CornerConstraintLayout. It exposes a Flow helper,
 * two round images, a float layout and four text views as non-null fields. No inflate method
 * exists here, so callers inflate the layout themselves and pass its root to bind. bind resolves
 * each child in a fixed order and either builds the binding or throws, naming the first view it
 * could not find.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.android.common.view.CornerConstraintLayout;
import com.rendazo.android.common.view.RoundImageView;
import com.rendazo.qmui.QMUIFloatLayout;

public final class FlowCardBinding implements ViewBinding {
  @NonNull
  private final CornerConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills both from one cast of the root.
   */
  @NonNull
  public final CornerConstraintLayout container;

  /**
   * Flow is a ConstraintLayout helper, which is itself a View, so it is found by id like the other
   * children.
   */
  @NonNull
  public final Flow flowInfo;

  @NonNull
  public final RoundImageView ivCourse;

  @NonNull
  public final RoundImageView ivCourseCover;

  @NonNull
  public final QMUIFloatLayout floatLayout;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  private FlowCardBinding(@NonNull CornerConstraintLayout rootView,
      @NonNull CornerConstraintLayout container, @NonNull Flow flowInfo,
      @NonNull RoundImageView ivCourse, @NonNull RoundImageView ivCourseCover,
      @NonNull QMUIFloatLayout floatLayout, @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull TextView textThree, @NonNull TextView textFour) {
    this.rootView = rootView;
    this.container = container;
    this.flowInfo = flowInfo;
    this.ivCourse = ivCourse;
    this.ivCourseCover = ivCourseCover;
    this.floatLayout = floatLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }

  @Override
  @NonNull
  public CornerConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    CornerConstraintLayout container = (CornerConstraintLayout) rootView;
    // The root cast has already run at this point, so a wrong root type fails before any child is
    // searched.
    int id;
    // Eight lookups follow in field order. For example, if ivCourseCover is absent, flowInfo and
    // ivCourse are found, id is left at the cover's id, and floatLayout and the four text views
    // are never looked up.
    missingId: {
      id = 2131297088;
      Flow flowInfo = ViewBindings.findChildViewById(rootView, id);
      if (flowInfo == null) {
        break missingId;
      }

      id = 2131297322;
      RoundImageView ivCourse = ViewBindings.findChildViewById(rootView, id);
      if (ivCourse == null) {
        break missingId;
      }

      id = 2131297323;
      RoundImageView ivCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCover == null) {
        break missingId;
      }

      id = 2131298091;
      QMUIFloatLayout floatLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatLayout == null) {
        break missingId;
      }

      id = 2131298700;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131298718;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131298808;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = 2131299209;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      // The root is cast again for the private field; the result matches container.
      return new FlowCardBinding((CornerConstraintLayout) rootView, container, flowInfo, ivCourse,
          ivCourseCover, floatLayout, textOne, textTwo, textThree, textFour);
    }
    // The name comes from the app's resources; an id those resources don't know makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
