/*
 * Declares 446 named int constants and nothing else: no methods, no mutable state and no call
 * order to respect. Each name is bound to one fixed number. The values strictly increase from the
 * first constant to the last, and no two constants share a value. The listing leaves gaps between
 * groups, so a constant's value cannot be worked out from its neighbours' names or its position.
 */
package app.res5;

/**
 * The class is abstract and has only static members, so none of them needs an instance. It cannot
 * be instantiated directly, but its implicit constructor still allows subclasses, and the
 * constants can also be reached through a subclass's name.
 */
public abstract class DrawableIds {

    /**
     * Each field is a static final int initialised with a literal, which makes it a compile-time
     * constant. The Java compiler copies the number into every class that reads it, so changing a
     * value here does not reach already compiled callers until they are rebuilt too. The abc_
     * entries from here to abc_vector_test form one unbroken run: 79 names for the 79 values
     * 2131230735 to 2131230813.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230735;
    public static final int abc_action_bar_item_background_material = 2131230736;
    public static final int abc_btn_borderless_material = 2131230737;
    public static final int abc_btn_check_material = 2131230738;
    public static final int abc_btn_check_material_anim = 2131230739;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230740;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230741;
    public static final int abc_btn_colored_material = 2131230742;
    public static final int abc_btn_default_mtrl_shape = 2131230743;
    public static final int abc_btn_radio_material = 2131230744;
    public static final int abc_btn_radio_material_anim = 2131230745;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230746;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230747;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230748;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230749;
    public static final int abc_cab_background_internal_bg = 2131230750;
    public static final int abc_cab_background_top_material = 2131230751;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230752;
    public static final int abc_control_background_material = 2131230753;
    public static final int abc_dialog_material_background = 2131230754;
    public static final int abc_edit_text_material = 2131230755;
    public static final int abc_ic_ab_back_material = 2131230756;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230757;
    public static final int abc_ic_clear_material = 2131230758;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230759;
    public static final int abc_ic_go_search_api_material = 2131230760;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230761;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230762;
    public static final int abc_ic_menu_overflow_material = 2131230763;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230764;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230765;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230766;
    public static final int abc_ic_search_api_material = 2131230767;
    public static final int abc_ic_voice_search_api_material = 2131230768;
    public static final int abc_item_background_holo_dark = 2131230769;
    public static final int abc_item_background_holo_light = 2131230770;
    public static final int abc_list_divider_material = 2131230771;
    public static final int abc_list_divider_mtrl_alpha = 2131230772;
    public static final int abc_list_focused_holo = 2131230773;
    public static final int abc_list_longpressed_holo = 2131230774;
    public static final int abc_list_pressed_holo_dark = 2131230775;
    public static final int abc_list_pressed_holo_light = 2131230776;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230777;
    public static final int abc_list_selector_background_transition_holo_light = 2131230778;
    public static final int abc_list_selector_disabled_holo_dark = 2131230779;
    public static final int abc_list_selector_disabled_holo_light = 2131230780;
    public static final int abc_list_selector_holo_dark = 2131230781;
    public static final int abc_list_selector_holo_light = 2131230782;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230783;
    public static final int abc_popup_background_mtrl_mult = 2131230784;
    public static final int abc_ratingbar_indicator_material = 2131230785;
    public static final int abc_ratingbar_material = 2131230786;
    public static final int abc_ratingbar_small_material = 2131230787;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230788;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230789;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230790;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230791;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230792;
    public static final int abc_seekbar_thumb_material = 2131230793;
    public static final int abc_seekbar_tick_mark_material = 2131230794;
    public static final int abc_seekbar_track_material = 2131230795;
    public static final int abc_spinner_mtrl_am_alpha = 2131230796;
    public static final int abc_spinner_textfield_background_material = 2131230797;
    public static final int abc_star_black_48dp = 2131230798;
    public static final int abc_star_half_black_48dp = 2131230799;
    public static final int abc_switch_thumb_material = 2131230800;
    public static final int abc_switch_track_mtrl_alpha = 2131230801;
    public static final int abc_tab_indicator_material = 2131230802;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230803;
    public static final int abc_text_cursor_material = 2131230804;
    public static final int abc_text_select_handle_left_mtrl = 2131230805;
    public static final int abc_text_select_handle_middle_mtrl = 2131230806;
    public static final int abc_text_select_handle_right_mtrl = 2131230807;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230808;
    public static final int abc_textfield_default_mtrl_alpha = 2131230809;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230810;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230811;
    public static final int abc_textfield_search_material = 2131230812;
    public static final int abc_vector_test = 2131230813;
    /**
     * A gap opens before this group. abc_vector_test holds 2131230813 and this entry holds
     * 2131230826, so the 12 values in between have no name here. The alivc_ entries then run
     * without gaps for 97 names, up to 2131230922.
     */
    public static final int alivc_barrage = 2131230826;
    public static final int alivc_bg_f58958_round_4dp = 2131230827;
    public static final int alivc_brightness = 2131230828;
    public static final int alivc_checkbox_selector = 2131230829;
    public static final int alivc_commen_dialog_progress_background_shape = 2131230830;
    public static final int alivc_common_dialog_circle_progress_background = 2131230831;
    public static final int alivc_common_rv_divider_gray_vertical = 2131230832;
    public static final int alivc_dialog_bg = 2131230833;
    public static final int alivc_dialog_bg_translucent = 2131230834;
    public static final int alivc_dialog_error_bg = 2131230835;
    public static final int alivc_dialog_gesture_bg = 2131230836;
    public static final int alivc_dialog_seek_thumb = 2131230837;
    public static final int alivc_dialog_voice_down = 2131230838;
    public static final int alivc_dialog_voice_up = 2131230839;
    public static final int alivc_download_dialog_close = 2131230840;
    public static final int alivc_download_downloading = 2131230841;
    public static final int alivc_download_new_task = 2131230842;
    public static final int alivc_download_pause = 2131230843;
    public static final int alivc_fillet_bg_shape = 2131230844;
    public static final int alivc_guide_center = 2131230845;
    public static final int alivc_guide_left = 2131230846;
    public static final int alivc_guide_right = 2131230847;
    public static final int alivc_icon_play = 2131230848;
    public static final int alivc_icon_play_download = 2131230849;
    public static final int alivc_icon_play_share = 2131230850;
    public static final int alivc_icon_share_wb = 2131230851;
    public static final int alivc_icon_share_wx = 2131230852;
    public static final int alivc_img_empty_donwload_manager = 2131230853;
    public static final int alivc_info_seekbar_bg_blue = 2131230854;
    public static final int alivc_info_seekbar_bg_green = 2131230855;
    public static final int alivc_info_seekbar_bg_orange = 2131230856;
    public static final int alivc_info_seekbar_bg_red = 2131230857;
    public static final int alivc_info_seekbar_thumb_blue = 2131230858;
    public static final int alivc_info_seekbar_thumb_green = 2131230859;
    public static final int alivc_info_seekbar_thumb_orange = 2131230860;
    public static final int alivc_info_seekbar_thumb_red = 2131230861;
    public static final int alivc_infobar_bg = 2131230862;
    public static final int alivc_input_danmaku_icon = 2131230863;
    public static final int alivc_input_danmu_bg = 2131230864;
    public static final int alivc_input_et_danmu_bg = 2131230865;
    public static final int alivc_light_down = 2131230866;
    public static final int alivc_light_up = 2131230867;
    public static final int alivc_list_item_selector = 2131230868;
    public static final int alivc_loading_10 = 2131230869;
    public static final int alivc_more = 2131230870;
    public static final int alivc_play_error = 2131230871;
    public static final int alivc_player_bg_trailer_play_tips = 2131230872;
    public static final int alivc_player_cachevideo_selected = 2131230873;
    public static final int alivc_player_cachevideo_un_selected = 2131230874;
    public static final int alivc_player_capacity_progressbar_bg = 2131230875;
    public static final int alivc_player_download_progressbar_bg = 2131230876;
    public static final int alivc_player_download_video = 2131230877;
    public static final int alivc_player_icon_right_back_arrow = 2131230878;
    public static final int alivc_player_icon_trailer_play_again = 2131230879;
    public static final int alivc_player_icon_trailer_vip_tips = 2131230880;
    public static final int alivc_player_item_selector_ripple = 2131230881;
    public static final int alivc_player_left_back_arrow_black = 2131230882;
    public static final int alivc_player_red_rectangle_bg_trailer_shape = 2131230883;
    public static final int alivc_playstate_pause = 2131230884;
    public static final int alivc_playstate_play = 2131230885;
    public static final int alivc_rate_btn_nomal = 2131230886;
    public static final int alivc_recorder = 2131230887;
    public static final int alivc_refresh_blue = 2131230888;
    public static final int alivc_refresh_green = 2131230889;
    public static final int alivc_refresh_orange = 2131230890;
    public static final int alivc_refresh_red = 2131230891;
    public static final int alivc_refresh_white = 2131230892;
    public static final int alivc_rr_bg_blue = 2131230893;
    public static final int alivc_rr_bg_continue = 2131230894;
    public static final int alivc_rr_bg_exit = 2131230895;
    public static final int alivc_rr_bg_green = 2131230896;
    public static final int alivc_rr_bg_orange = 2131230897;
    public static final int alivc_rr_bg_red = 2131230898;
    public static final int alivc_screen_cast = 2131230899;
    public static final int alivc_screen_cost_pointer_red_shape = 2131230900;
    public static final int alivc_screen_costing_background = 2131230901;
    public static final int alivc_screen_lock = 2131230902;
    public static final int alivc_screen_mode_large = 2131230903;
    public static final int alivc_screen_mode_small = 2131230904;
    public static final int alivc_screen_shot = 2131230905;
    public static final int alivc_screen_unlock = 2131230906;
    public static final int alivc_seek_forward = 2131230907;
    public static final int alivc_seek_rewind = 2131230908;
    public static final int alivc_seekbar_thumb_blue = 2131230909;
    public static final int alivc_solution_tab_item_selector = 2131230910;
    public static final int alivc_speed_dot_blue = 2131230911;
    public static final int alivc_speed_dot_green = 2131230912;
    public static final int alivc_speed_dot_orange = 2131230913;
    public static final int alivc_speed_dot_red = 2131230914;
    public static final int alivc_svideo_icon_version = 2131230915;
    public static final int alivc_titlebar_back_nomal = 2131230916;
    public static final int alivc_titlebar_back_pressed = 2131230917;
    public static final int alivc_titlebar_bg = 2131230918;
    public static final int alivc_volume_img = 2131230919;
    public static final int alivc_volume_mute = 2131230920;
    public static final int alivc_volume_unmute = 2131230921;
    public static final int alivc_watermark_icon = 2131230922;
    /**
     * The two avd_ entries take the adjacent values 2131230946 and 2131230947. They follow 23
     * unnamed values after the last alivc_ entry at 2131230922.
     */
    public static final int avd_hide_password = 2131230946;
    public static final int avd_show_password = 2131230947;
    /**
     * The next jump is from 2131230947 to 2131231075, which leaves 127 values unnamed. The brvah_
     * and btn_ entries then run together for 11 names, up to 2131231085.
     */
    public static final int brvah_sample_footer_loading = 2131231075;
    public static final int brvah_sample_footer_loading_progress = 2131231076;
    public static final int btn_checkbox_checked_mtrl = 2131231077;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231078;
    public static final int btn_checkbox_unchecked_mtrl = 2131231079;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231080;
    public static final int btn_radio_off_mtrl = 2131231081;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231082;
    public static final int btn_radio_on_mtrl = 2131231083;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231084;
    public static final int btn_round_bkg = 2131231085;
    /**
     * The comm_ and component_ entries share one unbroken run of 63 values, 2131231115 to
     * 2131231177. The run continues straight across the change of prefix at
     * component_bg_seekbar_brand_vid_play.
     */
    public static final int comm_bg_publish_changed = 2131231115;
    public static final int comm_bg_publish_video_del = 2131231116;
    public static final int comm_bg_publish_video_edit = 2131231117;
    public static final int comm_bg_publish_video_play = 2131231118;
    public static final int comm_blue_right_arrow_ic = 2131231119;
    public static final int comm_collect_white_icon = 2131231120;
    public static final int comm_collect_yellow_icon = 2131231121;
    public static final int comm_comment_white_icon = 2131231122;
    public static final int comm_course_selector_btn_send = 2131231123;
    public static final int comm_details_follow_false_bg = 2131231124;
    public static final int comm_details_follow_true_bg = 2131231125;
    public static final int comm_details_location_blue_ic = 2131231126;
    public static final int comm_details_location_ic = 2131231127;
    public static final int comm_follow_false_bg = 2131231128;
    public static final int comm_follow_true_bg = 2131231129;
    public static final int comm_give_like_black_ic = 2131231130;
    public static final int comm_give_like_red_ic = 2131231131;
    public static final int comm_give_like_white_ic = 2131231132;
    public static final int comm_head_logo_default = 2131231133;
    public static final int comm_icon_copy_black = 2131231134;
    public static final int comm_icon_del_black = 2131231135;
    public static final int comm_icon_publish_close = 2131231136;
    public static final int comm_icon_publish_media_del = 2131231137;
    public static final int comm_icon_publish_relevance = 2131231138;
    public static final int comm_icon_publish_tag = 2131231139;
    public static final int comm_icon_publish_tags_close = 2131231140;
    public static final int comm_icon_reply_black = 2131231141;
    public static final int comm_icon_report_black = 2131231142;
    public static final int comm_list_empty_ic = 2131231143;
    public static final int comm_list_error_ic = 2131231144;
    public static final int comm_more_complain_ic = 2131231145;
    public static final int comm_more_del_ic = 2131231146;
    public static final int comm_more_edit_ic = 2131231147;
    public static final int comm_more_item_oval_white_bg = 2131231148;
    public static final int comm_nav_details_share_white_icon = 2131231149;
    public static final int comm_pack_up_icon = 2131231150;
    public static final int comm_publish_add_icon = 2131231151;
    public static final int comm_publish_tag_select_bg = 2131231152;
    public static final int comm_publish_tag_unselect_bg = 2131231153;
    public static final int comm_state_img_05 = 2131231154;
    public static final int comm_three_point_white_ic = 2131231155;
    public static final int component_bg_seekbar_brand_vid_play = 2131231156;
    public static final int component_close_button = 2131231157;
    public static final int component_cursor_bg = 2131231158;
    public static final int component_filter_item_bg = 2131231159;
    public static final int component_filter_item_select_bg = 2131231160;
    public static final int component_filter_item_unselect_bg = 2131231161;
    public static final int component_icon_search = 2131231162;
    public static final int component_icon_seekbar_thumb = 2131231163;
    public static final int component_item_bg = 2131231164;
    public static final int component_item_bottom_radiu_bg = 2131231165;
    public static final int component_item_top_radiu_bg = 2131231166;
    public static final int component_kol_play_bottom_info = 2131231167;
    public static final int component_kol_play_top_info = 2131231168;
    public static final int component_location_fail_ic = 2131231169;
    public static final int component_location_success_ic = 2131231170;
    public static final int component_logo = 2131231171;
    public static final int component_selector_menu_arrow = 2131231172;
    public static final int component_svg_arrow_right_white = 2131231173;
    public static final int component_svg_collapse = 2131231174;
    public static final int component_svg_expand = 2131231175;
    public static final int component_svg_playing = 2131231176;
    public static final int component_update_ic = 2131231177;
    /**
     * default_label_bg stands alone at 2131231215. The design_ and dialog_ entries resume after
     * four unnamed values, at 2131231220, and run to 2131231225.
     */
    public static final int default_label_bg = 2131231215;
    public static final int design_fab_background = 2131231220;
    public static final int design_ic_visibility = 2131231221;
    public static final int design_ic_visibility_off = 2131231222;
    public static final int design_password_eye = 2131231223;
    public static final int design_snackbar_background = 2131231224;
    public static final int dialog_loading = 2131231225;
    /**
     * The three edit_ entries take the adjacent values 2131231230 to 2131231232, after four
     * unnamed values.
     */
    public static final int edit_round_bkg = 2131231230;
    public static final int edit_round_rect_focused = 2131231231;
    public static final int edit_round_rect_unfocused = 2131231232;
    /**
     * From here the ic_ entries are sparse. ic_back is 2131231287 and ic_clock_black_24dp is
     * 2131231304, with 16 values skipped; ic_delete is 2131231311. So the spacing between
     * neighbours here varies. Only ic_kol_big_play sits directly after ic_keyboard_black_24dp, at
     * 2131231325 against 2131231324.
     */
    public static final int ic_back = 2131231287;
    public static final int ic_clock_black_24dp = 2131231304;
    public static final int ic_delete = 2131231311;
    public static final int ic_keyboard_black_24dp = 2131231324;
    public static final int ic_kol_big_play = 2131231325;
    /**
     * The three ic_m3_ entries take 2131231332 to 2131231334, and the four ic_mtrl_ entries below
     * take 2131231341 to 2131231344. Each group is an unbroken run, with six unnamed values
     * between the two runs.
     */
    public static final int ic_m3_chip_check = 2131231332;
    public static final int ic_m3_chip_checked_circle = 2131231333;
    public static final int ic_m3_chip_close = 2131231334;
    public static final int ic_mtrl_checked_circle = 2131231341;
    public static final int ic_mtrl_chip_checked_black = 2131231342;
    public static final int ic_mtrl_chip_checked_circle = 2131231343;
    public static final int ic_mtrl_chip_close_circle = 2131231344;
    /**
     * ic_pause_2, ic_qrcode and the two ic_surrounding_ entries are spread out again.
     * ic_surrounding_locate is 2131231386 and ic_surrounding_arrow_down is 2131231384, so one
     * value between them has no name here.
     */
    public static final int ic_pause_2 = 2131231348;
    public static final int ic_qrcode = 2131231362;
    public static final int ic_surrounding_arrow_down = 2131231384;
    public static final int ic_surrounding_locate = 2131231386;
    /**
     * The first four icon_ entries take the adjacent values 2131231413 to 2131231416.
     * icon_longvideo_refresh comes five further on, at 2131231421.
     */
    public static final int icon_delete_tips = 2131231413;
    public static final int icon_donwload = 2131231414;
    public static final int icon_download_checkbox_checked = 2131231415;
    public static final int icon_download_checkbox_uncheck = 2131231416;
    public static final int icon_longvideo_refresh = 2131231421;
    /**
     * The lib_common_ block is one unbroken run of 36 names for the 36 values 2131231458 to
     * 2131231493. It starts 36 values after icon_longvideo_refresh.
     */
    public static final int lib_common_bg_base_full_dialog = 2131231458;
    public static final int lib_common_bg_dialog_tips = 2131231459;
    public static final int lib_common_bg_toast = 2131231460;
    public static final int lib_common_bg_white_round_12dp = 2131231461;
    public static final int lib_common_check_box_round_selected = 2131231462;
    public static final int lib_common_check_box_round_unselected = 2131231463;
    public static final int lib_common_check_box_selected = 2131231464;
    public static final int lib_common_check_box_unselected = 2131231465;
    public static final int lib_common_close = 2131231466;
    public static final int lib_common_ic_left_arrow = 2131231467;
    public static final int lib_common_ic_legend = 2131231468;
    public static final int lib_common_ic_permission_camera = 2131231469;
    public static final int lib_common_ic_permission_location = 2131231470;
    public static final int lib_common_ic_permission_storage = 2131231471;
    public static final int lib_common_ic_shimmer = 2131231472;
    public static final int lib_common_icon_chat_small = 2131231473;
    public static final int lib_common_icon_edit_blue = 2131231474;
    public static final int lib_common_icon_menu = 2131231475;
    public static final int lib_common_icon_multi_selection_not_select = 2131231476;
    public static final int lib_common_icon_multi_selection_selected = 2131231477;
    public static final int lib_common_icon_state_img_nothing = 2131231478;
    public static final int lib_common_nav_icon_chat = 2131231479;
    public static final int lib_common_report = 2131231480;
    public static final int lib_common_report_rotate = 2131231481;
    public static final int lib_common_right_arrow = 2131231482;
    public static final int lib_common_selector_check_box = 2131231483;
    public static final int lib_common_shape_border_white = 2131231484;
    public static final int lib_common_shape_indicator_white = 2131231485;
    public static final int lib_common_state_img_03 = 2131231486;
    public static final int lib_common_state_img_06 = 2131231487;
    public static final int lib_common_state_img_network = 2131231488;
    public static final int lib_common_svg_input_icon_choice_down = 2131231489;
    public static final int lib_common_svg_input_icon_choice_normal = 2131231490;
    public static final int lib_common_svg_triangle_arrow_up = 2131231491;
    public static final int lib_common_toast_ok = 2131231492;
    public static final int lib_common_toast_wrong = 2131231493;
    /**
     * loading_bg and loading_rotate take the adjacent values 2131231513 and 2131231514. The next
     * two values, 2131231515 and 2131231516, have no name in this class.
     */
    public static final int loading_bg = 2131231513;
    public static final int loading_rotate = 2131231514;
    /**
     * The eight m3_ entries and the four map_ entries form a single run of 12 values, 2131231517
     * to 2131231528. The change of prefix does not break the sequence.
     */
    public static final int m3_appbar_background = 2131231517;
    public static final int m3_popupmenu_background_overlay = 2131231518;
    public static final int m3_radiobutton_ripple = 2131231519;
    public static final int m3_selection_control_ripple = 2131231520;
    public static final int m3_tabs_background = 2131231521;
    public static final int m3_tabs_line_indicator = 2131231522;
    public static final int m3_tabs_rounded_line_indicator = 2131231523;
    public static final int m3_tabs_transparent_background = 2131231524;
    public static final int map_icon_location = 2131231525;
    public static final int map_icon_my = 2131231526;
    public static final int map_icon_needle = 2131231527;
    public static final int map_icon_needle_v3 = 2131231528;
    /**
     * The material_ entries take ten adjacent values, 2131231531 to 2131231540, after two unnamed
     * values following map_icon_needle_v3.
     */
    public static final int material_cursor_drawable = 2131231531;
    public static final int material_ic_calendar_black_24dp = 2131231532;
    public static final int material_ic_clear_black_24dp = 2131231533;
    public static final int material_ic_edit_black_24dp = 2131231534;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231535;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231536;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231537;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231538;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231539;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231540;
    /**
     * The mtrl_ entries take ten adjacent values, 2131231567 to 2131231576. They come after 26
     * unnamed values that follow the end of the material_ run.
     */
    public static final int mtrl_dialog_background = 2131231567;
    public static final int mtrl_dropdown_arrow = 2131231568;
    public static final int mtrl_ic_arrow_drop_down = 2131231569;
    public static final int mtrl_ic_arrow_drop_up = 2131231570;
    public static final int mtrl_ic_cancel = 2131231571;
    public static final int mtrl_ic_error = 2131231572;
    public static final int mtrl_navigation_bar_item_background = 2131231573;
    public static final int mtrl_popupmenu_background = 2131231574;
    public static final int mtrl_popupmenu_background_overlay = 2131231575;
    public static final int mtrl_tabs_default_indicator = 2131231576;
    /**
     * The navigation_, notification_ and notify_ entries share one run of 13 values, 2131231580 to
     * 2131231592, after three unnamed values.
     */
    public static final int navigation_empty_icon = 2131231580;
    public static final int notification_action_background = 2131231581;
    public static final int notification_bg = 2131231582;
    public static final int notification_bg_low = 2131231583;
    public static final int notification_bg_low_normal = 2131231584;
    public static final int notification_bg_low_pressed = 2131231585;
    public static final int notification_bg_normal = 2131231586;
    public static final int notification_bg_normal_pressed = 2131231587;
    public static final int notification_icon_background = 2131231588;
    public static final int notification_template_icon_bg = 2131231589;
    public static final int notification_template_icon_low_bg = 2131231590;
    public static final int notification_tile_bg = 2131231591;
    public static final int notify_panel_notification_icon_bg = 2131231592;
    /**
     * The two progress_ entries and the whole ps_ group form a single unbroken run of 64 values,
     * 2131231610 to 2131231673. It starts after 17 unnamed values that follow
     * notify_panel_notification_icon_bg.
     */
    public static final int progress_bar_states = 2131231610;
    public static final int progress_horizontal = 2131231611;
    public static final int ps_album_bg = 2131231612;
    public static final int ps_anim_progress = 2131231613;
    public static final int ps_audio_placeholder = 2131231614;
    public static final int ps_btn_left_bottom_selector = 2131231615;
    public static final int ps_btn_left_normal = 2131231616;
    public static final int ps_btn_left_select = 2131231617;
    public static final int ps_btn_right_bottom_selector = 2131231618;
    public static final int ps_btn_right_normal = 2131231619;
    public static final int ps_btn_right_select = 2131231620;
    public static final int ps_btn_selector = 2131231621;
    public static final int ps_cancel_default_bg = 2131231622;
    public static final int ps_checkbox_selector = 2131231623;
    public static final int ps_default_num_oval_normal = 2131231624;
    public static final int ps_default_num_oval_selected = 2131231625;
    public static final int ps_default_num_selector = 2131231626;
    public static final int ps_dialog_loading_bg = 2131231627;
    public static final int ps_dialog_shadow = 2131231628;
    public static final int ps_gif_tag = 2131231629;
    public static final int ps_ic_audio = 2131231630;
    public static final int ps_ic_audio_placeholder = 2131231631;
    public static final int ps_ic_audio_play = 2131231632;
    public static final int ps_ic_audio_play_cover = 2131231633;
    public static final int ps_ic_audio_stop = 2131231634;
    public static final int ps_ic_back = 2131231635;
    public static final int ps_ic_black_back = 2131231636;
    public static final int ps_ic_camera = 2131231637;
    public static final int ps_ic_default_arrow = 2131231638;
    public static final int ps_ic_delete = 2131231639;
    public static final int ps_ic_editor = 2131231640;
    public static final int ps_ic_fast_play = 2131231641;
    public static final int ps_ic_grey_arrow = 2131231642;
    public static final int ps_ic_no_data = 2131231643;
    public static final int ps_ic_normal = 2131231644;
    public static final int ps_ic_normal_back = 2131231645;
    public static final int ps_ic_placeholder = 2131231646;
    public static final int ps_ic_preview_selected = 2131231647;
    public static final int ps_ic_progress = 2131231648;
    public static final int ps_ic_seek_bar_thumb = 2131231649;
    public static final int ps_ic_selected = 2131231650;
    public static final int ps_ic_shadow_bg = 2131231651;
    public static final int ps_ic_slow_audio = 2131231652;
    public static final int ps_ic_trans_1px = 2131231653;
    public static final int ps_ic_video = 2131231654;
    public static final int ps_ic_video_play = 2131231655;
    public static final int ps_image_placeholder = 2131231656;
    public static final int ps_item_select_bg = 2131231657;
    public static final int ps_layer_progress = 2131231658;
    public static final int ps_num_oval = 2131231659;
    public static final int ps_orange_oval = 2131231660;
    public static final int ps_original_checkbox = 2131231661;
    public static final int ps_original_wechat_normal = 2131231662;
    public static final int ps_original_wechat_selected = 2131231663;
    public static final int ps_preview_checkbox_selector = 2131231664;
    public static final int ps_preview_gallery_bg = 2131231665;
    public static final int ps_preview_gallery_frame = 2131231666;
    public static final int ps_seek_bar_thumb_normal = 2131231667;
    public static final int ps_seek_bar_thumb_pressed = 2131231668;
    public static final int ps_select_complete_bg = 2131231669;
    public static final int ps_select_complete_normal_bg = 2131231670;
    public static final int ps_transparent_space = 2131231671;
    public static final int ps_view_normal = 2131231672;
    public static final int ps_view_press = 2131231673;
    /**
     * The qmui_ and rate_ entries take three adjacent values, 2131231704 to 2131231706. They
     * follow 30 unnamed values after the end of the ps_ run.
     */
    public static final int qmui_divider = 2131231704;
    public static final int qmui_divider_bottom_bitmap = 2131231705;
    public static final int rate_dialog_bkg = 2131231706;
    /**
     * The round_ entries take five adjacent values, 2131231709 to 2131231713. They start two
     * unnamed values after rate_dialog_bkg.
     */
    public static final int round_bkg_s = 2131231709;
    public static final int round_bkg_selector = 2131231710;
    public static final int round_bkg_us = 2131231711;
    public static final int round_rect_pressed = 2131231712;
    public static final int round_rect_unpressed = 2131231713;
    /**
     * The selector_ entries take three adjacent values, 2131231737 to 2131231739, after 23 unnamed
     * values.
     */
    public static final int selector_map_distance_background_selected = 2131231737;
    public static final int selector_map_distance_background_unselected = 2131231738;
    public static final int selector_pickerview_btn = 2131231739;
    /**
     * After selector_pickerview_btn comes the widest jump in the class: 137 unnamed values, up to
     * 2131231877. The test_ and tooltip_ entries then take four adjacent values, through
     * 2131231880.
     */
    public static final int test_custom_background = 2131231877;
    public static final int test_level_drawable = 2131231878;
    public static final int tooltip_frame_dark = 2131231879;
    public static final int tooltip_frame_light = 2131231880;
    /**
     * The last and largest value, 2131231970, sits 89 values past tooltip_frame_light. It is still
     * 16251677 below Integer.MAX_VALUE, so every constant here is a positive int. The full span
     * from the first constant covers 1236 values, of which 446 are named.
     */
    public static final int utils_toast_bg = 2131231970;
}
