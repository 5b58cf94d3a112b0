package resource;

/**
 * The color resources this package reads by name, each the app's generated
 * {@code R.color} value.
 */
public final class ColorRes {
    public static final int blank = com.rendazo.sscm.R.color.blank;

    private ColorRes() {
    }
}
