/*
 * Binds the sku_activity_community_poi_search layout to typed fields for its five child views.
 * inflate produces the root and passes it to bind. bind requires every listed child id to be
 * present below the root and throws a NullPointerException naming the first one it misses.
 */
package sku.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendazo.sscm.sku.IdRes;
import com.rendazo.sscm.sku.LayoutIds;

public final class CommunityPoiSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final TextView tvCancel;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private CommunityPoiSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull EditText etInput, @NonNull ImageView ivCancel,
      @NonNull RecyclerView rvResult, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.etInput = etInput;
    this.ivCancel = ivCancel;
    this.rvResult = rvResult;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityPoiSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityPoiSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root for bind. When attachToParent
    // is true, the root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.sku_activity_community_poi_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityPoiSearchBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name below.
    int id;
    // Each failed check breaks here with id left at the failing lookup. For example, a missing
    // iv_cancel stops the search before rv_result and tv_cancel are tried.
    missingId: {
      id = IdRes.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = IdRes.et_input;
      // The result type is inferred from the variable, so a view with et_input that is not an
      // EditText throws ClassCastException rather than the missing-view error.
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = IdRes.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = IdRes.rv_result;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      id = IdRes.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout happens only now, so a root of another type fails
      // here with ClassCastException.
      return new CommunityPoiSearchBinding((ConstraintLayout) rootView, clSearch, etInput, ivCancel,
          rvResult, tvCancel);
    }
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
