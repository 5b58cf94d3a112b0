/*
 * Maps 998 drawable names to fixed int values and does nothing else: there are no methods, no
 * instance state and no run-time computation. Every field is public static final with a literal
 * initializer, so Java treats each as a compile-time constant. Referencing classes copy the number
 * into their own bytecode, and the name may appear as a switch case label. Names are listed in
 * ascending character order and the values rise with them, from 2131230735 to 2131232316, in runs
 * of consecutive numbers separated by gaps. No setup or call order is needed; reading
 * DrawableIds.name yields the number directly.
 */
package app.res4;

/**
 * Marked abstract, so new DrawableIds() does not compile and every member is read statically. No
 * constructor is written, so Java supplies a public no-argument one that only a subclass can
 * invoke; a subclass would inherit these same static fields rather than copies. Any code that
 * tells drawables apart by number would confuse two names sharing a value, so a new field needs
 * both an unused name and an unused number.
 */
public abstract class DrawableIds {

    /**
     * Lowest value in the class. The literal is inlined at compile time, so editing 2131230735
     * here changes only classes compiled afterward. Already-built callers keep the old number,
     * which means a value change and the rebuild of its callers have to go together.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230735;

    /**
     * One above the field before it (2131230736 − 2131230735 = 1). Single steps continue without a
     * break for 82 fields, ending at action_more_selector with 2131230816.
     */
    public static final int abc_action_bar_item_background_material = 2131230736;

    public static final int abc_btn_borderless_material = 2131230737;

    public static final int abc_btn_check_material = 2131230738;

    public static final int abc_btn_check_material_anim = 2131230739;

    /**
     * The 000 and 015 suffixes belong to the names and do not track the values. This field is
     * 2131230740 and the _015 field below is 2131230741, a difference of 1, not 15.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230740;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230741;

    public static final int abc_btn_colored_material = 2131230742;

    public static final int abc_btn_default_mtrl_shape = 2131230743;

    /**
     * The radio names repeat the shape of the check names above at a fixed distance of six.
     * check_material is 2131230738 and radio_material is 2131230744, and the same six-step offset
     * holds through the _015 pair (2131230741 to 2131230747). That holds only because exactly two
     * switch-free names, borderless and colored/default shape entries, sit between the groups
     * today.
     */
    public static final int abc_btn_radio_material = 2131230744;

    public static final int abc_btn_radio_material_anim = 2131230745;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230746;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230747;

    /**
     * The suffixes 00001 and 00012 differ by 11, yet this value, 2131230748, and the next one,
     * 2131230749, differ by 1. Digits inside these names carry no arithmetic meaning in this
     * class.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230748;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230749;

    public static final int abc_cab_background_internal_bg = 2131230750;

    public static final int abc_cab_background_top_material = 2131230751;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230752;

    public static final int abc_control_background_material = 2131230753;

    public static final int abc_dialog_material_background = 2131230754;

    public static final int abc_edit_text_material = 2131230755;

    /**
     * Sits ahead of abc_ic_arrow_drop_right_black_24dp because "ab" sorts before "ar". Alphabetic
     * position, not any grouping by purpose, decides where a new abc_ic_ name would fall and
     * therefore which later values shift if numbers are reassigned in order.
     */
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

    /**
     * Each dark/light pair in the abc_ block lists dark first, so the light value is its dark
     * partner plus one. For example, 2131230769 + 1 = 2131230770 for the item_background_holo
     * pair.
     */
    public static final int abc_item_background_holo_dark = 2131230769;

    public static final int abc_item_background_holo_light = 2131230770;

    public static final int abc_list_divider_material = 2131230771;

    public static final int abc_list_divider_mtrl_alpha = 2131230772;

    public static final int abc_list_focused_holo = 2131230773;

    public static final int abc_list_longpressed_holo = 2131230774;

    public static final int abc_list_pressed_holo_dark = 2131230775;

    public static final int abc_list_pressed_holo_light = 2131230776;

    /**
     * Within the list_selector names, background_transition, disabled and plain holo each come as
     * a dark/light pair. Together they take six consecutive values, 2131230777 to 2131230782, in
     * that order.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 2131230777;

    public static final int abc_list_selector_background_transition_holo_light = 2131230778;

    public static final int abc_list_selector_disabled_holo_dark = 2131230779;

    public static final int abc_list_selector_disabled_holo_light = 2131230780;

    public static final int abc_list_selector_holo_dark = 2131230781;

    public static final int abc_list_selector_holo_light = 2131230782;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230783;

    public static final int abc_popup_background_mtrl_mult = 2131230784;

    /**
     * indicator, material and small take 2131230785, 2131230786 and 2131230787, purely in
     * alphabetical order; a new ratingbar name sorting between them would push the later two up by
     * one if values were reassigned by position.
     */
    public static final int abc_ratingbar_indicator_material = 2131230785;

    public static final int abc_ratingbar_material = 2131230786;

    public static final int abc_ratingbar_small_material = 2131230787;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230788;

    /**
     * The suffixes 000 and 005 sit on values 2131230789 and 2131230790, again one apart regardless
     * of the digits in the names.
     */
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

    /**
     * abc_text_cursor_material and the three text_select_handle names come before the
     * abc_textfield_ names. The underscore after "text" (character code 95) sorts before "f" (code
     * 102), which places the handles at 2131230805 to 2131230807, ahead of the textfield group
     * that starts at 2131230808.
     */
    public static final int abc_text_cursor_material = 2131230804;

    public static final int abc_text_select_handle_left_mtrl = 2131230805;

    public static final int abc_text_select_handle_middle_mtrl = 2131230806;

    public static final int abc_text_select_handle_right_mtrl = 2131230807;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230808;

    public static final int abc_textfield_default_mtrl_alpha = 2131230809;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230810;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230811;

    public static final int abc_textfield_search_material = 2131230812;

    /**
     * Last abc_ field, at 2131230813. The three action_ fields after it close the first run
     * without a gap.
     */
    public static final int abc_vector_test = 2131230813;

    public static final int action_audio_selector = 2131230814;

    public static final int action_face_selector = 2131230815;

    /**
     * Last value of the first contiguous run, 2131230816. The next declared constant is
     * 2131230825, so the eight values 2131230817 through 2131230824 have no name here, and a
     * lookup by number must not assume every integer in the range is named.
     */
    public static final int action_more_selector = 2131230816;

    /**
     * Starts a new run at 2131230825 that climbs by one per field up to alivc_watermark_icon at
     * 2131230922: 98 values with no gaps.
     */
    public static final int alert_bg = 2131230825;

    public static final int alivc_barrage = 2131230826;

    public static final int alivc_bg_f58958_round_4dp = 2131230827;

    public static final int alivc_brightness = 2131230828;

    public static final int alivc_checkbox_selector = 2131230829;

    /**
     * The alivc_commen_ spelling sorts before alivc_common_ because "e" precedes "o". That is why
     * this field, at 2131230830, sits directly before
     * alivc_common_dialog_circle_progress_background at 2131230831.
     */
    public static final int alivc_commen_dialog_progress_background_shape = 2131230830;

    public static final int alivc_common_dialog_circle_progress_background = 2131230831;

    public static final int alivc_common_rv_divider_gray_vertical = 2131230832;

    public static final int alivc_dialog_bg = 2131230833;

    public static final int alivc_dialog_bg_translucent = 2131230834;

    public static final int alivc_dialog_error_bg = 2131230835;

    public static final int alivc_dialog_gesture_bg = 2131230836;

    public static final int alivc_dialog_seek_thumb = 2131230837;

    /**
     * down sorts before up, so the voice pair takes 2131230838 then 2131230839. The
     * light_down/light_up pair further on follows the same order at 2131230866 and 2131230867.
     */
    public static final int alivc_dialog_voice_down = 2131230838;

    public static final int alivc_dialog_voice_up = 2131230839;

    public static final int alivc_download_dialog_close = 2131230840;

    public static final int alivc_download_downloading = 2131230841;

    public static final int alivc_download_new_task = 2131230842;

    public static final int alivc_download_pause = 2131230843;

    public static final int alivc_fillet_bg_shape = 2131230844;

    /**
     * center, left and right appear in alphabetical order as 2131230845 to 2131230847. The spatial
     * word in each name says nothing about the relative size of its number.
     */
    public static final int alivc_guide_center = 2131230845;

    public static final int alivc_guide_left = 2131230846;

    public static final int alivc_guide_right = 2131230847;

    public static final int alivc_icon_play = 2131230848;

