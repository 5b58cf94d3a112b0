/*
 * Holds a flat table of 424 public int constants and nothing else: no methods, no instances and no
 * mutable state. The values rise strictly in declaration order from 2131820828 to 2131822059, so
 * every value is distinct, but the numbering has gaps between name-prefix groups. All fields
 * except component_server_error are compile-time constants, which the Java compiler copies into
 * each class that reads them. component_server_error is assigned only in the static initializer at
 * the end, so its value is read from this class at run time, after class initialization.
 */
package app.resources;

/**
 * The class is abstract with no declared constructor, so it cannot be instantiated directly, and
 * every member is static. Callers read each value as StringResources.name and never need an object
 * of this type.
 */
public abstract class StringResources {
  /**
   * This field starts a run of 27 consecutive values, 2131820828 through 2131820854, one for each
   * abc_ field down to abc_toolbar_collapse_description. Each line in the run is exactly one above
   * the previous line, so no number between these two ends is free.
   */
  public static final int abc_action_bar_home_description = 2131820828;

  /**
   * An int literal initializer makes this a constant variable under Java rules, and the same holds
   * for every field here except one. The compiler inlines 2131820829 wherever
   * abc_action_bar_up_description is read, so a changed number reaches other classes only when
   * they are recompiled. Reading such a field never triggers initialization of this class.
   */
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

  /**
   * This field closes the abc_ run at 2131820854. The next declared value, 2131820870, skips the
   * 15 numbers 2131820855 to 2131820869, which no field in this class uses.
   */
  public static final int abc_toolbar_collapse_description = 2131820854;

  /**
   * add_to_download stands alone between two runs. The next field starts at 2131820882, so the 11
   * numbers 2131820871 to 2131820881 are unused.
   */
  public static final int add_to_download = 2131820870;

  /**
   * This field opens the largest contiguous run here: 139 alivc_ fields from 2131820882 to
   * 2131821020. Each value is exactly one above the previous one, ending at alivc_volume.
   */
  public static final int alivc_adv_video_tips = 2131820882;

  public static final int alivc_alivc_replay_msg = 2131820883;

  public static final int alivc_base_version = 2131820884;

  public static final int alivc_brightness = 2131820885;

  public static final int alivc_btn_download = 2131820886;

  public static final int alivc_btn_projection = 2131820887;

  public static final int alivc_center = 2131820888;

  public static final int alivc_check_list_close = 2131820889;

  public static final int alivc_checkbox_all_select = 2131820890;

  public static final int alivc_common_cancel = 2131820891;

  public static final int alivc_common_confirm = 2131820892;

  public static final int alivc_common_creating_video_remind = 2131820893;

  public static final int alivc_common_device_memory_not_enough = 2131820894;

  public static final int alivc_common_download = 2131820895;

  public static final int alivc_common_loading = 2131820896;

  public static final int alivc_common_loading_end = 2131820897;

  public static final int alivc_common_no_camera_permission = 2131820898;

  public static final int alivc_common_no_free_memory = 2131820899;

  public static final int alivc_common_no_permission = 2131820900;

  public static final int alivc_common_no_read_external_storage_permission = 2131820901;

  public static final int alivc_common_no_read_phone_state_permission = 2131820902;

  public static final int alivc_common_no_record_audio_permission = 2131820903;

  public static final int alivc_common_no_record_bluetooth_permission = 2131820904;

  public static final int alivc_common_no_write_external_storage_permission = 2131820905;

  public static final int alivc_common_note = 2131820906;

  public static final int alivc_common_operate_fail = 2131820907;

  public static final int alivc_common_operate_success = 2131820908;

  public static final int alivc_control = 2131820909;

  /**
   * alivc_danmaku_position_Three_fourths is placed before alivc_danmaku_position_half, which
   * matches character-code order, because uppercase T (84) sorts before lowercase h (104). Its
   * value, 2131820910, is still one below the next field's 2131820911, so name order and value
   * order agree here as well.
   */
  public static final int alivc_danmaku_position_Three_fourths = 2131820910;

  public static final int alivc_danmaku_position_half = 2131820911;

