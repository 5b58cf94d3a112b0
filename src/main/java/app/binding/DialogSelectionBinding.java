/*
 * Binds a layout with a ConstraintLayout root that carries a check box, three Flow helpers, three
 * images, two alpha text views, a span-touch text view, ten plain text views and a divider. bind
 * resolves the children one by one in a fixed ID order and constructs the object only when every
 * lookup succeeds. The first null stops the search and is reported by resource name. The container
 * field is the root itself, so container and getRoot() refer to the same ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qiyukf.unicorn.R;
import com.rendazo.qmui.helper.QMUIAlphaTextView;
import com.rendazo.qmui.helper.QMUISpanTouchFixTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIAlphaTextView alphaTextFirst;

  @NonNull
  public final QMUIAlphaTextView alphaTextSecond;

  @NonNull
  public final CheckBox checkBox;

  /**
   * This is the same object as rootView. It is not looked up by ID, so it can never cause the
   * missing-view exception.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Flow is a ConstraintLayout helper, but it is found by ID like any other child, so its ID must
   * exist among the root's descendants.
   */
  @NonNull
  public final Flow flowFirst;

  @NonNull
  public final Flow flowSecond;

  @NonNull
  public final Flow flowThird;

  @NonNull
  public final AppCompatImageView imageFirst;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatImageView imageThird;

  /**
   * Typed as a plain View, so a view of any class under this ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final QMUISpanTouchFixTextView spanTextView;

  @NonNull
  public final TextView textEighth;

  @NonNull
  public final TextView textFifth;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView textNinth;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textSeventh;

  @NonNull
  public final TextView textSixth;

  @NonNull
  public final TextView textTenth;

  @NonNull
  public final TextView textThird;

  /**
   * The arguments are positional, and thirteen of them are TextView-compatible. The call in bind
   * must keep this exact order, because swapping two TextView arguments still compiles but binds
   * the wrong fields.
   */
  private DialogSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIAlphaTextView alphaTextFirst, @NonNull QMUIAlphaTextView alphaTextSecond,
      @NonNull CheckBox checkBox, @NonNull ConstraintLayout container, @NonNull Flow flowFirst,
      @NonNull Flow flowSecond, @NonNull Flow flowThird, @NonNull AppCompatImageView imageFirst,
      @NonNull AppCompatImageView closeImage, @NonNull AppCompatImageView imageThird,
      @NonNull View divider, @NonNull QMUISpanTouchFixTextView spanTextView,
      @NonNull TextView textEighth,
      @NonNull TextView textFifth, @NonNull TextView textFirst, @NonNull TextView textFourth,
      @NonNull TextView textNinth, @NonNull TextView textSecond, @NonNull TextView textSeventh,
      @NonNull TextView textSixth, @NonNull TextView textTenth, @NonNull TextView textThird) {
    this.rootView = rootView;
    this.alphaTextFirst = alphaTextFirst;
    this.alphaTextSecond = alphaTextSecond;
    this.checkBox = checkBox;
    this.container = container;
    this.flowFirst = flowFirst;
    this.flowSecond = flowSecond;
    this.flowThird = flowThird;
    this.imageFirst = imageFirst;
    this.closeImage = closeImage;
    this.imageThird = imageThird;
    this.divider = divider;
    this.spanTextView = spanTextView;
    this.textEighth = textEighth;
    this.textFifth = textFifth;
    this.textFirst = textFirst;
    this.textFourth = textFourth;
    this.textNinth = textNinth;
    this.textSecond = textSecond;
    this.textSeventh = textSeventh;
    this.textSixth = textSixth;
    this.textTenth = textTenth;
    this.textThird = textThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by delegating to the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. With attachToParent true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(2131493124, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectionBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup and read after the block. For example, if the check box
    // and the first Flow exist but the second Flow is absent, id still holds 2131297115 when the
    // block exits, and that ID's name goes into the message.
    missingId: {
      id = 2131296581;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById only searches below the root, so the
      // root cannot be fetched through it.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = 2131297114;
      Flow flowFirst = ViewBindings.findChildViewById(rootView, id);
      if (flowFirst == null) {
        break missingId;
      }

      id = 2131297115;
      Flow flowSecond = ViewBindings.findChildViewById(rootView, id);
      if (flowSecond == null) {
        break missingId;
      }

      id = 2131297123;
      Flow flowThird = ViewBindings.findChildViewById(rootView, id);
      if (flowThird == null) {
        break missingId;
      }

      id = 2131297281;
      AppCompatImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = 2131297367;
      AppCompatImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = 2131298765;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = 2131298767;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = 2131298768;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = 2131298915;
      // The generic lookup result is cast on assignment, so a view that is not a QMUIAlphaTextView
      // under this ID throws ClassCastException here instead of being reported as missing.
      QMUIAlphaTextView alphaTextFirst = ViewBindings.findChildViewById(rootView, id);
      if (alphaTextFirst == null) {
        break missingId;
      }

      id = 2131298984;
      QMUIAlphaTextView alphaTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (alphaTextSecond == null) {
        break missingId;
      }

      id = 2131298993;
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = 2131299000;
      QMUISpanTouchFixTextView spanTextView = ViewBindings.findChildViewById(rootView, id);
      if (spanTextView == null) {
        break missingId;
      }

      id = 2131299079;
      TextView textFifth = ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      id = 2131299146;
      TextView textSixth = ViewBindings.findChildViewById(rootView, id);
      if (textSixth == null) {
        break missingId;
      }

      id = 2131299148;
      TextView textSeventh = ViewBindings.findChildViewById(rootView, id);
      if (textSeventh == null) {
        break missingId;
      }

      id = 2131299149;
      TextView textEighth = ViewBindings.findChildViewById(rootView, id);
      if (textEighth == null) {
        break missingId;
      }

      id = 2131299150;
      TextView textNinth = ViewBindings.findChildViewById(rootView, id);
      if (textNinth == null) {
        break missingId;
      }

      id = 2131299154;
      TextView textTenth = ViewBindings.findChildViewById(rootView, id);
      if (textTenth == null) {
        break missingId;
      }

      id = 2131299250;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast a second time for rootView. Both this cast and container point at the
      // same instance.
      return new DialogSelectionBinding((ConstraintLayout) rootView, alphaTextFirst,
          alphaTextSecond, checkBox, container, flowFirst, flowSecond, flowThird, imageFirst,
          closeImage, imageThird, divider, spanTextView, textEighth, textFifth, textFirst,
          textFourth, textNinth, textSecond, textSeventh, textSixth, textTenth, textThird);
    }
    // Reached only through a break. The resource name of the ID that failed is appended to a fixed
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