    public static final int alivc_icon_play_download = 2131230849;

    public static final int alivc_icon_play_share = 2131230850;

    public static final int alivc_icon_share_wb = 2131230851;

    public static final int alivc_icon_share_wx = 2131230852;

    public static final int alivc_img_empty_donwload_manager = 2131230853;

    /**
     * The bg and thumb groups list their colours in the same order: blue, green, orange, red. As a
     * result, thumb equals bg plus four for each colour, for example 2131230854 + 4 = 2131230858
     * for blue. Nothing in the class enforces that relation; it lasts only while no name sorts
     * between the two groups.
     */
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

    /**
     * pause (2131230884) sorts before play (2131230885), so the two playstate values are adjacent,
     * with pause lower.
     */
    public static final int alivc_playstate_pause = 2131230884;

    public static final int alivc_playstate_play = 2131230885;

    public static final int alivc_rate_btn_nomal = 2131230886;

    public static final int alivc_recorder = 2131230887;

    /**
     * The five refresh entries run blue, green, orange, red, white from 2131230888 to 2131230892.
     * The four shared colours keep the info_seekbar order, but the distance between groups
     * differs: refresh_blue − info_seekbar_bg_blue = 2131230888 − 2131230854 = 34.
     */
    public static final int alivc_refresh_blue = 2131230888;

    public static final int alivc_refresh_green = 2131230889;

    public static final int alivc_refresh_orange = 2131230890;

    public static final int alivc_refresh_red = 2131230891;

    public static final int alivc_refresh_white = 2131230892;

    /**
     * The colour entries here are split by continue and exit, which sort between blue and green.
     * As a result, rr_bg_green is rr_bg_blue + 3 (2131230893 + 3 = 2131230896), not + 1, unlike
     * the seekbar colour groups.
     */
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

    /**
     * The four speed_dot colours take 2131230911 to 2131230914 in the same blue, green, orange,
     * red order as the other alivc_ colour groups.
     */
    public static final int alivc_speed_dot_blue = 2131230911;

    public static final int alivc_speed_dot_green = 2131230912;

    public static final int alivc_speed_dot_orange = 2131230913;

    public static final int alivc_speed_dot_red = 2131230914;

    public static final int alivc_svideo_icon_version = 2131230915;

    public static final int alivc_titlebar_back_nomal = 2131230916;

    public static final int alivc_titlebar_back_pressed = 2131230917;

    public static final int alivc_titlebar_bg = 2131230918;

    /**
     * img, mute and unmute occupy 2131230919 to 2131230921. The watermark icon that follows ends
     * the 98-value run.
     */
    public static final int alivc_volume_img = 2131230919;

    public static final int alivc_volume_mute = 2131230920;

    public static final int alivc_volume_unmute = 2131230921;

    public static final int alivc_watermark_icon = 2131230922;

    /**
     * A jump of 11 from alivc_watermark_icon (2131230922) leaves ten unnamed values, 2131230923 to
     * 2131230932.
     */
    public static final int arrow_right = 2131230933;

    /**
     * A jump of 13 from arrow_right (2131230933) leaves twelve unnamed values before 2131230946.
     * The hide and show pair then sits adjacent, hide first by alphabet.
     */
    public static final int avd_hide_password = 2131230946;

    public static final int avd_show_password = 2131230947;

    public static final int base_cursor = 2131230948;

    /**
     * The widest step in the file: 2131231075 − 2131230948 = 127, so 126 values between
     * base_cursor and this field are unnamed. A second contiguous run of 40 fields starts here and
     * ends at checkbox_selector with 2131231114.
     */
    public static final int brvah_sample_footer_loading = 2131231075;

    public static final int brvah_sample_footer_loading_progress = 2131231076;

    /**
     * checked, checked_to_unchecked, unchecked and unchecked_to_checked take four consecutive
     * values, 2131231077 to 2131231080, in plain alphabetical order rather than grouped by start
     * state.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231077;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231078;

    public static final int btn_checkbox_unchecked_mtrl = 2131231079;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231080;

    /**
     * The radio quartet off, off_to_on, on, on_to_off follows directly at 2131231081 to
     * 2131231084, again ordered only by name.
     */
    public static final int btn_radio_off_mtrl = 2131231081;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131231082;

    public static final int btn_radio_on_mtrl = 2131231083;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131231084;

    public static final int btn_round_bkg = 2131231085;

    public static final int chat_back = 2131231086;

    /**
     * The light, lively, serious triples recur for other (2131231087 to 2131231089) and self
     * (2131231091 to 2131231093), each followed by its cavity_bg. That gives self_bg_light =
     * other_bg_light + 4, a relation that depends only on the current name order.
     */
    public static final int chat_bubble_other_bg_light = 2131231087;

    public static final int chat_bubble_other_bg_lively = 2131231088;

    public static final int chat_bubble_other_bg_serious = 2131231089;

    public static final int chat_bubble_other_cavity_bg = 2131231090;

    public static final int chat_bubble_self_bg_light = 2131231091;

    public static final int chat_bubble_self_bg_lively = 2131231092;

    public static final int chat_bubble_self_bg_serious = 2131231093;

    public static final int chat_bubble_self_cavity_bg = 2131231094;

    public static final int chat_divide_line = 2131231095;

    public static final int chat_input_face = 2131231096;

    public static final int chat_input_keyboard = 2131231097;

    public static final int chat_input_more = 2131231098;

    public static final int chat_input_voice = 2131231099;

    public static final int chat_message_brand_ic = 2131231100;

    public static final int chat_message_tag_ic = 2131231101;

    public static final int chat_other_bg = 2131231102;

    /**
     * camera, file and mic occupy 2131231103 to 2131231105. The three permission icons are
     * adjacent because no other chat_ name sorts between "chat_permission_icon_c" and
     * "chat_permission_icon_m".
     */
    public static final int chat_permission_icon_camera = 2131231103;

    public static final int chat_permission_icon_file = 2131231104;

    public static final int chat_permission_icon_mic = 2131231105;

    public static final int chat_pop_menu_divider = 2131231106;

    public static final int chat_right_live_group_bg = 2131231107;

    public static final int chat_time_border = 2131231108;

    /**
     * Another light, lively, serious triple, at 2131231109 to 2131231111. Within every such triple
     * in this class the theme words appear in that order because l-i sorts before l-i-v and both
     * before s.
     */
    public static final int chat_title_bar_more_menu_light = 2131231109;

    public static final int chat_title_bar_more_menu_lively = 2131231110;

    public static final int chat_title_bar_more_menu_serious = 2131231111;

    /**
     * check_box_ names sort ahead of checkbox_selector because the underscore (code 95) precedes
     * "b" (code 98). That gives selected 2131231112, unselected 2131231113 and the selector
     * 2131231114, which closes the 40-value run.
     */
    public static final int check_box_selected = 2131231112;

    public static final int check_box_unselected = 2131231113;

    public static final int checkbox_selector = 2131231114;

    /**
     * A gap of 64 from 2131231114 leaves 63 unnamed values. A run then restarts here at 2131231178
     * and continues through the core_ block to 2131231202.
     */
    public static final int conversation_more = 2131231178;

    /**
     * The group triple takes 2131231179 to 2131231181 and the user triple takes 2131231182 to
     * 2131231184. As a result, each user icon value equals the matching group icon value plus
     * three.
     */
    public static final int core_default_group_icon_light = 2131231179;

    public static final int core_default_group_icon_lively = 2131231180;

    public static final int core_default_group_icon_serious = 2131231181;

    public static final int core_default_user_icon_light = 2131231182;

    public static final int core_default_user_icon_lively = 2131231183;

    public static final int core_default_user_icon_serious = 2131231184;

    public static final int core_delete_icon = 2131231185;

    public static final int core_edit_cursor = 2131231186;

    public static final int core_edit_text_bg = 2131231187;

    public static final int core_list_divider = 2131231188;

    /**
     * bg, normal_bg and pressed_bg take 2131231190 to 2131231192. The bare bg name sorts first
     * because it is a prefix of the other two.
     */
    public static final int core_permission_dialog_bg = 2131231189;

    public static final int core_positive_btn_bg = 2131231190;

    public static final int core_positive_btn_normal_bg = 2131231191;

    public static final int core_positive_btn_pressed_bg = 2131231192;

    public static final int core_search_icon = 2131231193;

    public static final int core_selected_icon_light = 2131231194;

    public static final int core_selected_icon_lively = 2131231195;

    public static final int core_selected_icon_serious = 2131231196;

