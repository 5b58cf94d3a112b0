package com.rendazo.sscm.sku;

/**
 * The colour resources read by name from this package, each the app's generated {@code R.color} value.
 */
public final class ColorResource {
    public static final int transparent = com.rendazo.sscm.R.color.transparent;

    private ColorResource() {
    }
}
