package app.dorlerio.util;

/**
 * The drawable resources this package reads by name, each the app's generated
 * {@code R.drawable} value.
 */
public final class DrawableRes {
    public static final int ugcm_icon_claimed_area_marker = com.rendazo.sscm.R.drawable.ugcm_icon_claimed_area_marker;
    public static final int ugcm_icon_flowline_end_marker = com.rendazo.sscm.R.drawable.ugcm_icon_flowline_end_marker;
    public static final int ugcm_polyline_texture_main = com.rendazo.sscm.R.drawable.ugcm_polyline_texture_main;
    public static final int ugcm_polyline_texture_support = com.rendazo.sscm.R.drawable.ugcm_polyline_texture_support;

    private DrawableRes() {
    }
}