    /**
     * The back triple (2131231197 to 2131231199) is followed directly by the bg triple (2131231200
     * to 2131231202). For each theme, bg = back + 3, and the run that began at conversation_more
     * ends here.
     */
    public static final int core_title_bar_back_light = 2131231197;

    public static final int core_title_bar_back_lively = 2131231198;

    public static final int core_title_bar_back_serious = 2131231199;

    public static final int core_title_bar_bg_light = 2131231200;

    public static final int core_title_bar_bg_lively = 2131231201;

    public static final int core_title_bar_bg_serious = 2131231202;

    /**
     * A gap of 11 from 2131231202 leaves ten unnamed values before create_c2c at 2131231213.
     * custom follows immediately at 2131231214.
     */
    public static final int create_c2c = 2131231213;

    public static final int custom = 2131231214;

    /**
     * A step of 6 from custom (2131231214) skips five values. The design_ block and dialog_loading
     * then run 2131231220 to 2131231225.
     */
    public static final int design_fab_background = 2131231220;

    public static final int design_ic_visibility = 2131231221;

    public static final int design_ic_visibility_off = 2131231222;

    public static final int design_password_eye = 2131231223;

    public static final int design_snackbar_background = 2131231224;

    public static final int dialog_loading = 2131231225;

    /**
     * A step of 5 from dialog_loading skips four values. edit_, emoji_, face_ and file_ names then
     * run 2131231230 to 2131231235.
     */
    public static final int edit_round_bkg = 2131231230;

    public static final int edit_round_rect_focused = 2131231231;

    public static final int edit_round_rect_unfocused = 2131231232;

    public static final int emoji_default = 2131231233;

    public static final int face_delete = 2131231234;

    public static final int file_icon = 2131231235;

    /**
     * A step of 3 skips two values; group_icon and its neighbour take 2131231238 and 2131231239.
     */
    public static final int group_icon = 2131231238;

    public static final int group_msg_receipt_line_bg = 2131231239;

    /**
     * The _07 suffix is part of the name. The value, 2131231268, sits 29 above
     * group_msg_receipt_line_bg, and nothing in the class relates the digits to the number.
     */
    public static final int home_icon_state_img_07 = 2131231268;

    /**
     * A step of 15 from 2131231268. The arrow pair down/up takes 2131231283 and 2131231284, and
     * ic_audio_call then skips 2131231285.
     */
    public static final int ic_arrow_down = 2131231283;

    public static final int ic_arrow_up = 2131231284;

    public static final int ic_audio_call = 2131231286;

    public static final int ic_back = 2131231287;

    /**
     * A step of 12 from ic_back (2131231287). ic_camera and ic_chat_play_icon take 2131231299 and
     * 2131231300.
     */
    public static final int ic_camera = 2131231299;

    public static final int ic_chat_play_icon = 2131231300;

    public static final int ic_clock_black_24dp = 2131231304;

    public static final int ic_close_button = 2131231305;

    public static final int ic_contact_join_group = 2131231308;

    public static final int ic_delete = 2131231311;

    public static final int ic_disturb = 2131231312;

    public static final int ic_download_button = 2131231313;

    public static final int ic_emoji_empty = 2131231316;

    public static final int ic_keyboard_black_24dp = 2131231324;

    public static final int ic_kol_big_play = 2131231325;

    public static final int ic_launcher_background = 2131231328;

    /**
     * The three ic_m3_chip names take 2131231332 to 2131231334. They sort before ic_menu_selected
     * because "3" precedes "e", and ic_menu_selected then skips 2131231335.
     */
    public static final int ic_m3_chip_check = 2131231332;

    public static final int ic_m3_chip_checked_circle = 2131231333;

    public static final int ic_m3_chip_close = 2131231334;

    public static final int ic_menu_selected = 2131231336;

    public static final int ic_more_camera = 2131231337;

    public static final int ic_more_file = 2131231338;

    public static final int ic_more_picture = 2131231339;

    public static final int ic_more_video = 2131231340;

    /**
     * The four ic_mtrl names take 2131231341 to 2131231344 and continue the run that
     * ic_menu_selected, ic_more_camera and the other ic_more_ names started at 2131231336.
     */
    public static final int ic_mtrl_checked_circle = 2131231341;

    public static final int ic_mtrl_chip_checked_black = 2131231342;

    public static final int ic_mtrl_chip_checked_circle = 2131231343;

    public static final int ic_mtrl_chip_close_circle = 2131231344;

    /**
     * ic_other_video_call (2131231347) and ic_self_video_call (2131231370) are 23 apart.
     * Paired-looking names need not sit near each other when other names sort between them.
     */
    public static final int ic_other_video_call = 2131231347;

    public static final int ic_pause_2 = 2131231348;

    public static final int ic_pause_center = 2131231349;

    public static final int ic_pause_icon = 2131231350;

    public static final int ic_personal_member = 2131231351;

    public static final int ic_photo = 2131231352;

    public static final int ic_play_icon = 2131231355;

    public static final int ic_qrcode = 2131231362;

    public static final int ic_self_video_call = 2131231370;

    /**
     * send_failed sorts before sending_status because the underscore precedes "i", giving
     * 2131231371 and 2131231372.
     */
    public static final int ic_send_failed = 2131231371;

    public static final int ic_sending_status = 2131231372;

    /**
     * arrow_down is 2131231384 and locate is 2131231386, so 2131231385 between them is unnamed.
     */
    public static final int ic_surrounding_arrow_down = 2131231384;

    public static final int ic_surrounding_locate = 2131231386;

    /**
     * The eight volume levels take 2131231394 to 2131231401 in suffix order, so ic_volume_1 + (n −
     * 1) gives ic_volume_n for n from 1 to 8. For example, 2131231394 + 4 = 2131231398, which is
     * ic_volume_5. No field or check in the class guarantees this if a name is added between them.
     */
    public static final int ic_volume_1 = 2131231394;

    public static final int ic_volume_2 = 2131231395;

    public static final int ic_volume_3 = 2131231396;

    public static final int ic_volume_4 = 2131231397;

    public static final int ic_volume_5 = 2131231398;

    public static final int ic_volume_6 = 2131231399;

    public static final int ic_volume_7 = 2131231400;

    public static final int ic_volume_8 = 2131231401;

    /**
     * These follow ic_volume_8 directly, so the arithmetic above yields ic_volume_dialog_bg
     * (2131231402) at n = 9, not a ninth level. Any level computation must stop at n = 8.
     */
    public static final int ic_volume_dialog_bg = 2131231402;

    public static final int ic_volume_dialog_cancel = 2131231403;

    public static final int ic_volume_dialog_length_short = 2131231404;

    /**
     * A step of 9 from 2131231404 leaves eight unnamed values. The icon_ names then occupy
     * 2131231413 to 2131231416.
     */
    public static final int icon_delete_tips = 2131231413;

    public static final int icon_donwload = 2131231414;

    public static final int icon_download_checkbox_checked = 2131231415;

    public static final int icon_download_checkbox_uncheck = 2131231416;

    /**
     * Stands alone at 2131231421, with 2131231417 to 2131231420 unnamed before it and 2131231422
     * to 2131231428 unnamed after it.
     */
    public static final int icon_longvideo_refresh = 2131231421;

    /**
     * Starts the im_ block, 15 consecutive values from 2131231429 to 2131231443.
     */
    public static final int im_bg_e9eaeb_round_5dp = 2131231429;

    public static final int im_ic_clear_all = 2131231430;

    public static final int im_ic_close_tip_msg = 2131231431;

    public static final int im_ic_default_avatar = 2131231432;

    public static final int im_ic_empty_msg = 2131231433;

    public static final int im_ic_more = 2131231434;

    public static final int im_ic_setting = 2131231435;

    public static final int im_icon_arrow_down = 2131231436;

    public static final int im_icon_call_phone_white = 2131231437;

    public static final int im_icon_greeting = 2131231438;

    public static final int im_icon_location = 2131231439;

    public static final int im_icon_no_intent = 2131231440;

    public static final int im_icon_no_shop = 2131231441;

    /**
     * normal and selected take 2131231442 and 2131231443, so the selected id is the normal id plus
     * one.
     */
    public static final int im_icon_send_card_normal = 2131231442;

    public static final int im_icon_send_card_selected = 2131231443;

    /**
     * 2131231444 is unnamed. The indicator_point pair then takes 2131231445 and 2131231446.
     */
    public static final int indicator_point_nomal = 2131231445;

    public static final int indicator_point_select = 2131231446;

