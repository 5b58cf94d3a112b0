/*
 * Collects the layout resources this package uses into one holder. Each constant copies the
 * generated R.layout field of the same name, so code here can use LayoutIds.x in place of
 * R.layout.x. A layout renamed or removed from the resources breaks this file at compile time.
 */
package com.rendazo.sscm.sku;

/**
 * The layout resources this package reads by name, each the app's generated
 * {@code R.layout} value (numbers pinned in res/values/public*.xml).
 */
public final class LayoutIds {
    public static final int sku_3_levels_industry_picker_activity = com.rendazo.sscm.R.layout.sku_3_levels_industry_picker_activity;
    public static final int sku_activity_community_poi_search = com.rendazo.sscm.R.layout.sku_activity_community_poi_search;
    public static final int sku_activity_community_search = com.rendazo.sscm.R.layout.sku_activity_community_search;
    public static final int sku_brand_picker_activity = com.rendazo.sscm.R.layout.sku_brand_picker_activity;
    public static final int sku_community_filter_area = com.rendazo.sscm.R.layout.sku_community_filter_area;
    public static final int sku_dialog_community_vip = com.rendazo.sscm.R.layout.sku_dialog_community_vip;
    public static final int sku_point_radar_activity = com.rendazo.sscm.R.layout.sku_point_radar_activity;
    public static final int sku_point_radar_introduce_layer = com.rendazo.sscm.R.layout.sku_point_radar_introduce_layer;
    public static final int sku_view_no_search_result = com.rendazo.sscm.R.layout.sku_view_no_search_result;
    public static final int sku_view_picker = com.rendazo.sscm.R.layout.sku_view_picker;

    /**
     * Private, so the class is never instantiated and only its static fields are read.
     */
    private LayoutIds() {
    }
}
