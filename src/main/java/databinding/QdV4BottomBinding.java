/*
 * Binds the qd_v4_map_bottom layout: a LinearLayout root with a name TextView, a VIP icon, the
 * title, description and RecyclerView of a data-compare block, and five tool ImageViews. inflate
 * builds the view tree and hands its root to bind. bind resolves ten ids in declaration order and
 * stops at the first absent one. The resulting object only holds these references and does nothing
 * to the views when it is created.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendazo.sscm.R;

/**
 * Binding for the bottom panel of the V4 data map: member report entry, data compare list and the five tool icons.
 */
public final class QdV4BottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPoiName;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvTitleDataCompare;

  @NonNull
  public final TextView tvDescDataCompare;

  /**
   * Only the RecyclerView itself is bound; its adapter and layout manager are left for the caller
   * to set.
   */
  @NonNull
  public final RecyclerView rvDataCompare;

  /**
   * The five tool icons are separate fields, not an array, so code that treats them the same way
   * has to list each one by name.
   */
  @NonNull
  public final ImageView ivTool1;

  @NonNull
  public final ImageView ivTool2;

  @NonNull
  public final ImageView ivTool3;

  @NonNull
  public final ImageView ivTool4;

  @NonNull
  public final ImageView ivTool5;

  private QdV4BottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPoiName,
      @NonNull ImageView ivVip,
      @NonNull TextView tvTitleDataCompare,
      @NonNull TextView tvDescDataCompare,
      @NonNull RecyclerView rvDataCompare,
      @NonNull ImageView ivTool1,
      @NonNull ImageView ivTool2,
      @NonNull ImageView ivTool3,
      @NonNull ImageView ivTool4,
      @NonNull ImageView ivTool5) {
    this.rootView = rootView;
    this.tvPoiName = tvPoiName;
    this.ivVip = ivVip;
    this.tvTitleDataCompare = tvTitleDataCompare;
    this.tvDescDataCompare = tvDescDataCompare;
    this.rvDataCompare = rvDataCompare;
    this.ivTool1 = ivTool1;
    this.ivTool2 = ivTool2;
    this.ivTool3 = ivTool3;
    this.ivTool4 = ivTool4;
    this.ivTool5 = ivTool5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QdV4BottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate with a null parent and no attach: the root is detached and gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QdV4BottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is never passed on to the inflater, so the returned view is always the layout
    // root that bind needs. When it is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.qd_v4_map_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every bound view is required; the first one missing is named in the thrown exception.
   */
  @NonNull
  public static QdV4BottomBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, and after a break it still holds that id. For
    // example, with tvPoiName and ivVip found but tvTitleDataCompare missing, the message names
    // tvTitleDataCompare.
    int id;
    missingId: {
      id = R.id.tvPoiName;
      TextView tvPoiName = ViewBindings.findChildViewById(rootView, id);
      if (tvPoiName == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tvTitleDataCompare;
      TextView tvTitleDataCompare = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDataCompare == null) {
        break missingId;
      }

      id = R.id.tvDescDataCompare;
      TextView tvDescDataCompare = ViewBindings.findChildViewById(rootView, id);
      if (tvDescDataCompare == null) {
        break missingId;
      }

      id = R.id.rvDataCompare;
      RecyclerView rvDataCompare = ViewBindings.findChildViewById(rootView, id);
      if (rvDataCompare == null) {
        break missingId;
      }

      id = R.id.ivTool1;
      ImageView ivTool1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTool1 == null) {
        break missingId;
      }

      id = R.id.ivTool2;
      ImageView ivTool2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTool2 == null) {
        break missingId;
      }

      id = R.id.ivTool3;
      ImageView ivTool3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTool3 == null) {
        break missingId;
      }

      id = R.id.ivTool4;
      ImageView ivTool4 = ViewBindings.findChildViewById(rootView, id);
      if (ivTool4 == null) {
        break missingId;
      }

      id = R.id.ivTool5;
      ImageView ivTool5 = ViewBindings.findChildViewById(rootView, id);
      if (ivTool5 == null) {
        break missingId;
      }

      // Because of the LinearLayout cast, a root of any other type fails with ClassCastException
      // even when every child is present.
      return new QdV4BottomBinding((LinearLayout) rootView, tvPoiName, ivVip, tvTitleDataCompare, tvDescDataCompare, rvDataCompare, ivTool1, ivTool2, ivTool3, ivTool4, ivTool5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
