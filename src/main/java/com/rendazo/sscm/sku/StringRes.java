package com.rendazo.sscm.sku;

/**
 * The string resources this package reads by name, each the app's generated {@code R.string} value
 * (numbers pinned in res/values/public.xml).
 */
public final class StringRes {
    public static final int network_server_error = com.rendazo.sscm.R.string.network_server_error;
    public static final int sku_pick_industry_failed = com.rendazo.sscm.R.string.sku_pick_industry_failed;

    private StringRes() {
    }
}
