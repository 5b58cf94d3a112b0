/*
 * Holds a flat table of named int constants, documented as string resource ids, with no methods
 * and no state besides these values. Most fields are compile-time constants, so javac copies their
 * values into any class that reads them, and a changed value reaches those callers only once they
 * are recompiled. Six fields are blank finals filled in by the static block at the end, and
 * reading one of them makes this class initialize first. Every value is distinct. Apart from
 * app_name, listed first, the fields run in ascending value order.
 */
package app.res;

/**
 * String resource ids.
 */
public abstract class StringIds {
    /**
     * app_name is declared ahead of the abc_ group, but its value 2131821034 falls between
     * androidx_startup (2131821031) and appbar_scrolling_view_behavior (2131821035), so
     * declaration order here is not value order.
     */
    public static final int app_name = 2131821034;

    /**
     * The 27 abc_ ids run one apart from 2131820828 to 2131820854. The next id, androidx_startup,
     * jumps by 177 to 2131821031, so code must treat each id as an opaque key and never derive one
     * id by adding an offset to another.
     */
    public static final int abc_action_bar_home_description = 2131820828;

    public static final int abc_action_bar_up_description = 2131820829;

    public static final int abc_action_menu_overflow_description = 2131820830;

    public static final int abc_action_mode_done = 2131820831;

    public static final int abc_activity_chooser_view_see_all = 2131820832;

    public static final int abc_activitychooserview_choose_application = 2131820833;

    public static final int abc_capital_off = 2131820834;

    public static final int abc_capital_on = 2131820835;

    public static final int abc_menu_alt_shortcut_label = 2131820836;

    public static final int abc_menu_ctrl_shortcut_label = 2131820837;

    public static final int abc_menu_delete_shortcut_label = 2131820838;

    public static final int abc_menu_enter_shortcut_label = 2131820839;

    public static final int abc_menu_function_shortcut_label = 2131820840;

    public static final int abc_menu_meta_shortcut_label = 2131820841;

    public static final int abc_menu_shift_shortcut_label = 2131820842;

    public static final int abc_menu_space_shortcut_label = 2131820843;

    public static final int abc_menu_sym_shortcut_label = 2131820844;

    public static final int abc_prepend_shortcut_label = 2131820845;

    public static final int abc_search_hint = 2131820846;

    public static final int abc_searchview_description_clear = 2131820847;

    public static final int abc_searchview_description_query = 2131820848;

    public static final int abc_searchview_description_search = 2131820849;

    public static final int abc_searchview_description_submit = 2131820850;

    public static final int abc_searchview_description_voice = 2131820851;

    public static final int abc_shareactionprovider_share_with = 2131820852;

    public static final int abc_shareactionprovider_share_with_application = 2131820853;

    public static final int abc_toolbar_collapse_description = 2131820854;

    public static final int androidx_startup = 2131821031;

    public static final int appbar_scrolling_view_behavior = 2131821035;

    /**
     * The banner pair sits at 2131821050 and 2131821051, 15 above appbar_scrolling_view_behavior
     * at 2131821035. Adjacent names in this list do not imply adjacent values.
     */
    public static final int banner_adapter_null_error = 2131821050;

    public static final int banner_adapter_use_error = 2131821051;

    public static final int bottom_sheet_behavior = 2131821061;

    public static final int bottomsheet_action_expand_halfway = 2131821062;

    /**
     * The four brvah ids are consecutive, 2131821069 through 2131821072, in alphabetical order.
     * That is why brvah_loading takes the highest value even though it is the shortest name.
     */
    public static final int brvah_load_complete = 2131821069;

    public static final int brvah_load_end = 2131821070;

    public static final int brvah_load_failed = 2131821071;

    public static final int brvah_loading = 2131821072;

    public static final int character_counter_content_description = 2131821097;

    public static final int character_counter_overflowed_content_description = 2131821098;

    public static final int character_counter_pattern = 2131821099;