  public static final int alivc_danmaku_position_quarter = 2131820912;

  public static final int alivc_danmaku_position_unlimit = 2131820913;

  public static final int alivc_danmaku_screen_cost_title = 2131820914;

  public static final int alivc_danmaku_setting_alpha = 2131820915;

  public static final int alivc_danmaku_setting_default = 2131820916;

  public static final int alivc_danmaku_setting_region = 2131820917;

  public static final int alivc_danmaku_setting_speed = 2131820918;

  public static final int alivc_danmaku_setting_title = 2131820919;

  public static final int alivc_danmaku_text_1 = 2131820920;

  public static final int alivc_danmaku_text_2 = 2131820921;

  public static final int alivc_danmaku_text_3 = 2131820922;

  public static final int alivc_delete_confirm = 2131820923;

  public static final int alivc_dialog_cancle = 2131820924;

  public static final int alivc_dialog_sure = 2131820925;

  public static final int alivc_download_edit = 2131820926;

  public static final int alivc_download_video = 2131820927;

  public static final int alivc_error_code = 2131820928;

  public static final int alivc_error_msg = 2131820929;

  /**
   * The fields ending in _definition are not adjacent in value. Ordering by full name spreads them
   * from 2131820930 (alivc_fd_definition) to 2131821014 (alivc_sq_definition), with unrelated
   * entries between them, so no single numeric range selects exactly this set.
   */
  public static final int alivc_fd_definition = 2131820930;

  public static final int alivc_hd_definition = 2131820931;

  public static final int alivc_hq_definition = 2131820932;

  public static final int alivc_k2_definition = 2131820933;

  public static final int alivc_k4_definition = 2131820934;

  public static final int alivc_ld_definition = 2131820935;

  public static final int alivc_left_side = 2131820936;

  public static final int alivc_loading = 2131820937;

  public static final int alivc_loop_close = 2131820938;

  public static final int alivc_loop_open = 2131820939;

  public static final int alivc_loop_title = 2131820940;

  public static final int alivc_marquee_test = 2131820941;

  public static final int alivc_mts_fhd_definition = 2131820942;

  public static final int alivc_mts_hd_definition = 2131820943;

  public static final int alivc_mts_ld_definition = 2131820944;

  public static final int alivc_mts_sd_definition = 2131820945;

  public static final int alivc_mts_xld_definition = 2131820946;

  public static final int alivc_native_video = 2131820947;

  public static final int alivc_net_state_mobile = 2131820948;

  public static final int alivc_net_state_mobile_no = 2131820949;

  public static final int alivc_net_state_mobile_yes = 2131820950;

  public static final int alivc_not_choose_video = 2131820951;

  public static final int alivc_not_support_download = 2131820952;

  public static final int alivc_not_support_trailer = 2131820953;

  public static final int alivc_od_definition = 2131820954;

  public static final int alivc_operator_play = 2131820955;

  public static final int alivc_player_audio = 2131820956;

  public static final int alivc_player_audio_stream = 2131820957;

  public static final int alivc_player_bitrate = 2131820958;

  public static final int alivc_player_cache_fail = 2131820959;

  public static final int alivc_player_cache_ing = 2131820960;

  public static final int alivc_player_cache_stop = 2131820961;

  public static final int alivc_player_cache_toast_4g = 2131820962;

  public static final int alivc_player_cache_video_edit = 2131820963;

  public static final int alivc_player_cache_video_title = 2131820964;

  public static final int alivc_player_cache_wait = 2131820965;

  public static final int alivc_player_cancel_subtitle = 2131820966;

  public static final int alivc_player_definition = 2131820967;

  public static final int alivc_player_delete_failed = 2131820968;

  public static final int alivc_player_device_name = 2131820969;

  public static final int alivc_player_doawload_operator = 2131820970;

  public static final int alivc_player_download_video_all_selected = 2131820971;

  public static final int alivc_player_download_video_delete = 2131820972;

  public static final int alivc_player_download_video_not_cachevideo = 2131820973;

  public static final int alivc_player_download_video_un_all_selected = 2131820974;

