/*
 * Gathers the view ids this package uses into one holder. Each public constant copies the app's
 * generated R.id field of the same name, so code here can write IdRes.x and get the same number as
 * R.id.x. The values are set when the class is first loaded. A field whose id no longer exists in
 * the app's resources stops this file from compiling.
 */
package com.rendazo.sscm.sku;

/**
 * The view id resources this package reads by name, each the app's generated
 * {@code R.id} value (numbers pinned in res/values/public*.xml).
 */
public final class IdRes {
    /**
     * Field names keep the ids' own spelling, mostly snake case with pageStateLayout in camel
     * case, because each initializer names the R.id field directly. Renaming a field alone keeps
     * its number, but renaming an id in a layout means changing the matching initializer too.
     */
    public static final int back_iv = com.rendazo.sscm.R.id.back_iv;
    public static final int bar_layout = com.rendazo.sscm.R.id.bar_layout;
    /**
     * bt_confirm, btn_confirm, confirm_btn and cl_confirm are four separate ids, each bound to its
     * own R.id field. A lookup with one of them will not find a view that declares another.
     */
    public static final int bt_confirm = com.rendazo.sscm.R.id.bt_confirm;
    public static final int bt_modify_city = com.rendazo.sscm.R.id.bt_modify_city;
    public static final int btn_confirm = com.rendazo.sscm.R.id.btn_confirm;
    public static final int btn_reset = com.rendazo.sscm.R.id.btn_reset;
    public static final int cl_confirm = com.rendazo.sscm.R.id.cl_confirm;
    public static final int cl_map = com.rendazo.sscm.R.id.cl_map;
    public static final int cl_pickers = com.rendazo.sscm.R.id.cl_pickers;
    public static final int cl_search = com.rendazo.sscm.R.id.cl_search;
    public static final int cl_title = com.rendazo.sscm.R.id.cl_title;
    public static final int cl_top = com.rendazo.sscm.R.id.cl_top;
    public static final int close_iv = com.rendazo.sscm.R.id.close_iv;
    public static final int confirm_btn = com.rendazo.sscm.R.id.confirm_btn;
    public static final int cv_card = com.rendazo.sscm.R.id.cv_card;
    public static final int decor_iv = com.rendazo.sscm.R.id.decor_iv;
    public static final int divider = com.rendazo.sscm.R.id.divider;
    public static final int et_input = com.rendazo.sscm.R.id.et_input;
    public static final int fll_filter = com.rendazo.sscm.R.id.fll_filter;
    /**
     * iv_back and back_iv are distinct ids, as are title_tv, tv_title and tl_title. Use the one
     * that the layout in question declares.
     */
    public static final int iv_back = com.rendazo.sscm.R.id.iv_back;
    public static final int iv_cancel = com.rendazo.sscm.R.id.iv_cancel;
    public static final int iv_collect = com.rendazo.sscm.R.id.iv_collect;
    public static final int iv_location = com.rendazo.sscm.R.id.iv_location;
    public static final int iv_pic = com.rendazo.sscm.R.id.iv_pic;
    public static final int iv_pointer = com.rendazo.sscm.R.id.iv_pointer;
    public static final int iv_search = com.rendazo.sscm.R.id.iv_search;
    public static final int iv_search_failed = com.rendazo.sscm.R.id.iv_search_failed;
    public static final int layout_gps_or_permission_exception = com.rendazo.sscm.R.id.layout_gps_or_permission_exception;
    public static final int layout_page_state = com.rendazo.sscm.R.id.layout_page_state;
    public static final int layout_search = com.rendazo.sscm.R.id.layout_search;
    public static final int ll_action = com.rendazo.sscm.R.id.ll_action;
    public static final int ll_city = com.rendazo.sscm.R.id.ll_city;
    public static final int ll_location = com.rendazo.sscm.R.id.ll_location;
    public static final int ll_menu = com.rendazo.sscm.R.id.ll_menu;
    public static final int ll_search = com.rendazo.sscm.R.id.ll_search;
    public static final int location_arrow_iv = com.rendazo.sscm.R.id.location_arrow_iv;
    public static final int location_tv = com.rendazo.sscm.R.id.location_tv;
    public static final int max_size_tv = com.rendazo.sscm.R.id.max_size_tv;
    public static final int modify_location_tv = com.rendazo.sscm.R.id.modify_location_tv;
    public static final int mv_map = com.rendazo.sscm.R.id.mv_map;
    /**
     * pageStateLayout and layout_page_state are two different ids as well; which one applies
     * depends on the screen's layout file.
     */
    public static final int pageStateLayout = com.rendazo.sscm.R.id.pageStateLayout;
    public static final int page_layout = com.rendazo.sscm.R.id.page_layout;
    public static final int panel_layout = com.rendazo.sscm.R.id.panel_layout;
    public static final int photo_iv = com.rendazo.sscm.R.id.photo_iv;
    public static final int point_radar_introduct_iv = com.rendazo.sscm.R.id.point_radar_introduct_iv;
    public static final int qfl_search_condition = com.rendazo.sscm.R.id.qfl_search_condition;
    public static final int radius_input_layout = com.rendazo.sscm.R.id.radius_input_layout;
    public static final int radius_list_rv = com.rendazo.sscm.R.id.radius_list_rv;
    public static final int radius_location_indicator_iv = com.rendazo.sscm.R.id.radius_location_indicator_iv;
    public static final int radius_location_layout = com.rendazo.sscm.R.id.radius_location_layout;
    /**
     * The three row ids and recycler_view_search share a prefix but are separate ids, so each list
     * is found by its own constant.
     */
    public static final int recycler_view_1st_row = com.rendazo.sscm.R.id.recycler_view_1st_row;
    public static final int recycler_view_2nd_row = com.rendazo.sscm.R.id.recycler_view_2nd_row;
    public static final int recycler_view_3rd_row = com.rendazo.sscm.R.id.recycler_view_3rd_row;
    public static final int recycler_view_search = com.rendazo.sscm.R.id.recycler_view_search;
    public static final int region_input_layout = com.rendazo.sscm.R.id.region_input_layout;
    public static final int region_tv = com.rendazo.sscm.R.id.region_tv;
    public static final int rv_left = com.rendazo.sscm.R.id.rv_left;
    public static final int rv_result = com.rendazo.sscm.R.id.rv_result;
    public static final int rv_right = com.rendazo.sscm.R.id.rv_right;
    public static final int rv_selected_tags = com.rendazo.sscm.R.id.rv_selected_tags;
    public static final int scan_area_tv = com.rendazo.sscm.R.id.scan_area_tv;
    public static final int selected_list_rv = com.rendazo.sscm.R.id.selected_list_rv;
    public static final int space_center = com.rendazo.sscm.R.id.space_center;
    public static final int step_1_iv = com.rendazo.sscm.R.id.step_1_iv;
    public static final int sub_title_tv = com.rendazo.sscm.R.id.sub_title_tv;
    public static final int tab_layout = com.rendazo.sscm.R.id.tab_layout;
    public static final int tip_tv = com.rendazo.sscm.R.id.tip_tv;
    public static final int title_tv = com.rendazo.sscm.R.id.title_tv;
    public static final int tl_title = com.rendazo.sscm.R.id.tl_title;
    public static final int tv_cancel = com.rendazo.sscm.R.id.tv_cancel;
    public static final int tv_city_name = com.rendazo.sscm.R.id.tv_city_name;
    public static final int tv_hint = com.rendazo.sscm.R.id.tv_hint;
    public static final int tv_hint_1 = com.rendazo.sscm.R.id.tv_hint_1;
    public static final int tv_max_number_des = com.rendazo.sscm.R.id.tv_max_number_des;
    public static final int tv_menu = com.rendazo.sscm.R.id.tv_menu;
    public static final int tv_search_content = com.rendazo.sscm.R.id.tv_search_content;
    public static final int tv_title = com.rendazo.sscm.R.id.tv_title;
    public static final int view_bottom_line = com.rendazo.sscm.R.id.view_bottom_line;
    public static final int view_example_iv = com.rendazo.sscm.R.id.view_example_iv;
    public static final int view_pager = com.rendazo.sscm.R.id.view_pager;

    /**
     * The private constructor keeps the class a pure constant holder: nothing creates an instance,
     * and callers only read the static fields.
     */
    private IdRes() {
    }
}
