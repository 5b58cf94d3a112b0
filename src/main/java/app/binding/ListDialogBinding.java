/*
 * Binds seven views of a ConstraintLayout-rooted layout: an inner layout, two images, a
 * divider-like plain View, a RecyclerView and two text views. An instance comes either from
 * inflate, which inflates the layout and then calls bind, or from bind on an existing view. bind
 * looks up each child in a fixed order and throws a NullPointerException with the resource name of
 * the first missing one. On success it casts the root and keeps all references in final fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;

public final class ListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the id layout1, not from an id named layout, so renaming the field does not change
   * which view is found.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView ivClose;

  /**
   * Held as a plain View, so any widget type under the id line is accepted without a cast failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView updateTime;

  private ListDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
      @NonNull ImageView ivClose, @NonNull View line, @NonNull ImageView refreshButton,
      @NonNull RecyclerView rvList, @NonNull TextView tvTitle, @NonNull TextView updateTime) {
    this.rootView = rootView;
    this.layout = layout;
    this.ivClose = ivClose;
    this.line = line;
    this.refreshButton = refreshButton;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
    this.updateTime = updateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller adds the returned root to a container.
   */
  @NonNull
  public static ListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; the next step attaches only when asked, and
    // then parent must be non-null.
    View root = inflater.inflate(2131493115, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDialogBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order, so only the first missing id is reported.
      id = R.id.layout1;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = com.qiyukf.unicorn.R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      ImageView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.update_time;
      TextView updateTime = ViewBindings.findChildViewById(rootView, id);
      if (updateTime == null) {
        break missingId;
      }

      // The root cast comes last, after every lookup has passed.
      return new ListDialogBinding((ConstraintLayout) rootView, layout, ivClose, line,
          refreshButton, rvList, tvTitle, updateTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