  public static final int alivc_player_get_sts_failed = 2131820975;

  public static final int alivc_player_local_not_support_screencost = 2131820976;

  public static final int alivc_player_not_check_any_browser = 2131820977;

  public static final int alivc_player_play_screening_fail = 2131820978;

  public static final int alivc_player_redownload = 2131820979;

  public static final int alivc_player_setting = 2131820980;

  public static final int alivc_player_settings_title = 2131820981;

  public static final int alivc_player_share = 2131820982;

  public static final int alivc_player_snap_shot_save_success = 2131820983;

  public static final int alivc_player_subtitle = 2131820984;

  public static final int alivc_player_tips_content = 2131820985;

  public static final int alivc_player_tips_exit = 2131820986;

  public static final int alivc_player_tips_wait = 2131820987;

  public static final int alivc_player_trailer_open = 2131820988;

  public static final int alivc_player_trailer_play_again = 2131820989;

  public static final int alivc_player_trailer_player_tips = 2131820990;

  public static final int alivc_player_trailer_tips = 2131820991;

  public static final int alivc_player_video_cache_storage_tips = 2131820992;

  public static final int alivc_player_video_download_sts_and_auth_is_empty = 2131820993;

  public static final int alivc_player_video_stream = 2131820994;

  public static final int alivc_progress = 2131820995;

  public static final int alivc_replay = 2131820996;

  public static final int alivc_retry = 2131820997;

  public static final int alivc_right_side = 2131820998;

  public static final int alivc_scale = 2131820999;

  public static final int alivc_scale_aspect_fill = 2131821000;

  public static final int alivc_scale_aspect_fit = 2131821001;

  public static final int alivc_scale_to_fill = 2131821002;

  public static final int alivc_screen_cost_exit = 2131821003;

  public static final int alivc_screen_costting = 2131821004;

  public static final int alivc_sd_definition = 2131821005;

  public static final int alivc_send = 2131821006;

  /**
   * The seven alivc_speed fields form an unbroken block from 2131821007 to 2131821013 inside the
   * larger alivc_ run.
   */
  public static final int alivc_speed = 2131821007;

  public static final int alivc_speed_mode = 2131821008;

  public static final int alivc_speed_one_times = 2131821009;

  public static final int alivc_speed_opt_times = 2131821010;

  public static final int alivc_speed_optf_times = 2131821011;

  public static final int alivc_speed_tips = 2131821012;

  public static final int alivc_speed_twice_times = 2131821013;

  public static final int alivc_sq_definition = 2131821014;

  public static final int alivc_start_download = 2131821015;

  public static final int alivc_tips_trailer = 2131821016;

  public static final int alivc_tips_trailer_end = 2131821017;

  public static final int alivc_video_download_finish_tips = 2131821018;

  public static final int alivc_video_downloading_tips = 2131821019;

  /**
   * alivc_volume closes the alivc_ run at 2131821020. The numbers 2131821021 and 2131821022 are
   * unused before the next group begins.
   */
  public static final int alivc_volume = 2131821020;

  /**
   * The four aliyun_ fields take 2131821023 to 2131821026, and already_downloaded continues at
   * 2131821027 with no gap. A change of name prefix is therefore not always marked by a jump in
   * value.
   */
  public static final int aliyun_common_cancel = 2131821023;

  public static final int aliyun_common_confirm = 2131821024;

  public static final int aliyun_common_update_app = 2131821025;

  public static final int aliyun_common_updating = 2131821026;

  public static final int already_downloaded = 2131821027;

  /**
   * From here on the runs are short and the gaps vary. androidx_startup has 2131821031, app_name
   * and appbar_scrolling_view_behavior follow at 2131821034 and 2131821035, and
   * banner_adapter_null_error then jumps 15 ahead to 2131821050.
   */
  public static final int androidx_startup = 2131821031;

  public static final int app_name = 2131821034;

  public static final int appbar_scrolling_view_behavior = 2131821035;

  public static final int banner_adapter_null_error = 2131821050;

  public static final int banner_adapter_use_error = 2131821051;

