// Stand-in for the Android Support Library's NestedScrollingParent (com.android.support:support-compat),
// which SmartRefreshLayout 2.1.0 (served un-jetified) names as a supertype and tests views against: the
// AndroidX androidx.core.view.NestedScrollingParent under the old name. android.view.ViewGroup already
// carries every one of these methods, so SmartRefreshLayout implements them as it is. AndroidX views
// implement only the AndroidX type, so they don't pass the kernel's test.
package android.support.v4.view;

import android.view.View;

public interface NestedScrollingParent extends androidx.core.view.NestedScrollingParent {
    boolean onStartNestedScroll(View child, View target, int nestedScrollAxes);

    void onNestedScrollAccepted(View child, View target, int nestedScrollAxes);

    void onStopNestedScroll(View target);

    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed);

    void onNestedPreScroll(View target, int dx, int dy, int[] consumed);

    boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed);

    boolean onNestedPreFling(View target, float velocityX, float velocityY);

    int getNestedScrollAxes();
}
