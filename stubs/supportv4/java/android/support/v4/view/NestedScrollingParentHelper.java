package android.support.v4.view;

import android.view.ViewGroup;

/**
 * Stand-in for the Android Support Library's NestedScrollingParentHelper (com.android.support:support-compat),
 * which SmartRefreshLayout 2.1.0 (served un-jetified) makes in its constructor. It is the AndroidX helper
 * under the support library's name, as Jetifier would make it.
 */
public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {
    public NestedScrollingParentHelper(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