  public static final int bottom_sheet_behavior = 2131821061;

  public static final int bottomsheet_action_expand_halfway = 2131821062;

  /**
   * The four brvah_ fields fill 2131821069 to 2131821072 with no gap.
   */
  public static final int brvah_load_complete = 2131821069;

  public static final int brvah_load_end = 2131821070;

  public static final int brvah_load_failed = 2131821071;

  public static final int brvah_loading = 2131821072;

  /**
   * The three character_counter_ fields hold 2131821097 to 2131821099. chip_text then jumps 24 to
   * 2131821123, and the choose_ fields continue directly from 2131821124 to 2131821126.
   */
  public static final int character_counter_content_description = 2131821097;

  public static final int character_counter_overflowed_content_description = 2131821098;

  public static final int character_counter_pattern = 2131821099;

  public static final int chip_text = 2131821123;

  public static final int choose_a_definition_to_download = 2131821124;

  public static final int choose_download_sharpness = 2131821125;

  public static final int choose_downloaditem = 2131821126;

  public static final int clear_logs = 2131821132;

  public static final int clear_text_end_icon_content_description = 2131821133;

  /**
   * These two fields hold the literals 2131821147 and 2131821148, like their neighbours. The field
   * declared after them is the only one in the class without a literal on its declaration.
   */
  public static final int component_play_no_net = 2131821147;

  public static final int component_play_wifi_to_4g = 2131821148;

  /**
   * This is a blank final, so Java requires exactly one assignment to it in a static initializer,
   * given at the end of the class. Because the value is not on the declaration, the field is not a
   * constant variable. Readers fetch it from this class at run time, such a read initializes the
   * class if that has not yet happened, and unlike its neighbours it cannot appear as a switch
   * case label.
   */
  public static final int component_server_error;

  /**
   * After component_server_error at 2131821149, the 62 numbers 2131821150 to 2131821211 are
   * unused. The download_ fields then take 2131821212 to 2131821214 and 2131821218 to 2131821222,
   * skipping 2131821215 to 2131821217 inside the group.
   */
  public static final int download_caching = 2131821212;

  public static final int download_downloading = 2131821213;

  public static final int download_error = 2131821214;

  public static final int download_no_downloaded = 2131821218;

  public static final int download_no_downloaded_tips = 2131821219;

  public static final int download_pause = 2131821220;

  public static final int download_prepare = 2131821221;

  public static final int download_wait = 2131821222;

  public static final int encrypted = 2131821234;

  public static final int encrypted_no = 2131821235;

  public static final int error_icon_content_description = 2131821238;

  public static final int exposed_dropdown_menu_content_description = 2131821248;

  /**
   * The fab_ fields take 2131821249 and 2131821250, directly after 2131821248. The following field
   * jumps 76 to 2131821326.
   */
  public static final int fab_transformation_scrim_behavior = 2131821249;

  public static final int fab_transformation_sheet_behavior = 2131821250;

  public static final int hide_bottom_view_on_scroll_behavior = 2131821326;

  public static final int icon_content_description = 2131821348;

  public static final int indicator_color_error = 2131821352;

  public static final int indicator_null_error = 2131821353;

  /**
   * This field and the input_ fields after it use 2131821361, 2131821362, 2131821364, 2131821366
   * and 2131821367. The numbers 2131821363 and 2131821365 are left unused within this stretch.
   */
  public static final int inout_accesskeyid_here = 2131821361;

  public static final int input_accesskeysecret_here = 2131821362;

  public static final int input_securitytoken_here = 2131821364;

  public static final int input_url_here = 2131821366;

  public static final int input_vid_here = 2131821367;

  public static final int item_view_role_description = 2131821379;

  /**
   * The six lib_common_ fields fill 2131821421 to 2131821426 without gaps.
   */
  public static final int lib_common_click_to_retry = 2131821421;

  public static final int lib_common_error_hint = 2131821422;

  public static final int lib_common_load_failed = 2131821423;

  public static final int lib_common_loading = 2131821424;

  public static final int lib_common_net_not_good = 2131821425;

  public static final int lib_common_net_not_good_hint = 2131821426;

