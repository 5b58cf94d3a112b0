/*
 * Gives typed access to the views of one layout. inflate loads the layout resource, attaches it
 * only on request, and hands the root to bind. bind looks up five children by id in a fixed order.
 * It then either builds the binding from them or throws, naming the first id it could not find.
 * Every field is final and set once, so a binding always points at the view tree it was built
 * from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rendazo.sscm.ui.view.ImageIndicatorView;
import com.rendazo.sscm.ui.view.NestedScrollableHost;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BannerBinding implements ViewBinding {
  /**
   * The very object bind received, cast to ConstraintLayout; getRoot hands it back unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageIndicatorView indicator;

  @NonNull
  public final RecyclerView rvIntro;

  @NonNull
  public final NestedScrollableHost scrollHost;

  @NonNull
  public final View vBottomMask;

  /**
   * Constructor order follows lookup order. vBottomMask and bottomDivider share a type, so swapping
   * them here would compile unnoticed.
   */
  private BannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageIndicatorView indicator, @NonNull NestedScrollableHost scrollHost,
      @NonNull RecyclerView rvIntro, @NonNull View vBottomMask,
      @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.scrollHost = scrollHost;
    this.rvIntro = rvIntro;
    this.vBottomMask = vBottomMask;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root rather than the parent, while a
    // non-null parent still supplies layout params; attaching is done below instead.
    View root = inflater.inflate(2131492967, parent, false);
    // attachToParent true requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Every break skips the return and lands on the throw, so code after this block runs only when
    // a view is missing.
    missingId: {
      id = 2131297231;
      ImageIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = 2131297927;
      NestedScrollableHost scrollHost = ViewBindings.findChildViewById(rootView, id);
      if (scrollHost == null) {
        break missingId;
      }

      id = 2131298242;
      RecyclerView rvIntro = ViewBindings.findChildViewById(rootView, id);
      if (rvIntro == null) {
        break missingId;
      }

      id = 2131299257;
      View vBottomMask = ViewBindings.findChildViewById(rootView, id);
      if (vBottomMask == null) {
        break missingId;
      }

      id = 2131299313;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new BannerBinding((ConstraintLayout) rootView, indicator, scrollHost, rvIntro,
          vBottomMask, bottomDivider);
    }
    // id still holds the failed lookup's value: if indicator and scrollHost are found but rvIntro
    // is not, this resolves the third id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