    /**
     * After a step of 11, a 37-value run starts here at 2131231457 and ends at
     * lib_common_toast_wrong with 2131231493.
     */
    public static final int layer_progress = 2131231457;

    public static final int lib_common_bg_base_full_dialog = 2131231458;

    public static final int lib_common_bg_dialog_tips = 2131231459;

    public static final int lib_common_bg_toast = 2131231460;

    public static final int lib_common_bg_white_round_12dp = 2131231461;

    /**
     * The round variants (2131231462, 2131231463) sort before the plain variants (2131231464,
     * 2131231465) because "r" precedes "s" in "round" versus "selected".
     */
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

    /**
     * The suffixes 03 and 06 differ by 3, but the values, 2131231486 and 2131231487, differ by 1.
     */
    public static final int lib_common_state_img_03 = 2131231486;

    public static final int lib_common_state_img_06 = 2131231487;

    public static final int lib_common_state_img_network = 2131231488;

    public static final int lib_common_svg_input_icon_choice_down = 2131231489;

    public static final int lib_common_svg_input_icon_choice_normal = 2131231490;

    public static final int lib_common_svg_triangle_arrow_up = 2131231491;

    /**
     * ok and wrong take 2131231492 and 2131231493, closing the 37-value run.
     */
    public static final int lib_common_toast_ok = 2131231492;

    public static final int lib_common_toast_wrong = 2131231493;

    /**
     * Isolated at 2131231498, with 2131231494 to 2131231497 and 2131231499 to 2131231512 unnamed
     * around it.
     */
    public static final int live_ic_group_live = 2131231498;

    public static final int loading_bg = 2131231513;

    public static final int loading_rotate = 2131231514;

    /**
     * The m3_ names and the map_ names after them share one run from 2131231517 to 2131231528,
     * because "3" sorts before "a" and no other name falls between them.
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
     * A step of 3 from map_icon_needle_v3. The ten material_ names then take 2131231531 to
     * 2131231540.
     */
    public static final int material_cursor_drawable = 2131231531;

    public static final int material_ic_calendar_black_24dp = 2131231532;

    public static final int material_ic_clear_black_24dp = 2131231533;

    public static final int material_ic_edit_black_24dp = 2131231534;

    /**
     * left, next, previous and right take 2131231535 to 2131231538 in alphabetical order. next and
     * previous therefore sit between left and right rather than beside them.
     */
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231535;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231536;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231537;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231538;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131231539;

    public static final int material_ic_menu_arrow_up_black_24dp = 2131231540;

    /**
     * A step of 24 from 2131231540. A run then continues from this field through my_cursor at
     * 2131231577.
     */
    public static final int message_send_border = 2131231564;

    public static final int message_send_fail = 2131231565;

    public static final int msg_editor_border = 2131231566;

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

    public static final int my_cursor = 2131231577;

    /**
     * A step of 3 from my_cursor. navigation_empty_icon (2131231580) is followed by the twelve
     * notification_ and notify_ names up to 2131231592 with no gap.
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
     * Isolated at 2131231596. The pop_menu block then starts four above it, at 2131231600.
     */
    public static final int play_voice_message = 2131231596;

    /**
     * copy, delete, forward, multi_select, reply and revoke take 2131231600 to 2131231605 in
     * alphabetical order.
     */
    public static final int pop_menu_copy = 2131231600;

    public static final int pop_menu_delete = 2131231601;

    public static final int pop_menu_forward = 2131231602;

    public static final int pop_menu_multi_select = 2131231603;

    public static final int pop_menu_reply = 2131231604;

    public static final int pop_menu_revoke = 2131231605;

    /**
     * pop_ sorts before popu_, which sorts before popup_, because the underscore precedes "u" and
     * "p". That places popu_dialog_bg at 2131231606 and popup_card_bg at 2131231607.
     */
    public static final int popu_dialog_bg = 2131231606;

    public static final int popup_card_bg = 2131231607;

    /**
     * A 64-value run starts here at 2131231610 and ends at ps_view_press with 2131231673. The ps_
     * names alone fill 62 of it, from 2131231612.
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

    /**
     * oval_normal, oval_selected and selector take 2131231624 to 2131231626.
     */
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

    /**
     * trans_1px sorts before video because "t" precedes "v", so it takes 2131231653 and the two
     * video names follow at 2131231654 and 2131231655.
     */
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

    /**
     * normal and pressed take 2131231667 and 2131231668; the pressed id is the normal id plus one.
     */
    public static final int ps_seek_bar_thumb_normal = 2131231667;

    public static final int ps_seek_bar_thumb_pressed = 2131231668;

    public static final int ps_select_complete_bg = 2131231669;

    public static final int ps_select_complete_normal_bg = 2131231670;

    public static final int ps_transparent_space = 2131231671;

    public static final int ps_view_normal = 2131231672;

    /**
     * The last value of the 64-value run, 2131231673. The next field jumps by 31.
     */
    public static final int ps_view_press = 2131231673;

    /**
     * A step of 31 leaves 30 unnamed values. A run then goes from 2131231704 through
     * round_rect_unpressed at 2131231713.
     */
    public static final int qmui_divider = 2131231704;

    public static final int qmui_divider_bottom_bitmap = 2131231705;

    public static final int rate_dialog_bkg = 2131231706;

    public static final int recording_volume = 2131231707;

    public static final int reply_close_btn = 2131231708;

    /**
     * s, selector and us take 2131231709 to 2131231711, so the selector's id lies between its two
     * states' ids purely by alphabet.
     */
    public static final int round_bkg_s = 2131231709;

    public static final int round_bkg_selector = 2131231710;

    public static final int round_bkg_us = 2131231711;

    public static final int round_rect_pressed = 2131231712;

    public static final int round_rect_unpressed = 2131231713;

    /**
     * A step of 23 from 2131231713. The four selector_ names then take 2131231736 to 2131231739.
     */
    public static final int selector_face_text = 2131231736;

    public static final int selector_map_distance_background_selected = 2131231737;

    public static final int selector_map_distance_background_unselected = 2131231738;

    public static final int selector_pickerview_btn = 2131231739;

    /**
     * A step of 3. The three shape_ names then take 2131231742 to 2131231744, and 2131231745 is
     * unnamed.
     */
    public static final int shape_circle = 2131231742;

    public static final int shape_dialog = 2131231743;

    public static final int shape_search = 2131231744;

    /**
     * A 97-value run starts here at 2131231746. It covers all the shop_ names and continues into
     * the sku_ names up to sku_ic_selected_yes at 2131231842.
     */
    public static final int shop_collect_add = 2131231746;

    public static final int shop_collect_add_unit_video = 2131231747;

    public static final int shop_collect_arrow = 2131231748;

    public static final int shop_collect_arrow_black = 2131231749;

    public static final int shop_collect_category_address = 2131231750;

    /**
     * The category names (address, base_info, image, rent, video) take 2131231750 to 2131231754 in
     * alphabetical order.
     */
    public static final int shop_collect_category_base_info = 2131231751;

    public static final int shop_collect_category_image = 2131231752;

    public static final int shop_collect_category_rent = 2131231753;

    public static final int shop_collect_category_video = 2131231754;

    public static final int shop_collect_close_tip_dialog = 2131231755;

    public static final int shop_collect_common_cursor = 2131231756;

    public static final int shop_collect_group_divider = 2131231757;

    public static final int shop_collect_image_guide_ic = 2131231758;

    public static final int shop_collect_indicator_tab = 2131231759;

    public static final int shop_collect_intention_location_ic = 2131231760;

    public static final int shop_collect_item_arrow = 2131231761;

    public static final int shop_collect_location_ic = 2131231762;

    public static final int shop_collect_multi_select_checked = 2131231763;

    public static final int shop_collect_multi_select_normal = 2131231764;

    public static final int shop_collect_play_ic = 2131231765;

    public static final int shop_collect_play_ic2 = 2131231766;

    public static final int shop_collect_protocol_checked = 2131231767;

    public static final int shop_collect_protocol_unchecked = 2131231768;

    public static final int shop_collect_question = 2131231769;

    public static final int shop_collect_remove = 2131231770;

    public static final int shop_collect_remove_image = 2131231771;

    public static final int shop_collect_remove_tag_ic = 2131231772;

    public static final int shop_collect_remove_unit_ic = 2131231773;

    public static final int shop_collect_single_select_divider = 2131231774;

    public static final int shop_collect_submit_success_ic = 2131231775;

