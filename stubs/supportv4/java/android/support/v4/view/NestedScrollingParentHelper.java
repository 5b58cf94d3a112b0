// Stand-in for the Android Support Library's NestedScrollingParentHelper (com.android.support:support-compat),
// which SmartRefreshLayout 2.1.0 (served un-jetified) creates for its own nested scrolling: the AndroidX
// androidx.core.view.NestedScrollingParentHelper under the old name, doing the same work.
package android.support.v4.view;

import android.view.ViewGroup;

public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {
    public NestedScrollingParentHelper(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
