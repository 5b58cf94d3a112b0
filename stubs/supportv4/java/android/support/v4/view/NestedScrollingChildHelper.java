package android.support.v4.view;

import android.view.View;

/**
 * Stand-in for the Android Support Library's NestedScrollingChildHelper (com.android.support:support-compat),
 * which SmartRefreshLayout 2.1.0 (served un-jetified) makes in its constructor. It is the AndroidX helper
 * under the support library's name, as Jetifier would make it.
 */
public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}
