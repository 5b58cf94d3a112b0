// Stand-in for the Android Support Library's NestedScrollingChild (com.android.support:support-compat),
// which SmartRefreshLayout 2.1.0 (served un-jetified) tests views against: the AndroidX
// androidx.core.view.NestedScrollingChild under the old name. AndroidX views (RecyclerView, NestedScrollView)
// implement only the AndroidX type, so they don't pass this test; the kernel then finds their scroll state
// through View.canScrollVertically.
package android.support.v4.view;

public interface NestedScrollingChild extends androidx.core.view.NestedScrollingChild {
}
