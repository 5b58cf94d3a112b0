package app.res3;

/**
 * The layout resources this package reads by name, each the app's generated
 * {@code R.layout} value (numbers pinned in res/values/public*.xml).
 */
public final class LiveLayouts {
    public static final int live_activity_live = com.rendazo.sscm.R.layout.live_activity_live;
    public static final int live_rv_item_comment = com.rendazo.sscm.R.layout.live_rv_item_comment;

    private LiveLayouts() {
    }
}
