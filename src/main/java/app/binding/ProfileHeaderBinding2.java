/*
 * Binds a profile header whose root is a BLConstraintLayout. It collects an avatar, a badge, an
 * image, two linear layouts, a fold layout, five text views and two divider views. inflate builds
 * the view tree from a layout resource and hands the root to bind. bind resolves thirteen children
 * one at a time and stops at the first one missing. The private constructor then stores the root
 * and all children in final fields, so a returned binding has no null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.qiyukf.unicorn.R;
import com.rendazo.sscm.ui.view.TextFoldLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileHeaderBinding2 implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * Each lookup result is cast to its field's type at assignment. A child with the right id but
   * another class throws ClassCastException rather than being reported as missing.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * A LinearLayoutCompat, unlike infoLayout, which is a plain LinearLayout, so the two ids must
   * point at views of those distinct classes.
   */
  @NonNull
  public final LinearLayoutCompat tagLayout;

  @NonNull
  public final TextFoldLayout foldLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView scoreText;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View topDivider;

  /**
   * Also typed as View; only its presence under the root is checked.
   */
  @NonNull
  public final View bottomDivider;

  private ProfileHeaderBinding2(@NonNull BLConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull AppCompatImageView badgeImage,
      @NonNull ImageView image, @NonNull LinearLayout infoLayout,
      @NonNull LinearLayoutCompat tagLayout, @NonNull TextFoldLayout foldLayout,
      @NonNull TextView nameText, @NonNull TextView ageText, @NonNull TextView genderText,
      @NonNull TextView cityText, @NonNull TextView scoreText, @NonNull View topDivider,
      @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.badgeImage = badgeImage;
    this.image = image;
    this.infoLayout = infoLayout;
    this.tagLayout = tagLayout;
    this.foldLayout = foldLayout;
    this.nameText = nameText;
    this.ageText = ageText;
    this.genderText = genderText;
    this.cityText = cityText;
    this.scoreText = scoreText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileHeaderBinding2 inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the header's layout_ attributes give no layout params until a container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileHeaderBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with false even when attaching, so its return value is the header root
    // that bind expects. addView handles attaching afterwards.
    View root = inflater.inflate(2131493212, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileHeaderBinding2 bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Thirteen lookups run in field order, from avatar through bottomDivider. The first null
    // leaves id at that view's id. For example, a missing cityText means nameText, ageText and
    // genderText were found and scoreText and both dividers were never searched.
    missingId: {
      id = 2131297277;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131297368;
      AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131297489;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131297626;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131297627;
      LinearLayoutCompat tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = 2131298629;
      TextFoldLayout foldLayout = ViewBindings.findChildViewById(rootView, id);
      if (foldLayout == null) {
        break missingId;
      }

      // This id comes from the imported R class while the others are literal ints;
      // findChildViewById treats both alike.
      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131299053;
      TextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = 2131299054;
      TextView genderText = ViewBindings.findChildViewById(rootView, id);
      if (genderText == null) {
        break missingId;
      }

      id = 2131299135;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = 2131299143;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      // The dividers come last, so a layout missing both reports only topDivider.
      id = 2131299292;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = 2131299312;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The root is cast to BLConstraintLayout only here, after every child lookup has passed.
      return new ProfileHeaderBinding2((BLConstraintLayout) rootView, avatar, badgeImage, image,
          infoLayout, tagLayout, foldLayout, nameText, ageText, genderText, cityText, scoreText,
          topDivider, bottomDivider);
    }
    // The message names one view per failure, so fixing several missing ids needs one run per id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