    public static final int chip_text = 2131821123;

    public static final int clear_text_end_icon_content_description = 2131821133;

    public static final int error_icon_content_description = 2131821238;

    public static final int exposed_dropdown_menu_content_description = 2131821248;

    public static final int fab_transformation_scrim_behavior = 2131821249;

    public static final int fab_transformation_sheet_behavior = 2131821250;

    /**
     * The six gt4 ids run unbroken from 2131821305 to 2131821310. Any new gt4 entry would need a
     * value outside that run to stay distinct from every other field.
     */
    public static final int gt4_device_not_supported = 2131821305;

    public static final int gt4_parameter_config_error = 2131821306;

    public static final int gt4_user_cancel = 2131821307;

    public static final int gt4_web_callback_error = 2131821308;

    public static final int gt4_web_view_load_error = 2131821309;

    public static final int gt4_web_view_ssl_error = 2131821310;

    public static final int hide_bottom_view_on_scroll_behavior = 2131821326;

    public static final int icon_content_description = 2131821348;

    public static final int indicator_color_error = 2131821352;

    public static final int indicator_null_error = 2131821353;

    public static final int item_view_role_description = 2131821379;

    /**
     * The six lib_common ids run from 2131821421 to 2131821426. lib_common_net_not_good
     * (2131821425) and network_net_not_good (2131821599) share a suffix but hold different values,
     * so one cannot stand in for the other.
     */
    public static final int lib_common_click_to_retry = 2131821421;

    public static final int lib_common_error_hint = 2131821422;

    public static final int lib_common_load_failed = 2131821423;

    public static final int lib_common_loading = 2131821424;

    public static final int lib_common_net_not_good = 2131821425;

    public static final int lib_common_net_not_good_hint = 2131821426;

    /**
     * The 25 m3 ids span 2131821476 to 2131821500 with no gaps: five m3_ref, five m3_sys_motion
     * and fifteen m3_sys_typescale entries, in that order.
     */
    public static final int m3_ref_typeface_brand_display_regular = 2131821476;

    public static final int m3_ref_typeface_brand_medium = 2131821477;

    public static final int m3_ref_typeface_brand_regular = 2131821478;

    public static final int m3_ref_typeface_plain_medium = 2131821479;

    public static final int m3_ref_typeface_plain_regular = 2131821480;

    public static final int m3_sys_motion_easing_accelerated = 2131821481;

    public static final int m3_sys_motion_easing_decelerated = 2131821482;

    public static final int m3_sys_motion_easing_emphasized = 2131821483;

    public static final int m3_sys_motion_easing_linear = 2131821484;

    public static final int m3_sys_motion_easing_standard = 2131821485;

    public static final int m3_sys_typescale_body_large_font = 2131821486;

    public static final int m3_sys_typescale_body_medium_font = 2131821487;

    public static final int m3_sys_typescale_body_small_font = 2131821488;

    public static final int m3_sys_typescale_display_large_font = 2131821489;

    public static final int m3_sys_typescale_display_medium_font = 2131821490;

    public static final int m3_sys_typescale_display_small_font = 2131821491;

    public static final int m3_sys_typescale_headline_large_font = 2131821492;

    public static final int m3_sys_typescale_headline_medium_font = 2131821493;

    public static final int m3_sys_typescale_headline_small_font = 2131821494;

    public static final int m3_sys_typescale_label_large_font = 2131821495;

    public static final int m3_sys_typescale_label_medium_font = 2131821496;

    public static final int m3_sys_typescale_label_small_font = 2131821497;

    public static final int m3_sys_typescale_title_large_font = 2131821498;

    public static final int m3_sys_typescale_title_medium_font = 2131821499;

    public static final int m3_sys_typescale_title_small_font = 2131821500;

