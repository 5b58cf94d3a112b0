package app.ext;

/**
 * The colour resources DialogHelper reads by name, each the app's generated {@code R.color} value.
 */
public final class ColorIds {
    public static final int default_bg = com.rendazo.sscm.R.color.default_bg;

    private ColorIds() {
    }
}
