package app.res;

/**
 * The colour resources read by name from this package, each the app's generated {@code R.color} value.
 */
public final class ResColors {
    public static final int main_text_color = com.rendazo.sscm.R.color.main_text_color;
    public static final int transparent = com.rendazo.sscm.R.color.transparent;

    private ResColors() {
    }
}
