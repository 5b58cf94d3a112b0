package app.ext;

/**
 * The style resources DialogHelper reads by name, each the app's generated {@code R.style} value.
 */
public final class StyleIds {
    public static final int lib_common_dialog_style = com.rendazo.sscm.R.style.lib_common_dialog_style;
    public static final int anim_alpha_dialog = com.rendazo.sscm.R.style.anim_alpha_dialog;

    private StyleIds() {
    }
}