    /**
     * The 20 material ids run from 2131821508 to 2131821527. The material_motion_easing values
     * (2131821514 to 2131821518) are separate from the m3_sys_motion_easing values (2131821481 to
     * 2131821485), despite their matching suffixes.
     */
    public static final int material_clock_display_divider = 2131821508;

    public static final int material_clock_toggle_content_description = 2131821509;

    public static final int material_hour_selection = 2131821510;

    public static final int material_hour_suffix = 2131821511;

    public static final int material_minute_selection = 2131821512;

    public static final int material_minute_suffix = 2131821513;

    public static final int material_motion_easing_accelerated = 2131821514;

    public static final int material_motion_easing_decelerated = 2131821515;

    public static final int material_motion_easing_emphasized = 2131821516;

    public static final int material_motion_easing_linear = 2131821517;

    public static final int material_motion_easing_standard = 2131821518;

    public static final int material_slider_range_end = 2131821519;

    public static final int material_slider_range_start = 2131821520;

    public static final int material_timepicker_am = 2131821521;

    public static final int material_timepicker_clock_mode_description = 2131821522;

    public static final int material_timepicker_hour = 2131821523;

    public static final int material_timepicker_minute = 2131821524;

    public static final int material_timepicker_pm = 2131821525;

    public static final int material_timepicker_select_time = 2131821526;

    public static final int material_timepicker_text_input_mode_description = 2131821527;

    /**
     * The 36 mtrl ids cover 2131821548 through 2131821583, one apart, ending at
     * mtrl_timepicker_confirm.
     */
    public static final int mtrl_badge_numberless_content_description = 2131821548;

    public static final int mtrl_chip_close_icon_content_description = 2131821549;

    public static final int mtrl_exceed_max_badge_number_content_description = 2131821550;

    public static final int mtrl_exceed_max_badge_number_suffix = 2131821551;

    public static final int mtrl_picker_a11y_next_month = 2131821552;

    public static final int mtrl_picker_a11y_prev_month = 2131821553;

    public static final int mtrl_picker_announce_current_selection = 2131821554;

    public static final int mtrl_picker_cancel = 2131821555;

    public static final int mtrl_picker_confirm = 2131821556;

    public static final int mtrl_picker_date_header_selected = 2131821557;

    public static final int mtrl_picker_date_header_title = 2131821558;

    public static final int mtrl_picker_date_header_unselected = 2131821559;

    public static final int mtrl_picker_day_of_week_column_header = 2131821560;

    public static final int mtrl_picker_invalid_format = 2131821561;

    public static final int mtrl_picker_invalid_format_example = 2131821562;

    public static final int mtrl_picker_invalid_format_use = 2131821563;

    public static final int mtrl_picker_invalid_range = 2131821564;

    public static final int mtrl_picker_navigate_to_year_description = 2131821565;

    public static final int mtrl_picker_out_of_range = 2131821566;

    public static final int mtrl_picker_range_header_only_end_selected = 2131821567;

    public static final int mtrl_picker_range_header_only_start_selected = 2131821568;

    public static final int mtrl_picker_range_header_selected = 2131821569;

    public static final int mtrl_picker_range_header_title = 2131821570;

    public static final int mtrl_picker_range_header_unselected = 2131821571;

    public static final int mtrl_picker_save = 2131821572;

    public static final int mtrl_picker_text_input_date_hint = 2131821573;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2131821574;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2131821575;

    public static final int mtrl_picker_text_input_day_abbr = 2131821576;

    public static final int mtrl_picker_text_input_month_abbr = 2131821577;

    public static final int mtrl_picker_text_input_year_abbr = 2131821578;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131821579;

    public static final int mtrl_picker_toggle_to_day_selection = 2131821580;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2131821581;

    public static final int mtrl_picker_toggle_to_year_selection = 2131821582;

    public static final int mtrl_timepicker_confirm = 2131821583;

    /**
     * The network ids form a contiguous run from 2131821598 to 2131821603. One of them,
     * network_server_error, gets its value from the static block rather than from its declaration.
     */
    public static final int network_login_expire = 2131821598;

