package res;

/**
 * The color resources this package reads by name, each the app's generated
 * {@code R.color} value.
 */
public final class ColorIds {
    public static final int bg_blue = com.rendazo.sscm.R.color.bg_blue;

    private ColorIds() {
    }
}
