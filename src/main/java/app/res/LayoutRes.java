/*
 * Holds the layout ids used in app.res as public static final ints, each read from the same-named
 * field of the app's generated R.layout, so a name that is missing from R stops compilation. A
 * second class with the simple name LayoutRes exists in app.dorlerio.util with different fields,
 * so a caller's import or qualified name decides which one it gets.
 */
package app.res;

/**
 * The layout resources this package reads by name, each the app's generated
 * {@code R.layout} value (numbers pinned in res/values/public*.xml).
 */
public final class LayoutRes {
    /**
     * Entries are in character order, which puts this digit-led name before sku_activity_; a new
     * entry keeps its place by that ordering.
     */
    public static final int sku_3_levels_industry_picker_activity = com.rendazo.sscm.R.layout.sku_3_levels_industry_picker_activity;
    public static final int sku_activity_community_poi_search = com.rendazo.sscm.R.layout.sku_activity_community_poi_search;
    public static final int sku_activity_community_search = com.rendazo.sscm.R.layout.sku_activity_community_search;
    public static final int sku_brand_intro_rv_item_condition_input_multi_tag = com.rendazo.sscm.R.layout.sku_brand_intro_rv_item_condition_input_multi_tag;
    public static final int sku_brand_picker_activity = com.rendazo.sscm.R.layout.sku_brand_picker_activity;
    public static final int sku_community_area_rv_item = com.rendazo.sscm.R.layout.sku_community_area_rv_item;
    public static final int sku_community_filter_area = com.rendazo.sscm.R.layout.sku_community_filter_area;
    public static final int sku_community_filter_item = com.rendazo.sscm.R.layout.sku_community_filter_item;
    /**
     * The constant copies the R.layout spelling exactly. Both the rv_muti_item and rv_single_item
     * names must match their R fields to compile.
     */
    public static final int sku_community_pref_rv_muti_item = com.rendazo.sscm.R.layout.sku_community_pref_rv_muti_item;
    public static final int sku_community_pref_rv_single_item = com.rendazo.sscm.R.layout.sku_community_pref_rv_single_item;
    public static final int sku_community_rv_search_poi_item = com.rendazo.sscm.R.layout.sku_community_rv_search_poi_item;
    public static final int sku_ind_rv_item_industry_search = com.rendazo.sscm.R.layout.sku_ind_rv_item_industry_search;
    /**
     * The three sku_ind_rv_item_picker_option layouts are distinct from sku_rv_item_picker_option1
     * and option2 further down; each name is its own R.layout field with its own id.
     */
    public static final int sku_ind_rv_item_picker_option1 = com.rendazo.sscm.R.layout.sku_ind_rv_item_picker_option1;
    public static final int sku_ind_rv_item_picker_option2 = com.rendazo.sscm.R.layout.sku_ind_rv_item_picker_option2;
    public static final int sku_ind_rv_item_picker_option3 = com.rendazo.sscm.R.layout.sku_ind_rv_item_picker_option3;
    /**
     * The two sku_point_radar_ entries are separate resources, one per name, as with every field
     * here.
     */
    public static final int sku_point_radar_activity = com.rendazo.sscm.R.layout.sku_point_radar_activity;
    public static final int sku_point_radar_introduce_layer = com.rendazo.sscm.R.layout.sku_point_radar_introduce_layer;
    public static final int sku_pref_layout_recyclerview = com.rendazo.sscm.R.layout.sku_pref_layout_recyclerview;
    public static final int sku_pref_rv_item_brand_content = com.rendazo.sscm.R.layout.sku_pref_rv_item_brand_content;
    public static final int sku_radius_item = com.rendazo.sscm.R.layout.sku_radius_item;
    public static final int sku_rv_item_brand_header = com.rendazo.sscm.R.layout.sku_rv_item_brand_header;
    /**
     * Unlike the sku_ind_ set, this picker group has only option1 and option2.
     */
    public static final int sku_rv_item_picker_option1 = com.rendazo.sscm.R.layout.sku_rv_item_picker_option1;
    public static final int sku_rv_item_picker_option2 = com.rendazo.sscm.R.layout.sku_rv_item_picker_option2;
    public static final int sku_tab_item = com.rendazo.sscm.R.layout.sku_tab_item;
    public static final int sku_view_brand_no_search_result = com.rendazo.sscm.R.layout.sku_view_brand_no_search_result;
    public static final int sku_view_picker = com.rendazo.sscm.R.layout.sku_view_picker;

    /**
     * The empty private constructor means the class cannot be instantiated from outside.
     */
    private LayoutRes() {
    }
}