  /**
   * The log_ fields run from 2131821449 to 2131821452 and resume at 2131821454. 2131821453,
   * between log_open_url_success and log_play_completion, belongs to no field here.
   */
  public static final int log_change_quality_fail = 2131821449;

  public static final int log_change_quality_success = 2131821450;

  public static final int log_first_frame_played = 2131821451;

  public static final int log_open_url_success = 2131821452;

  public static final int log_play_completion = 2131821454;

  public static final int log_play_stopped = 2131821455;

  public static final int log_player_create_success = 2131821456;

  public static final int log_prepare_success = 2131821457;

  public static final int log_request_stream_success = 2131821458;

  public static final int log_seek_completed = 2131821459;

  public static final int log_seek_start = 2131821460;

  public static final int log_start_open_stream = 2131821461;

  /**
   * This field starts a contiguous run of 25 m3_ fields, from 2131821476 to 2131821500.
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
   * This field starts a contiguous run of 20 material_ fields, from 2131821508 to 2131821527.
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
   * This field starts a contiguous run of 36 mtrl_ fields, from 2131821548 to 2131821583. It is
   * the third-longest run in the class, after the alivc_ and ps_ runs.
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
   * The six network_ fields fill 2131821598 to 2131821603.
   */
  public static final int network_login_expire = 2131821598;

  public static final int network_net_not_good = 2131821599;

  public static final int network_net_not_good_hint = 2131821600;

  public static final int network_no_net = 2131821601;

  public static final int network_server_error = 2131821602;

  public static final int network_socket_timeout_exception = 2131821603;

  public static final int no_download_right = 2131821613;

  /**
   * password_toggle_content_description holds 2131821666, and the four path_ fields follow at
   * 2131821668 to 2131821671. That leaves 2131821667 unused between them.
   */
  public static final int password_toggle_content_description = 2131821666;

  public static final int path_password_eye = 2131821668;

  public static final int path_password_eye_mask_strike_through = 2131821669;

  public static final int path_password_eye_mask_visible = 2131821670;

  public static final int path_password_strike_through = 2131821671;

  /**
   * The eight pickerview_ fields fill 2131821694 to 2131821701 without gaps.
   */
  public static final int pickerview_cancel = 2131821694;

  public static final int pickerview_day = 2131821695;

  public static final int pickerview_hours = 2131821696;

  public static final int pickerview_minutes = 2131821697;

  public static final int pickerview_month = 2131821698;

  public static final int pickerview_seconds = 2131821699;

  public static final int pickerview_submit = 2131821700;

  public static final int pickerview_year = 2131821701;

  public static final int play_url_null_toast = 2131821710;

  /**
   * This field starts the second-longest contiguous run: 76 ps_ fields from 2131821744 to
   * 2131821819, one value per line.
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
   * After the ps_ run the remaining entries are sparse. They hold 2131821860, 2131821899,
   * 2131822011 and 2131822012, 2131822017 and 2131822018, 2131822021, and finally 2131822058 and
   * 2131822059.
   */
  public static final int request_vidsts_fail = 2131821860;

  public static final int search_menu_title = 2131821899;

  public static final int srl_component_falsify = 2131822011;

  public static final int srl_content_empty = 2131822012;

  public static final int start_player_setting = 2131822017;

  public static final int start_player_ui = 2131822018;

  public static final int status_bar_notification_info_overflow = 2131822021;

  public static final int toast_play_compleion = 2131822058;

  /**
   * This field holds the largest value in the class, 2131822059. Adding 15661588 reaches
   * Integer.MAX_VALUE (2147483647), so values continuing upward stay within int range for that
   * many more numbers.
   */
  public static final int toast_prepare_success = 2131822059;

  static {
    // This line runs once, during class initialization, and is the single assignment the blank
    // final requires. Removing it or adding a second assignment is a compile error. The value
    // 2131821149 is one above component_play_wifi_to_4g (2131821148) and below download_caching
    // (2131821212), so the ascending order holds even though the number is not written on the
    // declaration.
    component_server_error = 2131821149;
  }
}
