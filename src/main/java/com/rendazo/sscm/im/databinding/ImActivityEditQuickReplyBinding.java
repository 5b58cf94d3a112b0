/*
 * Binds the quick reply editor's layout: a LinearLayout root holding a title bar, a text field and
 * a save button. Use inflate to build the views, or bind for a view that already exists. bind
 * looks up each child by id and fails at once if one is absent, so the public fields are never
 * null.
 */
package com.rendazo.sscm.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.rendazo.android.common.view.TitleView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for im_activity_edit_quick_reply.xml: the quick reply editor (EditQuickReplyActivity).
 */
public final class ImActivityEditQuickReplyBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final Button btSave;

  private ImActivityEditQuickReplyBinding(@NonNull LinearLayout rootView, @NonNull TitleView titleBar, @NonNull EditText etContent, @NonNull Button btSave) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.etContent = etContent;
    this.btSave = btSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityEditQuickReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityEditQuickReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attachToRoot false and attaches by hand afterwards, so the root
    // returned is the layout itself. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.im_activity_edit_quick_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityEditQuickReplyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break then leaves the id of the first missing
    // view for the error below.
    missingId: {
      id = com.rendazo.sscm.R.id.title_bar;
      TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.bt_save;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so bind throws a ClassCastException for a view of
      // another type.
      return new ImActivityEditQuickReplyBinding((LinearLayout) rootView, titleBar, etContent, btSave);
    }
    // This is reached only through a break. It turns the missing id into its resource name, for
    // example "…:id/et_content", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