    /**
     * switch, switch_off and switch_on take 2131231776 to 2131231778. The bare name comes first
     * because it is a prefix of the others.
     */
    public static final int shop_collect_switch = 2131231776;

    public static final int shop_collect_switch_off = 2131231777;

    public static final int shop_collect_switch_on = 2131231778;

    public static final int shop_collect_tag_ic = 2131231779;

    public static final int shop_collect_take_photo = 2131231780;

    public static final int shop_collect_upload_done_ic = 2131231781;

    public static final int shop_collect_upload_image_tip_ic = 2131231782;

    public static final int shop_collect_upload_shop_info_tip_ic = 2131231783;

    public static final int shop_icon_arrow_down_gray = 2131231784;

    public static final int shop_icon_back_black = 2131231785;

    public static final int shop_icon_marker_normal = 2131231786;

    public static final int shop_icon_marker_selected = 2131231787;

    public static final int shop_icon_recommend_intention = 2131231788;

    public static final int shop_icon_search = 2131231789;

    public static final int shop_image_placeholder = 2131231790;

    public static final int shop_intent_square_triangle = 2131231791;

    public static final int shop_map_collapsed = 2131231792;

    public static final int shop_map_connect_ic = 2131231793;

    public static final int shop_map_more_shop_ic = 2131231794;

    public static final int shop_map_shop_staff_ic = 2131231795;

    public static final int shop_map_upload_shop_btn = 2131231796;

    public static final int shop_map_upload_shop_ic = 2131231797;

    public static final int shop_no_shop_data = 2131231798;

    /**
     * This id (2131231799) and sku_nsv_scrollbar_thumb (2131231848) are 49 apart even though the
     * names differ only in prefix.
     */
    public static final int shop_nsv_scrollbar_thumb = 2131231799;

    public static final int shop_pay_tag = 2131231800;

    public static final int shop_progress_indeterminate_horizontal = 2131231801;

    public static final int shop_sahre_shop_avatar = 2131231802;

    public static final int shop_sahre_shop_bg = 2131231803;

    public static final int shop_selector_menu_arrow = 2131231804;

    public static final int shop_shape_btn_gradient_retry = 2131231805;

    public static final int shop_share_shop_edit_ic = 2131231806;

    public static final int shop_square_list_default = 2131231807;

    public static final int shop_square_marker = 2131231808;

    public static final int shop_start_survey_arrow_ic = 2131231809;

    public static final int shop_svg_arrow_right_blue = 2131231810;

    public static final int shop_svg_arrow_right_cicle = 2131231811;

    public static final int shop_svg_bg_intent_link = 2131231812;

    public static final int shop_svg_edit = 2131231813;

    public static final int shop_svg_question = 2131231814;

    public static final int shop_svg_selected = 2131231815;

    public static final int shop_tab_indicator_bg = 2131231816;

    public static final int shop_tab_pay_tag = 2131231817;

    /**
     * sku_base_cursor sorts before the sku_bg_ names because "a" precedes "g". It takes 2131231818
     * inside the continuing run.
     */
    public static final int sku_base_cursor = 2131231818;

    public static final int sku_bg_blue_round_5dp = 2131231819;

    public static final int sku_bg_brand_list_search = 2131231820;

    public static final int sku_bg_e9eaeb_round_5dp = 2131231821;

    public static final int sku_bg_f8f8f9_round_5dp = 2131231822;

    public static final int sku_bg_ffffece2_round_4dp = 2131231823;

    public static final int sku_bg_shadow = 2131231824;

    public static final int sku_bg_user_info_item = 2131231825;

    public static final int sku_brand_intro_icon_input_close = 2131231826;

    public static final int sku_community_icon_collect = 2131231827;

    public static final int sku_community_icon_uncollected = 2131231828;

    public static final int sku_community_icon_vip = 2131231829;

    public static final int sku_community_lock = 2131231830;

    public static final int sku_community_lock_screen = 2131231831;

    public static final int sku_community_prefer_arrow = 2131231832;

    public static final int sku_community_preference_dash_bg = 2131231833;

    public static final int sku_community_search_arrow = 2131231834;

    public static final int sku_community_search_light_arrow = 2131231835;

    public static final int sku_community_search_selected_arrow = 2131231836;

    public static final int sku_dialog_community_vip = 2131231837;

    public static final int sku_ic_close_dialog = 2131231838;

    public static final int sku_ic_home_icon_location = 2131231839;

    public static final int sku_ic_input_icon_choice = 2131231840;

    public static final int sku_ic_nav_icon_back = 2131231841;

    /**
     * Ends the 97-value run at 2131231842. The next field skips four values.
     */
    public static final int sku_ic_selected_yes = 2131231842;

    /**
     * 2131231847 follows a step of 5. The sku_ values after this thin out: 2131231849 and
     * 2131231853 are unnamed, and sku_view_example jumps by 12.
     */
    public static final int sku_map_icon_search = 2131231847;

    public static final int sku_nsv_scrollbar_thumb = 2131231848;

    public static final int sku_pref_icon_brand_selected = 2131231850;

    public static final int sku_pref_icon_brand_unselected = 2131231851;

    public static final int sku_search_failed = 2131231852;

    public static final int sku_state_img_07 = 2131231854;

    public static final int sku_step_1 = 2131231855;

    public static final int sku_view_example = 2131231867;

    /**
     * For each colour, thumb and track are three apart (for example, 2131231871 + 3 = 2131231874),
     * because three thumb names precede three track names.
     */
    public static final int switch_thumb = 2131231871;

    public static final int switch_thumb_blue = 2131231872;

    public static final int switch_thumb_gray = 2131231873;

    public static final int switch_track = 2131231874;

    public static final int switch_track_blue = 2131231875;

    public static final int switch_track_gray = 2131231876;

    public static final int test_custom_background = 2131231877;

    public static final int test_level_drawable = 2131231878;

    /**
     * dark and light take 2131231879 and 2131231880. 2131231881 is unnamed before trans_bg.
     */
    public static final int tooltip_frame_dark = 2131231879;

    public static final int tooltip_frame_light = 2131231880;

    public static final int trans_bg = 2131231882;

    public static final int ts_ic_default_video_img = 2131231883;

    /**
     * A step of 19 from ts_ic_default_video_img. The tui_ names then fill 17 consecutive values,
     * 2131231902 to 2131231918.
     */
    public static final int tui_bg_brand_cover = 2131231902;

    public static final int tui_bg_bubble_left_and_right = 2131231903;

    public static final int tui_bg_e9eaeb_round_5dp = 2131231904;

    public static final int tui_icon_call_phone = 2131231905;

    public static final int tui_icon_change_phone = 2131231906;

    public static final int tui_icon_default_avatar = 2131231907;

    public static final int tui_icon_intent = 2131231908;

    public static final int tui_icon_location = 2131231909;

    public static final int tui_icon_location_v2 = 2131231910;

    public static final int tui_icon_qa_answer = 2131231911;

    public static final int tui_icon_shop = 2131231912;

    /**
     * brand, camera, intent, picture, shop and video take 2131231913 to 2131231918, ending the
     * tui_ run.
     */
    public static final int tui_icon_unit_brand = 2131231913;

    public static final int tui_icon_unit_camera = 2131231914;

    public static final int tui_icon_unit_intent = 2131231915;

    public static final int tui_icon_unit_picture = 2131231916;

    public static final int tui_icon_unit_shop = 2131231917;

    public static final int tui_icon_unit_video = 2131231918;

    /**
     * A step of 52 from 2131231918 leaves 51 unnamed values. A short run then continues to
     * white_back_ground at 2131231976.
     */
    public static final int utils_toast_bg = 2131231970;

    public static final int view_original_image_border = 2131231971;

    public static final int voice_btn_selector = 2131231972;

    /**
     * The three playing frames take 2131231973 to 2131231975, so frame n is 2131231972 + n for n
     * from 1 to 3.
     */
    public static final int voice_msg_playing_1 = 2131231973;

    public static final int voice_msg_playing_2 = 2131231974;

    public static final int voice_msg_playing_3 = 2131231975;

    public static final int white_back_ground = 2131231976;

    /**
     * A step of 3 from white_back_ground. From here to the end of the class, 338 values run
     * without a gap, from 2131231979 to 2131232316, the longest run in the file.
     */
    public static final int ysf_action_bar_icon_transparent = 2131231979;

    /**
     * Amplitude levels 1 to 6 take 2131231980 to 2131231985, so level n is 2131231979 + n.
     * ysf_amplitude_list follows at 2131231986 because "6" sorts before "l".
     */
    public static final int ysf_amplitude_1 = 2131231980;

