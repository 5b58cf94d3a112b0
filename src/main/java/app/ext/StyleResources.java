package app.ext;

/**
 * The style resources this package reads by name, each the app's generated
 * {@code R.style} value (numbers pinned in res/values/public*.xml).
 */
public final class StyleResources {
    public static final int im_SnapDialogStyle = com.rendazo.sscm.R.style.im_SnapDialogStyle;
    public static final int lib_common_dialog_style = com.rendazo.sscm.R.style.lib_common_dialog_style;

    private StyleResources() {
    }
}
