/*
 * Binds a small item layout to typed references: a round button, an icon and two labels under a
 * ConstraintLayout root. The inflate overloads build the tree and pass it to bind. bind looks up
 * the four children in order and throws naming the first missing one, so a returned binding always
 * has every reference set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.qmui.QMUIRoundButton;

public final class RoundButtonItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Exposed as btAsk, while the constructor and bind call it actionButton; both names refer to the
   * same view.
   */
  public final QMUIRoundButton btAsk;

  public final ImageView iconImage;

  public final TextView firstLabel;

  public final TextView secondLabel;

  private RoundButtonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton actionButton, @NonNull ImageView iconImage,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel) {
    this.rootView = rootView;
    this.btAsk = actionButton;
    this.iconImage = iconImage;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. addView below attaches the root,
    // and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(2131493226, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundButtonItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by resource name below.
    int id;
    missingId: {
      id = 2131296504;
      QMUIRoundButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131297371;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131298747;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = 2131298844;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      // Arguments follow the constructor order, button first. The root is cast unchecked, so a
      // root that is not a ConstraintLayout throws ClassCastException only after all four lookups
      // pass.
      return new RoundButtonItemBinding((ConstraintLayout) rootView, actionButton, iconImage,
          firstLabel, secondLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