    public static final int ysf_amplitude_2 = 2131231981;

    public static final int ysf_amplitude_3 = 2131231982;

    public static final int ysf_amplitude_4 = 2131231983;

    public static final int ysf_amplitude_5 = 2131231984;

    public static final int ysf_amplitude_6 = 2131231985;

    public static final int ysf_amplitude_list = 2131231986;

    /**
     * The left base name comes first, then left_1 to left_3, then the same shape for right. As a
     * result, each right id is the matching left id plus four (2131231987 + 4 = 2131231991).
     */
    public static final int ysf_audio_animation_list_left = 2131231987;

    public static final int ysf_audio_animation_list_left_1 = 2131231988;

    public static final int ysf_audio_animation_list_left_2 = 2131231989;

    public static final int ysf_audio_animation_list_left_3 = 2131231990;

    public static final int ysf_audio_animation_list_right = 2131231991;

    public static final int ysf_audio_animation_list_right_1 = 2131231992;

    public static final int ysf_audio_animation_list_right_2 = 2131231993;

    public static final int ysf_audio_animation_list_right_3 = 2131231994;

    public static final int ysf_audio_record_end = 2131231995;

    public static final int ysf_back_evaluator_gradient = 2131231996;

    public static final int ysf_back_evaluator_score_down_hand = 2131231997;

    public static final int ysf_back_evaluator_sorce_up_hand = 2131231998;

    public static final int ysf_back_evaluator_star = 2131231999;

    public static final int ysf_back_img_msg = 2131232000;

    public static final int ysf_back_new_message_label = 2131232001;

    public static final int ysf_bg_bot_dialog_cancel = 2131232002;

    public static final int ysf_bg_bot_product_detail_dialog = 2131232003;

    public static final int ysf_bg_product_tag_item = 2131232004;

    public static final int ysf_btn_blue_bg_selector = 2131232005;

    public static final int ysf_btn_circle_back = 2131232006;

    public static final int ysf_btn_robot_bg_selector = 2131232007;

    public static final int ysf_btn_unenable_back = 2131232008;

    public static final int ysf_btn_white_blue_bg_selector = 2131232009;

    public static final int ysf_btn_white_round_bg = 2131232010;

    public static final int ysf_btn_white_round_top_bg = 2131232011;

    public static final int ysf_circle_shape_bg = 2131232012;

    public static final int ysf_def_avatar_staff = 2131232013;

    public static final int ysf_def_avatar_user = 2131232014;

    /**
     * dark, dark1 and light take 2131232015 to 2131232017. The digit suffix places dark1 directly
     * after dark.
     */
    public static final int ysf_default_shop_logo_dark = 2131232015;

    public static final int ysf_default_shop_logo_dark1 = 2131232016;

    public static final int ysf_default_shop_logo_light = 2131232017;

    public static final int ysf_dialog_bg = 2131232018;

    public static final int ysf_dialog_double_btn_left_bg_selector = 2131232019;

    public static final int ysf_dialog_double_btn_right_bg_selector = 2131232020;

    /**
     * bottom, middle, single and top take 2131232021 to 2131232024 in alphabetical order, not in
     * the top-to-bottom order the words suggest.
     */
    public static final int ysf_dialog_item_bottom_selector = 2131232021;

    public static final int ysf_dialog_item_middle_selector = 2131232022;

    public static final int ysf_dialog_item_single_selector = 2131232023;

    public static final int ysf_dialog_item_top_selector = 2131232024;

    public static final int ysf_emoji_ck_bg = 2131232025;

    public static final int ysf_emoji_del = 2131232026;

    public static final int ysf_emoji_icon = 2131232027;

    public static final int ysf_emoji_icon_inactive = 2131232028;

    public static final int ysf_emoji_item_selector = 2131232029;

    public static final int ysf_evaluation_bubble_btn_submit_bg_selector = 2131232030;

    public static final int ysf_evaluation_button_bg = 2131232031;

    public static final int ysf_evaluation_common = 2131232032;

    public static final int ysf_evaluation_dialog_btn_submit_bg_selector = 2131232033;

    public static final int ysf_evaluation_dialog_header = 2131232034;

    public static final int ysf_evaluation_dialog_select_text_bg = 2131232035;

    public static final int ysf_evaluation_dialog_select_text_bg_selector = 2131232036;

    public static final int ysf_evaluation_dissatisfied = 2131232037;

    public static final int ysf_evaluation_hand_down_select = 2131232038;

    public static final int ysf_evaluation_hand_down_unselect = 2131232039;

    public static final int ysf_evaluation_hand_up_select = 2131232040;

    public static final int ysf_evaluation_hand_up_unselect = 2131232041;

    public static final int ysf_evaluation_remark_border = 2131232042;

    public static final int ysf_evaluation_robot_tag_bg_selector = 2131232043;

    public static final int ysf_evaluation_satisfied = 2131232044;

    /**
     * complete, disabled and enabled each carry their own dark/light variants. Both complete and
     * enabled have an extra dark1 between dark and light, so the group spans 2131232045 to
     * 2131232052.
     */
    public static final int ysf_evaluation_star_complete_dark = 2131232045;

    public static final int ysf_evaluation_star_complete_dark1 = 2131232046;

    public static final int ysf_evaluation_star_complete_light = 2131232047;

    public static final int ysf_evaluation_star_disabled_dark = 2131232048;

    public static final int ysf_evaluation_star_disabled_light = 2131232049;

    public static final int ysf_evaluation_star_enabled_dark = 2131232050;

    public static final int ysf_evaluation_star_enabled_dark1 = 2131232051;

    public static final int ysf_evaluation_star_enabled_light = 2131232052;

    public static final int ysf_evaluation_star_level_list_dark = 2131232053;

    public static final int ysf_evaluation_star_level_list_light = 2131232054;

    public static final int ysf_evaluation_star_select = 2131232055;

    public static final int ysf_evaluation_star_unselect = 2131232056;

    public static final int ysf_evaluation_tag_bg_selector = 2131232057;

    public static final int ysf_evaluation_very_dissatisfied = 2131232058;

    public static final int ysf_evaluation_very_satisfied = 2131232059;

    public static final int ysf_evaluator_back_solve = 2131232060;

    public static final int ysf_evaluator_btn_first_bg = 2131232061;

    public static final int ysf_file_back_bg = 2131232062;

    public static final int ysf_file_btn_bg = 2131232063;

    public static final int ysf_file_download_progress_bar = 2131232064;

    public static final int ysf_file_emptyimg = 2131232065;

    public static final int ysf_file_folder_style_new = 2131232066;

    public static final int ysf_file_folder_style_yellow = 2131232067;

    public static final int ysf_file_style_blue = 2131232068;

    public static final int ysf_file_up = 2131232069;

    public static final int ysf_grey_button_shape = 2131232070;

    public static final int ysf_holder_event_btn_bg = 2131232071;

    public static final int ysf_holder_video_shadow = 2131232072;

    public static final int ysf_horizontal_refresh = 2131232073;

    /**
     * Only dark1 and light exist for this name, at 2131232074 and 2131232075.
     */
    public static final int ysf_human_service_dark1 = 2131232074;

    public static final int ysf_human_service_light = 2131232075;

    public static final int ysf_ic_action_album = 2131232076;

    public static final int ysf_ic_action_camera = 2131232077;

    public static final int ysf_ic_action_evaluation = 2131232078;

    public static final int ysf_ic_action_item_border = 2131232079;

    public static final int ysf_ic_action_pick_file = 2131232080;

    public static final int ysf_ic_action_query_product = 2131232081;

    public static final int ysf_ic_action_quit = 2131232082;

    public static final int ysf_ic_action_select_video = 2131232083;

    public static final int ysf_ic_action_take_video = 2131232084;

    public static final int ysf_ic_add_white = 2131232085;

    public static final int ysf_ic_annex_icon = 2131232086;

    public static final int ysf_ic_announcement_icon = 2131232087;

    public static final int ysf_ic_arrow_drop_down_white_24dp = 2131232088;

    public static final int ysf_ic_arrow_right = 2131232089;

    public static final int ysf_ic_bot_address = 2131232090;

    public static final int ysf_ic_bot_logistic = 2131232091;

    public static final int ysf_ic_bot_logistic_selector = 2131232092;

    public static final int ysf_ic_bot_order = 2131232093;

    public static final int ysf_ic_bot_shop = 2131232094;

    public static final int ysf_ic_bot_status = 2131232095;

