// Stand-in for the Android Support Library's ViewPager (com.android.support:support-core-ui), which
// SmartRefreshLayout 2.1.0 (served un-jetified) tests views against: the AndroidX
// androidx.viewpager.widget.ViewPager under the old name. An AndroidX ViewPager is not an instance of it.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