    public static final int network_net_not_good = 2131821599;

    public static final int network_net_not_good_hint = 2131821600;

    public static final int network_no_net = 2131821601;

    /**
     * This is a blank final with no initializer here. It receives 2131821602 in the static block,
     * which keeps the run unbroken between network_no_net (2131821601) and
     * network_socket_timeout_exception (2131821603). Because it is not a constant expression, it
     * cannot serve as a switch case label, and every read fetches it from this class at run time.
     */
    public static final int network_server_error;

    public static final int network_socket_timeout_exception = 2131821603;

    /**
     * password_toggle_content_description is 2131821666, and path_password_eye starts at
     * 2131821668, so the value 2131821667 belongs to no field.
     */
    public static final int password_toggle_content_description = 2131821666;

    public static final int path_password_eye = 2131821668;

    public static final int path_password_eye_mask_strike_through = 2131821669;

    public static final int path_password_eye_mask_visible = 2131821670;

    public static final int path_password_strike_through = 2131821671;

    /**
     * The eight pickerview ids run from 2131821694 to 2131821701 in alphabetical order.
     */
    public static final int pickerview_cancel = 2131821694;

    public static final int pickerview_day = 2131821695;

    public static final int pickerview_hours = 2131821696;

    public static final int pickerview_minutes = 2131821697;

    public static final int pickerview_month = 2131821698;

    public static final int pickerview_seconds = 2131821699;

    public static final int pickerview_submit = 2131821700;

    public static final int pickerview_year = 2131821701;

    /**
     * The 76 ps ids run without gaps from 2131821744 to 2131821819. The run is long enough that
     * inserting a field in the middle would collide with a neighbour's value unless the later
     * values shifted as well.
     */
    public static final int ps_all_audio = 2131821744;

    public static final int ps_audio = 2131821745;

    public static final int ps_audio_empty = 2131821746;

    public static final int ps_audio_error = 2131821747;

    public static final int ps_camera = 2131821748;

    public static final int ps_camera_roll = 2131821749;

    public static final int ps_camera_roll_num = 2131821750;

    public static final int ps_cancel = 2131821751;

    public static final int ps_choose_limit_seconds = 2131821752;

    public static final int ps_choose_max_seconds = 2131821753;

    public static final int ps_choose_min_seconds = 2131821754;

    public static final int ps_completed = 2131821755;

    public static final int ps_confirm = 2131821756;

    public static final int ps_current_month = 2131821757;

    public static final int ps_current_week = 2131821758;

    public static final int ps_data_exception = 2131821759;

    public static final int ps_data_null = 2131821760;

    public static final int ps_default_original_image = 2131821761;

    public static final int ps_done = 2131821762;

    public static final int ps_done_front_num = 2131821763;

    public static final int ps_editor = 2131821764;

    public static final int ps_empty = 2131821765;

    public static final int ps_empty_audio_title = 2131821766;

    public static final int ps_empty_title = 2131821767;

    public static final int ps_error = 2131821768;

    public static final int ps_gif_tag = 2131821769;

    public static final int ps_go_setting = 2131821770;

    public static final int ps_jurisdiction = 2131821771;

    public static final int ps_know = 2131821772;

    public static final int ps_long_chart = 2131821773;

    public static final int ps_message_audio_max_num = 2131821774;

    public static final int ps_message_max_num = 2131821775;

    public static final int ps_message_video_max_num = 2131821776;

    public static final int ps_min_audio_num = 2131821777;

    public static final int ps_min_img_num = 2131821778;

    public static final int ps_min_video_num = 2131821779;

    public static final int ps_not_crop_data = 2131821780;

    public static final int ps_original_image = 2131821781;

    public static final int ps_pause_audio = 2131821782;

    public static final int ps_photograph = 2131821783;

    public static final int ps_play_audio = 2131821784;

    public static final int ps_please = 2131821785;

