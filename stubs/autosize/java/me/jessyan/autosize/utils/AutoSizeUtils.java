// Stand-in for AndroidAutoSize (me.jessyan:autosize) me.jessyan.autosize.utils.AutoSizeUtils: not served here.
package me.jessyan.autosize.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Only dp2px here; the library also converts sp, pt, in and mm.
 */
public class AutoSizeUtils {
    private AutoSizeUtils() {
    }

    public static int dp2px(Context context, float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
