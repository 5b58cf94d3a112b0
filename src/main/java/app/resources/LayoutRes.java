/*
 * Holds eight public int layout constants, each copied from the same-named field of
 * com.rendazo.sscm.R.layout and all named with the component_ prefix, in alphabetical order and
 * with no other state or behaviour.
 */
package app.resources;

/**
 * The layout resources this package reads by name, each the app's generated
 * {@code R.layout} value (numbers pinned in res/values/public*.xml).
 */
public final class LayoutRes {
    public static final int component_filter_brand_layout = com.rendazo.sscm.R.layout.component_filter_brand_layout;
    public static final int component_filter_city_layout = com.rendazo.sscm.R.layout.component_filter_city_layout;
    public static final int component_filter_shop_number_layout = com.rendazo.sscm.R.layout.component_filter_shop_number_layout;
    public static final int component_filter_sort_layout = com.rendazo.sscm.R.layout.component_filter_sort_layout;
    public static final int component_video_play_activity = com.rendazo.sscm.R.layout.component_video_play_activity;
    public static final int component_view_location_layout = com.rendazo.sscm.R.layout.component_view_location_layout;
    public static final int component_view_search_layout = com.rendazo.sscm.R.layout.component_view_search_layout;
    public static final int component_view_search_result_list_layout = com.rendazo.sscm.R.layout.component_view_search_result_list_layout;

    /**
     * Private and empty, so the class is never instantiated; a field name must match its R.layout
     * entry exactly for the class to compile.
     */
    private LayoutRes() {
    }
}
