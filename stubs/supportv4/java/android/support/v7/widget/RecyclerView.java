// Stand-in for the Android Support Library's RecyclerView (com.android.support:recyclerview-v7), which
// SmartRefreshLayout 2.1.0 (served un-jetified) tests its content against (and flings): the AndroidX
// androidx.recyclerview.widget.RecyclerView under the old name. An AndroidX RecyclerView is not an instance of it.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
