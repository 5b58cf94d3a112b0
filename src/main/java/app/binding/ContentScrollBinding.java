/*
 * Binds a scrollable content layout to typed references for a height-capped nested scroll view, a
 * span-touch text view and two plain text views under a ConstraintLayout root. The inflate
 * overloads build the tree and pass it to bind. bind finds each child in a fixed order, starting
 * with the scroll view, and throws naming the first one it cannot find. Only a binding whose four
 * child references are all non-null is ever constructed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;
import com.rendazo.qmui.helper.QMUISpanTouchFixTextView;
import com.rendazo.sscm.ui.view.MaxHeightNestedScrollView;

public final class ContentScrollBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final QMUISpanTouchFixTextView richText;

  public final TextView contentText;

  public final MaxHeightNestedScrollView scrollView;

  public final TextView noteText;

  /**
   * Parameters arrive in lookup order, scroll view first, which differs from field order. The call
   * in bind must follow this parameter list, and the two TextView arguments could be swapped
   * without a compile error.
   */
  private ContentScrollBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaxHeightNestedScrollView scrollView,
      @NonNull QMUISpanTouchFixTextView richText, @NonNull TextView contentText,
      @NonNull TextView noteText) {
    this.rootView = rootView;
    this.richText = richText;
    this.contentText = contentText;
    this.scrollView = scrollView;
    this.noteText = noteText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params. The root joins it solely
    // through addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(2131493132, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentScrollBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by resource name below.
    int id;
    missingId: {
      id = 2131297904;
      MaxHeightNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131298620;
      QMUISpanTouchFixTextView richText = ViewBindings.findChildViewById(rootView, id);
      if (richText == null) {
        break missingId;
      }

      // This id comes from the imported R class rather than a literal, so the layout must give the
      // content text that shared id.
      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = 2131299153;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The unchecked cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ContentScrollBinding((ConstraintLayout) rootView, scrollView, richText,
          contentText, noteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