    public static final int ysf_ic_bot_status_fail = 2131232096;

    public static final int ysf_ic_bot_status_success = 2131232097;

    public static final int ysf_ic_cameras_select = 2131232098;

    public static final int ysf_ic_change = 2131232099;

    public static final int ysf_ic_check_white_18dp = 2131232100;

    public static final int ysf_ic_close_orange_icon = 2131232101;

    public static final int ysf_ic_copy_query_product = 2131232102;

    public static final int ysf_ic_default_video_img = 2131232103;

    public static final int ysf_ic_delete = 2131232104;

    public static final int ysf_ic_delete_edit = 2131232105;

    public static final int ysf_ic_delete_right_icon = 2131232106;

    public static final int ysf_ic_dialog_close = 2131232107;

    public static final int ysf_ic_emoji_loading = 2131232108;

    public static final int ysf_ic_empty = 2131232109;

    /**
     * For each of down_hand, star and up_hand, select precedes unselect, so each unselect id is
     * its select id plus one, for example 2131232110 and 2131232111.
     */
    public static final int ysf_ic_evaluator_down_hand_select = 2131232110;

    public static final int ysf_ic_evaluator_down_hand_unselect = 2131232111;

    public static final int ysf_ic_evaluator_star_select = 2131232112;

    public static final int ysf_ic_evaluator_star_unselect = 2131232113;

    public static final int ysf_ic_evaluator_up_hand_select = 2131232114;

    public static final int ysf_ic_evaluator_up_hand_unselect = 2131232115;

    public static final int ysf_ic_failed = 2131232116;

    public static final int ysf_ic_file_download_stop = 2131232117;

    public static final int ysf_ic_gif = 2131232118;

    public static final int ysf_ic_img_msg_back = 2131232119;

    public static final int ysf_ic_input_bottom_add = 2131232120;

    public static final int ysf_ic_input_bottom_img_and_video = 2131232121;

    public static final int ysf_ic_input_emoji_back = 2131232122;

    public static final int ysf_ic_input_keyboard_back = 2131232123;

    public static final int ysf_ic_input_voice_back = 2131232124;

    public static final int ysf_ic_leave_message_arrow = 2131232125;

    public static final int ysf_ic_leave_msg_success = 2131232126;

    /**
     * dark1 comes before dark_disabled because "1" (code 49) sorts before "_" (code 95). That puts
     * the seven close names at 2131232127 to 2131232133, with the light variants last.
     */
    public static final int ysf_ic_menu_close_dark = 2131232127;

    public static final int ysf_ic_menu_close_dark1 = 2131232128;

    public static final int ysf_ic_menu_close_dark_disabled = 2131232129;

    public static final int ysf_ic_menu_close_dark_selector = 2131232130;

    public static final int ysf_ic_menu_close_light = 2131232131;

    public static final int ysf_ic_menu_close_light_disabled = 2131232132;

    public static final int ysf_ic_menu_close_light_selector = 2131232133;

    public static final int ysf_ic_menu_more_dark = 2131232134;

    public static final int ysf_ic_menu_more_light = 2131232135;

    public static final int ysf_ic_network_error = 2131232136;

    public static final int ysf_ic_photo_camera_white_24dp = 2131232137;

    public static final int ysf_ic_play_circle_outline_white_48dp = 2131232138;

    public static final int ysf_ic_popup_video_back = 2131232139;

    public static final int ysf_ic_preview_radio_off = 2131232140;

    public static final int ysf_ic_preview_radio_on = 2131232141;

    public static final int ysf_ic_progress_grey = 2131232142;

    public static final int ysf_ic_progress_white = 2131232143;

    public static final int ysf_ic_robot_arrow_right = 2131232144;

    public static final int ysf_ic_robot_check_parent_back = 2131232145;

    public static final int ysf_ic_robot_query_product_empty = 2131232146;

    /**
     * The twenty quick_entry icons fill 2131232147 to 2131232166 in alphabetical order of their
     * last word.
     */
    public static final int ysf_ic_robot_quick_entry_balance = 2131232147;

    public static final int ysf_ic_robot_quick_entry_bill = 2131232148;

    public static final int ysf_ic_robot_quick_entry_content = 2131232149;

    public static final int ysf_ic_robot_quick_entry_exange = 2131232150;

    public static final int ysf_ic_robot_quick_entry_fence = 2131232151;

    public static final int ysf_ic_robot_quick_entry_figure = 2131232152;

    public static final int ysf_ic_robot_quick_entry_fire = 2131232153;

    public static final int ysf_ic_robot_quick_entry_gift = 2131232154;

    public static final int ysf_ic_robot_quick_entry_infrom = 2131232155;

    public static final int ysf_ic_robot_quick_entry_location = 2131232156;

    public static final int ysf_ic_robot_quick_entry_member = 2131232157;

    public static final int ysf_ic_robot_quick_entry_message = 2131232158;

    public static final int ysf_ic_robot_quick_entry_price = 2131232159;

    public static final int ysf_ic_robot_quick_entry_recommend = 2131232160;

    public static final int ysf_ic_robot_quick_entry_return = 2131232161;

    public static final int ysf_ic_robot_quick_entry_search = 2131232162;

    public static final int ysf_ic_robot_quick_entry_setting = 2131232163;

    public static final int ysf_ic_robot_quick_entry_tier = 2131232164;

    public static final int ysf_ic_robot_quick_entry_time = 2131232165;

    public static final int ysf_ic_robot_quick_entry_tool = 2131232166;

    /**
     * useful, useful_selected and useful_selector are followed by the same three for useless. For
     * each suffix, the useless id equals the useful id plus three.
     */
    public static final int ysf_ic_robot_useful = 2131232167;

    public static final int ysf_ic_robot_useful_selected = 2131232168;

    public static final int ysf_ic_robot_useful_selector = 2131232169;

    public static final int ysf_ic_robot_useless = 2131232170;

    public static final int ysf_ic_robot_useless_selected = 2131232171;

    public static final int ysf_ic_robot_useless_selector = 2131232172;

    public static final int ysf_ic_search_icon = 2131232173;

    public static final int ysf_ic_selected = 2131232174;

    public static final int ysf_ic_supplement = 2131232175;

    public static final int ysf_ic_supplement_en = 2131232176;

    public static final int ysf_ic_tigger_btn_transparent = 2131232177;

    public static final int ysf_ic_urge_back = 2131232178;

    public static final int ysf_ic_urge_back_en = 2131232179;

    public static final int ysf_ic_video_pause_btn_back = 2131232180;

    public static final int ysf_ic_video_record_back = 2131232181;

    public static final int ysf_ic_video_record_send = 2131232182;

    public static final int ysf_ic_video_record_start = 2131232183;

    public static final int ysf_ic_video_record_stop = 2131232184;

    public static final int ysf_ic_video_start_back = 2131232185;

    public static final int ysf_ic_video_start_btn_back = 2131232186;

    public static final int ysf_ic_watch_video_finish_back = 2131232187;

    public static final int ysf_ic_work_sheet_append = 2131232188;

    public static final int ysf_ic_work_sheet_detail_fold = 2131232189;

    public static final int ysf_ic_work_sheet_detail_unfold = 2131232190;

    public static final int ysf_icon_download_pause = 2131232191;

    public static final int ysf_icon_download_resume = 2131232192;

    public static final int ysf_image_placeholder_fail = 2131232193;

    public static final int ysf_image_placeholder_grey = 2131232194;

    public static final int ysf_image_placeholder_loading = 2131232195;

    public static final int ysf_input_bg = 2131232196;

    public static final int ysf_input_bottom_add_blue = 2131232197;

    public static final int ysf_item_bg_selector = 2131232198;

    public static final int ysf_item_product_reselect_back = 2131232199;

    public static final int ysf_leave_msg_add_back = 2131232200;

    public static final int ysf_leave_msg_bg_gray = 2131232201;

    public static final int ysf_leave_msg_item_back = 2131232202;

    public static final int ysf_leave_msg_select_photo_default_back = 2131232203;

    public static final int ysf_left_circle_rectangle = 2131232204;

    public static final int ysf_list_selector = 2131232205;

    public static final int ysf_list_transparent_selector = 2131232206;

    public static final int ysf_menu_panel_background = 2131232207;

    /**
     * The twelve file icons take 2131232208 to 2131232219 in alphabetical order of their last
     * word, from doc to zip.
     */
    public static final int ysf_message_file_icon_doc = 2131232208;

    public static final int ysf_message_file_icon_jpg = 2131232209;

