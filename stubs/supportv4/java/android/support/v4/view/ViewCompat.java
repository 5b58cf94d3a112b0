package android.support.v4.view;

import android.view.View;

/**
 * Stand-in for the Android Support Library's ViewCompat (com.android.support:support-compat), as far as
 * SmartRefreshLayout 2.1.0 (served un-jetified) calls it: the AndroidX ViewCompat answers.
 */
public class ViewCompat {
    public static boolean isNestedScrollingEnabled(View view) {
        return androidx.core.view.ViewCompat.isNestedScrollingEnabled(view);
    }
}
