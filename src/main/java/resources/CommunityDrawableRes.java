/*
 * Gives short names to the app's R.drawable values used by the community screens, each copied from
 * the matching R.drawable field. Most come in pairs for the two states of a toggle, picked by the
 * code that reads them.
 */
package resources;

/**
 * The drawable resources this package reads by name, each the app's generated
 * {@code R.drawable} value (numbers pinned in res/values/public*.xml).
 */
public final class CommunityDrawableRes {
    /**
     * Collect icon states, white and yellow.
     */
    public static final int comm_collect_white_icon = com.rendazo.sscm.R.drawable.comm_collect_white_icon;
    public static final int comm_collect_yellow_icon = com.rendazo.sscm.R.drawable.comm_collect_yellow_icon;
    /**
     * Follow button backgrounds, false and true, in a details version and a list version.
     */
    public static final int comm_details_follow_false_bg = com.rendazo.sscm.R.drawable.comm_details_follow_false_bg;
    public static final int comm_details_follow_true_bg = com.rendazo.sscm.R.drawable.comm_details_follow_true_bg;
    public static final int comm_follow_false_bg = com.rendazo.sscm.R.drawable.comm_follow_false_bg;
    public static final int comm_follow_true_bg = com.rendazo.sscm.R.drawable.comm_follow_true_bg;
    /**
     * Like icon states, red and white.
     */
    public static final int comm_give_like_red_ic = com.rendazo.sscm.R.drawable.comm_give_like_red_ic;
    public static final int comm_give_like_white_ic = com.rendazo.sscm.R.drawable.comm_give_like_white_ic;
    /**
     * Avatar drawable shown when no head image is available.
     */
    public static final int comm_head_logo_default = com.rendazo.sscm.R.drawable.comm_head_logo_default;

    /**
     * Private constructor: the class only carries constants.
     */
    private CommunityDrawableRes() {
    }
}
