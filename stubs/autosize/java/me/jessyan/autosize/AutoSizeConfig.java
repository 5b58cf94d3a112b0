// Stand-in for AndroidAutoSize (me.jessyan:autosize) me.jessyan.autosize.AutoSizeConfig: not served here.
// Holds the screen's density as it was before any adaptation, and the custom-fragment switch.
package me.jessyan.autosize;

import android.content.res.Resources;

public final class AutoSizeConfig {
    private static volatile AutoSizeConfig sInstance;

    private float mInitDensity = -1;
    private boolean isCustomFragment;

    public static AutoSizeConfig getInstance() {
        if (sInstance == null) {
            synchronized (AutoSizeConfig.class) {
                if (sInstance == null) {
                    sInstance = new AutoSizeConfig();
                }
            }
        }
        return sInstance;
    }

    private AutoSizeConfig() {
    }

    /** The density of the screen before AutoSize changed it. */
    public float getInitDensity() {
        if (mInitDensity <= 0) {
            mInitDensity = Resources.getSystem().getDisplayMetrics().density;
        }
        return mInitDensity;
    }

    public boolean isCustomFragment() {
        return isCustomFragment;
    }

    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        isCustomFragment = customFragment;
        return this;
    }
}
