/*
 * Holds typed references to the views of home_item_user_topic_picker: a flag image, a RecyclerView
 * list and two texts under a ConstraintLayout root. Inflating goes through inflate, which calls
 * bind on the new root; bind can also wrap a root inflated elsewhere. Each of the four ids is
 * looked up in order, and the first one not found aborts construction with a NullPointerException
 * that names it. R is referred to by its full package name instead of an import.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for home_item_user_topic_picker.xml: the views its users read.
 */
public final class HomeItemUserTopicPickerBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFlag;

  /**
   * Nothing here sets an adapter or layout manager on the list; the code holding the binding has
   * to configure it.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTips;

  private HomeItemUserTopicPickerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFlag, @NonNull RecyclerView rvList, @NonNull TextView tvName, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.rvList = rvList;
    this.tvName = tvName;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemUserTopicPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemUserTopicPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself. A true
    // attachToParent then adds that root to the parent, which must not be null in that case.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.home_item_user_topic_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemUserTopicPickerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the view being sought, which is what the
    // message below reports.
    missingId: {
      id = com.rendazo.sscm.R.id.iv_flag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }
      // Casts the root to ConstraintLayout, so a layout whose root is another type fails here with
      // ClassCastException.
      return new HomeItemUserTopicPickerBinding((ConstraintLayout) rootView, ivFlag, rvList, tvName, tvTips);
    }
    // getResourceName gives the id in the form package:id/name, so a missing tips text yields a
    // message ending in id/tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
