/*
 * Wraps the layout_recommend layout. inflate builds the tree and hands its root to bind, which
 * finds the LinearLayout ll_module and the SmartRefreshLayout by id. Both are kept with the
 * ConstraintLayout root in public fields. If either is missing, bind throws a NullPointerException
 * naming that id rather than returning a binding.
 */
package w6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout_recommend.xml: the views its users read.
 */
public final class LayoutRecommendBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llModule;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private LayoutRecommendBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llModule, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.llModule = llModule;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout's root as the result, which bind expects. A
    // given parent only supplies layout params until the addView below.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.layout_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendBinding bind(@NonNull View rootView) {
    int id;
    // If ll_module is absent, the block breaks at once with id holding ll_module. smart_refresh is
    // then never looked up, and the message names ll_module.
    missingId: {
      id = com.rendazo.sscm.R.id.ll_module;
      LinearLayout llModule = ViewBindings.findChildViewById(rootView, id);
      if (llModule == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }
      // The cast requires a ConstraintLayout root; another type throws ClassCastException here.
      return new LayoutRecommendBinding((ConstraintLayout) rootView, llModule, smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
