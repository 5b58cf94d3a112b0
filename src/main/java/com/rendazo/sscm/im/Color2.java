package com.rendazo.sscm.im;

/**
 * The color resources this package reads by name, each the app's generated
 * {@code R.color} value (numbers pinned in res/values/*_pinned.xml).
 */
public final class Color2 {
    public static final int lib_common_colorPrimary = com.rendazo.sscm.R.color.lib_common_colorPrimary;

    private Color2() {
    }
}
