package resources;

/**
 * The string resources this package reads by name, each the app's generated
 * {@code R.string} value (numbers pinned in res/values/public*.xml).
 */
public final class ShopResourceStrings {
    public static final int network_server_error = com.rendazo.sscm.R.string.network_server_error;
    public static final int shop_loading = com.rendazo.sscm.R.string.shop_loading;

    private ShopResourceStrings() {
    }
}
