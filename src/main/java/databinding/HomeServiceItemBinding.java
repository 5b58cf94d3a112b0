/*
 * Holds typed references to the six views of one service row from home_service_item: a picture and
 * five texts under a LinearLayout root. inflate creates the view tree and hands its root to bind,
 * which finds each view by id in a fixed order. A missing view ends bind with a
 * NullPointerException naming that id instead of producing a partly filled binding. Callers then
 * fill the views through the public final fields and place the row using getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendazo.sscm.R;

/**
 * Binding of home_service_item.xml: one service of the home service list (v7 HomeServiceAdapter): picture, business, stage tag, question, price and unit.
 */
public final class HomeServiceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvBusinessName;

  @NonNull
  public final TextView tvStageTag;

  @NonNull
  public final TextView tvStdQuestionName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUnitType;

  /**
   * Private, so every instance passes through the checks in bind; the fields cannot be reassigned
   * afterwards.
   */
  private HomeServiceItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPic, @NonNull TextView tvBusinessName, @NonNull TextView tvStageTag, @NonNull TextView tvStdQuestionName, @NonNull TextView tvPrice, @NonNull TextView tvUnitType) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvBusinessName = tvBusinessName;
    this.tvStageTag = tvStageTag;
    this.tvStdQuestionName = tvStdQuestionName;
    this.tvPrice = tvPrice;
    this.tvUnitType = tvUnitType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeServiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView below, so the returned
    // binding wraps the row and not the parent. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.home_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeServiceItemBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in field order. If both tv_stage_tag and tv_price are missing, the error
    // names tv_stage_tag, because it is checked first and the break skips the rest.
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_business_name;
      TextView tvBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessName == null) {
        break missingId;
      }

      id = R.id.tv_stage_tag;
      TextView tvStageTag = ViewBindings.findChildViewById(rootView, id);
      if (tvStageTag == null) {
        break missingId;
      }

      id = R.id.tv_std_question_name;
      TextView tvStdQuestionName = ViewBindings.findChildViewById(rootView, id);
      if (tvStdQuestionName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_unit_type;
      TextView tvUnitType = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitType == null) {
        break missingId;
      }

      // Reached only after all six views were found, so none of the constructor arguments is null.
      // The root must be a LinearLayout or the cast throws.
      return new HomeServiceItemBinding((LinearLayout) rootView, ivPic, tvBusinessName, tvStageTag, tvStdQuestionName, tvPrice, tvUnitType);
    }
    // Turns the last id tried into its resource name, so the exception text identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
