/*
 * Gives typed access to the surrounding-data header layout. inflate creates the tree detached and
 * passes it to bind, which requires a text view and a trigger view. The first absent one aborts
 * binding with an exception naming its ID. The root is exposed only through getRoot, as a
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import shop.R;

public final class SurroundingDataHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView surroundingDataTv;

  @NonNull
  public final View triggerView;

  private SurroundingDataHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView surroundingDataTv, @NonNull View triggerView) {
    this.rootView = rootView;
    this.surroundingDataTv = surroundingDataTv;
    this.triggerView = triggerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurroundingDataHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent giving only layout params. addView attaches it
    // when asked, and a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.shop_surrounding_data_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurroundingDataHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.surrounding_data_tv;
      AppCompatTextView surroundingDataTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (surroundingDataTv == null) {
        break missingId;
      }

      id = R.id.trigger_view;
      // triggerView is kept as a plain View, so this lookup cannot fail on a cast, only on
      // absence.
      View triggerView = ViewBindings.findChildViewById(rootView, id);
      if (triggerView == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both children are found. A wrongly typed root
      // therefore shows up as ClassCastException, not as a missing ID.
      return new SurroundingDataHeaderBinding((ConstraintLayout) rootView, surroundingDataTv,
          triggerView);
    }
    // Because id is set before each lookup, the message names surrounding_data_tv or trigger_view,
    // whichever was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
