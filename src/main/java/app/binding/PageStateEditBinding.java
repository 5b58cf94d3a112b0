/*
 * Binds an editing screen. Under a ConstraintLayout root it holds a title bar, an action text, an
 * input field, a page state container, two RecyclerViews, three texts and a divider. Both inflate
 * overloads create the tree and pass it to bind, which finds each child by id in a fixed order.
 * The first child not found stops the lookups and raises a NullPointerException naming its
 * resource. Otherwise bind returns a binding whose final fields never change afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.android.common.view.TitleView;
import com.rendazo.qmui.helper.QMUIAlphaTextView;

public final class PageStateEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIAlphaTextView actionText;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final PageStateLayout pageState;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final View divider;

  /**
   * Only bind calls this, passing views already checked for null. Arguments of the same type, such
   * as the two lists or the three texts, must stay in field order, because swapping them would
   * still compile.
   */
  private PageStateEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIAlphaTextView actionText, @NonNull ConstraintLayout firstLayout,
      @NonNull ConstraintLayout secondLayout, @NonNull EditText editText,
      @NonNull PageStateLayout pageState, @NonNull RecyclerView firstList,
      @NonNull RecyclerView secondList, @NonNull TitleView titleView,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView, @NonNull View divider) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.editText = editText;
    this.pageState = pageState;
    this.firstList = firstList;
    this.secondList = secondList;
    this.titleView = titleView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageStateEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attachment, so the root carries no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageStateEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params during inflation. Attaching is the
    // separate step below, which needs a non-null parent.
    View root = inflater.inflate(2131493398, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attachment, so a missing child throws even though the root may already sit in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static PageStateEditBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // MultiListLayoutBinding uses the same id value for its first button. Each binding searches
      // only its own tree, so the shared value causes no clash.
      id = 2131296542;
      // The lookup's generic result is cast to the declared type on assignment. A view with this
      // id but of another class fails here with ClassCastException, not with the missing-view
      // message.
      QMUIAlphaTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = 2131296660;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = 2131296760;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = 2131296960;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = 2131297564;
      PageStateLayout pageState = ViewBindings.findChildViewById(rootView, id);
      if (pageState == null) {
        break missingId;
      }

      id = 2131298271;
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = 2131298282;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = R.id.tl_title;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Ids from the shared R class and plain numeric ids are treated alike, since only the int
      // value reaches the lookup.
      id = R.id.tv_desc;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131298892;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = 2131299046;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = 2131299346;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new PageStateEditBinding((ConstraintLayout) rootView, actionText, firstLayout,
          secondLayout, editText, pageState, firstList, secondList, titleView, firstTextView,
          secondTextView, thirdTextView, divider);
    }
    // Only a break reaches this line, with id set to the failing lookup; getResourceName turns it
    // into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
