package android.support.v7.widget;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Stand-in for the Android Support Library's RecyclerView, a type that SmartRefreshLayout 2.1.0 (served
 * un-jetified) tests the content against before flinging it. Only the type is needed: no view here is one.
 */
public abstract class RecyclerView extends ViewGroup {
    public RecyclerView(Context context) {
        super(context);
    }

    public abstract boolean fling(int velocityX, int velocityY);
}
