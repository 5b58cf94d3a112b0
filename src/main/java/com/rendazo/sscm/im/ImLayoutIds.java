package com.rendazo.sscm.im;

/**
 * The layout resources this package reads by name, each the app's generated
 * {@code R.layout} value (numbers pinned in res/values/public*.xml).
 */
public final class ImLayoutIds {

    private ImLayoutIds() {
    }
}
