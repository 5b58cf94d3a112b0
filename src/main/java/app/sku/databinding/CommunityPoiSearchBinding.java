/*
 * Gives typed access to the views of the sku_activity_community_poi_search layout. inflate builds
 * the view tree and bind finds five required children beneath a ConstraintLayout root: a search
 * container, an input, two cancel controls and a result list. If any id is absent, bind throws
 * before an instance exists, so every field of a returned binding is non-null.
 */
package app.sku.databinding;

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

import app.res.LayoutRes;
import app.res.ViewIds;

public final class CommunityPoiSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final EditText etInput;

  /**
   * Separate from tvCancel: each is required and found by its own id.
   */
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final TextView tvCancel;

  private CommunityPoiSearchBinding(@NonNull ConstraintLayout root,
                                    @NonNull ConstraintLayout clSearch, @NonNull EditText etInput,
                                    @NonNull ImageView ivCancel, @NonNull RecyclerView rvResult,
                                    @NonNull TextView tvCancel) {
    this.root = root;
    this.clSearch = clSearch;
    this.etInput = etInput;
    this.ivCancel = ivCancel;
    this.rvResult = rvResult;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommunityPoiSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityPoiSearchBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when a parent is given; the parent only supplies
    // LayoutParams, and addView below does any attaching.
    View root = inflater.inflate(LayoutRes.sku_activity_community_poi_search, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityPoiSearchBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Order matters only for the report: the first null lookup ends the search, so later missing
      // ids are not named.
      id = ViewIds.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = ViewIds.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = ViewIds.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = ViewIds.rv_result;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // rootView is cast, not checked; a root of another type throws ClassCastException rather
      // than the missing-view error.
      return new CommunityPoiSearchBinding((ConstraintLayout) rootView, clSearch, etInput, ivCancel,
              rvResult, tvCancel);
    }
    // id still holds the failed lookup's value, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
