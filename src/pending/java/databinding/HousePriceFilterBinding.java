package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for house_price_filter.xml: the views its users read.
 */
public final class HousePriceFilterBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View confirmView;

  @NonNull
  public final FrameLayout firstRow;

  @NonNull
  public final FrameLayout firstRowLayout;

  @NonNull
  public final TextView firstRowTitle;

  @NonNull
  public final TextView firstTitle;

  @NonNull
  public final FrameLayout secondRow;

  @NonNull
  public final FrameLayout secondRowLayout;

  @NonNull
  public final TextView secondRowTitle;

  @NonNull
  public final TextView secondTitle;

  private HousePriceFilterBinding(@NonNull ConstraintLayout rootView, @NonNull View confirmView, @NonNull FrameLayout firstRow, @NonNull FrameLayout firstRowLayout, @NonNull TextView firstRowTitle, @NonNull TextView firstTitle, @NonNull FrameLayout secondRow, @NonNull FrameLayout secondRowLayout, @NonNull TextView secondRowTitle, @NonNull TextView secondTitle) {
    this.rootView = rootView;
    this.confirmView = confirmView;
    this.firstRow = firstRow;
    this.firstRowLayout = firstRowLayout;
    this.firstRowTitle = firstRowTitle;
    this.firstTitle = firstTitle;
    this.secondRow = secondRow;
    this.secondRowLayout = secondRowLayout;
    this.secondRowTitle = secondRowTitle;
    this.secondTitle = secondTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HousePriceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HousePriceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.rendazo.sscm.R.layout.house_price_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HousePriceFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.rendazo.sscm.R.id.confirm_view;
      View confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.first_row;
      FrameLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.first_row_layout;
      FrameLayout firstRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstRowLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.first_row_title;
      TextView firstRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstRowTitle == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.first_title;
      TextView firstTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstTitle == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.second_row;
      FrameLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.second_row_layout;
      FrameLayout secondRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondRowLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.second_row_title;
      TextView secondRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondRowTitle == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.second_title;
      TextView secondTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondTitle == null) {
        break missingId;
      }
      return new HousePriceFilterBinding((ConstraintLayout) rootView, confirmView, firstRow, firstRowLayout, firstRowTitle, firstTitle, secondRow, secondRowLayout, secondRowTitle, secondTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
