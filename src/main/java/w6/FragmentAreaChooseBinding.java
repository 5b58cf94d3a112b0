/*
 * Turns the inflated step bar into an object with typed references to its step icons. inflate
 * creates the view tree without attaching it, adds it to a parent on request, and always ends in
 * bind. bind looks the icons up in order, ivStep1 to ivStep5, and builds the binding only when
 * each lookup succeeds.
 */
package w6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendazo.sscm.R;

/**
 * Binding for the area-choose step bar of the surroundings survey (AreaChooseFragment): five step icons.
 */
public final class FragmentAreaChooseBinding implements ViewBinding {
  /**
   * The LinearLayout root returned by getRoot; bind casts the root it is given to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five icon fields are non-null in every instance, since the private constructor is reached
   * only after bind finds each one.
   */
  @NonNull
  public final ImageView ivStep1;

  @NonNull
  public final ImageView ivStep2;

  @NonNull
  public final ImageView ivStep3;

  @NonNull
  public final ImageView ivStep4;

  @NonNull
  public final ImageView ivStep5;

  private FragmentAreaChooseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStep1,
      @NonNull ImageView ivStep2,
      @NonNull ImageView ivStep3,
      @NonNull ImageView ivStep4,
      @NonNull ImageView ivStep5) {
    this.rootView = rootView;
    this.ivStep1 = ivStep1;
    this.ivStep2 = ivStep2;
    this.ivStep3 = ivStep3;
    this.ivStep4 = ivStep4;
    this.ivStep5 = ivStep5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAreaChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAreaChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, is used only for the root's layout params; attaching is left to the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_area_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every bound view is required; the first one missing is named in the thrown exception.
   */
  @NonNull
  public static FragmentAreaChooseBinding bind(@NonNull View rootView) {
    // Left holding the id of the lookup that failed. For example, when ivStep1 and ivStep2 are
    // found but ivStep3 is not, it holds R.id.ivStep3, so the message names ivStep3, and ivStep4
    // and ivStep5 are never looked up.
    int id;
    missingId: {
      id = R.id.ivStep1;
      ImageView ivStep1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep1 == null) {
        break missingId;
      }

      id = R.id.ivStep2;
      ImageView ivStep2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep2 == null) {
        break missingId;
      }

      id = R.id.ivStep3;
      ImageView ivStep3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep3 == null) {
        break missingId;
      }

      id = R.id.ivStep4;
      ImageView ivStep4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep4 == null) {
        break missingId;
      }

      id = R.id.ivStep5;
      ImageView ivStep5 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep5 == null) {
        break missingId;
      }

      return new FragmentAreaChooseBinding((LinearLayout) rootView, ivStep1, ivStep2, ivStep3, ivStep4, ivStep5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
