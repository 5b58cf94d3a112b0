package ugcmapres;

/**
 * The color resources this package reads by name, each the app's generated
 * {@code R.color} value.
 */
public final class ColorRes {
    public static final int lib_common_colorPrimary = com.rendazo.sscm.R.color.lib_common_colorPrimary;

    private ColorRes() {
    }
}
