package ext;

/**
 * The colour resources this package reads by name, each the app's generated
 * {@code R.color} value.
 */
public final class ColorResources {
    public static final int lib_common_colorPrimary = com.rendazo.sscm.R.color.lib_common_colorPrimary;

    private ColorResources() {
    }
}
