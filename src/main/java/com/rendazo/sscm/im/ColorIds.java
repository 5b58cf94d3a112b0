package com.rendazo.sscm.im;

/**
 * The color resources this package reads by name, each the app's generated
 * {@code R.color} value (numbers pinned in res/values/*_pinned.xml).
 */
public final class ColorIds {
    public static final int black = com.rendazo.sscm.R.color.black;
    public static final int white = com.rendazo.sscm.R.color.white;

    private ColorIds() {
    }
}
