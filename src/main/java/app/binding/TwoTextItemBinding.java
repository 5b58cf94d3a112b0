/*
 * Binds a layout with a ConstraintLayout root to two required TextViews. inflate creates the tree
 * and optionally attaches it to a parent. bind finds both labels by ID and either builds the
 * binding or throws naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoTextItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelTv1;

  @NonNull
  public final TextView labelTv2;

  private TwoTextItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelTv1,
      @NonNull TextView labelTv2) {
    this.rootView = rootView;
    this.labelTv1 = labelTv1;
    this.labelTv2 = labelTv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this three-argument overload exists. attachToRoot is false so that the layout root is
    // returned, and attachToParent=true needs a non-null parent.
    View root = inflater.inflate(2131493250, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoTextItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here with id holding its ID. If both labels are missing, labelTv1's ID
    // is reported because it is looked up first.
    missingId: {
      id = 2131298843;
      TextView labelTv1 = ViewBindings.findChildViewById(rootView, id);
      if (labelTv1 == null) {
        break missingId;
      }

      id = 2131299196;
      TextView labelTv2 = ViewBindings.findChildViewById(rootView, id);
      if (labelTv2 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after both lookups succeed.
      return new TwoTextItemBinding((ConstraintLayout) rootView, labelTv1, labelTv2);
    }
    // Converts the failed ID to its resource name. getResourceName throws
    // Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
