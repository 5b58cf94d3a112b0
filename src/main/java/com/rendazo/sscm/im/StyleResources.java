package com.rendazo.sscm.im;

/**
 * The style resources this package reads by name, each the app's generated
 * {@code R.style} value (numbers pinned in res/values/*_pinned.xml).
 */
public final class StyleResources {
    public static final int im_SnapDialogStyle = com.rendazo.sscm.R.style.im_SnapDialogStyle;

    private StyleResources() {
    }
}
