/*
 * Binds a layout of a title bar, a recycler list and a round action button on a constraint layout
 * root. inflate creates the tree from a fixed layout resource and hands it to bind. bind resolves
 * the three children in order and throws with the first missing view's name. On success the
 * binding only carries the references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;
import com.rendazo.android.common.view.TitleView;
import com.rendazo.qmui.QMUIRoundButton;

public final class TitleListBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton actionBtn;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TitleView titleBar;

  private TitleListBinding3(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton actionBtn, @NonNull RecyclerView listView,
      @NonNull TitleView titleBar) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.listView = listView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleListBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Detached form: null parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleListBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root suitable layout params; adding it is done by hand, so the
    // returned view is the inflated root.
    View root = inflater.inflate(2131492923, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleListBinding3 bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = 2131296511;
      // The order is button, list, then title bar, and it decides which id is named when several
      // views are absent.
      QMUIRoundButton actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = 2131298273;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tl_title;
      TitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new TitleListBinding3((ConstraintLayout) rootView, actionBtn, listView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
