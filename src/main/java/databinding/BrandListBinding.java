/*
 * With no child ids to resolve, bind reduces to a null guard and a cast, and both inflate
 * overloads end there. The binding carries only its root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendazo.sscm.R;

/**
 * Binding of brand_list.xml: one page of the hot-brand banner (HomeHotBrandProvider), a vertical list the brands are added to. The layout is one LinearLayout.
 */
public final class BrandListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BrandListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Here parent supplies layout params only; attaching waits for the check below.
    View root = inflater.inflate(R.layout.brand_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandListBinding bind(@NonNull View rootView) {
    // An explicit guard, since there is no lookup that would otherwise fail. It reports the
    // parameter name rather than an id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast fails with ClassCastException if the inflated root is not a LinearLayout.
    return new BrandListBinding((LinearLayout) rootView);
  }
}