    public static final int ps_please_select = 2131821786;

    public static final int ps_preview = 2131821787;

    public static final int ps_preview_image_num = 2131821788;

    public static final int ps_preview_num = 2131821789;

    public static final int ps_prompt = 2131821790;

    public static final int ps_prompt_audio_content = 2131821791;

    public static final int ps_prompt_image_content = 2131821792;

    public static final int ps_prompt_video_content = 2131821793;

    public static final int ps_quit_audio = 2131821794;

    public static final int ps_record_video = 2131821795;

    public static final int ps_rule = 2131821796;

    public static final int ps_save_audio_error = 2131821797;

    public static final int ps_save_image_error = 2131821798;

    public static final int ps_save_success = 2131821799;

    public static final int ps_save_video_error = 2131821800;

    public static final int ps_select = 2131821801;

    public static final int ps_select_audio_max_second = 2131821802;

    public static final int ps_select_audio_min_second = 2131821803;

    public static final int ps_select_max_size = 2131821804;

    public static final int ps_select_min_size = 2131821805;

    public static final int ps_select_no_support = 2131821806;

    public static final int ps_select_video_max_second = 2131821807;

    public static final int ps_select_video_min_second = 2131821808;

    public static final int ps_send = 2131821809;

    public static final int ps_send_num = 2131821810;

    public static final int ps_stop_audio = 2131821811;

    public static final int ps_take_picture = 2131821812;

    public static final int ps_tape = 2131821813;

    public static final int ps_use_camera = 2131821814;

    public static final int ps_use_sound = 2131821815;

    public static final int ps_video_error = 2131821816;

    public static final int ps_video_toast = 2131821817;

    public static final int ps_warning = 2131821818;

    public static final int ps_webp_tag = 2131821819;

    /**
     * search_menu_title is 2131821899, a gap of 80 after ps_webp_tag at 2131821819.
     */
    public static final int search_menu_title = 2131821899;

    /**
     * This and the next three sku fields are blank finals set in the static block to 2131821994
     * through 2131821997. The literal sku_select_city value, 2131821998, continues that run
     * directly.
     */
    public static final int sku_community_loading;

    public static final int sku_loading;

    /**
     * Java accepts a blank static final only if a static initializer assigns it exactly once on
     * every path. Dropping or duplicating its line in the block below is a compile error, not a
     * silent zero.
     */
    public static final int sku_pick_industry_failed;

    public static final int sku_select_area;

    public static final int sku_select_city = 2131821998;

    public static final int sku_select_industry = 2131821999;

    public static final int sku_select_industry_failed = 2131822000;

    public static final int sku_select_open_city = 2131822001;

    /**
     * sku_server_error is another blank final. The static block sets it to 2131822002, one past
     * sku_select_open_city at 2131822001.
     */
    public static final int sku_server_error;

    /**
     * The srl pair takes 2131822011 and 2131822012, nine above sku_server_error.
     */
    public static final int srl_component_falsify = 2131822011;

    public static final int srl_content_empty = 2131822012;

    /**
     * status_bar_notification_info_overflow carries the highest value in the class, 2131822021.
     */
    public static final int status_bar_notification_info_overflow = 2131822021;

    // These ids are set at class initialization rather than as compile-time constants.
    static {
        // The JVM runs this block once, when the class first initializes, for example on the first
        // read of one of these six fields from any class. Until the block runs, these fields are
        // unset, while the compile-time constants above are already inlined in their callers.
        network_server_error = 2131821602;
        // The four sku assignments do not read one another or any other field, so their order
        // inside the block does not affect the values they end up holding.
        sku_community_loading = 2131821994;
        sku_loading = 2131821995;
        sku_pick_industry_failed = 2131821996;
        sku_select_area = 2131821997;
        // This is the last assignment. After it returns, all six blank finals hold their values,
        // and the class finishes initializing.
        sku_server_error = 2131822002;
    }
}
