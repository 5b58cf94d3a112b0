/*
 * Holds 85 public int layout constants, each copied from the same-named field of
 * com.rendazo.sscm.R.layout; every name starts with shop_ and the list runs in alphabetical order.
 * There is no state beyond these fields and no behaviour, and a field always holds the same number
 * as its R entry. The simple name LayoutIds is also used in app.res5, so code that needs both
 * classes must qualify one of them with its package.
 */
package app.res4;

/**
 * The layout resources this package reads by name, each the app's generated
 * {@code R.layout} value (numbers pinned in res/values/public*.xml).
 */
public final class LayoutIds {
    /**
     * Each right-hand side names an R.layout entry directly, so deleting or renaming a layout
     * resource breaks the matching line here at compile time; renaming a field instead breaks
     * every caller that uses the old name.
     */
    public static final int shop_activity_full_list = com.rendazo.sscm.R.layout.shop_activity_full_list;
    public static final int shop_activity_shop_map = com.rendazo.sscm.R.layout.shop_activity_shop_map;
    public static final int shop_activity_shop_recommend = com.rendazo.sscm.R.layout.shop_activity_shop_recommend;
    public static final int shop_activity_square_v3 = com.rendazo.sscm.R.layout.shop_activity_square_v3;
    /**
     * The 33 shop_collect_ entries start here and run through shop_collect_upload_shop_info_item;
     * a new shop_collect_ layout goes inside this run at its alphabetical place.
     */
    public static final int shop_collect_activity = com.rendazo.sscm.R.layout.shop_collect_activity;
    public static final int shop_collect_add_image_item = com.rendazo.sscm.R.layout.shop_collect_add_image_item;
    public static final int shop_collect_common_group_section = com.rendazo.sscm.R.layout.shop_collect_common_group_section;
    public static final int shop_collect_common_item = com.rendazo.sscm.R.layout.shop_collect_common_item;
    public static final int shop_collect_empty_text = com.rendazo.sscm.R.layout.shop_collect_empty_text;
    public static final int shop_collect_guide_item = com.rendazo.sscm.R.layout.shop_collect_guide_item;
    public static final int shop_collect_house_number_view = com.rendazo.sscm.R.layout.shop_collect_house_number_view;
    public static final int shop_collect_image_item = com.rendazo.sscm.R.layout.shop_collect_image_item;
    public static final int shop_collect_image_section = com.rendazo.sscm.R.layout.shop_collect_image_section;
    /**
     * The field name copies the resource name letter for letter, including its digit parts, as
     * every field in the class does.
     */
    public static final int shop_collect_l2_picker_item_2 = com.rendazo.sscm.R.layout.shop_collect_l2_picker_item_2;
    public static final int shop_collect_lease_info_edit_text = com.rendazo.sscm.R.layout.shop_collect_lease_info_edit_text;
    public static final int shop_collect_lease_info_item = com.rendazo.sscm.R.layout.shop_collect_lease_info_item;
    public static final int shop_collect_lease_info_picker = com.rendazo.sscm.R.layout.shop_collect_lease_info_picker;
    public static final int shop_collect_lease_info_section = com.rendazo.sscm.R.layout.shop_collect_lease_info_section;
    /**
     * Ordering is by the whole name, not by suffix: the five dialog entries here sit together only
     * because their names do, while shop_collect_tip_dialog sits further down among the t entries.
     */
    public static final int shop_collect_multi_select_dialog = com.rendazo.sscm.R.layout.shop_collect_multi_select_dialog;
    public static final int shop_collect_prompt_dialog = com.rendazo.sscm.R.layout.shop_collect_prompt_dialog;
    public static final int shop_collect_protocol_dialog = com.rendazo.sscm.R.layout.shop_collect_protocol_dialog;
    public static final int shop_collect_shop_name_dialog = com.rendazo.sscm.R.layout.shop_collect_shop_name_dialog;
    public static final int shop_collect_single_select_dialog = com.rendazo.sscm.R.layout.shop_collect_single_select_dialog;
    public static final int shop_collect_single_select_item = com.rendazo.sscm.R.layout.shop_collect_single_select_item;
    public static final int shop_collect_start_survey = com.rendazo.sscm.R.layout.shop_collect_start_survey;
    public static final int shop_collect_struct_category = com.rendazo.sscm.R.layout.shop_collect_struct_category;
    public static final int shop_collect_submit_success = com.rendazo.sscm.R.layout.shop_collect_submit_success;
    public static final int shop_collect_tag_item = com.rendazo.sscm.R.layout.shop_collect_tag_item;
    public static final int shop_collect_tag_section = com.rendazo.sscm.R.layout.shop_collect_tag_section;
    public static final int shop_collect_text_item = com.rendazo.sscm.R.layout.shop_collect_text_item;
    public static final int shop_collect_text_section = com.rendazo.sscm.R.layout.shop_collect_text_section;
    public static final int shop_collect_tip_dialog = com.rendazo.sscm.R.layout.shop_collect_tip_dialog;
    public static final int shop_collect_unit_image_item = com.rendazo.sscm.R.layout.shop_collect_unit_image_item;
    /**
     * The upload_ entries close the shop_collect_ run; the next name, shop_custom_date_picker,
     * sorts after it because o precedes u in collect versus custom.
     */
    public static final int shop_collect_upload_info_activity = com.rendazo.sscm.R.layout.shop_collect_upload_info_activity;
    public static final int shop_collect_upload_media_activity = com.rendazo.sscm.R.layout.shop_collect_upload_media_activity;
    public static final int shop_collect_upload_shop_info_header = com.rendazo.sscm.R.layout.shop_collect_upload_shop_info_header;
    public static final int shop_collect_upload_shop_info_item = com.rendazo.sscm.R.layout.shop_collect_upload_shop_info_item;
    /**
     * The two shop_custom_ pickers and shop_empty_view fall between the shop_collect_ and
     * shop_input_ runs.
     */
    public static final int shop_custom_date_picker = com.rendazo.sscm.R.layout.shop_custom_date_picker;
    public static final int shop_custom_option_picker = com.rendazo.sscm.R.layout.shop_custom_option_picker;
    public static final int shop_empty_view = com.rendazo.sscm.R.layout.shop_empty_view;
    /**
     * The ten shop_input_ entries run from here to shop_input_wheel_view_fragment; shop_intention_
     * follows them because inp sorts before int.
     */
    public static final int shop_input_date = com.rendazo.sscm.R.layout.shop_input_date;
    public static final int shop_input_dialog_fragment = com.rendazo.sscm.R.layout.shop_input_dialog_fragment;
    public static final int shop_input_edit_text = com.rendazo.sscm.R.layout.shop_input_edit_text;
    public static final int shop_input_floor_fragment = com.rendazo.sscm.R.layout.shop_input_floor_fragment;
    public static final int shop_input_floor_level3_view = com.rendazo.sscm.R.layout.shop_input_floor_level3_view;
    public static final int shop_input_floor_tab_item = com.rendazo.sscm.R.layout.shop_input_floor_tab_item;
    public static final int shop_input_multi_select_fragment = com.rendazo.sscm.R.layout.shop_input_multi_select_fragment;
    public static final int shop_input_multi_select_item = com.rendazo.sscm.R.layout.shop_input_multi_select_item;
    public static final int shop_input_panel_header = com.rendazo.sscm.R.layout.shop_input_panel_header;
    public static final int shop_input_wheel_view_fragment = com.rendazo.sscm.R.layout.shop_input_wheel_view_fragment;
    public static final int shop_intention_rent_area_item_view = com.rendazo.sscm.R.layout.shop_intention_rent_area_item_view;
    public static final int shop_layout_item_recommend_shop = com.rendazo.sscm.R.layout.shop_layout_item_recommend_shop;
    public static final int shop_layout_item_square_v3_rent = com.rendazo.sscm.R.layout.shop_layout_item_square_v3_rent;
    public static final int shop_layout_item_square_v3_staff = com.rendazo.sscm.R.layout.shop_layout_item_square_v3_staff;
    public static final int shop_layout_square_v3_staff = com.rendazo.sscm.R.layout.shop_layout_square_v3_staff;
    /**
     * shop_lease_info_activity and shop_list_item_rent_square_sub_area fall between the
     * shop_layout_ and shop_map_ entries by their second word.
     */
    public static final int shop_lease_info_activity = com.rendazo.sscm.R.layout.shop_lease_info_activity;
    public static final int shop_list_item_rent_square_sub_area = com.rendazo.sscm.R.layout.shop_list_item_rent_square_sub_area;
    /**
     * Eight shop_map_ entries follow, then the three shop_marker_ ones; map sorts before marker
     * because p comes before r.
     */
    public static final int shop_map_detail_layout = com.rendazo.sscm.R.layout.shop_map_detail_layout;
    public static final int shop_map_open_shop_item = com.rendazo.sscm.R.layout.shop_map_open_shop_item;
    public static final int shop_map_poi_card = com.rendazo.sscm.R.layout.shop_map_poi_card;
    public static final int shop_map_poi_header = com.rendazo.sscm.R.layout.shop_map_poi_header;
    public static final int shop_map_rent_shop_empty = com.rendazo.sscm.R.layout.shop_map_rent_shop_empty;
    public static final int shop_map_rent_shop_item = com.rendazo.sscm.R.layout.shop_map_rent_shop_item;
    public static final int shop_map_shop_staff_item = com.rendazo.sscm.R.layout.shop_map_shop_staff_item;
    public static final int shop_map_surrounding_data_card = com.rendazo.sscm.R.layout.shop_map_surrounding_data_card;
    public static final int shop_marker_area = com.rendazo.sscm.R.layout.shop_marker_area;
    public static final int shop_marker_community = com.rendazo.sscm.R.layout.shop_marker_community;
    public static final int shop_marker_region = com.rendazo.sscm.R.layout.shop_marker_region;
    public static final int shop_rent_square_city_item = com.rendazo.sscm.R.layout.shop_rent_square_city_item;
    public static final int shop_rent_square_select_city_panel = com.rendazo.sscm.R.layout.shop_rent_square_select_city_panel;
    /**
     * Three shop_rv_ entries; filter_item sorts before item_home_shop and item_poi.
     */
    public static final int shop_rv_filter_item = com.rendazo.sscm.R.layout.shop_rv_filter_item;
    public static final int shop_rv_item_home_shop = com.rendazo.sscm.R.layout.shop_rv_item_home_shop;
    public static final int shop_rv_item_poi = com.rendazo.sscm.R.layout.shop_rv_item_poi;
    public static final int shop_share_content_edit_dialog = com.rendazo.sscm.R.layout.shop_share_content_edit_dialog;
    /**
     * The four shop_square_ entries; shop_share_content_edit_dialog above precedes them since h
     * comes before q.
     */
    public static final int shop_square_filter_area = com.rendazo.sscm.R.layout.shop_square_filter_area;
    public static final int shop_square_filter_status = com.rendazo.sscm.R.layout.shop_square_filter_status;
    public static final int shop_square_item_layout = com.rendazo.sscm.R.layout.shop_square_item_layout;
    public static final int shop_square_rv_item_v2 = com.rendazo.sscm.R.layout.shop_square_rv_item_v2;
    /**
     * Three shop_start_ entries, with start_collect_ names before start_survey_.
     */
    public static final int shop_start_collect_activity = com.rendazo.sscm.R.layout.shop_start_collect_activity;
    public static final int shop_start_collect_view_title = com.rendazo.sscm.R.layout.shop_start_collect_view_title;
    public static final int shop_start_survey_toast = com.rendazo.sscm.R.layout.shop_start_survey_toast;
    public static final int shop_surrounding_data_header = com.rendazo.sscm.R.layout.shop_surrounding_data_header;
    public static final int shop_unit_item = com.rendazo.sscm.R.layout.shop_unit_item;
    public static final int shop_upload_shop_home_activity = com.rendazo.sscm.R.layout.shop_upload_shop_home_activity;
    /**
     * Last entry in order; a name sorting after shop_view_ would go below it.
     */
    public static final int shop_view_bottom_layout = com.rendazo.sscm.R.layout.shop_view_bottom_layout;

    /**
     * Private and empty, so the class is never instantiated and serves only its static fields.
     */
    private LayoutIds() {
    }
}
