package resources;

/**
 * The view id resources this package reads by name, each the app's generated
 * {@code R.id} value (numbers pinned in res/values/public*.xml).
 */
public final class CommunityIdRes {
    public static final int head_img = com.rendazo.sscm.R.id.head_img;
    public static final int like_flow = com.rendazo.sscm.R.id.like_flow;
    public static final int reply_view = com.rendazo.sscm.R.id.reply_view;

    private CommunityIdRes() {
    }
}
