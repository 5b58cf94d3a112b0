/*
 * Inflates or wraps the layout im_rv_conversation_empty_layout and keeps its LinearLayout root
 * plus an ImageView and a TextView found under it. inflate builds the tree and passes it to bind.
 * bind resolves both ids and throws a NullPointerException naming the first missing one.
 */
package im.ui;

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

import com.rendazo.sscm.im.Id;
import com.rendazo.sscm.im.ImLayout;

public final class ConversationEmptyBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final TextView tvNoData;

  private ConversationEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoData,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ImLayout.im_rv_conversation_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationEmptyBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block stands in for nested ifs. Any break skips the return and falls to the
    // throw below, with id still holding the id that was not found.
    missingId: {
      id = Id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = Id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new ConversationEmptyBinding((LinearLayout) rootView, ivNoData, tvNoData);
    }
    // Java accepts this use of id because each break comes after an assignment to it. Label names
    // and local variable names live in separate namespaces, so missingId can name both.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
