// Stand-in for the Android Support Library's NestedScrollingChildHelper (com.android.support:support-compat),
// which SmartRefreshLayout 2.1.0 (served un-jetified) creates for its own nested scrolling: the AndroidX
// androidx.core.view.NestedScrollingChildHelper under the old name, doing the same work.
package android.support.v4.view;

import android.view.View;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}
