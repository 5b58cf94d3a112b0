package android.support.v4.content;

import android.content.Context;

/**
 * Stand-in for the Android Support Library's ContextCompat (com.android.support:support-compat), as far as
 * SmartRefreshLayout 2.1.0 (served un-jetified) calls it: the AndroidX ContextCompat answers.
 */
public class ContextCompat {
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
