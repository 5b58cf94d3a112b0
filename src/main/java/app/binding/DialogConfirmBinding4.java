/*
 * Holds typed references to the views of one dialog layout. inflate builds the view tree from a
 * layout resource and passes its root to bind. bind finds each required child by id and hands them
 * all to the private constructor. Instances come only from bind, so every public field is set once
 * and is non-null. rootView and container are the same ConstraintLayout.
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

public final class DialogConfirmBinding4 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child lookup: bind fills this with the root view itself, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView confirmButton;

  private DialogConfirmBinding4(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView closeIcon,
      @NonNull RecyclerView recycler, @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.container = container;
    this.closeIcon = closeIcon;
    this.recycler = recycler;
    this.title = title;
    this.subtitle = subtitle;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding4 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container builds the root's layout params, so its layout_ attributes
    // take effect only once something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because inflating with true would return the parent
    // rather than the new root. Passing the parent still lets the root's layout params be built
    // from its attributes; addView then attaches it.
    View root = inflater.inflate(2131492988, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding4 bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    ConstraintLayout container = (ConstraintLayout) rootView;
    // The root cast above runs before any lookup, so a root of another type fails with
    // ClassCastException rather than with the missing-view message.
    int id;
    // Each step stores its id before searching. A null result breaks out of this block with id
    // still naming that view, so later lookups are skipped and only a full set reaches the
    // constructor.
    missingId: {
      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = 2131298133;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131298736;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131299154;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      return new DialogConfirmBinding4((ConstraintLayout) rootView, container, closeIcon, recycler,
          title, subtitle, confirmButton);
    }
    // For example, with the close icon absent, id is still R.id.iv_close, and the message ends
    // with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
