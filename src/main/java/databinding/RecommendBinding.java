/*
 * Wraps the recommend layout: a ConstraintLayout root holding a back-to-top TextView, a
 * PageStateLayout, the rv_questions RecyclerView, both a SmartRefreshLayout and a
 * SwipeRefreshLayout, and a tip TextView. Inflation delegates to bind, which finds the six views
 * by id in a fixed order. It either returns a binding holding all of them or throws a
 * NullPointerException carrying the missing resource name. Every field is final and checked before
 * construction, so callers can use the fields without null checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.rendazo.android.common.view.PageStateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for recommend.xml: the views its users read.
 */
public final class RecommendBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnToTop;

  @NonNull
  public final PageStateLayout pageStateLayout;

  @NonNull
  public final RecyclerView rvQuestions;

  /**
   * Both refresh containers are required and bound independently of each other; which one drives
   * refreshing is left to the caller.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvTipNew;

  private RecommendBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnToTop, @NonNull PageStateLayout pageStateLayout, @NonNull RecyclerView rvQuestions, @NonNull SmartRefreshLayout smartRefresh, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvTipNew) {
    this.rootView = rootView;
    this.btnToTop = btnToTop;
    this.pageStateLayout = pageStateLayout;
    this.rvQuestions = rvQuestions;
    this.smartRefresh = smartRefresh;
    this.swipeRefresh = swipeRefresh;
    this.tvTipNew = tvTipNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // A shorthand for a detached root, equivalent to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attach to false keeps the return value the layout root, which bind expects; here
    // parent only shapes the layout params.
    View root = inflater.inflate(com.rendazo.sscm.R.layout.recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching, so the fall-through after the block always reports
    // the view whose search just failed.
    missingId: {
      id = com.rendazo.sscm.R.id.btn_to_top;
      TextView btnToTop = ViewBindings.findChildViewById(rootView, id);
      if (btnToTop == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.page_state_layout;
      PageStateLayout pageStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageStateLayout == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.rv_questions;
      RecyclerView rvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestions == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }
      id = com.rendazo.sscm.R.id.tv_tip_new;
      TextView tvTipNew = ViewBindings.findChildViewById(rootView, id);
      if (tvTipNew == null) {
        break missingId;
      }
      // The cast to ConstraintLayout succeeds only when the layout root has that type.
      return new RecommendBinding((ConstraintLayout) rootView, btnToTop, pageStateLayout, rvQuestions, smartRefresh, swipeRefresh, tvTipNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
