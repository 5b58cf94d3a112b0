// Stand-in for the Android Support Library's NestedScrollView (com.android.support:support-core-ui), which
// SmartRefreshLayout 2.1.0 (served un-jetified) tests its content against (and flings): the AndroidX
// androidx.core.widget.NestedScrollView under the old name. An AndroidX NestedScrollView is not an instance of it.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;

public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    public NestedScrollView(Context context) {
        super(context);
    }

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
