/*
 * Holds a fixed table of 404 named int values and nothing else: no methods, no instance state and
 * no behaviour, so callers just read the fields through the class name. Of these, 362 are given
 * literal initializers and are compile-time constants, while the other 42 are blank finals filled
 * in by the static block at the end. Read together, the values rise strictly in declaration order,
 * with no value repeated, so any value maps back to at most one field name here. Numbers are often
 * consecutive within a run of similarly prefixed names, with jumps between some runs.
 */
package app.resource;

/**
 * With no abstract members and no explicit constructor, abstract serves only to reject `new
 * DrawableIds()`. A subclass could still be declared, but static fields belong to this class
 * alone, so a subclass would share these same fields rather than get its own copies.
 */
public abstract class DrawableIds {
    /**
     * The abc_ run from here to abc_vector_test holds 79 fields whose values climb by exactly one
     * per line, from 2131230735 to 2131230813. Each has a literal initializer, so the compiler
     * copies the number into every class that reads it; a class compiled against an older value
     * keeps that older number until it is recompiled.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230735;
    public static final int abc_action_bar_item_background_material = 2131230736;
    public static final int abc_btn_borderless_material = 2131230737;
    public static final int abc_btn_check_material = 2131230738;
    public static final int abc_btn_check_material_anim = 2131230739;
    /**
     * The digits at the end of a name are not the value: abc_btn_check_to_on_mtrl_000 holds
     * 2131230740 and abc_btn_check_to_on_mtrl_015 holds 2131230741, only one apart, as the run
     * assigns one value per line regardless of suffix.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230740;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230741;
    public static final int abc_btn_colored_material = 2131230742;
    public static final int abc_btn_default_mtrl_shape = 2131230743;
    public static final int abc_btn_radio_material = 2131230744;
    public static final int abc_btn_radio_material_anim = 2131230745;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230746;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230747;
    /**
     * Here too the suffixes 00001 and 00012 are far apart, but the values 2131230748 and
     * 2131230749 are adjacent, matching their adjacent positions in the run.
     */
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
    /**
     * The one-per-line sequence continues past this field into 2131230814 and 2131230815 for the
     * next two fields, even though those two get their numbers in the static block rather than
     * here.
     */
    public static final int abc_vector_test = 2131230813;
    /**
     * Blank final: Java requires exactly one assignment to it in the static initializer, so
     * deleting its line there or adding a second one is a compile error. Because it is not a
     * constant expression, any read of it, unlike a read of a literal-initialized neighbour, first
     * triggers initialization of this class.
     */
    public static final int action_audio_selector;
    public static final int action_face_selector;
    /**
     * This field keeps a literal initializer, 2131230816, while its two neighbours with values
     * 2131230814 and 2131230815 do not. Only a constant like this one can appear as a switch case
     * label or an annotation element value; the two blank finals before it cannot.
     */
    public static final int action_more_selector = 2131230816;
    /**
     * The value jumps from 2131230816 to 2131230825, so no field here holds 2131230817 through
     * 2131230824. The ascending order still holds across such jumps, as it does again at
     * arrow_right with 2131230933.
     */
    public static final int alert_bg = 2131230825;
    public static final int arrow_right = 2131230933;
    public static final int avd_hide_password = 2131230946;
    public static final int avd_show_password = 2131230947;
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
    /**
     * In this chat_ stretch the sorted order can only be seen by reading two places:
     * chat_bubble_other_bg_serious holds 2131231089, chat_bubble_other_cavity_bg gets 2131231090
     * in the static block, and chat_bubble_self_bg_light resumes inline with 2131231091.
     */
    public static final int chat_back = 2131231086;
    public static final int chat_bubble_other_bg_light = 2131231087;
    public static final int chat_bubble_other_bg_lively = 2131231088;
    public static final int chat_bubble_other_bg_serious = 2131231089;
    /**
     * Blank final whose value, 2131231090, is set in the static block; it cannot be used where a
     * constant expression is required, such as a case label.
     */
    public static final int chat_bubble_other_cavity_bg;
    public static final int chat_bubble_self_bg_light = 2131231091;
    public static final int chat_bubble_self_bg_lively = 2131231092;
    public static final int chat_bubble_self_bg_serious = 2131231093;
    public static final int chat_bubble_self_cavity_bg;
    public static final int chat_divide_line = 2131231095;
    /**
     * chat_input_face and chat_input_keyboard take 2131231096 and 2131231097 at class
     * initialization, while chat_input_more right after is the constant 2131231098. Code that
     * branches on all three with a switch can only use the last one as a case label and must
     * compare the first two with if statements.
     */
    public static final int chat_input_face;
    public static final int chat_input_keyboard;
    public static final int chat_input_more = 2131231098;
    public static final int chat_input_voice = 2131231099;
    public static final int chat_message_brand_ic = 2131231100;
    public static final int chat_message_tag_ic = 2131231101;
    public static final int chat_other_bg = 2131231102;
    /**
     * These three permission fields and chat_pop_menu_divider form the consecutive values
     * 2131231103 through 2131231106, all blank finals, so this whole span appears only in the
     * static block.
     */
    public static final int chat_permission_icon_camera;
    public static final int chat_permission_icon_file;
    public static final int chat_permission_icon_mic;
    public static final int chat_pop_menu_divider;
    public static final int chat_right_live_group_bg = 2131231107;
    public static final int chat_time_border = 2131231108;
    public static final int chat_title_bar_more_menu_light = 2131231109;
    public static final int chat_title_bar_more_menu_lively = 2131231110;
    public static final int chat_title_bar_more_menu_serious = 2131231111;
    public static final int check_box_selected = 2131231112;
    public static final int check_box_unselected = 2131231113;
    public static final int checkbox_selector = 2131231114;
    /**
     * The core_ run is 24 consecutive values from 2131231179 to 2131231202. Each light, lively and
     * serious triple takes three adjacent numbers in that order; for example the default group
     * icons hold 2131231179, 2131231180 and 2131231181.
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
    public static final int core_permission_dialog_bg = 2131231189;
    public static final int core_positive_btn_bg = 2131231190;
    public static final int core_positive_btn_normal_bg = 2131231191;
    public static final int core_positive_btn_pressed_bg = 2131231192;
    public static final int core_search_icon = 2131231193;
    public static final int core_selected_icon_light = 2131231194;
    public static final int core_selected_icon_lively = 2131231195;
    public static final int core_selected_icon_serious = 2131231196;
    public static final int core_title_bar_back_light = 2131231197;
    public static final int core_title_bar_back_lively = 2131231198;
    public static final int core_title_bar_back_serious = 2131231199;
    public static final int core_title_bar_bg_light = 2131231200;
    public static final int core_title_bar_bg_lively = 2131231201;
    public static final int core_title_bar_bg_serious = 2131231202;
    /**
     * A lone value, 2131231214, after core_title_bar_bg_serious at 2131231202; no field here holds
     * the numbers in between.
     */
    public static final int custom = 2131231214;
    public static final int design_fab_background = 2131231220;
    public static final int design_ic_visibility = 2131231221;
    public static final int design_ic_visibility_off = 2131231222;
    public static final int design_password_eye = 2131231223;
    public static final int design_snackbar_background = 2131231224;
    public static final int dialog_loading = 2131231225;
    public static final int emoji_default = 2131231233;
    /**
     * face_delete gets 2131231234 in the static block, which slots it between emoji_default at
     * 2131231233 and file_icon at 2131231235.
     */
    public static final int face_delete;
    public static final int file_icon = 2131231235;
    public static final int group_msg_receipt_line_bg = 2131231239;
    /**
     * ic_arrow_down, ic_arrow_up and ic_audio_call get 2131231283, 2131231284 and 2131231286 at
     * initialization; 2131231285 is held by no field, and ic_back resumes inline at 2131231287.
     */
    public static final int ic_arrow_down;
    public static final int ic_arrow_up;
    public static final int ic_audio_call;
    public static final int ic_back = 2131231287;
    public static final int ic_camera;
    public static final int ic_chat_play_icon = 2131231300;
    public static final int ic_clock_black_24dp = 2131231304;
    public static final int ic_close_button = 2131231305;
    public static final int ic_download_button = 2131231313;
    public static final int ic_keyboard_black_24dp = 2131231324;
    public static final int ic_m3_chip_check = 2131231332;
    public static final int ic_m3_chip_checked_circle = 2131231333;
    public static final int ic_m3_chip_close = 2131231334;
    public static final int ic_more_camera = 2131231337;
    public static final int ic_more_file = 2131231338;
    public static final int ic_more_picture = 2131231339;
    public static final int ic_more_video = 2131231340;
    public static final int ic_mtrl_checked_circle = 2131231341;
    public static final int ic_mtrl_chip_checked_black = 2131231342;
    public static final int ic_mtrl_chip_checked_circle = 2131231343;
    public static final int ic_mtrl_chip_close_circle = 2131231344;
    /**
     * Blank and literal-initialized fields alternate here: ic_other_video_call is 2131231347 from
     * the static block, ic_pause_center is the constant 2131231349 and ic_pause_icon is 2131231350
     * again from the static block.
     */
    public static final int ic_other_video_call;
    public static final int ic_pause_center = 2131231349;
    public static final int ic_pause_icon;
    public static final int ic_personal_member = 2131231351;
    public static final int ic_photo = 2131231352;
    public static final int ic_play_icon;
    public static final int ic_self_video_call;
    public static final int ic_surrounding_arrow_down = 2131231384;
    public static final int ic_surrounding_locate = 2131231386;
    /**
     * The eight ic_volume_ fields are consecutive, so ic_volume_n equals 2131231393 plus n for n
     * from 1 to 8; for n equal to 5 that gives 2131231398, matching the declaration. The fields do
     * not enforce this relation; it holds only while the values stay as declared.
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
     * ic_volume_dialog_bg is the constant 2131231402, and the two fields after it continue the
     * count with 2131231403 and 2131231404, assigned in the static block.
     */
    public static final int ic_volume_dialog_bg = 2131231402;
    public static final int ic_volume_dialog_cancel;
    public static final int ic_volume_dialog_length_short;
    public static final int im_ic_close_tip_msg = 2131231431;
    /**
     * indicator_point_nomal and indicator_point_select take 2131231445 and 2131231446, both at
     * class initialization.
     */
    public static final int indicator_point_nomal;
    public static final int indicator_point_select;
    public static final int layer_progress = 2131231457;
    /**
     * The lib_common_ run is 36 consecutive values from 2131231458 to 2131231493, every one a
     * compile-time constant.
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
    /**
     * As in the abc_ run, the digits 03 and 06 do not index anything: these two fields hold the
     * adjacent values 2131231486 and 2131231487.
     */
    public static final int lib_common_state_img_03 = 2131231486;
    public static final int lib_common_state_img_06 = 2131231487;
    public static final int lib_common_state_img_network = 2131231488;
    public static final int lib_common_svg_input_icon_choice_down = 2131231489;
    public static final int lib_common_svg_input_icon_choice_normal = 2131231490;
    public static final int lib_common_svg_triangle_arrow_up = 2131231491;
    public static final int lib_common_toast_ok = 2131231492;
    public static final int lib_common_toast_wrong = 2131231493;
    public static final int live_ic_group_live = 2131231498;
    public static final int loading_bg = 2131231513;
    /**
     * Eight m3_ constants occupy 2131231517 through 2131231524, one per line.
     */
    public static final int m3_appbar_background = 2131231517;
    public static final int m3_popupmenu_background_overlay = 2131231518;
    public static final int m3_radiobutton_ripple = 2131231519;
    public static final int m3_selection_control_ripple = 2131231520;
    public static final int m3_tabs_background = 2131231521;
    public static final int m3_tabs_line_indicator = 2131231522;
    public static final int m3_tabs_rounded_line_indicator = 2131231523;
    public static final int m3_tabs_transparent_background = 2131231524;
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
    public static final int message_send_border = 2131231564;
    public static final int message_send_fail = 2131231565;
    public static final int msg_editor_border = 2131231566;
    /**
     * Ten mtrl_ constants run from 2131231567 to 2131231576, followed by my_cursor at 2131231577.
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
    public static final int my_cursor = 2131231577;
    public static final int navigation_empty_icon = 2131231580;
    /**
     * Twelve consecutive constants, 2131231581 to 2131231592, cover the notification_ and notify_
     * names.
     */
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
     * play_voice_message is assigned 2131231596 in the static block; the next value in the file,
     * 2131231600, begins the pop_menu_ group.
     */
    public static final int play_voice_message;
    /**
     * The six pop_menu_ blank finals receive 2131231600 through 2131231605 in the same order in
     * which they are declared here, and the static block assigns them in that order too.
     */
    public static final int pop_menu_copy;
    public static final int pop_menu_delete;
    public static final int pop_menu_forward;
    public static final int pop_menu_multi_select;
    public static final int pop_menu_reply;
    public static final int pop_menu_revoke;
    public static final int popup_card_bg = 2131231607;
    public static final int progress_bar_states = 2131231610;
    /**
     * The ps_ run is 62 consecutive constants from 2131231612 to 2131231673, the longest unbroken
     * run after the abc_ block.
     */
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
    public static final int qmui_divider = 2131231704;
    public static final int qmui_divider_bottom_bitmap = 2131231705;
    /**
     * recording_volume gets 2131231707 at initialization, while reply_close_btn right after is the
     * constant 2131231708.
     */
    public static final int recording_volume;
    public static final int reply_close_btn = 2131231708;
    public static final int selector_face_text = 2131231736;
    public static final int selector_map_distance_background_selected = 2131231737;
    public static final int selector_map_distance_background_unselected = 2131231738;
    public static final int selector_pickerview_btn = 2131231739;
    public static final int shape_circle = 2131231742;
    public static final int shape_dialog = 2131231743;
    /**
     * Six switch_ constants take 2131231871 to 2131231876, and the test_ and tooltip_ fields
     * continue the count through 2131231880.
     */
    public static final int switch_thumb = 2131231871;
    public static final int switch_thumb_blue = 2131231872;
    public static final int switch_thumb_gray = 2131231873;
    public static final int switch_track = 2131231874;
    public static final int switch_track_blue = 2131231875;
    public static final int switch_track_gray = 2131231876;
    public static final int test_custom_background = 2131231877;
    public static final int test_level_drawable = 2131231878;
    public static final int tooltip_frame_dark = 2131231879;
    public static final int tooltip_frame_light = 2131231880;
    public static final int trans_bg = 2131231882;
    /**
     * The three tui_bg_ fields are blank finals with the consecutive values 2131231902 to
     * 2131231904.
     */
    public static final int tui_bg_brand_cover;
    public static final int tui_bg_bubble_left_and_right;
    public static final int tui_bg_e9eaeb_round_5dp;
    public static final int tui_icon_call_phone = 2131231905;
    public static final int tui_icon_change_phone = 2131231906;
    /**
     * tui_icon_default_avatar gets 2131231907 in the static block, between the constants
     * 2131231906 and 2131231908 around it.
     */
    public static final int tui_icon_default_avatar;
    public static final int tui_icon_intent = 2131231908;
    public static final int tui_icon_location = 2131231909;
    public static final int tui_icon_location_v2 = 2131231910;
    public static final int tui_icon_qa_answer = 2131231911;
    public static final int tui_icon_shop = 2131231912;
    /**
     * All six tui_icon_unit_ fields are blank finals, taking 2131231913 through 2131231918 at
     * class initialization.
     */
    public static final int tui_icon_unit_brand;
    public static final int tui_icon_unit_camera;
    public static final int tui_icon_unit_intent;
    public static final int tui_icon_unit_picture;
    public static final int tui_icon_unit_shop;
    public static final int tui_icon_unit_video;
    public static final int utils_toast_bg = 2131231970;
    public static final int view_original_image_border = 2131231971;
    public static final int voice_btn_selector = 2131231972;
    /**
     * Of the three voice_msg_playing_ fields, the first two are the constants 2131231973 and
     * 2131231974; only the third, 2131231975, waits for the static block.
     */
    public static final int voice_msg_playing_1 = 2131231973;
    public static final int voice_msg_playing_2 = 2131231974;
    public static final int voice_msg_playing_3;
    /**
     * This is the largest value in the class, 2131231976. It fits in an int with room to spare:
     * the int maximum 2147483647 minus 2131231976 leaves 16251671, so none of these literals
     * overflows.
     */
    public static final int white_back_ground = 2131231976;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // The block runs once, when the class is first initialized; reading any blank final starts
        // that step, and the JVM makes other threads that need the class wait until it ends. Each
        // statement assigns a plain literal and none reads another field, so reordering the
        // statements would not change any value.
        action_audio_selector = 2131230814;
        action_face_selector = 2131230815;
        chat_bubble_other_cavity_bg = 2131231090;
        chat_bubble_self_cavity_bg = 2131231094;
        chat_input_face = 2131231096;
        chat_input_keyboard = 2131231097;
        chat_permission_icon_camera = 2131231103;
        chat_permission_icon_file = 2131231104;
        chat_permission_icon_mic = 2131231105;
        chat_pop_menu_divider = 2131231106;
        face_delete = 2131231234;
        ic_arrow_down = 2131231283;
        ic_arrow_up = 2131231284;
        ic_audio_call = 2131231286;
        ic_camera = 2131231299;
        ic_other_video_call = 2131231347;
        ic_pause_icon = 2131231350;
        ic_play_icon = 2131231355;
        ic_self_video_call = 2131231370;
        ic_volume_dialog_cancel = 2131231403;
        ic_volume_dialog_length_short = 2131231404;
        indicator_point_nomal = 2131231445;
        indicator_point_select = 2131231446;
        play_voice_message = 2131231596;
        pop_menu_copy = 2131231600;
        pop_menu_delete = 2131231601;
        pop_menu_forward = 2131231602;
        pop_menu_multi_select = 2131231603;
        pop_menu_reply = 2131231604;
        pop_menu_revoke = 2131231605;
        recording_volume = 2131231707;
        tui_bg_brand_cover = 2131231902;
        tui_bg_bubble_left_and_right = 2131231903;
        tui_bg_e9eaeb_round_5dp = 2131231904;
        tui_icon_default_avatar = 2131231907;
        tui_icon_unit_brand = 2131231913;
        tui_icon_unit_camera = 2131231914;
        tui_icon_unit_intent = 2131231915;
        tui_icon_unit_picture = 2131231916;
        tui_icon_unit_shop = 2131231917;
        tui_icon_unit_video = 2131231918;
        // This is the last of 42 assignments, one for each blank final declared above. A new blank
        // final needs its own line here, or the class will not compile.
        voice_msg_playing_3 = 2131231975;
    }
}
