package android.support.v4.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the Android Support Library's NestedScrollView, a type that SmartRefreshLayout 2.1.0 (served
 * un-jetified) tests the content against before flinging it. Only the type is needed: no view here is one.
 */
public abstract class NestedScrollView extends FrameLayout {
    public NestedScrollView(Context context) {
        super(context);
    }

    public abstract void fling(int velocityY);
}
