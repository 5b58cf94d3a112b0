package resources;

/**
 * The color resources this package reads by name, each the app's generated
 * {@code R.color} value.
 */
public final class ShopResourceColors {
    public static final int colorPrimary = com.rendazo.sscm.R.color.colorPrimary;

    private ShopResourceColors() {
    }
}
