package app.dorlerio.util;

/**
 * The layout resources this package reads by name, each the app's generated
 * {@code R.layout} value (numbers pinned in res/values/public*.xml).
 */
public final class LayoutRes {
    public static final int ugcm_layout_claim_gathering_point_inputbox = com.rendazo.sscm.R.layout.ugcm_layout_claim_gathering_point_inputbox;
    public static final int ugcm_layout_claimed_map_aoi_marker = com.rendazo.sscm.R.layout.ugcm_layout_claimed_map_aoi_marker;
    public static final int ugcm_layout_claimed_map_main_shop_marker = com.rendazo.sscm.R.layout.ugcm_layout_claimed_map_main_shop_marker;

    private LayoutRes() {
    }
}
