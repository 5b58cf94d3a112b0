package android.support.v4.view;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Stand-in for the Android Support Library's ViewPager, a type that SmartRefreshLayout 2.1.0 (served
 * un-jetified) tests views against to find its content. Only the type is needed: no view here is one.
 */
public abstract class ViewPager extends ViewGroup {
    public ViewPager(Context context) {
        super(context);
    }
}
