/*
 * Holds typed references to the required child views of a list item layout whose root is a
 * ConstraintLayout. Callers pass in a view they have already inflated, and bind is the only way to
 * get an instance. bind looks each child up by resource id in a fixed order. It then either hands
 * all of them, with the root, to the private constructor, or stops at the first lookup that
 * returns null and throws a NullPointerException naming that resource. After construction the
 * public fields and getRoot never change.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;
import com.rendazo.android.common.view.RoundImageView;

/**
 * Every view field is final and set once in the constructor, so a binding stays tied to the one
 * view tree it was built from; binding another item view means calling bind again and getting a
 * new object.
 */
public final class ListItemBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind casts the incoming view to ConstraintLayout
   * before storing it, so a root of any other class fails with ClassCastException before
   * construction.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout headerLayout;

  /**
   * Each Flow, like every other field, is looked up by its own id in bind and is guaranteed
   * non-null once the binding exists.
   */
  public final Flow flowA;

  public final Flow flowB;

  public final Flow flowC;

  public final Flow flowD;

  public final Flow flowE;

  public final AppCompatImageView imageOne;

  public final AppCompatImageView imageTwo;

  public final AppCompatImageView imageThree;

  public final AppCompatImageView imageFour;

  /**
   * RoundImageView comes from a shared view library; the generic return of findChildViewById is
   * cast on assignment, so a view of another class under that id throws ClassCastException inside
   * bind.
   */
  public final RoundImageView avatarImage;

  public final AppCompatImageView typeImage;

  public final ImageView badgeIcon;

  public final ConstraintLayout itemLayoutOne;

  public final ConstraintLayout itemLayoutTwo;

  public final ConstraintLayout itemLayoutThree;

  public final TextView labelA;

  public final TextView labelB;

  public final AppCompatTextView subtitleText;

  public final TextView titleText;

  public final TextView labelC;

  public final TextView labelD;

  public final TextView labelE;

  public final TextView labelF;

  public final TextView labelG;

  public final TextView labelH;

  public final TextView labelI;

  public final View dividerOne;

  public final View dividerTwo;

  private ListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull Flow flowA, @NonNull Flow flowB,
      @NonNull Flow flowC, @NonNull Flow flowD, @NonNull Flow flowE,
      @NonNull AppCompatImageView imageOne, @NonNull AppCompatImageView imageTwo,
      @NonNull AppCompatImageView imageThree, @NonNull AppCompatImageView imageFour,
      @NonNull RoundImageView avatarImage, @NonNull AppCompatImageView typeImage,
      @NonNull ImageView badgeIcon, @NonNull ConstraintLayout itemLayoutOne,
      @NonNull ConstraintLayout itemLayoutTwo, @NonNull ConstraintLayout itemLayoutThree,
      @NonNull TextView labelA, @NonNull TextView labelB, @NonNull AppCompatTextView subtitleText,
      @NonNull TextView titleText, @NonNull TextView labelC, @NonNull TextView labelD,
      @NonNull TextView labelE, @NonNull TextView labelF, @NonNull TextView labelG,
      @NonNull TextView labelH, @NonNull TextView labelI, @NonNull View dividerOne,
      @NonNull View dividerTwo) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.flowA = flowA;
    this.flowB = flowB;
    this.flowC = flowC;
    this.flowD = flowD;
    this.flowE = flowE;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.avatarImage = avatarImage;
    this.typeImage = typeImage;
    this.badgeIcon = badgeIcon;
    this.itemLayoutOne = itemLayoutOne;
    this.itemLayoutTwo = itemLayoutTwo;
    this.itemLayoutThree = itemLayoutThree;
    this.labelA = labelA;
    this.labelB = labelB;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.labelC = labelC;
    this.labelD = labelD;
    this.labelE = labelE;
    this.labelF = labelF;
    this.labelG = labelG;
    this.labelH = labelH;
    this.labelI = labelI;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, already cast, so anything a caller does with the root
    // acts on the exact tree these fields point into.
    return rootView;
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // id is declared outside the labeled block so the error lines after it can still read it; each
    // break leaves the block with id set to the lookup that just failed, skipping the return.
    missingId: {
      id = 2131296681;
      // findChildViewById searches the views beneath rootView, so the order of these lookups
      // decides which child is reported when several are absent.
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131297054;
      Flow flowA = ViewBindings.findChildViewById(rootView, id);
      // Example: if headerLayout is found but this lookup returns null, the break fires with id
      // still holding flowA's id, and the thrown message names that resource.
      if (flowA == null) {
        break missingId;
      }

      id = 2131297086;
      Flow flowB = ViewBindings.findChildViewById(rootView, id);
      if (flowB == null) {
        break missingId;
      }

      id = 2131297098;
      Flow flowC = ViewBindings.findChildViewById(rootView, id);
      if (flowC == null) {
        break missingId;
      }

      id = 2131297102;
      Flow flowD = ViewBindings.findChildViewById(rootView, id);
      if (flowD == null) {
        break missingId;
      }

      id = 2131297114;
      Flow flowE = ViewBindings.findChildViewById(rootView, id);
      if (flowE == null) {
        break missingId;
      }

      id = 2131297205;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131297218;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = 2131297219;
      AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = 2131297220;
      AppCompatImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      // Here id comes from a constant in the imported R class instead of a literal; the lookup and
      // the failure handling are the same as for the numeric ids.
      id = R.id.iv_image;
      RoundImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131297443;
      AppCompatImageView typeImage = ViewBindings.findChildViewById(rootView, id);
      if (typeImage == null) {
        break missingId;
      }

      id = 2131297444;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = 2131297748;
      ConstraintLayout itemLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutOne == null) {
        break missingId;
      }

      id = 2131297749;
      ConstraintLayout itemLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutTwo == null) {
        break missingId;
      }

      id = 2131297750;
      ConstraintLayout itemLayoutThree = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutThree == null) {
        break missingId;
      }

      id = 2131297751;
      TextView labelA = ViewBindings.findChildViewById(rootView, id);
      if (labelA == null) {
        break missingId;
      }

      id = 2131298674;
      TextView labelB = ViewBindings.findChildViewById(rootView, id);
      if (labelB == null) {
        break missingId;
      }

      id = 2131298809;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131299028;
      TextView labelC = ViewBindings.findChildViewById(rootView, id);
      if (labelC == null) {
        break missingId;
      }

      id = 2131299029;
      TextView labelD = ViewBindings.findChildViewById(rootView, id);
      if (labelD == null) {
        break missingId;
      }

      id = 2131299122;
      TextView labelE = ViewBindings.findChildViewById(rootView, id);
      if (labelE == null) {
        break missingId;
      }

      id = 2131299123;
      TextView labelF = ViewBindings.findChildViewById(rootView, id);
      if (labelF == null) {
        break missingId;
      }

      id = 2131299124;
      TextView labelG = ViewBindings.findChildViewById(rootView, id);
      if (labelG == null) {
        break missingId;
      }

      id = 2131299125;
      TextView labelH = ViewBindings.findChildViewById(rootView, id);
      if (labelH == null) {
        break missingId;
      }

      id = 2131299126;
      TextView labelI = ViewBindings.findChildViewById(rootView, id);
      if (labelI == null) {
        break missingId;
      }

      id = 2131299269;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = 2131299270;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups succeeded; the cast of rootView to
      // ConstraintLayout throws ClassCastException if the root is some other view type.
      return new ListItemBinding((ConstraintLayout) rootView, headerLayout, flowA, flowB, flowC,
          flowD, flowE, imageOne, imageTwo, imageThree, imageFour, avatarImage, typeImage,
          badgeIcon, itemLayoutOne, itemLayoutTwo, itemLayoutThree, labelA, labelB, subtitleText,
          titleText, labelC, labelD, labelE, labelF, labelG, labelH, labelI, dividerOne,
          dividerTwo);
    }
    // Only reached through a break; getResourceName turns the integer id into its full resource
    // name for the message, and itself throws Resources.NotFoundException if the id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException, so a caller can tell it apart from
    // other null errors only by this message prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
