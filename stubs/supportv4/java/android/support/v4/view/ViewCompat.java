// Stand-in for the Android Support Library's ViewCompat (com.android.support:support-compat), whose static
// isNestedScrollingEnabled SmartRefreshLayout 2.1.0 (served un-jetified) calls: the AndroidX
// androidx.core.view.ViewCompat under the old name (its static methods are inherited).
package android.support.v4.view;

public class ViewCompat extends androidx.core.view.ViewCompat {
}
