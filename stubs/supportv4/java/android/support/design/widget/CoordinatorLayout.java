// Stand-in for the Android Support Library's CoordinatorLayout (com.android.support:design), which
// SmartRefreshLayout 2.1.0 (served un-jetified) tests its content against: the AndroidX
// androidx.coordinatorlayout.widget.CoordinatorLayout under the old name. An AndroidX CoordinatorLayout is
// not an instance of it, so the kernel's AppBarLayout hook is not reached.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
