// Stand-in for the Android Support Library's ScrollingView (com.android.support:support-compat), which
// SmartRefreshLayout 2.1.0 (served un-jetified) tests views against: the AndroidX
// androidx.core.view.ScrollingView under the old name. AndroidX views implement only the AndroidX type,
// so they don't pass this test.
package android.support.v4.view;

public interface ScrollingView extends androidx.core.view.ScrollingView {
}
