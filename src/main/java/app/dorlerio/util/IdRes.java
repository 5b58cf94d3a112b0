package app.dorlerio.util;

/**
 * The view id resources this package reads by name, each the app's generated
 * {@code R.id} value (numbers pinned in res/values/public*.xml).
 */
public final class IdRes {
    public static final int ll_text_content = com.rendazo.sscm.R.id.ll_text_content;
    public static final int tv_name = com.rendazo.sscm.R.id.tv_name;

    private IdRes() {
    }
}