    public static final int ysf_message_file_icon_key = 2131232210;

    public static final int ysf_message_file_icon_mp3 = 2131232211;

    public static final int ysf_message_file_icon_mp4 = 2131232212;

    public static final int ysf_message_file_icon_pdf = 2131232213;

    public static final int ysf_message_file_icon_ppt = 2131232214;

    public static final int ysf_message_file_icon_txt = 2131232215;

    public static final int ysf_message_file_icon_unknown = 2131232216;

    public static final int ysf_message_file_icon_unknown_preview = 2131232217;

    public static final int ysf_message_file_icon_xls = 2131232218;

    public static final int ysf_message_file_icon_zip = 2131232219;

    /**
     * No single offset maps this set onto the older set above. jpg moves from 2131232209 to
     * 2131232220 (11 apart), while pdf moves from 2131232213 to 2131232223 (10 apart), because the
     * two sets hold different suffixes.
     */
    public static final int ysf_message_file_new_icon_jpg = 2131232220;

    public static final int ysf_message_file_new_icon_mp3 = 2131232221;

    public static final int ysf_message_file_new_icon_mp4 = 2131232222;

    public static final int ysf_message_file_new_icon_pdf = 2131232223;

    public static final int ysf_message_file_new_icon_ppt = 2131232224;

    public static final int ysf_message_file_new_icon_unknown = 2131232225;

    public static final int ysf_message_file_new_icon_word = 2131232226;

    public static final int ysf_message_file_new_icon_xls = 2131232227;

    /**
     * left, left_pressed, right and right_pressed take 2131232228 to 2131232231, so each pressed
     * id is its plain id plus one.
     */
    public static final int ysf_message_image_cover_left = 2131232228;

    public static final int ysf_message_image_cover_left_pressed = 2131232229;

    public static final int ysf_message_image_cover_right = 2131232230;

    public static final int ysf_message_image_cover_right_pressed = 2131232231;

    public static final int ysf_message_input_edit_text = 2131232232;

    public static final int ysf_message_input_edit_text_default = 2131232233;

    public static final int ysf_message_input_edit_text_disabled = 2131232234;

    public static final int ysf_message_input_emotion = 2131232235;

    public static final int ysf_message_input_emotion_pressed = 2131232236;

    public static final int ysf_message_input_keyboard = 2131232237;

    public static final int ysf_message_input_keyboard_pressed = 2131232238;

    public static final int ysf_message_input_plus = 2131232239;

    public static final int ysf_message_input_plus_pressed = 2131232240;

    public static final int ysf_message_input_record_selector = 2131232241;

    public static final int ysf_message_input_voice_normal = 2131232242;

    public static final int ysf_message_input_voice_pressed = 2131232243;

    public static final int ysf_message_item_clickable_item_indicator = 2131232244;

    public static final int ysf_message_item_round_bg = 2131232245;

    public static final int ysf_message_left_bg_no_padding_selector = 2131232246;

    public static final int ysf_message_notification_bg = 2131232247;

    /**
     * normal, pressed and selector take 2131232248 to 2131232250. The same three-suffix order
     * recurs for unread_news_icon at 2131232256 to 2131232258.
     */
    public static final int ysf_message_plus_photo_normal = 2131232248;

    public static final int ysf_message_plus_photo_pressed = 2131232249;

    public static final int ysf_message_plus_photo_selector = 2131232250;

    public static final int ysf_message_quick_entry_item_bg = 2131232251;

    public static final int ysf_message_right_bg_no_padding_selector = 2131232252;

    public static final int ysf_message_robot_answer_evaluation_bg = 2131232253;

    public static final int ysf_message_separator_left = 2131232254;

    public static final int ysf_message_separator_right = 2131232255;

    public static final int ysf_message_unread_news_icon_normal = 2131232256;

    public static final int ysf_message_unread_news_icon_pressed = 2131232257;

    public static final int ysf_message_unread_news_icon_selector = 2131232258;

    public static final int ysf_message_view_bottom = 2131232259;

    public static final int ysf_moon_page_selected = 2131232260;

    public static final int ysf_moon_page_unselected = 2131232261;

    public static final int ysf_msg_back_left_selector = 2131232262;

    public static final int ysf_msg_blue_back_right = 2131232263;

    public static final int ysf_msg_blue_back_right_press = 2131232264;

    public static final int ysf_msg_blue_back_rigth_selector = 2131232265;

    /**
     * The white_back names go left, left_press, no_padding_left, no_padding_left_press,
     * no_padding_right, no_padding_right_press, right, right_press, right_selector. They sit at
     * 2131232266 to 2131232274, so the plain right pair is not adjacent to the plain left pair.
     */
    public static final int ysf_msg_white_back_left = 2131232266;

    public static final int ysf_msg_white_back_left_press = 2131232267;

    public static final int ysf_msg_white_back_no_padding_left = 2131232268;

    public static final int ysf_msg_white_back_no_padding_left_press = 2131232269;

    public static final int ysf_msg_white_back_no_padding_right = 2131232270;

    public static final int ysf_msg_white_back_no_padding_right_press = 2131232271;

    public static final int ysf_msg_white_back_right = 2131232272;

    public static final int ysf_msg_white_back_right_press = 2131232273;

    public static final int ysf_msg_white_back_right_selector = 2131232274;

    public static final int ysf_new_message_notify = 2131232275;

    public static final int ysf_photograph_close = 2131232276;

    public static final int ysf_play_audio_mode_earphone1 = 2131232277;

    public static final int ysf_play_audio_mode_speaker1 = 2131232278;

    public static final int ysf_progress_bar_grey = 2131232279;

    public static final int ysf_progress_bar_white = 2131232280;

    public static final int ysf_progress_dialog_bg = 2131232281;

    /**
     * down and up take 2131232282 and 2131232283.
     */
    public static final int ysf_ptr_arrow_down = 2131232282;

    public static final int ysf_ptr_arrow_up = 2131232283;

    public static final int ysf_record_start = 2131232284;

    public static final int ysf_record_video = 2131232285;

    public static final int ysf_recording_alert = 2131232286;

    public static final int ysf_recording_background = 2131232287;

    public static final int ysf_recording_cancel = 2131232288;

    public static final int ysf_recording_mic = 2131232289;

    public static final int ysf_scrollbar_handle_holo_dark = 2131232290;

    public static final int ysf_session_list_entrance_left = 2131232291;

    public static final int ysf_session_list_entrance_right = 2131232292;

    public static final int ysf_shape_high_light_view_back = 2131232293;

    public static final int ysf_sticker_button_background_normal_layer_list = 2131232294;

    public static final int ysf_sticker_button_background_pressed_layer_list = 2131232295;

    public static final int ysf_tab_select_back = 2131232296;

    public static final int ysf_theme_button_shape = 2131232297;

    public static final int ysf_title_bar_back_icon = 2131232298;

    public static final int ysf_title_bar_back_icon_white = 2131232299;

    public static final int ysf_title_bar_back_selector = 2131232300;

    public static final int ysf_title_bar_bg = 2131232301;

    public static final int ysf_title_bar_bg_black = 2131232302;

    public static final int ysf_unsupport_mime_type = 2131232303;

    /**
     * start and stop take 2131232304 and 2131232305, with start first by alphabet.
     */
    public static final int ysf_video_capture_start_btn = 2131232304;

    public static final int ysf_video_capture_stop_btn = 2131232305;

    /**
     * icon, icon_pressed and icon_selector take 2131232306 to 2131232308.
     */
    public static final int ysf_video_play_icon = 2131232306;

    public static final int ysf_video_play_icon_pressed = 2131232307;

    public static final int ysf_video_play_icon_selector = 2131232308;

    public static final int ysf_video_progress_back = 2131232309;

    public static final int ysf_view_holder_faq_list_item_bg = 2131232310;

    public static final int ysf_view_pager_indicator_selector = 2131232311;

    public static final int ysf_watch_video_download_progress_background = 2131232312;

    public static final int ysf_watch_video_download_progress_foreground = 2131232313;

    public static final int ysf_work_sheet_priority_urgent = 2131232314;

    public static final int ysf_work_sheet_priority_very_urgent = 2131232315;

    /**
     * Highest value, 2131232316, still 16251331 below Integer.MAX_VALUE, so every id here is a
     * positive int. Across the 1582 integers from 2131230735 to 2131232316 the class names 998,
     * leaving 584 unnamed.
     */
    public static final int ysf_work_sheet_unread_indicator = 2131232316;
}
