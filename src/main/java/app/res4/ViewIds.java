/*
 * Holds a fixed table of named int constants and nothing else: there are no methods, no instance
 * state and nothing that changes at run time. Every field is public, static and final with a
 * literal initializer, so other code reads it as ViewIds.NAME, or by its bare name inside a
 * subclass, and the compiler copies the literal into each place that uses it. The fields come in
 * two runs, each declared with rising values. The second run starts at action_btn and takes values
 * that fall into gaps left by the first run. Nothing ties a name to its number except the literal
 * written beside it.
 */
package app.res4;

/**
 * The class is declared abstract but has no abstract members and no declared constructor, so new
 * ViewIds() does not compile. A subclass may still extend it and then use every field by its bare
 * name. No caller needs an instance, since every member is static.
 */
public abstract class ViewIds {
    /**
     * Each initializer is a compile-time constant, so a class that reads BOTTOM_END gets
     * 2131296257 copied into its own compiled code. If this number is changed, classes compiled
     * earlier keep the old value until they are recompiled too. Being constant variables, these
     * fields can also serve as case labels in a switch. Two labels with the same value in one
     * switch are a compile error.
     */
    public static final int BOTTOM_END = 2131296257;

    /**
     * In this opening span, names sort by character code, so upper-case names come before
     * lower-case ones, and values rise in the same order. For example, BOTTOM_END is 2131296257,
     * BOTTOM_START is 2131296258 and BaseQuickAdapter_databinding_support is 2131296259, because
     * 'O' sorts before 'a'.
     */
    public static final int BOTTOM_START = 2131296258;

    public static final int BaseQuickAdapter_databinding_support = 2131296259;

    public static final int BaseQuickAdapter_dragging_support = 2131296260;

    public static final int BaseQuickAdapter_swiping_support = 2131296261;

    public static final int BaseQuickAdapter_viewholder_support = 2131296262;

    /**
     * The values skip at this point. BaseQuickAdapter_viewholder_support holds 2131296262 and
     * FixedBehind holds 2131296265, and no field in the class holds 2131296263 or 2131296264. Code
     * must therefore never derive one constant from another by adding an offset.
     */
    public static final int FixedBehind = 2131296265;

    public static final int FixedFront = 2131296266;

    public static final int MatchLayout = 2131296271;

    /**
     * Each value is larger than 2^30 (1073741824), so adding any two of them as int overflows. For
     * example, 2131296257 + 2131296258 = 4262592515, which wraps to -32374781. Code that combines
     * two of these by arithmetic, for instance to build a key, has to widen them to long first.
     */
    public static final int NO_DEBUG = 2131296273;

    public static final int SHOW_ALL = 2131296275;

    public static final int SHOW_PATH = 2131296276;

    public static final int SHOW_PROGRESS = 2131296277;

    /**
     * Scale (2131296281) and the later scale (2131298304) differ only in the case of their first
     * letter. They are separate constants with unrelated values, and Java resolves each reference
     * by exact case.
     */
    public static final int Scale = 2131296281;

    public static final int TOP_END = 2131296282;

    public static final int TOP_START = 2131296283;

    public static final int Translate = 2131296284;

    public static final int accelerate = 2131296285;

    public static final int accessibility_action_clickable_span = 2131296286;

    /**
     * The numbered suffixes do not give consecutive values in number order.
     * accessibility_custom_action_0 is 2131296287 and _1 is 2131296288, but _10 through _19 come
     * next at 2131296289 to 2131296298 because names sort by character. Taken together, the 32
     * fields _0 to _31 fill exactly the values 2131296287 to 2131296318.
     */
    public static final int accessibility_custom_action_0 = 2131296287;

    public static final int accessibility_custom_action_1 = 2131296288;

    public static final int accessibility_custom_action_10 = 2131296289;

    public static final int accessibility_custom_action_11 = 2131296290;

    public static final int accessibility_custom_action_12 = 2131296291;

    public static final int accessibility_custom_action_13 = 2131296292;

    public static final int accessibility_custom_action_14 = 2131296293;

    public static final int accessibility_custom_action_15 = 2131296294;

    public static final int accessibility_custom_action_16 = 2131296295;

    public static final int accessibility_custom_action_17 = 2131296296;

    public static final int accessibility_custom_action_18 = 2131296297;

    public static final int accessibility_custom_action_19 = 2131296298;

    /**
     * Here is how the suffix ordering plays out: base 2131296287 plus index 2 gives 2131296289,
     * which is accessibility_custom_action_10, not this field's 2131296299. A loop over these
     * actions needs the named fields, or an array built from them, rather than base plus index.
     */
    public static final int accessibility_custom_action_2 = 2131296299;

    public static final int accessibility_custom_action_20 = 2131296300;

    public static final int accessibility_custom_action_21 = 2131296301;

    public static final int accessibility_custom_action_22 = 2131296302;

    public static final int accessibility_custom_action_23 = 2131296303;

    public static final int accessibility_custom_action_24 = 2131296304;

    public static final int accessibility_custom_action_25 = 2131296305;

    public static final int accessibility_custom_action_26 = 2131296306;

    public static final int accessibility_custom_action_27 = 2131296307;

    public static final int accessibility_custom_action_28 = 2131296308;

    public static final int accessibility_custom_action_29 = 2131296309;

    /**
     * The same pattern repeats here. _3 is 2131296310, _30 and _31 follow at 2131296311 and
     * 2131296312, and _4 resumes at 2131296313, running up to _9 at 2131296318.
     */
    public static final int accessibility_custom_action_3 = 2131296310;

    public static final int accessibility_custom_action_30 = 2131296311;

    public static final int accessibility_custom_action_31 = 2131296312;

    public static final int accessibility_custom_action_4 = 2131296313;

    public static final int accessibility_custom_action_5 = 2131296314;

    public static final int accessibility_custom_action_6 = 2131296315;

    public static final int accessibility_custom_action_7 = 2131296316;

    public static final int accessibility_custom_action_8 = 2131296317;

    public static final int accessibility_custom_action_9 = 2131296318;

    /**
     * actionDown (2131296319), actionDownUp (2131296320) and actionUp (2131296321) are three
     * separate constants. A shared prefix implies no relation between their values beyond their
     * order.
     */
    public static final int actionDown = 2131296319;

    public static final int actionDownUp = 2131296320;

    public static final int actionUp = 2131296321;

    public static final int action_bar = 2131296322;

    public static final int action_bar_activity_content = 2131296323;

    public static final int action_bar_container = 2131296324;

    public static final int action_bar_right_clickable_text = 2131296325;

    public static final int action_bar_root = 2131296326;

    public static final int action_bar_spinner = 2131296327;

    public static final int action_bar_subtitle = 2131296328;

    public static final int action_bar_title = 2131296329;

    /**
     * The value 2131296330, which sits between action_bar_title (2131296329) and action_container
     * (2131296331), is held by action_btn in the second run. Every value in this stretch is
     * therefore used once both runs are read together.
     */
    public static final int action_container = 2131296331;

    public static final int action_context_bar = 2131296332;

    public static final int action_divider = 2131296333;

    public static final int action_image = 2131296334;

    /**
     * Likewise, 2131296335, skipped between action_image and action_list_trigger_button, belongs
     * to action_layout in the second run.
     */
    public static final int action_list_trigger_button = 2131296336;

    public static final int action_menu_divider = 2131296337;

    public static final int action_menu_presenter = 2131296338;

    public static final int action_mode_bar = 2131296339;

    public static final int action_mode_bar_stub = 2131296340;

    public static final int action_mode_close_button = 2131296341;

    public static final int action_text = 2131296342;

    public static final int actions = 2131296343;

    public static final int actionsLayout = 2131296344;

    public static final int actionsLayoutRl = 2131296345;

    public static final int actions_page_indicator = 2131296346;

    public static final int activity_chooser_view_content = 2131296347;

    public static final int activity_work_sheet_image = 2131296348;

    public static final int add = 2131296349;

    /**
     * Between add (2131296349) and add_item_iv (2131296351), the value 2131296350 is held by no
     * field in either run.
     */
    public static final int add_item_iv = 2131296351;

    /**
     * The first run jumps from add_item_iv at 2131296351 to akId at 2131296361. Of the nine values
     * between, 2131296352 to 2131296360 all belong to second-run fields, add_tv through agree_tv,
     * in the same alphabetical order.
     */
    public static final int akId = 2131296361;

    public static final int akSecret = 2131296362;

    public static final int alertTitle = 2131296363;

    public static final int aligned = 2131296364;

    public static final int alivc_back = 2131296365;

    public static final int alivc_base_fl_left_back = 2131296366;

    public static final int alivc_base_iv_left_back = 2131296367;

    public static final int alivc_base_tv_middle_title = 2131296368;

    public static final int alivc_base_tv_right_edit = 2131296369;

    public static final int alivc_current_download = 2131296370;

    public static final int alivc_download_start = 2131296371;

    public static final int alivc_et_input_danmu = 2131296372;

    public static final int alivc_info_large_bar = 2131296373;

    public static final int alivc_info_large_duration = 2131296374;

    public static final int alivc_info_large_mutiseekbar = 2131296375;

    public static final int alivc_info_large_position = 2131296376;

    public static final int alivc_info_large_rate_btn = 2131296377;

    public static final int alivc_info_large_seekbar = 2131296378;

    public static final int alivc_info_small_bar = 2131296379;

    public static final int alivc_info_small_duration = 2131296380;

    public static final int alivc_info_small_mutiseekbar = 2131296381;

    public static final int alivc_info_small_position = 2131296382;

    public static final int alivc_info_small_seekbar = 2131296383;

    public static final int alivc_player_state = 2131296384;

    public static final int alivc_player_state_big = 2131296385;

    public static final int alivc_player_subtitle = 2131296386;

    public static final int alivc_rg_loop = 2131296387;

    public static final int alivc_rg_scale_model = 2131296388;

    public static final int alivc_rg_speed = 2131296389;

    public static final int alivc_screen_lock = 2131296390;

    public static final int alivc_screen_mode = 2131296391;

    public static final int alivc_screen_recoder = 2131296392;

    public static final int alivc_screen_shot = 2131296393;

    public static final int alivc_title_back = 2131296394;

    public static final int alivc_title_more = 2131296395;

    public static final int alivc_title_title = 2131296396;

    public static final int alivc_tv_cancel = 2131296397;

    public static final int alivc_tv_input_send = 2131296398;

    public static final int alivc_video_info_item_layout = 2131296399;

    /**
     * The value 2131296400, between alivc_video_info_item_layout (2131296399) and allStates
     * (2131296401), is held by no field here.
     */
    public static final int allStates = 2131296401;

    public static final int always = 2131296402;

    public static final int animateToEnd = 2131296403;

    public static final int animateToStart = 2131296404;

    public static final int antiClockwise = 2131296405;

    public static final int anticipate = 2131296406;

    /**
     * Between anticipate (2131296406) and arc (2131296409), the value 2131296408 belongs to
     * app_bar_layout in the second run and 2131296407 belongs to no field.
     */
    public static final int arc = 2131296409;

    /**
     * The four values just below arrow_icon, 2131296410 to 2131296413, belong to the second run's
     * area_label_tv, area_layout, area_title_tv and area_tv.
     */
    public static final int arrow_icon = 2131296414;

    /**
     * arrow_icon here (2131296414) and the second run's arrow_iv (2131296415) are different
     * constants despite their similar names. The later iv_arrow is a third one, at 2131297266.
     * Choosing the wrong spelling still compiles and simply passes a different number.
     */
    public static final int asConfigured = 2131296416;

    public static final int async = 2131296418;

    public static final int audioRecord = 2131296419;

    public static final int audio_content_ll = 2131296420;

    public static final int audio_play_iv = 2131296421;

    public static final int audio_time_tv = 2131296422;

    public static final int audio_unread = 2131296423;

    /**
     * The first run jumps here from audio_unread at 2131296423 to auto at 2131296442. None of the
     * eighteen values 2131296424 to 2131296441 is held by a field in either run.
     */
    public static final int auto = 2131296442;

    public static final int autoComplete = 2131296443;

    public static final int autoCompleteToEnd = 2131296444;

    public static final int autoCompleteToStart = 2131296445;

    public static final int auto_bitrate = 2131296446;

    /**
     * avatar_img (2131296448) and the second run's avatar_iv (2131296449) are adjacent values
     * under near-identical names. The later iv_avatar, at 2131297277, is a third constant.
     */
    public static final int avatar_img = 2131296448;

    /**
     * back_iv (2131296453) is distinct from the second run's back_tv (2131296456), iv_back
     * (2131297278) and v_back (2131299249). Each spelling resolves to its own value.
     */
    public static final int back_iv = 2131296453;

    public static final int banner_2_iv = 2131296458;

    public static final int bar_layout = 2131296464;

    public static final int barrier = 2131296465;

    public static final int baseline = 2131296466;

    public static final int beginning = 2131296468;

    public static final int bestChoice = 2131296469;

    public static final int blocking = 2131296474;

    public static final int bottom = 2131296475;

    public static final int bottomLine = 2131296476;

    public static final int bottom_dialog_list_item = 2131296479;

    public static final int bottom_dialog_list_item_type = 2131296480;

    public static final int bottom_dialog_list_item_value = 2131296481;

    public static final int bottom_divider_line = 2131296482;

    /**
     * bottomLine (2131296476) and bottom_line (2131296485) are separate fields. Java names are
     * sensitive to case and to underscores, so each reference picks up only the exact spelling
     * used.
     */
    public static final int bottom_line = 2131296485;

    public static final int bottom_nar_bar = 2131296486;

    public static final int bottom_to_top = 2131296488;

    public static final int bounce = 2131296489;

    public static final int br_top = 2131296495;

    public static final int bright_text = 2131296501;

    public static final int bt_cancel = 2131296505;

    public static final int bt_modify_city = 2131296512;

    public static final int bt_retry = 2131296517;

    public static final int bt_save = 2131296519;

    public static final int bt_single_confirm = 2131296521;

    public static final int bt_unlock = 2131296523;

    public static final int btnCancel = 2131296527;

    public static final int btnCheck = 2131296528;

    public static final int btnOk = 2131296529;

    public static final int btnSubmit = 2131296530;

    public static final int btnSwitch = 2131296531;

    public static final int btn_agree = 2131296532;

    public static final int btn_call_phone = 2131296535;

    /**
     * Several cancel-named fields hold unrelated values: bt_cancel is 2131296505, btn_cancel
     * 2131296536, cancel_button 2131296571, iv_cancel 2131297302 and tv_cancel 2131298671. The
     * second run adds cancel_tv at 2131296572. The prefix has to match the one the caller expects.
     */
    public static final int btn_cancel = 2131296536;

    public static final int btn_close = 2131296539;

    public static final int btn_commit = 2131296541;

    /**
     * Confirm names are spread across both runs in the same way. btn_confirm is 2131296542,
     * confirm_btn 2131296801, confirm_button 2131296802 and tv_confirm 2131298697, and the second
     * run adds bt_confirm (2131296506) and confirm_tv (2131296803).
     */
    public static final int btn_confirm = 2131296542;

    public static final int btn_load_fail_reload = 2131296546;

    public static final int btn_msg_ok = 2131296547;

    public static final int btn_neg = 2131296548;

    public static final int btn_pos = 2131296551;

    public static final int btn_reject = 2131296552;

    public static final int btn_reset = 2131296554;

    public static final int btn_sender = 2131296557;

    public static final int buttonAudioMessage = 2131296563;

    public static final int buttonPanel = 2131296564;

    public static final int buttonSend = 2131296565;

    public static final int buttonTextMessage = 2131296566;

    public static final int callMeasure = 2131296568;

    public static final int calling_layout = 2131296569;

    public static final int cancel_action = 2131296570;

    /**
     * Once both runs are merged, the values 2131296571 to 2131296580 are all taken. The second run
     * supplies cancel_tv at 572, card_view at 574 and the five category fields at 576 to 580. The
     * value 2131296581 is held by no field.
     */
    public static final int cancel_button = 2131296571;

    public static final int capture_layout = 2131296573;

    public static final int carryVelocity = 2131296575;

    public static final int cb_nomore_remind = 2131296582;

    public static final int cb_original = 2131296583;

    public static final int cb_select = 2131296586;

    public static final int center = 2131296589;

    public static final int chain = 2131296592;

    public static final int chain2 = 2131296593;

    public static final int chart_face_gv = 2131296597;

    public static final int chat_group_apply_layout = 2131296598;

    public static final int chat_input_layout = 2131296599;

    public static final int chat_layout = 2131296600;

    public static final int chat_message_input = 2131296601;

    public static final int chat_message_layout = 2131296602;

    public static final int chat_notice_layout = 2131296603;

    public static final int chat_pop_menu_content_view = 2131296604;

    public static final int chat_time_tv = 2131296605;

    public static final int chat_tips_tv = 2131296606;

    public static final int chat_title_bar = 2131296607;

    public static final int chat_voice_input = 2131296608;

    public static final int check_list_view = 2131296609;

    public static final int check_list_view_layout = 2131296610;

    public static final int checkbox = 2131296611;

    public static final int checked = 2131296612;

    public static final int chip = 2131296613;

    public static final int chip1 = 2131296614;

    public static final int chip2 = 2131296615;

    public static final int chip3 = 2131296616;

    public static final int chip_group = 2131296617;

    public static final int chronometer = 2131296619;

    public static final int circle = 2131296620;

    /**
     * The first run jumps from circle_center at 2131296621 to cl_business_root at 2131296648. Of
     * the 26 values between, only 2131296623 (city_tv) and 2131296635 (cl_bottom) are taken, both
     * by second-run fields.
     */
    public static final int circle_center = 2131296621;

    public static final int cl_business_root = 2131296648;

    public static final int cl_card = 2131296652;

    public static final int cl_confirm = 2131296660;

    public static final int cl_conversation = 2131296663;

    public static final int cl_list_container = 2131296698;

    public static final int cl_location = 2131296700;

    public static final int cl_permission_cover = 2131296720;

    public static final int cl_permission_denied = 2131296721;

    public static final int cl_pickers = 2131296723;

    /**
     * cl_root_outer (2131296742) is a separate constant from the second run's cl_root
     * (2131296740). No field holds 2131296741 between them.
     */
    public static final int cl_root_outer = 2131296742;

    public static final int cl_top = 2131296764;

    public static final int clear_text = 2131296770;

    public static final int clockwise = 2131296773;

    public static final int close_button = 2131296774;

    public static final int closest = 2131296776;

    public static final int code = 2131296778;

    public static final int collapseActionView = 2131296780;

    public static final int column = 2131296784;

    public static final int column_reverse = 2131296785;

    public static final int compress = 2131296800;

    public static final int confirm_btn = 2131296801;

    public static final int confirm_button = 2131296802;

    public static final int constraint = 2131296805;

    public static final int content = 2131296812;

    public static final int contentPanel = 2131296813;

    public static final int contentText = 2131296814;

    public static final int content_container = 2131296815;

    public static final int content_image_iv = 2131296818;

    public static final int contiguous = 2131296823;

    public static final int continue_play = 2131296824;

    public static final int continuousVelocity = 2131296825;

    public static final int control_download_btn = 2131296826;

    public static final int controlbar = 2131296827;

    public static final int conversation_at_msg = 2131296828;

    public static final int conversation_icon = 2131296829;

    public static final int conversation_last_msg = 2131296830;

    public static final int conversation_layout = 2131296831;

    public static final int conversation_list = 2131296832;

    public static final int conversation_time = 2131296833;

    public static final int conversation_title = 2131296834;

    public static final int conversation_unread = 2131296835;

    public static final int conversation_user_icon_view = 2131296836;

    public static final int coordinator = 2131296837;

    /**
     * Names that read like words are still only constant names. cos (2131296838) and the later sin
     * (2131298386) hold unrelated values, with no relation to the trigonometric functions.
     */
    public static final int cos = 2131296838;

    public static final int counterclockwise = 2131296840;

    public static final int cover_tag_tv = 2131296844;

    public static final int currentState = 2131296847;

    public static final int custom = 2131296848;

    public static final int customPanel = 2131296849;

    public static final int custom_id_min = 2131296850;

    public static final int cut = 2131296851;

    public static final int cv_card = 2131296852;

    public static final int cv_detail = 2131296853;

    public static final int dataBinding = 2131296856;

    public static final int date_picker_actions = 2131296857;

    public static final int day = 2131296858;

    public static final int day_pv = 2131296859;

    public static final int dcv_message_list_fragment_robot_evaluator = 2131296860;

    public static final int decelerate = 2131296861;

    public static final int decelerateAndComplete = 2131296862;

    public static final int decor_content_parent = 2131296863;

    public static final int decor_iv = 2131296864;

    public static final int default_activity_button = 2131296865;

    public static final int delete_button = 2131296868;

    public static final int deltaRelative = 2131296870;

    public static final int design_bottom_sheet = 2131296873;

    public static final int design_menu_item_action_area = 2131296874;

    public static final int design_menu_item_action_area_stub = 2131296875;

    public static final int design_menu_item_text = 2131296876;

    public static final int design_navigation_view = 2131296877;

    public static final int dialog_button = 2131296879;

    public static final int dialog_loading_view = 2131296880;

    public static final int disableHome = 2131296885;

    public static final int disjoint = 2131296889;

    public static final int done_iv = 2131296898;

    public static final int dot_view_msg_root = 2131296899;

    public static final int dot_view_root = 2131296900;

    public static final int download = 2131296901;

    public static final int downloadProgressBackground = 2131296902;

    public static final int downloadProgressForeground = 2131296903;

    public static final int downloadProgressText = 2131296904;

    public static final int download_button = 2131296905;

    public static final int dragAnticlockwise = 2131296906;

    public static final int dragClockwise = 2131296907;

    public static final int dragDown = 2131296908;

    public static final int dragEnd = 2131296909;

    public static final int dragLeft = 2131296910;

    public static final int dragRight = 2131296911;

    public static final int dragStart = 2131296912;

    public static final int dragUp = 2131296913;

    public static final int dropdown_menu = 2131296914;

    public static final int easeIn = 2131296915;

    public static final int easeInOut = 2131296916;

    public static final int easeOut = 2131296917;

    public static final int east = 2131296918;

    public static final int editTextMessage = 2131296920;

    public static final int edit_content_et = 2131296921;

    public static final int edit_query = 2131296924;

    public static final int edit_title_bar = 2131296928;

    public static final int elastic = 2131296930;

    public static final int emoj_tab_view = 2131296931;

    public static final int emoj_tab_view_container = 2131296932;

    public static final int emojiLayout = 2131296933;

    public static final int emoji_button = 2131296934;

    public static final int emoticon_picker_view = 2131296935;

    public static final int emotion_icon_pager = 2131296936;

    /**
     * Empty-view names spread over many unrelated values. empty_view is 2131296943, msl_empty_view
     * 2131297863, iv_empty 2131297344, tv_empty 2131298762 and ysf_empty_view 2131299485, and the
     * second run adds empty_tv at 2131296942.
     */
    public static final int empty_view = 2131296943;

    public static final int empty_view_detail = 2131296944;

    public static final int empty_view_img = 2131296945;

    public static final int empty_view_title = 2131296946;

    public static final int enable_service_text = 2131296947;

    public static final int end = 2131296948;

    public static final int endToStart = 2131296949;

    public static final int et_input = 2131296960;

    public static final int et_quick_reply = 2131296964;

    public static final int expand_activities_button = 2131296969;

    public static final int expanded_menu = 2131296970;

    public static final int face_btn = 2131296971;

    public static final int face_first_set = 2131296972;

    public static final int face_group_tab_icon = 2131296973;

    public static final int face_image = 2131296974;

    public static final int face_indicator = 2131296975;

    public static final int face_viewPager = 2131296976;

    public static final int face_view_group = 2131296977;

    public static final int fade = 2131296978;

    public static final int file_icon_iv = 2131296981;

    public static final int file_msg_icon_iv = 2131296982;

    public static final int file_msg_layout = 2131296983;

    public static final int file_msg_name_tv = 2131296984;

    public static final int file_name_tv = 2131296985;

    public static final int file_size_tv = 2131296986;

    public static final int file_status_tv = 2131296987;

    public static final int fill = 2131296988;

    public static final int fill_in_tv = 2131296991;

    public static final int filled = 2131296994;

    public static final int first_image = 2131296995;

    public static final int fixed = 2131296999;

    /**
     * fl (2131297000) is a constant of its own. It is not a base for the fl_-prefixed fields that
     * follow: fl_avoid is 2131297002, not 2131297001, and no field here holds 2131297001.
     */
    public static final int fl = 2131297000;

    public static final int fl_avoid = 2131297002;

    public static final int fl_badge = 2131297003;

    public static final int fl_identify_list = 2131297017;

    public static final int fl_photo_capture_parent = 2131297025;

    public static final int fl_preference = 2131297029;

    public static final int fl_root = 2131297033;

    public static final int flex_end = 2131297049;

    public static final int flex_start = 2131297050;

    public static final int flip = 2131297051;

    public static final int fll_filter = 2131297052;

    public static final int floating = 2131297053;

    /**
     * The first run jumps from floating at 2131297053 to flow_empty at 2131297078. Five of the
     * values between are held by the second run's flow_address (060), flow_area (063), flow_banner
     * (065), flow_detail (076) and flow_edit_area (077), all prefixed 21312970. The rest belong to
     * no field.
     */
    public static final int flow_empty = 2131297078;

    public static final int flow_rent_price = 2131297104;

    public static final int flow_title = 2131297117;

    public static final int folder_list = 2131297124;

    public static final int forever = 2131297126;

    public static final int forward_arrow = 2131297127;

    public static final int forward_button = 2131297128;

    public static final int forward_conversation_layout = 2131297129;

    public static final int forward_label = 2131297130;

    public static final int forward_layout = 2131297131;

    public static final int forward_merge = 2131297132;

    public static final int forward_msg_layout = 2131297133;

    public static final int forward_one_by_one = 2131297134;

    public static final int forward_select_layout = 2131297135;

    public static final int forward_select_list = 2131297136;

    public static final int forward_select_list_layout = 2131297137;

    public static final int forward_title = 2131297138;

    public static final int fouce_view = 2131297139;

    public static final int fragment_container = 2131297140;

    public static final int fragment_container_view_tag = 2131297141;

    public static final int frame_load_loadmore = 2131297143;

    public static final int frost = 2131297145;

    public static final int gesture_image = 2131297148;

    public static final int gesture_text = 2131297149;

    public static final int ghost_view = 2131297150;

    public static final int ghost_view_holder = 2131297151;

    public static final int glide_custom_view_target_tag = 2131297155;

    public static final int gone = 2131297156;

    public static final int group_divider = 2131297161;

    public static final int group_receipt_title = 2131297164;

    public static final int guide_line = 2131297168;

    public static final int guideline = 2131297169;

    public static final int header_title = 2131297172;

    public static final int home = 2131297174;

    public static final int homeAsUp = 2131297175;

    public static final int honorRequest = 2131297176;

    public static final int horizontal = 2131297177;

    public static final int horizontal_only = 2131297178;

    public static final int hour = 2131297179;

    public static final int hour_pv = 2131297180;

    public static final int icon = 2131297181;

    public static final int icon_group = 2131297182;

    public static final int ifRoom = 2131297184;

    public static final int ignore = 2131297185;

    public static final int ignoreRequest = 2131297186;

    public static final int image = 2131297187;

    public static final int imageView = 2131297188;

    public static final int imageViewPreview = 2131297189;

    public static final int image_layout = 2131297191;

    public static final int image_msg_iv = 2131297192;

    public static final int image_msg_layout = 2131297193;

    public static final int image_photo = 2131297194;

    public static final int image_switch = 2131297195;

    public static final int imgEmoji = 2131297197;

    public static final int img_line = 2131297208;

    /**
     * From img_line at 2131297208, the first run jumps to immediateStop at 2131297227. Between
     * them, only 2131297212 (img_pay_tag) and 2131297222 (img_top) belong to fields, both in the
     * second run.
     */
    public static final int immediateStop = 2131297227;

    public static final int included = 2131297230;

    public static final int info = 2131297234;

    public static final int input_extra_area = 2131297235;

    public static final int invisible = 2131297237;

    public static final int inward = 2131297238;

    public static final int is_read_tv = 2131297239;

    public static final int italic = 2131297240;

    public static final int item1 = 2131297241;

    public static final int item2 = 2131297242;

    public static final int item3 = 2131297243;

    public static final int item4 = 2131297244;

    public static final int item_left = 2131297246;

    public static final int item_touch_helper_previous_elevation = 2131297247;

    public static final int ivEditor = 2131297248;

    public static final int ivImage = 2131297250;

    public static final int ivPicture = 2131297251;

    public static final int ivPlay = 2131297252;

    public static final int iv_adv = 2131297261;

    public static final int iv_answer_avatar = 2131297263;

    public static final int iv_background = 2131297280;

    public static final int iv_cancel = 2131297302;

    public static final int iv_change_phone = 2131297304;

    /**
     * Close names are likewise separate: iv_close is 2131297306, btn_close 2131296539,
     * close_button 2131296774 and tv_close 2131298686, and the second run adds close_iv
     * (2131296775) and img_close (2131297199).
     */
    public static final int iv_close = 2131297306;

    public static final int iv_collect = 2131297308;

    public static final int iv_del = 2131297332;

    public static final int iv_delete = 2131297333;

    public static final int iv_dialog_icon = 2131297337;

    public static final int iv_download_dialog_close = 2131297340;

    public static final int iv_empty = 2131297344;

    public static final int iv_error = 2131297348;

    public static final int iv_heart = 2131297362;

    public static final int iv_icon = 2131297367;

    public static final int iv_input_danmaku = 2131297373;

    public static final int iv_line = 2131297389;

    public static final int iv_lock = 2131297395;

    public static final int iv_lock_screen = 2131297396;

    public static final int iv_message_item_rich_pic = 2131297401;

    public static final int iv_more = 2131297404;

    public static final int iv_no_data = 2131297409;

    public static final int iv_permission = 2131297418;

    public static final int iv_play = 2131297423;

    public static final int iv_play_back = 2131297424;

    public static final int iv_play_fast = 2131297426;

    public static final int iv_play_video = 2131297428;

    public static final int iv_right = 2131297455;

    public static final int iv_right_1 = 2131297456;

    public static final int iv_right_2 = 2131297457;

    public static final int iv_search_failed = 2131297462;

    public static final int iv_selected = 2131297467;

    public static final int iv_shop = 2131297472;

    public static final int iv_small_icon = 2131297476;

    public static final int iv_state = 2131297480;

    public static final int iv_status = 2131297481;

    public static final int iv_stop_download = 2131297482;

    public static final int iv_thumbnail = 2131297492;

    public static final int iv_tips = 2131297497;

    public static final int iv_toast = 2131297498;

    public static final int iv_video_cover = 2131297513;

    public static final int iv_video_state = 2131297514;

    public static final int iv_vip = 2131297515;

    public static final int iv_wb = 2131297524;

    public static final int iv_wx = 2131297528;

    public static final int iv_ysf_message_item_text_reference = 2131297531;

    public static final int iv_ysf_message_product_template = 2131297532;

    public static final int jcameraview = 2131297533;

    public static final int jumpToEnd = 2131297534;

    public static final int jumpToStart = 2131297535;

    public static final int jump_message_content = 2131297536;

    public static final int jump_message_layout = 2131297537;

    public static final int labeled = 2131297541;

    public static final int layoutDownload = 2131297545;

    public static final int layout_load_failed = 2131297552;

    public static final int layout_loading = 2131297553;

    public static final int layout_no_net = 2131297557;

    public static final int layout_scr_bottom = 2131297567;

    public static final int layout_search = 2131297568;

    public static final int layout_top = 2131297573;

    public static final int lblVideoFileInfo = 2131297574;

    public static final int lblVideoTimes = 2131297575;

    public static final int left = 2131297576;

    public static final int leftToRight = 2131297577;

    public static final int left_icon = 2131297580;

    public static final int left_to_right = 2131297581;

    public static final int left_user_icon_view = 2131297582;

    public static final int line = 2131297587;

    public static final int line1 = 2131297588;

    public static final int line3 = 2131297589;

    public static final int linear = 2131297592;

    public static final int listMode = 2131297594;

    /**
     * list_item's neighbours 2131297595, 2131297596 and 2131297598 are the second run's list_1_rv,
     * list_2_rv and list_rv. The first run itself goes straight from listMode (2131297594) to
     * list_item (2131297597).
     */
    public static final int list_item = 2131297597;

    public static final int ll_action = 2131297600;

    public static final int ll_add = 2131297601;

    public static final int ll_alert = 2131297605;

    public static final int ll_background = 2131297610;

    public static final int ll_call_phone = 2131297619;

    public static final int ll_center = 2131297621;

    public static final int ll_city = 2131297624;

    public static final int ll_content = 2131297631;

    public static final int ll_dialog_parent = 2131297639;

    public static final int ll_dlna_item = 2131297641;

    public static final int ll_download_info = 2131297643;

    public static final int ll_download_item_root_view = 2131297644;

    public static final int ll_emoji_layout_bottom_parent = 2131297645;

    public static final int ll_identify = 2131297652;

    public static final int ll_line = 2131297660;

    public static final int ll_load_empty_parent = 2131297661;

    public static final int ll_load_fail_parent = 2131297662;

    public static final int ll_menu = 2131297670;

    public static final int ll_message_fragment_ad = 2131297671;

    public static final int ll_message_item_detail_parent = 2131297672;

    public static final int ll_nim_message_item_text_parent = 2131297674;

    public static final int ll_play_menu = 2131297682;

    public static final int ll_receiver = 2131297695;

    public static final int ll_root = 2131297700;

    public static final int ll_search = 2131297702;

    public static final int ll_section_root_view = 2131297703;

    public static final int ll_tool = 2131297715;

    public static final int ll_track = 2131297718;

    public static final int ll_trailer_play_again = 2131297719;

    public static final int ll_trailer_play_tips_root = 2131297720;

    public static final int ll_trailer_tips_root = 2131297721;

    public static final int ll_ysf_message_item_text_reference = 2131297723;

    public static final int ll_ysf_message_product_top_parent = 2131297724;

    public static final int load_more_load_complete_view = 2131297726;

    public static final int load_more_load_end_view = 2131297728;

    public static final int load_more_load_fail_view = 2131297730;

    public static final int load_more_loading_view = 2131297732;

    public static final int loading = 2131297734;

    public static final int loading_layout = 2131297735;

    public static final int loading_pbar = 2131297736;

    public static final int loading_progress = 2131297737;

    public static final int loading_text = 2131297739;

    public static final int location_arrow_iv = 2131297742;

    public static final int location_tv = 2131297746;

    public static final int magical = 2131297752;

    public static final int mail_view_content_layout = 2131297753;

    public static final int marquee_root = 2131297754;

    public static final int masked = 2131297756;

    public static final int match_constraint = 2131297757;

    public static final int match_parent = 2131297758;

    /**
     * The material_ fields run without gaps from material_clock_display at 2131297759 to
     * material_value_index at 2131297777. Their order follows the names, not any grouping by
     * widget.
     */
    public static final int material_clock_display = 2131297759;

    public static final int material_clock_face = 2131297760;

    public static final int material_clock_hand = 2131297761;

    public static final int material_clock_period_am_button = 2131297762;

    public static final int material_clock_period_pm_button = 2131297763;

    public static final int material_clock_period_toggle = 2131297764;

    public static final int material_hour_text_input = 2131297765;

    public static final int material_hour_tv = 2131297766;

    public static final int material_label = 2131297767;

    public static final int material_minute_text_input = 2131297768;

    public static final int material_minute_tv = 2131297769;

    public static final int material_textinput_timepicker = 2131297770;

    public static final int material_timepicker_cancel_button = 2131297771;

    public static final int material_timepicker_container = 2131297772;

    public static final int material_timepicker_edit_text = 2131297773;

    public static final int material_timepicker_mode_button = 2131297774;

    public static final int material_timepicker_ok_button = 2131297775;

    public static final int material_timepicker_view = 2131297776;

    public static final int material_value_index = 2131297777;

    public static final int max_size_tv = 2131297778;

    public static final int menu_content_layout = 2131297790;

    public static final int menu_icon = 2131297791;

    public static final int menu_pop_list = 2131297792;

    public static final int menu_title = 2131297793;

    public static final int merge_msg_content = 2131297794;

    public static final int merge_msg_layout = 2131297795;

    public static final int merge_msg_title = 2131297796;

    public static final int message = 2131297797;

    public static final int messageActivityBottomLayout = 2131297798;

    public static final int messageActivityLayout = 2131297799;

    public static final int messageListView = 2131297800;

    public static final int message_activity_background = 2131297801;

    public static final int message_activity_list_view_container = 2131297802;

    public static final int message_fragment_container = 2131297803;

    public static final int message_item_audio_container = 2131297804;

    public static final int message_item_audio_duration = 2131297805;

    public static final int message_item_audio_playing_animation = 2131297806;

    public static final int message_item_audio_unread_indicator = 2131297807;

    public static final int message_item_file_icon_image = 2131297808;

    public static final int message_item_file_name_label = 2131297809;

    public static final int message_item_file_status_label = 2131297810;

    public static final int message_item_rich_gif = 2131297811;

    public static final int message_item_thumb_cover = 2131297812;

    public static final int message_item_thumb_progress_bar = 2131297813;

    public static final int message_item_thumb_progress_cover = 2131297814;

    public static final int message_item_thumb_progress_text = 2131297815;

    public static final int message_item_thumb_thumbnail = 2131297816;

    public static final int message_item_unsupport_container = 2131297817;

    public static final int message_item_unsupport_desc = 2131297818;

    public static final int message_item_unsupport_image = 2131297819;

    public static final int message_item_unsupport_title = 2131297820;

    public static final int message_item_video_play = 2131297821;

    public static final int message_sending_pb = 2131297822;

    public static final int message_status_failed = 2131297823;

    public static final int message_status_iv = 2131297824;

    public static final int message_status_layout = 2131297825;

    public static final int message_status_sending = 2131297826;

    public static final int message_tips_label = 2131297827;

    public static final int messsage_content_layout = 2131297829;

    public static final int middle = 2131297830;

    public static final int min = 2131297833;

    public static final int mini = 2131297834;

    public static final int minute_pv = 2131297835;

    public static final int modify_layout = 2131297836;

    public static final int modify_location_tv = 2131297837;

    public static final int modify_tv = 2131297838;

    public static final int month = 2131297839;

    public static final int month_grid = 2131297840;

    public static final int month_navigation_bar = 2131297841;

    public static final int month_navigation_fragment_toggle = 2131297842;

    public static final int month_navigation_next = 2131297843;

    public static final int month_navigation_previous = 2131297844;

    public static final int month_pv = 2131297845;

    public static final int month_title = 2131297846;

    public static final int more_btn = 2131297847;

    public static final int more_groups = 2131297848;

    public static final int motion_base = 2131297849;

    public static final int msg = 2131297850;

    public static final int msg_abstract = 2131297851;

    public static final int msg_abstract_area = 2131297852;

    public static final int msg_abstract_iv = 2131297853;

    public static final int msg_body_tv = 2131297854;

    public static final int msg_content_fl = 2131297855;

    public static final int msg_content_ll = 2131297856;

    public static final int msg_forward_content = 2131297857;

    public static final int msg_forward_title = 2131297858;

    public static final int msg_layout = 2131297859;

    public static final int msg_tv_live_name = 2131297861;

    public static final int msg_tv_live_status = 2131297862;

    public static final int msl_empty_view = 2131297863;

    public static final int msl_empty_view_tv = 2131297864;

    /**
     * The mtrl_ fields likewise take every value from 2131297865 to 2131297887 in a row, following
     * directly after msl_empty_view_tv at 2131297864.
     */
    public static final int mtrl_anchor_parent = 2131297865;

    public static final int mtrl_calendar_day_selector_frame = 2131297866;

    public static final int mtrl_calendar_days_of_week = 2131297867;

    public static final int mtrl_calendar_frame = 2131297868;

    public static final int mtrl_calendar_main_pane = 2131297869;

    public static final int mtrl_calendar_months = 2131297870;

    public static final int mtrl_calendar_selection_frame = 2131297871;

    public static final int mtrl_calendar_text_input_frame = 2131297872;

    public static final int mtrl_calendar_year_selector_frame = 2131297873;

    public static final int mtrl_card_checked_layer_id = 2131297874;

    public static final int mtrl_child_content_container = 2131297875;

    public static final int mtrl_internal_children_alpha_tag = 2131297876;

    public static final int mtrl_motion_snapshot_view = 2131297877;

    public static final int mtrl_picker_fullscreen = 2131297878;

    public static final int mtrl_picker_header = 2131297879;

    public static final int mtrl_picker_header_selection_text = 2131297880;

    public static final int mtrl_picker_header_title_and_selection = 2131297881;

    public static final int mtrl_picker_header_toggle = 2131297882;

    public static final int mtrl_picker_text_input_date = 2131297883;

    public static final int mtrl_picker_text_input_range_end = 2131297884;

    public static final int mtrl_picker_text_input_range_start = 2131297885;

    public static final int mtrl_picker_title_text = 2131297886;

    public static final int mtrl_view_tag_bottom_padding = 2131297887;

    public static final int multiply = 2131297888;

    public static final int music_seek_bar = 2131297889;

    public static final int name = 2131297891;

    public static final int navigation_bar_item_active_indicator_view = 2131297895;

    public static final int navigation_bar_item_icon_container = 2131297896;

    public static final int navigation_bar_item_icon_view = 2131297897;

    public static final int navigation_bar_item_labels_group = 2131297898;

    public static final int navigation_bar_item_large_label_view = 2131297899;

    public static final int navigation_bar_item_small_label_view = 2131297900;

    public static final int navigation_header_container = 2131297901;

    public static final int negative_btn = 2131297902;

    public static final int net_speed = 2131297905;

    public static final int never = 2131297906;

    public static final int neverCompleteToEnd = 2131297907;

    public static final int neverCompleteToStart = 2131297908;

    public static final int new_message_tip_layout = 2131297909;

    public static final int new_message_tip_text_view = 2131297910;

    public static final int new_message_total_unread = 2131297911;

    public static final int nim_message_emoticon_container = 2131297912;

    public static final int nim_message_item_text_body = 2131297913;

    public static final int no = 2131297914;

    public static final int noState = 2131297916;

    public static final int none = 2131297917;

    public static final int normal = 2131297918;

    public static final int north = 2131297919;

    public static final int not_disturb = 2131297920;

    public static final int notice_content = 2131297921;

    public static final int notice_content_extra = 2131297922;

    public static final int notification_background = 2131297923;

    public static final int notification_main_column = 2131297924;

    public static final int notification_main_column_container = 2131297925;

    public static final int nowrap = 2131297926;

    public static final int off = 2131297934;

    public static final int on = 2131297936;

    public static final int onAttachStateChangeListener = 2131297937;

    public static final int onDateChanged = 2131297938;

    public static final int one_half = 2131297940;

    public static final int one_quartern = 2131297941;

    public static final int options1 = 2131297948;

    public static final int options2 = 2131297949;

    public static final int options3 = 2131297950;

    public static final int optionspicker = 2131297951;

    public static final int origin_msg_abs_layout = 2131297952;

    public static final int outline = 2131297953;

    public static final int outmost_container = 2131297954;

    public static final int outward = 2131297955;

    public static final int oval = 2131297956;

    public static final int overshoot = 2131297957;

    public static final int packed = 2131297959;

    public static final int page_layout = 2131297961;

    public static final int page_title = 2131297963;

    public static final int page_title_layout = 2131297964;

    public static final int page_title_left_group = 2131297965;

    public static final int page_title_left_icon = 2131297966;

    public static final int page_title_left_text = 2131297967;

    public static final int page_title_right_group = 2131297968;

    public static final int page_title_right_icon = 2131297969;

    public static final int page_title_right_text = 2131297970;

    public static final int panel_layout = 2131297972;

    public static final int parallax = 2131297973;

    public static final int parent = 2131297974;

    public static final int parentPanel = 2131297975;

    public static final int parentRelative = 2131297976;

    public static final int parent_matrix = 2131297977;

    public static final int password_toggle = 2131297978;

    public static final int path = 2131297979;

    public static final int pathRelative = 2131297980;

    public static final int pause_button_center = 2131297981;

    public static final int percent = 2131297986;

    public static final int permission_icon = 2131297987;

    public static final int permission_reason = 2131297989;

    public static final int permission_reason_title = 2131297990;

    public static final int photo_iv = 2131297991;

    public static final int photo_view = 2131297992;

    public static final int photo_view_layout = 2131297993;

    /**
     * The picker_ fields take 2131297994 through 2131298016 with no gap. That span crosses the
     * point where the values reach 2131298000, so a check on the leading digits cannot tell them
     * apart from the values that follow.
     */
    public static final int picker_album_fragment = 2131297994;

    public static final int picker_bottombar = 2131297995;

    public static final int picker_bottombar_preview = 2131297996;

    public static final int picker_bottombar_select = 2131297997;

    public static final int picker_image_folder_listView = 2131297998;

    public static final int picker_image_folder_loading = 2131297999;

    public static final int picker_image_folder_loading_empty = 2131298000;

    public static final int picker_image_folder_loading_tips = 2131298001;

    public static final int picker_image_preview_operator_bar = 2131298002;

    public static final int picker_image_preview_orignal_image = 2131298003;

    public static final int picker_image_preview_orignal_image_tip = 2131298004;

    public static final int picker_image_preview_photos_select = 2131298005;

    public static final int picker_image_preview_root = 2131298006;

    public static final int picker_image_preview_send = 2131298007;

    public static final int picker_image_preview_viewpager = 2131298008;

    public static final int picker_images_gridview = 2131298009;

    public static final int picker_photo_grid_item_img = 2131298010;

    public static final int picker_photo_grid_item_select = 2131298011;

    public static final int picker_photo_grid_item_select_hotpot = 2131298012;

    public static final int picker_photofolder_cover = 2131298013;

    public static final int picker_photofolder_info = 2131298014;

    public static final int picker_photofolder_num = 2131298015;

    public static final int picker_photos_fragment = 2131298016;

    public static final int pin = 2131298019;

    public static final int play_audio_mode_tips_bar = 2131298021;

    public static final int play_audio_mode_tips_indicator = 2131298022;

    public static final int play_audio_mode_tips_label = 2131298023;

    public static final int play_button = 2131298024;

    public static final int play_control_layout = 2131298025;

    public static final int play_seek = 2131298027;

    public static final int point_radar_introduct_iv = 2131298033;

    public static final int pop_dialog_text = 2131298034;

    public static final int pop_menu_icon = 2131298035;

    public static final int pop_menu_label = 2131298036;

    public static final int pop_menu_list = 2131298037;

    public static final int popup_card_description = 2131298040;

    public static final int popup_card_edit = 2131298041;

    public static final int popup_card_positive_btn = 2131298042;

    public static final int popup_card_title = 2131298043;

    public static final int position = 2131298044;

    public static final int positive_btn = 2131298045;

    public static final int postLayout = 2131298047;

    public static final int preview_image = 2131298049;

    public static final int price_label_tv = 2131298050;

    public static final int profile_icon = 2131298053;

    public static final int profile_icon_group = 2131298054;

    public static final int progress = 2131298055;

    public static final int progressBar1 = 2131298056;

    public static final int progress_circular = 2131298058;

    public static final int progress_download_video = 2131298059;

    public static final int progress_horizontal = 2131298060;

    public static final int progress_text = 2131298062;

    public static final int ps_complete_select = 2131298065;

    public static final int ps_iv_arrow = 2131298066;

    public static final int ps_iv_delete = 2131298067;

    public static final int ps_iv_left_back = 2131298068;

    public static final int ps_rl_album_bg = 2131298069;

    public static final int ps_rl_album_click = 2131298070;

    public static final int ps_tv_cancel = 2131298071;

    public static final int ps_tv_complete = 2131298072;

    public static final int ps_tv_editor = 2131298073;

    public static final int ps_tv_photo = 2131298074;

    public static final int ps_tv_preview = 2131298075;

    public static final int ps_tv_select_num = 2131298076;

    public static final int ps_tv_selected = 2131298077;

    public static final int ps_tv_selected_word = 2131298078;

    public static final int ps_tv_title = 2131298079;

    public static final int ps_tv_video = 2131298080;

    /**
     * 2131298086, between qfl_feature_content (085) and qfl_item (087), belongs to no field. The
     * second run's qfl_section_content and qfl_tag take 2131298090 and 2131298091, just after
     * qfl_search_condition at 089.
     */
    public static final int qfl_avoid = 2131298084;

    public static final int qfl_feature_content = 2131298085;

    public static final int qfl_item = 2131298087;

    public static final int qfl_preference = 2131298088;

    public static final int qfl_search_condition = 2131298089;

    public static final int quality_view = 2131298093;

    public static final int quote_frame_layout = 2131298095;

    public static final int radial = 2131298097;

    public static final int radio = 2131298098;

    public static final int radio_group_track_info = 2131298099;

    public static final int radius_input_layout = 2131298100;

    public static final int radius_list_rv = 2131298101;

    public static final int radius_location_indicator_iv = 2131298102;

    public static final int radius_location_layout = 2131298103;

    public static final int rb_loop_close = 2131298107;

    public static final int rb_loop_open = 2131298108;

    public static final int rb_scale_aspect_fill = 2131298109;

    public static final int rb_scale_aspect_fit = 2131298110;

    public static final int rb_scale_to_fill = 2131298111;

    public static final int rb_speed_normal = 2131298112;

    public static final int rb_speed_onehalf = 2131298113;

    public static final int rb_speed_onequartern = 2131298114;

    public static final int rb_speed_twice = 2131298115;

    public static final int re_edit = 2131298117;

    public static final int read_details = 2131298118;

    public static final int read_list = 2131298119;

    public static final int read_title = 2131298120;

    public static final int read_title_line = 2131298121;

    public static final int read_title_tv = 2131298122;

    public static final int record_btn = 2131298123;

    public static final int record_times = 2131298124;

    public static final int recording_icon = 2131298125;

    public static final int recording_id = 2131298126;

    public static final int recording_tips = 2131298127;

    public static final int rectangle = 2131298129;

    public static final int rectangles = 2131298130;

    public static final int recycler = 2131298132;

    /**
     * recycler (2131298132) and recycler_view (2131298133) are adjacent but separate. The row
     * variants recycler_view_1st_row to recycler_view_3rd_row follow at 134 to 136, and 137
     * belongs to no field.
     */
    public static final int recycler_view = 2131298133;

    public static final int recycler_view_1st_row = 2131298134;

    public static final int recycler_view_2nd_row = 2131298135;

    public static final int recycler_view_3rd_row = 2131298136;

    public static final int recycler_view_search = 2131298138;

    public static final int reference_ysf_message_item_text_reference = 2131298139;

    public static final int refresh_loading_indicator = 2131298141;

    public static final int region_input_layout = 2131298142;

    public static final int region_tv = 2131298143;

    public static final int replay = 2131298154;

    public static final int reply_close_btn = 2131298155;

    public static final int reply_content_tv = 2131298156;

    public static final int reply_line = 2131298157;

    public static final int reply_preview_bar = 2131298158;

    public static final int reply_text = 2131298161;

    public static final int restart = 2131298164;

    public static final int retry = 2131298171;

    public static final int retry_btn = 2131298172;

    public static final int reverse = 2131298173;

    public static final int reverseSawtooth = 2131298174;

    public static final int rg_quality_list = 2131298178;

    public static final int right = 2131298179;

    public static final int rightArrow = 2131298180;

    public static final int rightToLeft = 2131298181;

    public static final int right_group_layout = 2131298185;

    public static final int right_icon = 2131298186;

    public static final int right_side = 2131298187;

    /**
     * right_to_left (2131298188) differs from rightToLeft (2131298181), and left_to_right
     * (2131297581) differs from leftToRight (2131297577). Each pair spells the same words in two
     * styles but names two constants.
     */
    public static final int right_to_left = 2131298188;

    public static final int right_user_icon_view = 2131298189;

    public static final int ring = 2131298191;

    public static final int rlSur = 2131298192;

    public static final int rl_adv_picture_root = 2131298193;

    public static final int rl_download_video_cover_stats = 2131298195;

    public static final int rl_title_bar = 2131298198;

    public static final int rl_video_download_info_stats = 2131298199;

    /**
     * root (2131298200), rootView (2131298201), ll_root (2131297700), fl_root (2131297033) and
     * sfl_root (2131298366) are all distinct. The second run adds cl_root (2131296740). A lookup
     * that uses one of these returns a result only for the value it passes.
     */
    public static final int root = 2131298200;

    public static final int rootView = 2131298201;

    public static final int rootViewBg = 2131298202;

    public static final int round = 2131298203;

    public static final int round_group = 2131298204;

    public static final int rounded = 2131298205;

    public static final int row = 2131298206;

    public static final int row_index_key = 2131298207;

    public static final int row_reverse = 2131298208;

    public static final int rv_conversation_list = 2131298223;

    public static final int rv_greeting = 2131298234;

    public static final int rv_identify = 2131298238;

    public static final int rv_left = 2131298245;

    public static final int rv_list = 2131298247;

    public static final int rv_preference = 2131298260;

    public static final int rv_quick_entries = 2131298262;

    public static final int rv_quick_reply = 2131298263;

    public static final int rv_result = 2131298268;

    public static final int rv_right = 2131298270;

    public static final int rv_selected_tags = 2131298271;

    public static final int rv_service = 2131298272;

    public static final int rv_topbar = 2131298284;

    public static final int save_non_transition_alpha = 2131298295;

    public static final int save_overlay_view = 2131298296;

    public static final int sawtooth = 2131298298;

    /**
     * This lower-case scale (2131298304) is not the Scale near the top of the class (2131296281).
     * The capital letter alone separates the two names.
     */
    public static final int scale = 2131298304;

    public static final int scan_area_tv = 2131298306;

    public static final int screen = 2131298323;

    public static final int screen_cost_ll = 2131298324;

    public static final int screen_lock_layout = 2131298325;

    public static final int scrollIndicatorDown = 2131298327;

    public static final int scrollIndicatorUp = 2131298328;

    /**
     * scrollView (2131298329) and the second run's scroll_view (2131298330) are consecutive
     * values. scrollable at 2131298331 follows them, so three near-identical names sit on three
     * adjacent numbers.
     */
    public static final int scrollView = 2131298329;

    public static final int scrollable = 2131298331;

    public static final int scuToken = 2131298332;

    public static final int search_badge = 2131298333;

    public static final int search_bar = 2131298334;

    public static final int search_button = 2131298335;

    public static final int search_close_btn = 2131298336;

    public static final int search_edit_frame = 2131298337;

    public static final int search_go_btn = 2131298338;

    public static final int search_mag_icon = 2131298339;

    public static final int search_plate = 2131298340;

    public static final int search_src_text = 2131298341;

    public static final int search_voice_btn = 2131298342;

    public static final int second = 2131298343;

    public static final int seek_alpha = 2131298346;

    public static final int seek_light = 2131298348;

    public static final int seek_region = 2131298349;

    public static final int seek_speed = 2131298350;

    public static final int seek_voice = 2131298351;

    public static final int select_checkbox = 2131298352;

    public static final int select_click_area = 2131298353;

    public static final int select_dialog_listview = 2131298354;

    public static final int select_list = 2131298355;

    public static final int selectable_contact_item = 2131298356;

    public static final int selected = 2131298357;

    public static final int selected_icon = 2131298358;

    public static final int selected_list_rv = 2131298359;

    public static final int selection_type = 2131298360;

    public static final int send_btn = 2131298361;

    public static final int send_message_button = 2131298362;

    public static final int sender_tv = 2131298364;

    public static final int sfl_root = 2131298366;

    public static final int sharedValueSet = 2131298367;

    public static final int sharedValueUnset = 2131298368;

    public static final int shortcut = 2131298381;

    public static final int showCustom = 2131298382;

    public static final int showHome = 2131298383;

    public static final int showTitle = 2131298384;

    public static final int sin = 2131298386;

    public static final int skipped = 2131298388;

    public static final int slide = 2131298390;

    public static final int snackbar_action = 2131298392;

    public static final int snackbar_text = 2131298393;

    public static final int sound_msg_icon_iv = 2131298396;

    public static final int sound_msg_layout = 2131298397;

    public static final int sound_msg_time_tv = 2131298398;

    public static final int south = 2131298399;

    /**
     * space_1 through space_3 take 2131298402 to 2131298404, while the plain space field in the
     * second run is 2131298401. The suffix is not an offset from space, since 2131298401 + 1 gives
     * space_1 only by coincidence of order, and space_around follows at 2131298405.
     */
    public static final int space_1 = 2131298402;

    public static final int space_2 = 2131298403;

    public static final int space_3 = 2131298404;

    public static final int space_around = 2131298405;

    public static final int space_between = 2131298407;

    public static final int space_evenly = 2131298410;

    public static final int spacer = 2131298416;

    public static final int special_effects_controller_view_tag = 2131298417;

    public static final int speed_group = 2131298418;

    public static final int speed_tip = 2131298419;

    public static final int speed_view = 2131298420;

    public static final int spline = 2131298423;

    public static final int split_action_bar = 2131298424;

    public static final int spread = 2131298425;

    public static final int spread_inside = 2131298426;

    public static final int spring = 2131298427;

    public static final int square = 2131298428;

    public static final int src_atop = 2131298429;

    public static final int src_in = 2131298430;

    public static final int src_over = 2131298431;

    public static final int srl_conversation = 2131298432;

    public static final int srl_tag = 2131298433;

    public static final int standard = 2131298434;

    public static final int start = 2131298435;

    public static final int startHorizontal = 2131298436;

    public static final int startToEnd = 2131298437;

    public static final int startVertical = 2131298438;

    public static final int state_layout = 2131298441;

    public static final int staticLayout = 2131298442;

    public static final int staticPostLayout = 2131298443;

    public static final int status_bar = 2131298444;

    public static final int status_iv = 2131298445;

    public static final int status_tv = 2131298446;

    public static final int step_1_iv = 2131298447;

    public static final int sticker_desc_label = 2131298448;

    public static final int sticker_thumb_image = 2131298449;

    public static final int stop = 2131298450;

    public static final int stop_play = 2131298451;

    public static final int stretch = 2131298452;

    public static final int sts_view = 2131298454;

    public static final int submenuarrow = 2131298456;

    public static final int submit_area = 2131298457;

    public static final int support_container = 2131298459;

    public static final int sweep = 2131298464;

    public static final int swipe_refresh_layout = 2131298465;

    public static final int switchLayout = 2131298466;

    public static final int switch_cameras = 2131298467;

    public static final int tabMode = 2131298469;

    public static final int tag_1_tv = 2131298472;

    public static final int tag_2_layout = 2131298473;

    public static final int tag_2_tv = 2131298474;

    public static final int tag_accessibility_actions = 2131298475;

    public static final int tag_accessibility_clickable_spans = 2131298476;

    public static final int tag_accessibility_heading = 2131298477;

    public static final int tag_accessibility_pane_title = 2131298478;

    public static final int tag_iv = 2131298479;

    public static final int tag_on_apply_window_listener = 2131298482;

    public static final int tag_on_receive_content_listener = 2131298483;

    public static final int tag_on_receive_content_mime_types = 2131298484;

    public static final int tag_screen_reader_focusable = 2131298486;

    public static final int tag_state_description = 2131298488;

    public static final int tag_transition_group = 2131298489;

    public static final int tag_unhandled_key_event_manager = 2131298491;

    public static final int tag_unhandled_key_listeners = 2131298492;

    public static final int tag_window_insets_animation_callback = 2131298493;

    public static final int test_checkbox_android_button_tint = 2131298498;

    public static final int test_checkbox_app_button_tint = 2131298499;

    public static final int test_radiobutton_android_button_tint = 2131298500;

    public static final int test_radiobutton_app_button_tint = 2131298501;

    public static final int test_send_message_btn1 = 2131298502;

    public static final int test_send_message_btn2 = 2131298503;

    public static final int text = 2131298504;

    public static final int text2 = 2131298505;

    public static final int textMessageLayout = 2131298507;

    public static final int textSpacerNoButtons = 2131298508;

    public static final int textSpacerNoTitle = 2131298509;

    public static final int textView = 2131298512;

    public static final int textWatcher = 2131298513;

    public static final int text_input_end_icon = 2131298514;

    public static final int text_input_error_icon = 2131298515;

    public static final int text_input_start_icon = 2131298516;

    public static final int text_quote_tv = 2131298517;

    public static final int textinput_counter = 2131298519;

    public static final int textinput_error = 2131298520;

    public static final int textinput_helper_text = 2131298521;

    public static final int textinput_placeholder = 2131298522;

    public static final int textinput_prefix_text = 2131298523;

    public static final int textinput_suffix_text = 2131298524;

    public static final int time = 2131298526;

    public static final int time_begin = 2131298527;

    public static final int time_end = 2131298528;

    public static final int time_tv = 2131298529;

    public static final int timepicker = 2131298530;

    public static final int tipTextView = 2131298531;

    public static final int tips = 2131298534;

    public static final int tips_title = 2131298535;

    /**
     * Title names cover many values. title is 2131298536, title_bar 2131298538, titlebar
     * 2131298549 and tvTitle 2131298602, and the second run adds title_tv (2131298547), title_view
     * (2131298548) and tv_title (2131299154).
     */
    public static final int title = 2131298536;

    public static final int titleDividerNoCustom = 2131298537;

    public static final int title_bar = 2131298538;

    public static final int title_bar_line = 2131298539;

    public static final int title_layout = 2131298542;

    public static final int title_template = 2131298546;

    public static final int titlebar = 2131298549;

    public static final int tl_shop = 2131298550;

    public static final int top = 2131298555;

    public static final int topPanel = 2131298556;

    public static final int top_divider_line = 2131298558;

    public static final int top_line = 2131298559;

    public static final int top_status_bar = 2131298560;

    public static final int top_to_bottom = 2131298561;

    public static final int touch_outside = 2131298562;

    public static final int transition_current_scene = 2131298567;

    public static final int transition_layout_save = 2131298568;

    public static final int transition_position = 2131298569;

    public static final int transition_scene_layoutid_cache = 2131298570;

    public static final int transition_transform = 2131298571;

    public static final int triangle = 2131298572;

    /**
     * Between triangle (2131298572) and tvCamera (2131298600), only 2131298573 is held by a field,
     * trigger_view in the second run. The values 2131298574 to 2131298599 have none.
     */
    public static final int tvCamera = 2131298600;

    public static final int tvCheck = 2131298601;

    public static final int tvTitle = 2131298602;

    public static final int tv_action_title = 2131298607;

    public static final int tv_add = 2131298609;

    public static final int tv_add_download_view_size = 2131298610;

    public static final int tv_add_download_view_title = 2131298611;

    public static final int tv_age = 2131298615;

    public static final int tv_age_label = 2131298616;

    public static final int tv_age_suffix = 2131298617;

    public static final int tv_alivc_commit_id = 2131298624;

    public static final int tv_alpha = 2131298626;

    public static final int tv_alpha_value = 2131298627;

    public static final int tv_android_commit_id = 2131298628;

    public static final int tv_answer_content = 2131298630;

    public static final int tv_answer_name = 2131298631;

    public static final int tv_audio = 2131298642;

    public static final int tv_audio_name = 2131298643;

    public static final int tv_avoid = 2131298645;

    public static final int tv_avoid_choose = 2131298646;

    public static final int tv_barrage = 2131298647;

    public static final int tv_bitrate = 2131298648;

    public static final int tv_build_id = 2131298662;

    public static final int tv_cancel = 2131298671;

    /**
     * tv_cancle (2131298672) is its own constant, one above tv_cancel (2131298671). A reference
     * spelled either way compiles and yields its own number.
     */
    public static final int tv_cancle = 2131298672;

    public static final int tv_cast_screen = 2131298673;

    public static final int tv_city_name = 2131298681;

    public static final int tv_close_bottom_check = 2131298687;

    public static final int tv_confirm = 2131298697;

    public static final int tv_content = 2131298699;

    public static final int tv_count = 2131298702;

    public static final int tv_count_down = 2131298705;

    public static final int tv_current_data_time = 2131298723;

    public static final int tv_current_time = 2131298725;

    public static final int tv_data_empty = 2131298728;

    public static final int tv_default = 2131298731;

    public static final int tv_definition = 2131298732;

    public static final int tv_delete = 2131298733;

    public static final int tv_device_name = 2131298748;

    public static final int tv_dot_msg = 2131298755;

    public static final int tv_download = 2131298756;

    public static final int tv_download_video_current_speed = 2131298757;

    public static final int tv_download_video_stats = 2131298758;

    public static final int tv_duration = 2131298759;

    public static final int tv_edit = 2131298760;

    public static final int tv_empty = 2131298762;

    public static final int tv_exit = 2131298776;

    public static final int tv_feature = 2131298778;

    public static final int tv_file_name = 2131298782;

    public static final int tv_file_size = 2131298783;

    public static final int tv_first_text = 2131298788;

    public static final int tv_folder_name = 2131298790;

    public static final int tv_fourth_left_text = 2131298792;

    public static final int tv_fourth_right_text = 2131298793;

    public static final int tv_header = 2131298802;

    public static final int tv_hint = 2131298805;

    public static final int tv_house_count = 2131298813;

    public static final int tv_house_num_label = 2131298814;

    public static final int tv_house_num_suffix = 2131298815;

    public static final int tv_identify = 2131298816;

    public static final int tv_label = 2131298844;

    public static final int tv_label_1 = 2131298845;

    public static final int tv_label_2 = 2131298846;

    public static final int tv_last_message = 2131298854;

    public static final int tv_leave_msg_field_item_name = 2131298858;

    public static final int tv_left_bottom = 2131298859;

    public static final int tv_left_top = 2131298861;

    public static final int tv_line_label = 2131298865;

    public static final int tv_load_and_fail_message = 2131298870;

    public static final int tv_load_more_complete = 2131298871;

    public static final int tv_load_more_empty = 2131298873;

    public static final int tv_load_more_failed = 2131298874;

    public static final int tv_load_more_loading = 2131298875;

    public static final int tv_loading = 2131298876;

    public static final int tv_location = 2131298877;

    public static final int tv_max_number_des = 2131298892;

    public static final int tv_media_tag = 2131298893;

    public static final int tv_menu = 2131298895;

    public static final int tv_message = 2131298896;

    public static final int tv_message_item_read_status = 2131298897;

    public static final int tv_middle_bottom = 2131298900;

    public static final int tv_middle_top = 2131298901;

    public static final int tv_module = 2131298903;

    public static final int tv_new_count = 2131298916;

    public static final int tv_nim_message_item_thumb_button = 2131298919;

    public static final int tv_nim_message_item_url_button = 2131298920;

    public static final int tv_nim_message_item_url_line = 2131298921;

    public static final int tv_no_data = 2131298922;

    public static final int tv_nomore_remind = 2131298925;

    /**
     * The first run jumps from tv_nomore_remind at 2131298925 to tv_permission_desc at 2131298963.
     * None of the 37 values 2131298926 to 2131298962 is held by a field in either run.
     */
    public static final int tv_permission_desc = 2131298963;

    public static final int tv_permission_title = 2131298971;

    public static final int tv_phased_payment = 2131298972;

    public static final int tv_phone = 2131298973;

    public static final int tv_position = 2131298983;

    public static final int tv_pre = 2131298985;

    public static final int tv_preference = 2131298988;

    public static final int tv_preference_choose = 2131298989;

    public static final int tv_price = 2131298991;

    public static final int tv_price_label = 2131298992;

    public static final int tv_price_origin = 2131298993;

    public static final int tv_price_pre = 2131298994;

    public static final int tv_price_section = 2131298995;

    public static final int tv_price_suffix = 2131298996;

    /**
     * tv_prompt (2131299006) follows tv_price_suffix (2131298996) with the nine values 2131298997
     * to 2131299005 unassigned.
     */
    public static final int tv_prompt = 2131299006;

    /**
     * Between tv_prompt (2131299006) and tv_region (2131299042), only 2131299034 is held by a
     * field, tv_recommend_more in the second run.
     */
    public static final int tv_region = 2131299042;

    public static final int tv_region_value = 2131299043;

    public static final int tv_rent_label = 2131299048;

    public static final int tv_rent_preffix = 2131299049;

    public static final int tv_rent_suffix = 2131299051;

    public static final int tv_right_bottom = 2131299060;

    public static final int tv_right_top = 2131299062;

    public static final int tv_save = 2131299069;

    public static final int tv_scale_model_title = 2131299070;

    public static final int tv_scope_label = 2131299073;

    public static final int tv_screen_cost_state = 2131299074;

    public static final int tv_search_content = 2131299076;

    public static final int tv_second_text = 2131299078;

    public static final int tv_section_item_title = 2131299081;

    public static final int tv_select = 2131299084;

    public static final int tv_select_tag = 2131299086;

    public static final int tv_send = 2131299088;

    public static final int tv_service_name = 2131299094;

    public static final int tv_small_text = 2131299110;

    public static final int tv_speed = 2131299113;

    public static final int tv_speed_value = 2131299114;

    public static final int tv_src_commit_id = 2131299115;

    public static final int tv_subtitle = 2131299131;

    public static final int tv_text = 2131299139;

    public static final int tv_third_text = 2131299140;

    public static final int tv_third_text_left = 2131299141;

    public static final int tv_third_text_right = 2131299142;

    public static final int tv_time = 2131299143;

    public static final int tv_tip = 2131299151;

    public static final int tv_tips = 2131299153;

    public static final int tv_total_duration = 2131299173;

    public static final int tv_trailer_open = 2131299174;

    public static final int tv_trailer_tip = 2131299175;

    public static final int tv_unread = 2131299183;

    public static final int tv_version = 2131299197;

    public static final int tv_video_duration = 2131299201;

    public static final int tv_video_title = 2131299202;

    public static final int tv_video_total_size = 2131299203;

    /**
     * The tv_ysf_ names here are separate from the ysf_tv_ names further down. For example,
     * tv_ysf_message_item_text_reference is 2131299215, while the ysf_tv_ fields begin at
     * 2131299778.
     */
    public static final int tv_ysf_item_message_duration = 2131299212;

    public static final int tv_ysf_item_message_goods_reselect = 2131299213;

    public static final int tv_ysf_item_message_size = 2131299214;

    public static final int tv_ysf_message_item_text_reference = 2131299215;

    public static final int tv_ysf_message_product_reselect = 2131299216;

    public static final int tv_ysf_message_product_send = 2131299217;

    public static final int two = 2131299219;

    public static final int unchecked = 2131299228;

    public static final int uniform = 2131299229;

    public static final int unlabeled = 2131299232;

    public static final int unread_list = 2131299233;

    public static final int unread_title = 2131299234;

    public static final int unread_title_line = 2131299235;

    public static final int unread_title_tv = 2131299236;

    public static final int up = 2131299237;

    public static final int useLogo = 2131299243;

    public static final int user_name_tv = 2131299244;

    public static final int utvBottomIconView = 2131299245;

    public static final int utvLeftIconView = 2131299246;

    public static final int utvRightIconView = 2131299247;

    public static final int utvTopIconView = 2131299248;

    public static final int v_back = 2131299249;

    public static final int v_business_top = 2131299259;

    public static final int v_line_1 = 2131299285;

    public static final int v_line_2 = 2131299286;

    public static final int v_line_bottom = 2131299290;

    public static final int v_line_top = 2131299291;

    public static final int v_transfer_divider = 2131299314;

    public static final int vertical = 2131299318;

    public static final int vertical_only = 2131299319;

    public static final int vid = 2131299323;

    public static final int videoIcon = 2131299324;

    public static final int videoView = 2131299325;

    public static final int video_duration_tv = 2131299328;

    public static final int video_line = 2131299331;

    public static final int video_play_btn = 2131299332;

    public static final int video_play_iv = 2131299333;

    public static final int video_play_view = 2131299334;

    public static final int video_preview = 2131299335;

    public static final int video_protocol_agree_btn = 2131299336;

    public static final int video_protocol_deny_btn = 2131299337;

    public static final int video_protocol_tv = 2131299338;

    /**
     * video_view (2131299341) and videoView (2131299325) are separate constants, and so is
     * video_view_layout (2131299342). Only the exact spelling decides which number a reference
     * gets.
     */
    public static final int video_view = 2131299341;

    public static final int video_view_layout = 2131299342;

    public static final int viewBorder = 2131299343;

    public static final int viewPager = 2131299344;

    public static final int view_bottom_line = 2131299346;

    public static final int view_dot = 2131299351;

    public static final int view_example_iv = 2131299352;

    public static final int view_offset_helper = 2131299368;

    public static final int view_original_btn = 2131299369;

    public static final int view_tag_skip_status_handle = 2131299375;

    public static final int view_transition = 2131299377;

    public static final int view_tree_lifecycle_owner = 2131299378;

    public static final int view_tree_saved_state_registry_owner = 2131299379;

    public static final int view_tree_view_model_store_owner = 2131299380;

    public static final int view_ysf_message_item_activity_line = 2131299383;

    public static final int view_ysf_message_item_reselect_line = 2131299384;

    public static final int view_ysf_message_item_send_line = 2131299385;

    public static final int view_ysf_message_item_text_reference = 2131299386;

    public static final int visible = 2131299388;

    public static final int visible_removing_fragment_view_tag = 2131299389;

    public static final int voice_input_switch = 2131299390;

    public static final int voice_recording_view = 2131299391;

    public static final int volume_text = 2131299392;

    public static final int vp_shop = 2131299397;

    public static final int watch_picture_activity_layout = 2131299398;

    public static final int west = 2131299400;

    public static final int withText = 2131299402;

    public static final int withinBounds = 2131299403;

    public static final int wrap = 2131299404;

    public static final int wrap_content = 2131299405;

    public static final int wrap_content_constrained = 2131299406;

    public static final int wrap_reverse = 2131299407;

    public static final int x_left = 2131299408;

    public static final int x_right = 2131299409;

    public static final int year = 2131299410;

    public static final int year_pv = 2131299411;

    public static final int yes = 2131299412;

    /**
     * From here to ysf_work_sheet_info_fl at 2131299961, the ysf_ fields take every value in order
     * with no gap. Counting lines confirms it: 549 fields for the 549 values from 2131299413 to
     * 2131299961.
     */
    public static final int ysf_action_menu_container = 2131299413;

    public static final int ysf_action_menu_icon = 2131299414;

    public static final int ysf_action_menu_title = 2131299415;

    public static final int ysf_album_cover = 2131299416;

    public static final int ysf_album_media_count = 2131299417;

    public static final int ysf_album_name = 2131299418;

    public static final int ysf_amplitude_indicator = 2131299419;

    public static final int ysf_audio_amplitude_panel = 2131299420;

    public static final int ysf_audio_record_end_tip = 2131299421;

    public static final int ysf_audio_recording_animation_view = 2131299422;

    public static final int ysf_audio_recording_panel = 2131299423;

    public static final int ysf_bot_footer_layout = 2131299424;

    public static final int ysf_bot_footer_text = 2131299425;

    public static final int ysf_bot_list_close = 2131299426;

    public static final int ysf_bot_list_placeholder = 2131299427;

    public static final int ysf_bot_list_title = 2131299428;

    public static final int ysf_bottom_toolbar = 2131299429;

    public static final int ysf_btn_activity_action = 2131299430;

    public static final int ysf_btn_addbook = 2131299431;

    public static final int ysf_btn_evaluator_bubble_cancel = 2131299432;

    public static final int ysf_btn_evaluator_bubble_submit = 2131299433;

    public static final int ysf_btn_leave_msg_field_ok = 2131299434;

    public static final int ysf_btn_msg_event_base = 2131299435;

    public static final int ysf_btn_msl_fail_reload = 2131299436;

    public static final int ysf_btn_msl_no_network_reload = 2131299437;

    public static final int ysf_btn_robot_answer_ok = 2131299438;

    public static final int ysf_btn_submit = 2131299439;

    public static final int ysf_btn_work_sheet_append_fields = 2131299440;

    public static final int ysf_btn_work_sheet_field_ok = 2131299441;

    public static final int ysf_btn_work_sheet_urge = 2131299442;

    public static final int ysf_button_apply = 2131299443;

    public static final int ysf_button_back = 2131299444;

    public static final int ysf_button_preview = 2131299445;

    public static final int ysf_cancel_recording_text_view = 2131299446;

    public static final int ysf_card_detail_container = 2131299447;

    public static final int ysf_card_detail_divider = 2131299448;

    public static final int ysf_card_detail_group = 2131299449;

    public static final int ysf_card_detail_item = 2131299450;

    public static final int ysf_card_detail_placeholder = 2131299451;

    public static final int ysf_card_detail_space = 2131299452;

    public static final int ysf_card_image = 2131299453;

    public static final int ysf_card_popup_progress = 2131299454;

    public static final int ysf_cb_choose = 2131299455;

    public static final int ysf_check_view = 2131299456;

    public static final int ysf_clickable_item_text = 2131299457;

    public static final int ysf_clickable_list_category = 2131299458;

    public static final int ysf_clickable_list_change_text = 2131299459;

    public static final int ysf_clickable_list_container = 2131299460;

    public static final int ysf_clickable_list_content = 2131299461;

    public static final int ysf_clickable_list_footer = 2131299462;

    public static final int ysf_clickable_list_footer_divider = 2131299463;

    public static final int ysf_clickable_list_footer_text = 2131299464;

    public static final int ysf_clickable_list_header = 2131299465;

    public static final int ysf_clickable_list_header_category = 2131299466;

    public static final int ysf_clickable_list_header_divider = 2131299467;

    public static final int ysf_clickable_list_header_more_linear = 2131299468;

    public static final int ysf_clickable_list_header_text = 2131299469;

    public static final int ysf_clickable_list_normal = 2131299470;

    public static final int ysf_container = 2131299471;

    public static final int ysf_dialog_btn_left = 2131299472;

    public static final int ysf_dialog_btn_right = 2131299473;

    public static final int ysf_dialog_category_close = 2131299474;

    public static final int ysf_dialog_category_item_container = 2131299475;

    public static final int ysf_dialog_category_item_divider = 2131299476;

    public static final int ysf_dialog_category_item_name = 2131299477;

    public static final int ysf_dialog_category_title = 2131299478;

    public static final int ysf_dialog_category_title_layout = 2131299479;

    public static final int ysf_dialog_content = 2131299480;

    public static final int ysf_dialog_input_close = 2131299481;

    public static final int ysf_dialog_input_edit = 2131299482;

    public static final int ysf_dialog_input_submit = 2131299483;

    public static final int ysf_divider_evaluation_event_line = 2131299484;

    /**
     * ysf_empty_view (2131299485) and ysf_empty_view_content (2131299486) are consecutive. They
     * are separate from the earlier empty_view (2131296943), whatever their shared words suggest.
     */
    public static final int ysf_empty_view = 2131299485;

    public static final int ysf_empty_view_content = 2131299486;

    public static final int ysf_et_inquiry_form_item_content = 2131299487;

    public static final int ysf_et_inquiry_form_item_multiline = 2131299488;

    public static final int ysf_et_leave_msg_item_content = 2131299489;

    public static final int ysf_et_leave_msg_message = 2131299490;

    public static final int ysf_et_work_sheet_item_content = 2131299491;

    public static final int ysf_et_work_sheet_item_multiline = 2131299492;

    public static final int ysf_et_work_sheet_search = 2131299493;

    public static final int ysf_evaluation_again_dialog_cancel = 2131299494;

    public static final int ysf_evaluation_again_dialog_ok = 2131299495;

    public static final int ysf_evaluation_again_dialog_text = 2131299496;

    public static final int ysf_evaluation_bubble_et_remark = 2131299497;

    public static final int ysf_evaluation_bubble_radio_group = 2131299498;

    public static final int ysf_evaluation_bubble_remark_close = 2131299499;

    public static final int ysf_evaluation_bubble_remark_submit = 2131299500;

    public static final int ysf_evaluation_bubble_remark_title = 2131299501;

    public static final int ysf_evaluation_bubble_tag_layout = 2131299502;

    public static final int ysf_evaluation_dialog_close = 2131299503;

    public static final int ysf_evaluation_dialog_et_remark = 2131299504;

    public static final int ysf_evaluation_dialog_radio_group = 2131299505;

    public static final int ysf_evaluation_tag_layout = 2131299506;

    public static final int ysf_evaluation_title = 2131299507;

    public static final int ysf_file_pick_layout_path = 2131299508;

    public static final int ysf_file_pick_tv_path = 2131299509;

    public static final int ysf_fl_Photo = 2131299510;

    public static final int ysf_fl_announcement_parent = 2131299511;

    public static final int ysf_fl_check_robot_answer_tag = 2131299512;

    public static final int ysf_fl_edit_and_emoji_parent = 2131299513;

    public static final int ysf_gif = 2131299514;

    public static final int ysf_goods_content = 2131299515;

    public static final int ysf_gv_annex_list = 2131299516;

    public static final int ysf_gv_inquiry_form_annex_list = 2131299517;

    public static final int ysf_gv_work_sheet_annex_list = 2131299518;

    public static final int ysf_gv_work_sheet_annex_list_other = 2131299519;

    public static final int ysf_hint = 2131299520;

    public static final int ysf_holder_bubble_list_line = 2131299521;

    public static final int ysf_holder_bubble_node_line = 2131299522;

    public static final int ysf_holder_bubble_node_title_line = 2131299523;

    public static final int ysf_holder_card_container = 2131299524;

    public static final int ysf_holder_card_divider = 2131299525;

    public static final int ysf_holder_card_layout = 2131299526;

    public static final int ysf_holder_product_item_content = 2131299527;

    public static final int ysf_holder_product_list_line = 2131299528;

    public static final int ysf_hs_quick_scroller = 2131299529;

    public static final int ysf_hsl_recommend = 2131299530;

    public static final int ysf_im_dialog_product_list_line = 2131299531;

    public static final int ysf_im_dialog_query_product_line = 2131299532;

    public static final int ysf_image_preview_image = 2131299533;

    public static final int ysf_image_preview_progress = 2131299534;

    public static final int ysf_image_preview_view_pager = 2131299535;

    public static final int ysf_image_view = 2131299536;

    public static final int ysf_include_divider2 = 2131299537;

    public static final int ysf_inquiry_form_close = 2131299538;

    public static final int ysf_inquiry_form_done = 2131299539;

    public static final int ysf_inquiry_form_title = 2131299540;

    public static final int ysf_inquiry_form_title_parent = 2131299541;

    public static final int ysf_item_bot_product_info_parent = 2131299542;

    public static final int ysf_iv_Photo = 2131299543;

    public static final int ysf_iv_activity_img = 2131299544;

    public static final int ysf_iv_bot_product_detail_img = 2131299545;

    public static final int ysf_iv_capture_cancel = 2131299546;

    public static final int ysf_iv_capture_send = 2131299547;

    public static final int ysf_iv_capture_video_finish = 2131299548;

    public static final int ysf_iv_close_announcement = 2131299549;

    public static final int ysf_iv_delete = 2131299550;

    public static final int ysf_iv_dialog_product_list_close = 2131299551;

    public static final int ysf_iv_dialog_query_product_close = 2131299552;

    public static final int ysf_iv_file_icon = 2131299553;

    public static final int ysf_iv_goods_img = 2131299554;

    public static final int ysf_iv_high_light_view = 2131299555;

    public static final int ysf_iv_inquiry_form_info_arrow = 2131299556;

    public static final int ysf_iv_item_bot_product_shop_img = 2131299557;

    public static final int ysf_iv_item_recommend_empty = 2131299558;

    public static final int ysf_iv_item_recommend_img = 2131299559;

    public static final int ysf_iv_item_work_sheet_list_supplement = 2131299560;

    public static final int ysf_iv_item_work_sheet_list_urge = 2131299561;

    public static final int ysf_iv_leave_msg_info_arrow = 2131299562;

    public static final int ysf_iv_leave_msg_video_tag = 2131299563;

    public static final int ysf_iv_logistic_icon = 2131299564;

    public static final int ysf_iv_media_selection = 2131299565;

    public static final int ysf_iv_popup_menu_type_divide = 2131299566;

    public static final int ysf_iv_popup_menu_type_selected = 2131299567;

    public static final int ysf_iv_query_product_item_image = 2131299568;

    public static final int ysf_iv_refresh_loading_anim = 2131299569;

    public static final int ysf_iv_refund_state_icon = 2131299570;

    public static final int ysf_iv_title_bar_avatar = 2131299571;

    public static final int ysf_iv_title_bar_right_btn = 2131299572;

    public static final int ysf_iv_type = 2131299573;

    public static final int ysf_iv_video_progress_btn = 2131299574;

    public static final int ysf_iv_video_select = 2131299575;

    public static final int ysf_iv_watch_pic_and_video_start = 2131299576;

    public static final int ysf_iv_watch_video_finish = 2131299577;

    public static final int ysf_iv_work_sheet_empty = 2131299578;

    public static final int ysf_iv_work_sheet_info_arrow = 2131299579;

    public static final int ysf_iv_work_sheet_search_cancel = 2131299580;

    public static final int ysf_iv_work_sheet_search_delete = 2131299581;

    public static final int ysf_iv_work_sheet_search_icon = 2131299582;

    public static final int ysf_iv_work_sheet_status1 = 2131299583;

    public static final int ysf_iv_work_sheet_status2 = 2131299584;

    public static final int ysf_layout_info = 2131299585;

    public static final int ysf_layout_item_root = 2131299586;

    public static final int ysf_leave_message_close = 2131299587;

    public static final int ysf_leave_message_done = 2131299588;

    public static final int ysf_leave_message_parent = 2131299589;

    public static final int ysf_leave_message_success_close = 2131299590;

    public static final int ysf_leave_message_success_content = 2131299591;

    public static final int ysf_leave_message_success_title = 2131299592;

    public static final int ysf_leave_message_text = 2131299593;

    public static final int ysf_leave_message_title = 2131299594;

    public static final int ysf_ll_action_list_action_container = 2131299595;

    public static final int ysf_ll_bot_product_shop_parent = 2131299596;

    public static final int ysf_ll_btn_parent = 2131299597;

    public static final int ysf_ll_check_robot_answer_parent = 2131299598;

    public static final int ysf_ll_clickable_list_category = 2131299599;

    public static final int ysf_ll_dialog_product_list_content = 2131299600;

    public static final int ysf_ll_dialog_product_list_tab_parent = 2131299601;

    public static final int ysf_ll_dialog_query_product_content = 2131299602;

    public static final int ysf_ll_dialog_query_product_tab_parent = 2131299603;

    public static final int ysf_ll_evaluation_bubble_remark_parent = 2131299604;

    public static final int ysf_ll_evaluation_dialog_remark_parent = 2131299605;

    public static final int ysf_ll_evaluator_bubble_solve_parent = 2131299606;

    public static final int ysf_ll_evaluator_dialog_solve_parent = 2131299607;

    public static final int ysf_ll_file_download_container = 2131299608;

    public static final int ysf_ll_holder_bubble_list_parent = 2131299609;

    public static final int ysf_ll_holder_bubble_node_parent = 2131299610;

    public static final int ysf_ll_inquiry_form_item_multiline_parent = 2131299611;

    public static final int ysf_ll_inquiry_form_item_parent = 2131299612;

    public static final int ysf_ll_inquiry_form_parent = 2131299613;

    public static final int ysf_ll_leave_msg_field_parent = 2131299614;

    public static final int ysf_ll_leave_msg_item_parent = 2131299615;

    public static final int ysf_ll_message_item_body_parent = 2131299616;

    public static final int ysf_ll_message_item_quick_container = 2131299617;

    public static final int ysf_ll_mix_reply_question_container = 2131299618;

    public static final int ysf_ll_msg_event_base_btn_parent = 2131299619;

    public static final int ysf_ll_order_detail_order_container = 2131299620;

    public static final int ysf_ll_order_detail_order_item_container = 2131299621;

    public static final int ysf_ll_product_price_and_count_parent = 2131299622;

    public static final int ysf_ll_query_product_item_count = 2131299623;

    public static final int ysf_ll_query_product_item_parent = 2131299624;

    public static final int ysf_ll_recommend_parent = 2131299625;

    public static final int ysf_ll_refund_item_container = 2131299626;

    public static final int ysf_ll_robot_category_change_text = 2131299627;

    public static final int ysf_ll_robot_category_content = 2131299628;

    public static final int ysf_ll_title_bar_avatar = 2131299629;

    public static final int ysf_ll_vh_leave_msg_parent = 2131299630;

    public static final int ysf_ll_work_sheet_annex_item_parent = 2131299631;

    public static final int ysf_ll_work_sheet_annex_item_title = 2131299632;

    public static final int ysf_ll_work_sheet_annex_parent = 2131299633;

    public static final int ysf_ll_work_sheet_custom_field_parent = 2131299634;

    public static final int ysf_ll_work_sheet_field_btn_parent = 2131299635;

    public static final int ysf_ll_work_sheet_field_parent = 2131299636;

    public static final int ysf_ll_work_sheet_field_parent_fl = 2131299637;

    public static final int ysf_ll_work_sheet_item_parent = 2131299638;

    public static final int ysf_ll_work_sheet_list_parent = 2131299639;

    public static final int ysf_ll_work_sheet_record_parent = 2131299640;

    public static final int ysf_ll_work_sheet_sort = 2131299641;

    public static final int ysf_ll_work_sheet_state = 2131299642;

    public static final int ysf_ll_work_sheet_status = 2131299643;

    public static final int ysf_ll_work_sheet_submit_success_parent = 2131299644;

    public static final int ysf_ll_work_sheet_title_parent = 2131299645;

    public static final int ysf_ll_work_sheet_work_item_multiline_parent = 2131299646;

    public static final int ysf_logistic_line = 2131299647;

    public static final int ysf_logistic_more_layout = 2131299648;

    public static final int ysf_logistic_more_text = 2131299649;

    public static final int ysf_logistic_transport_info = 2131299650;

    public static final int ysf_lv_bot_list = 2131299651;

    public static final int ysf_lv_leave_msg_field_select = 2131299652;

    public static final int ysf_lv_pick_file_list = 2131299653;

    public static final int ysf_lv_work_sheet_field_select = 2131299654;

    public static final int ysf_media_thumbnail = 2131299655;

    public static final int ysf_message_form_expand = 2131299656;

    public static final int ysf_message_form_item_error = 2131299657;

    public static final int ysf_message_form_item_image_delete = 2131299658;

    public static final int ysf_message_form_item_image_layout = 2131299659;

    public static final int ysf_message_form_item_image_name = 2131299660;

    public static final int ysf_message_form_item_image_select = 2131299661;

    public static final int ysf_message_form_item_image_size = 2131299662;

    public static final int ysf_message_form_item_input_edit = 2131299663;

    public static final int ysf_message_form_item_label = 2131299664;

    public static final int ysf_message_form_item_required = 2131299665;

    public static final int ysf_message_form_item_text_value = 2131299666;

    public static final int ysf_message_form_request_container = 2131299667;

    public static final int ysf_message_form_title = 2131299668;

    public static final int ysf_message_form_window_close = 2131299669;

    public static final int ysf_message_form_window_item_container = 2131299670;

    public static final int ysf_message_form_window_placeholder = 2131299671;

    public static final int ysf_message_form_window_submit = 2131299672;

    public static final int ysf_message_form_window_title = 2131299673;

    public static final int ysf_message_include_divider = 2131299674;

    public static final int ysf_message_item_alert = 2131299675;

    public static final int ysf_message_item_body = 2131299676;

    public static final int ysf_message_item_content = 2131299677;

    public static final int ysf_message_item_left_name = 2131299678;

    public static final int ysf_message_item_nickname = 2131299679;

    public static final int ysf_message_item_notification_label = 2131299680;

    public static final int ysf_message_item_portrait_left = 2131299681;

    public static final int ysf_message_item_portrait_right = 2131299682;

    public static final int ysf_message_item_progress = 2131299683;

    public static final int ysf_message_item_separator_text = 2131299684;

    public static final int ysf_message_item_time = 2131299685;

    public static final int ysf_message_item_trash_icon = 2131299686;

    public static final int ysf_message_item_trash_tips = 2131299687;

    public static final int ysf_message_mix_container = 2131299688;

    public static final int ysf_message_more_close = 2131299689;

    public static final int ysf_message_more_scroll = 2131299690;

    public static final int ysf_message_more_text = 2131299691;

    public static final int ysf_message_quick_entry_container = 2131299692;

    public static final int ysf_msl_inquiry_form_parent = 2131299693;

    public static final int ysf_msl_leave_msg_parent = 2131299694;

    public static final int ysf_msl_work_sheet_parent = 2131299695;

    public static final int ysf_order_list_header_divider = 2131299696;

    public static final int ysf_order_list_order_header_content = 2131299697;

    public static final int ysf_order_status_action_container = 2131299698;

    public static final int ysf_original = 2131299699;

    public static final int ysf_originalLayout = 2131299700;

    /**
     * ysf_pager (2131299701) is not the second run's pager (2131297971) or view_pager
     * (2131299370). A shared stem does not imply a shared value.
     */
    public static final int ysf_pager = 2131299701;

    public static final int ysf_pb_msl_default_loading = 2131299702;

    public static final int ysf_pb_video_progress_bar = 2131299703;

    public static final int ysf_pl_work_sheet_list = 2131299704;

    public static final int ysf_play_audio_mode_tip_close = 2131299705;

    public static final int ysf_plv_bot_product_list_body = 2131299706;

    public static final int ysf_popup_menu_layout = 2131299707;

    public static final int ysf_product_content = 2131299708;

    public static final int ysf_product_description = 2131299709;

    public static final int ysf_product_image = 2131299710;

    public static final int ysf_product_note = 2131299711;

    public static final int ysf_product_order_status = 2131299712;

    public static final int ysf_product_price = 2131299713;

    public static final int ysf_product_sku = 2131299714;

    public static final int ysf_product_tags = 2131299715;

    public static final int ysf_product_title = 2131299716;

    public static final int ysf_progress_btn = 2131299717;

    public static final int ysf_progress_dialog_message = 2131299718;

    public static final int ysf_progress_dialog_progress = 2131299719;

    public static final int ysf_ptl_bot_product_list_parent = 2131299720;

    public static final int ysf_ptl_work_sheet_list_parent = 2131299721;

    public static final int ysf_ptr_footer = 2131299722;

    public static final int ysf_ptr_footer_loading_icon = 2131299723;

    public static final int ysf_ptr_footer_pull_icon = 2131299724;

    public static final int ysf_ptr_footer_state_hint = 2131299725;

    public static final int ysf_ptr_header = 2131299726;

    public static final int ysf_ptr_header_pull_icon = 2131299727;

    public static final int ysf_ptr_header_refreshing_icon = 2131299728;

    public static final int ysf_ptr_header_state_hint = 2131299729;

    public static final int ysf_ptr_layout_bot_list = 2131299730;

    public static final int ysf_query_product_list_body = 2131299731;

    public static final int ysf_query_product_list_empty = 2131299732;

    public static final int ysf_query_product_list_parent = 2131299733;

    public static final int ysf_quick_entry_icon = 2131299734;

    public static final int ysf_quick_entry_iv = 2131299735;

    public static final int ysf_quick_entry_ll = 2131299736;

    public static final int ysf_quick_entry_text = 2131299737;

    public static final int ysf_quick_entry_tv = 2131299738;

    public static final int ysf_quick_reply_list_view = 2131299739;

    public static final int ysf_recording_cancel_indicator = 2131299740;

    public static final int ysf_recording_count_down_label = 2131299741;

    public static final int ysf_recording_view_mic = 2131299742;

    public static final int ysf_rl_evaluator_bubble_btn_parent = 2131299743;

    public static final int ysf_rl_item_inquiry_form_input = 2131299744;

    public static final int ysf_rl_item_work_sheet_input = 2131299745;

    public static final int ysf_robot_evaluate_layout = 2131299746;

    public static final int ysf_robot_evaluate_useful = 2131299747;

    public static final int ysf_robot_evaluate_useful_text = 2131299748;

    public static final int ysf_robot_evaluate_useless = 2131299749;

    public static final int ysf_robot_evaluate_useless_text = 2131299750;

    public static final int ysf_robot_evaluate_vertical_divider = 2131299751;

    public static final int ysf_robot_evaluation_content = 2131299752;

    public static final int ysf_robot_evaluation_submit = 2131299753;

    public static final int ysf_robot_evaluation_tag_layout = 2131299754;

    public static final int ysf_robot_evaluation_tag_ll = 2131299755;

    public static final int ysf_robot_tab_layout = 2131299756;

    public static final int ysf_robot_tag_text = 2131299757;

    public static final int ysf_robot_useful_divider = 2131299758;

    public static final int ysf_selected_album = 2131299759;

    public static final int ysf_session_list_entrance = 2131299760;

    public static final int ysf_size = 2131299761;

    public static final int ysf_sl_evaluator_dialog_parent = 2131299762;

    public static final int ysf_sl_inquiry_form_list_parent = 2131299763;

    public static final int ysf_sl_work_sheet_list_parent = 2131299764;

    public static final int ysf_sv_work_sheet_detail_parent = 2131299765;

    public static final int ysf_sv_work_sheet_detail_parent_ll = 2131299766;

    public static final int ysf_tab_session = 2131299767;

    public static final int ysf_tag_text = 2131299768;

    /**
     * ysf_title_bar (2131299769) is separate from title_bar (2131298538), chat_title_bar
     * (2131296607), edit_title_bar (2131296928) and rl_title_bar (2131298198).
     */
    public static final int ysf_title_bar = 2131299769;

    public static final int ysf_title_bar_actions_layout = 2131299770;

    public static final int ysf_title_bar_back_area = 2131299771;

    public static final int ysf_title_bar_back_view = 2131299772;

    public static final int ysf_title_bar_title = 2131299773;

    public static final int ysf_toolbar = 2131299774;

    public static final int ysf_top_toolbar = 2131299775;

    public static final int ysf_translate_cancel_button = 2131299776;

    public static final int ysf_translated_text = 2131299777;

    public static final int ysf_tv_action_list_label = 2131299778;

    public static final int ysf_tv_activity_label = 2131299779;

    public static final int ysf_tv_announcement_text = 2131299780;

    public static final int ysf_tv_bot_list_title = 2131299781;

    public static final int ysf_tv_bot_product_detail_info = 2131299782;

    public static final int ysf_tv_bot_product_detail_money = 2131299783;

    public static final int ysf_tv_bot_product_detail_sku = 2131299784;

    public static final int ysf_tv_bot_product_detail_status = 2131299785;

    public static final int ysf_tv_bot_product_detail_title = 2131299786;

    public static final int ysf_tv_bot_product_list_empty = 2131299787;

    public static final int ysf_tv_detail = 2131299788;

    public static final int ysf_tv_dialog_bot_product_detail_cancel = 2131299789;

    public static final int ysf_tv_dialog_bot_product_detail_done = 2131299790;

    public static final int ysf_tv_dialog_message = 2131299791;

    public static final int ysf_tv_dialog_product_list_empty = 2131299792;

    public static final int ysf_tv_dialog_product_list_tab1 = 2131299793;

    public static final int ysf_tv_dialog_product_list_tab2 = 2131299794;

    public static final int ysf_tv_dialog_product_list_tab3 = 2131299795;

    public static final int ysf_tv_dialog_product_list_tab4 = 2131299796;

    public static final int ysf_tv_dialog_product_list_title = 2131299797;

    public static final int ysf_tv_dialog_query_product_tab = 2131299798;

    public static final int ysf_tv_dialog_query_product_title = 2131299799;

    public static final int ysf_tv_dialog_title = 2131299800;

    public static final int ysf_tv_evaluator_bubble_remark_word_count = 2131299801;

    public static final int ysf_tv_evaluator_bubble_select_score = 2131299802;

    public static final int ysf_tv_evaluator_bubble_solve = 2131299803;

    public static final int ysf_tv_evaluator_bubble_solve_status_label = 2131299804;

    public static final int ysf_tv_evaluator_bubble_title = 2131299805;

    public static final int ysf_tv_evaluator_bubble_unsolve = 2131299806;

    public static final int ysf_tv_evaluator_problem = 2131299807;

    public static final int ysf_tv_evaluator_remark_word_count = 2131299808;

    public static final int ysf_tv_evaluator_remark_word_count_bubble = 2131299809;

    public static final int ysf_tv_evaluator_select_score = 2131299810;

    public static final int ysf_tv_evaluator_solve = 2131299811;

    public static final int ysf_tv_evaluator_unsolve = 2131299812;

    public static final int ysf_tv_faq_list_item = 2131299813;

    public static final int ysf_tv_file_pick_back = 2131299814;

    public static final int ysf_tv_goods_count = 2131299815;

    public static final int ysf_tv_goods_name = 2131299816;

    public static final int ysf_tv_goods_price = 2131299817;

    public static final int ysf_tv_goods_sku = 2131299818;

    public static final int ysf_tv_goods_state = 2131299819;

    public static final int ysf_tv_holder_bubble_list_empty = 2131299820;

    public static final int ysf_tv_holder_bubble_list_more = 2131299821;

    public static final int ysf_tv_holder_bubble_list_title = 2131299822;

    public static final int ysf_tv_holder_bubble_node_desc = 2131299823;

    public static final int ysf_tv_holder_bubble_node_more = 2131299824;

    public static final int ysf_tv_holder_bubble_node_title = 2131299825;

    public static final int ysf_tv_holder_drawer_list = 2131299826;

    public static final int ysf_tv_holder_product_item_reselect = 2131299827;

    public static final int ysf_tv_holder_video_shadow = 2131299828;

    public static final int ysf_tv_inquiry_form_annex_label = 2131299829;

    public static final int ysf_tv_inquiry_form_item_multiline_count = 2131299830;

    public static final int ysf_tv_inquiry_form_tip = 2131299831;

    public static final int ysf_tv_item_bot_product_shop_name = 2131299832;

    public static final int ysf_tv_item_bot_product_sub_title = 2131299833;

    public static final int ysf_tv_item_inquiry_form_label = 2131299834;

    public static final int ysf_tv_item_node_desc = 2131299835;

    public static final int ysf_tv_item_node_icon = 2131299836;

    public static final int ysf_tv_item_node_line = 2131299837;

    public static final int ysf_tv_item_node_title = 2131299838;

    public static final int ysf_tv_item_recommend_attr1 = 2131299839;

    public static final int ysf_tv_item_recommend_attr2 = 2131299840;

    public static final int ysf_tv_item_recommend_title = 2131299841;

    public static final int ysf_tv_item_vh_leave_msg_msg_value = 2131299842;

    public static final int ysf_tv_item_work_sheet_label = 2131299843;

    public static final int ysf_tv_leave_msg_field_close = 2131299844;

    public static final int ysf_tv_leave_msg_field_title = 2131299845;

    public static final int ysf_tv_leave_msg_hint = 2131299846;

    public static final int ysf_tv_leave_msg_info_label = 2131299847;

    public static final int ysf_tv_leave_msg_info_value = 2131299848;

    public static final int ysf_tv_leave_msg_local_label = 2131299849;

    public static final int ysf_tv_logistic_label = 2131299850;

    public static final int ysf_tv_logistic_title = 2131299851;

    public static final int ysf_tv_logistic_transport_message = 2131299852;

    public static final int ysf_tv_logistic_transport_time = 2131299853;

    public static final int ysf_tv_message_item_bot = 2131299854;

    public static final int ysf_tv_message_item_bot_more_linear = 2131299855;

    public static final int ysf_tv_mix_reply_label = 2131299856;

    public static final int ysf_tv_msg_event_base_title = 2131299857;

    public static final int ysf_tv_msg_item_withdrawal_text = 2131299858;

    public static final int ysf_tv_msl_default_loading = 2131299859;

    public static final int ysf_tv_msl_error_info = 2131299860;

    public static final int ysf_tv_msl_network_error = 2131299861;

    public static final int ysf_tv_name = 2131299862;

    public static final int ysf_tv_network_error_pic = 2131299863;

    public static final int ysf_tv_order_detail_address = 2131299864;

    public static final int ysf_tv_order_detail_label = 2131299865;

    public static final int ysf_tv_order_detail_order = 2131299866;

    public static final int ysf_tv_order_detail_person = 2131299867;

    public static final int ysf_tv_order_detail_status = 2131299868;

    public static final int ysf_tv_order_shop_name = 2131299869;

    public static final int ysf_tv_order_state = 2131299870;

    public static final int ysf_tv_order_status_label = 2131299871;

    public static final int ysf_tv_popup_menu_type_text = 2131299872;

    public static final int ysf_tv_popup_video_save = 2131299873;

    public static final int ysf_tv_popup_video_voice = 2131299874;

    public static final int ysf_tv_product_activity = 2131299875;

    public static final int ysf_tv_product_count = 2131299876;

    public static final int ysf_tv_product_number = 2131299877;

    public static final int ysf_tv_product_pay_money = 2131299878;

    public static final int ysf_tv_product_tags_text = 2131299879;

    public static final int ysf_tv_product_time = 2131299880;

    public static final int ysf_tv_query_product_item_content_des = 2131299881;

    public static final int ysf_tv_query_product_item_content_sku = 2131299882;

    public static final int ysf_tv_query_product_item_content_status = 2131299883;

    public static final int ysf_tv_query_product_item_content_tile = 2131299884;

    public static final int ysf_tv_query_product_item_count = 2131299885;

    public static final int ysf_tv_query_product_item_divider = 2131299886;

    public static final int ysf_tv_query_product_item_price = 2131299887;

    public static final int ysf_tv_query_product_item_time = 2131299888;

    public static final int ysf_tv_query_product_item_title = 2131299889;

    public static final int ysf_tv_radio_btn_title = 2131299890;

    public static final int ysf_tv_refund_label = 2131299891;

    public static final int ysf_tv_refund_state = 2131299892;

    public static final int ysf_tv_tab_title = 2131299893;

    public static final int ysf_tv_title_bar_avatar = 2131299894;

    public static final int ysf_tv_title_bar_right_btn = 2131299895;

    public static final int ysf_tv_video_progress_second = 2131299896;

    public static final int ysf_tv_watch_video_save = 2131299897;

    public static final int ysf_tv_watch_video_save_cancel = 2131299898;

    public static final int ysf_tv_work_sheet_annex = 2131299899;

    public static final int ysf_tv_work_sheet_annex_empty = 2131299900;

    public static final int ysf_tv_work_sheet_annex_label = 2131299901;

    public static final int ysf_tv_work_sheet_annex_label_other = 2131299902;

    public static final int ysf_tv_work_sheet_creator = 2131299903;

    public static final int ysf_tv_work_sheet_detail_custom_annex_field = 2131299904;

    public static final int ysf_tv_work_sheet_detail_custom_field = 2131299905;

    public static final int ysf_tv_work_sheet_detail_custom_field_tag = 2131299906;

    public static final int ysf_tv_work_sheet_detail_id = 2131299907;

    public static final int ysf_tv_work_sheet_detail_id_tag = 2131299908;

    public static final int ysf_tv_work_sheet_detail_info_title = 2131299909;

    public static final int ysf_tv_work_sheet_detail_record_append = 2131299910;

    public static final int ysf_tv_work_sheet_detail_record_operator = 2131299911;

    public static final int ysf_tv_work_sheet_detail_record_people = 2131299912;

    public static final int ysf_tv_work_sheet_detail_record_time = 2131299913;

    public static final int ysf_tv_work_sheet_detail_record_title = 2131299914;

    public static final int ysf_tv_work_sheet_detail_type = 2131299915;

    public static final int ysf_tv_work_sheet_detail_type_divide = 2131299916;

    public static final int ysf_tv_work_sheet_detail_type_tag = 2131299917;

    public static final int ysf_tv_work_sheet_empty = 2131299918;

    public static final int ysf_tv_work_sheet_field_close = 2131299919;

    public static final int ysf_tv_work_sheet_field_title = 2131299920;

    public static final int ysf_tv_work_sheet_item_multiline_count = 2131299921;

    public static final int ysf_tv_work_sheet_list_empty = 2131299922;

    public static final int ysf_tv_work_sheet_list_total = 2131299923;

    public static final int ysf_tv_work_sheet_sort = 2131299924;

    public static final int ysf_tv_work_sheet_state = 2131299925;

    public static final int ysf_tv_work_sheet_status = 2131299926;

    public static final int ysf_tv_work_sheet_submit_success_divide = 2131299927;

    public static final int ysf_tv_work_sheet_submit_success_label = 2131299928;

    public static final int ysf_tv_work_sheet_time = 2131299929;

    public static final int ysf_tv_work_sheet_tip = 2131299930;

    public static final int ysf_tv_work_sheet_title = 2131299931;

    public static final int ysf_unsupport_preview_image = 2131299932;

    public static final int ysf_v_order_list_goods_divider = 2131299933;

    public static final int ysf_vh_leave_msg_local_divide = 2131299934;

    public static final int ysf_vh_leave_msg_local_parent = 2131299935;

    public static final int ysf_vh_work_sheet_submit_success_item_parent = 2131299936;

    public static final int ysf_video_duration = 2131299937;

    public static final int ysf_video_play_button = 2131299938;

    public static final int ysf_view_evaluator_shadow = 2131299939;

    public static final int ysf_view_product_order_line = 2131299940;

    public static final int ysf_view_tab_title_line = 2131299941;

    public static final int ysf_view_work_sheet_detail_id_divide = 2131299942;

    public static final int ysf_vp_dialog_product_list = 2131299943;

    public static final int ysf_vp_dialog_query_product = 2131299944;

    public static final int ysf_vp_watch_img = 2131299945;

    public static final int ysf_vp_work_sheet_attach_preview = 2131299946;

    public static final int ysf_watch_pic_and_video_imageView = 2131299947;

    public static final int ysf_watch_picture_view_pager = 2131299948;

    public static final int ysf_watch_video_download_parent = 2131299949;

    public static final int ysf_work_sheet_attach_list = 2131299950;

    public static final int ysf_work_sheet_attach_list_name = 2131299951;

    public static final int ysf_work_sheet_attach_list_thumb = 2131299952;

    public static final int ysf_work_sheet_close = 2131299953;

    public static final int ysf_work_sheet_content_attach = 2131299954;

    public static final int ysf_work_sheet_content_body = 2131299955;

    public static final int ysf_work_sheet_customize_field_layout = 2131299956;

    public static final int ysf_work_sheet_detail_custom_divider = 2131299957;

    public static final int ysf_work_sheet_divider = 2131299958;

    public static final int ysf_work_sheet_done = 2131299959;

    public static final int ysf_work_sheet_info = 2131299960;

    public static final int ysf_work_sheet_info_fl = 2131299961;

    /**
     * zero_corner_chip holds 2131299962, the largest value in the class, and ends the first run.
     * The next field, action_btn, drops back to 2131296330, which is where the second run begins.
     */
    public static final int zero_corner_chip = 2131299962;

    /**
     * This field opens the second run, whose values rise again from 2131296330 up to wheel_view at
     * 2131299401. Each value fills a gap in the first run, such as 2131296330 between
     * action_bar_title and action_container. Declaration order has no effect on any value, because
     * each number comes only from its literal.
     */
    public static final int action_btn = 2131296330;

    public static final int action_layout = 2131296335;

    /**
     * add_tv (2131296352) is not tv_add (2131298609), ll_add (2131297601) or the first run's add
     * (2131296349). Each spelling names its own value.
     */
    public static final int add_tv = 2131296352;

    public static final int add_unit_tv = 2131296353;

    public static final int address_divider = 2131296354;

    public static final int address_et = 2131296355;

    public static final int address_layout = 2131296356;

    public static final int address_tv = 2131296357;

    public static final int address_type_label_tv = 2131296358;

    public static final int agent_tv = 2131296359;

    public static final int agree_tv = 2131296360;

    public static final int app_bar_layout = 2131296408;

    public static final int area_label_tv = 2131296410;

    public static final int area_layout = 2131296411;

    public static final int area_title_tv = 2131296412;

    public static final int area_tv = 2131296413;

    public static final int arrow_iv = 2131296415;

    public static final int avatar_iv = 2131296449;

    public static final int average_price_tv = 2131296450;

    public static final int average_price_value_tv = 2131296451;

    public static final int back_tv = 2131296456;

    public static final int banner_iv = 2131296460;

    public static final int bg_iv = 2131296472;

    public static final int bottom_detail = 2131296478;

    public static final int box_layout = 2131296494;

    /**
     * bt_confirm (2131296506) sits just after the first run's bt_cancel (2131296505). It is
     * unrelated to btn_confirm (2131296542) and confirm_tv (2131296803).
     */
    public static final int bt_confirm = 2131296506;

    public static final int bt_reset = 2131296516;

    public static final int bt_select_area = 2131296520;

    public static final int bt_to_ask = 2131296522;

    public static final int btn_collect = 2131296540;

    public static final int btn_detail = 2131296544;

    public static final int cancel_tv = 2131296572;

    public static final int card_view = 2131296574;

    /**
     * The category fields category1_rdoBtn through category_tv take 2131296576 to 2131296580 with
     * no gap. They lie between the first run's carryVelocity (2131296575) and cb_nomore_remind
     * (2131296582).
     */
    public static final int category1_rdoBtn = 2131296576;

    public static final int category2_rdoBtn = 2131296577;

    public static final int category_group = 2131296578;

    public static final int category_rv = 2131296579;

    public static final int category_tv = 2131296580;

    public static final int cdl_root = 2131296588;

    public static final int change_city_tv = 2131296595;

    public static final int choice_count_tv = 2131296618;

    public static final int city_tv = 2131296623;

    public static final int cl_bottom = 2131296635;

    public static final int cl_collect = 2131296657;

    public static final int cl_content = 2131296662;

    public static final int cl_filter_bottom = 2131296673;

    public static final int cl_map = 2131296704;

    public static final int cl_root = 2131296740;

    public static final int cl_search = 2131296743;

    public static final int cl_shop_bottom = 2131296747;

    public static final int cl_shop_cover = 2131296748;

    public static final int cl_shop_intention = 2131296749;

    public static final int cl_shop_intention_none = 2131296750;

    public static final int cl_title = 2131296760;

    public static final int close_iv = 2131296775;

    public static final int coll_layout = 2131296779;

    public static final int community_housing_tv = 2131296796;

    public static final int community_housing_value_tv = 2131296797;

    public static final int confirm_tv = 2131296803;

    public static final int connect_iv = 2131296804;

    public static final int container = 2131296811;

    public static final int content_et = 2131296817;

    public static final int content_layout = 2131296819;

    public static final int content_scroll_view = 2131296821;

    public static final int content_tv = 2131296822;

    public static final int count_tv = 2131296839;

    public static final int cover_iv = 2131296843;

    public static final int desc_tv = 2131296872;

    public static final int detail_et = 2131296878;

    /**
     * The divider fields take 2131296890 to 2131296896 in a row, between the first run's disjoint
     * (2131296889) and done_iv (2131296898). The number suffix is not an index from 1: divider
     * itself is 2131296890, divider2 is 2131296891, and there is no divider1.
     */
    public static final int divider = 2131296890;

    public static final int divider2 = 2131296891;

    public static final int divider3 = 2131296892;

    public static final int divider4 = 2131296893;

    public static final int divider5 = 2131296894;

    public static final int divider_iv = 2131296895;

    public static final int divider_view = 2131296896;

    public static final int edit_text = 2131296926;

    public static final int edit_text_bg = 2131296927;

    public static final int empty_tv = 2131296942;

    public static final int et_from = 2131296957;

    public static final int et_to = 2131296966;

    public static final int ffl_filter = 2131296979;

    public static final int fill_in_layout = 2131296990;

    public static final int fl_bottom = 2131297005;

    public static final int fl_content = 2131297012;

    public static final int fl_guide = 2131297016;

    public static final int flow_address = 2131297060;

    public static final int flow_area = 2131297063;

    public static final int flow_banner = 2131297065;

    public static final int flow_detail = 2131297076;

    public static final int flow_edit_area = 2131297077;

    public static final int flow_from = 2131297084;

    public static final int flow_intent = 2131297089;

    public static final int flow_intent_title = 2131297090;

    public static final int flow_intention = 2131297091;

    public static final int flow_more = 2131297096;

    public static final int flow_rent = 2131297103;

    public static final int flow_shop_hot = 2131297109;

    public static final int flow_to = 2131297118;

    public static final int flow_top = 2131297119;

    public static final int flow_transfer = 2131297122;

    public static final int fragment_layout = 2131297142;

    public static final int header_layout = 2131297171;

    public static final int icon_iv = 2131297183;

    public static final int img_close = 2131297199;

    public static final int img_guide = 2131297204;

    public static final int img_intention_tips = 2131297207;

    public static final int img_pay_tag = 2131297212;

    public static final int img_top = 2131297222;

    public static final int indicator_iv = 2131297232;

    public static final int item_layout = 2131297245;

    /**
     * iv_arrow (2131297266) is a third arrow constant, beside the first run's arrow_icon
     * (2131296414) and this run's own arrow_iv (2131296415).
     */
    public static final int iv_arrow = 2131297266;

    public static final int iv_avatar = 2131297277;

    public static final int iv_back = 2131297278;

    public static final int iv_bottom = 2131297286;

    public static final int iv_cover_icon = 2131297326;

    public static final int iv_edit_intention = 2131297343;

    public static final int iv_flag = 2131297355;

    public static final int iv_guide = 2131297360;

    public static final int iv_image = 2131297369;

    public static final int iv_intention = 2131297374;

    public static final int iv_location = 2131297393;

    public static final int iv_menu = 2131297400;

    public static final int iv_pic = 2131297422;

    public static final int iv_pointer = 2131297431;

    public static final int iv_search = 2131297461;

    public static final int iv_tag = 2131297489;

    public static final int iv_video = 2131297512;

    public static final int label_tv = 2131297540;

    public static final int layer_iv = 2131297543;

    public static final int layout = 2131297544;

    public static final int layout_gps_or_permission_exception = 2131297551;

    public static final int layout_page_state = 2131297564;

    public static final int layout_shop_list = 2131297570;

    public static final int left_content_title_tv = 2131297578;

    public static final int left_content_tv = 2131297579;

    public static final int line_view = 2131297590;

    public static final int line_view_sec = 2131297591;

    public static final int link_tv = 2131297593;

    public static final int list_1_rv = 2131297595;

    public static final int list_2_rv = 2131297596;

    public static final int list_rv = 2131297598;

    public static final int ll_location = 2131297663;

    public static final int ll_shop_list_collapse = 2131297707;

    public static final int load_area_progress_bar = 2131297725;

    public static final int media_rv = 2131297789;

    public static final int middle_content_title_tv = 2131297831;

    public static final int middle_content_tv = 2131297832;

    public static final int msg_tv = 2131297860;

    public static final int mv_map = 2131297890;

    public static final int name_divider = 2131297892;

    public static final int name_et = 2131297893;

    public static final int name_tv = 2131297894;

    public static final int negative_button_tv = 2131297903;

    public static final int nsv_bottom = 2131297929;

    public static final int nsv_content = 2131297930;

    public static final int nsv_scroll = 2131297932;

    public static final int ok_tv = 2131297935;

    public static final int open_shop_rv = 2131297942;

    public static final int open_shop_tv = 2131297943;

    public static final int open_shop_value_tv = 2131297944;

    public static final int open_store_layout = 2131297945;

    public static final int open_store_tv = 2131297946;

    public static final int open_store_value_tv = 2131297947;

    /**
     * pageStateLayout (2131297960), layout_page_state (2131297564) and psl_status (2131298081) all
     * belong to this run and hold unrelated values.
     */
    public static final int pageStateLayout = 2131297960;

    public static final int pager = 2131297971;

    public static final int pie_chart_view = 2131298018;

    public static final int population_coverage_tv = 2131298038;

    public static final int population_coverage_value_tv = 2131298039;

    public static final int positive_button_tv = 2131298046;

    public static final int preview_btn = 2131298048;

    public static final int price_tv = 2131298051;

    /**
     * progress (2131298055), progressBar1 (2131298056) and this progress_bar (2131298057) are
     * consecutive numbers. progress_bar fills the slot between progressBar1 and the first run's
     * progress_circular (2131298058).
     */
    public static final int progress_bar = 2131298057;

    public static final int progress_layout = 2131298061;

    public static final int progress_tv = 2131298063;

    public static final int protocol_tv = 2131298064;

    public static final int psl_status = 2131298081;

    public static final int qfl_section_content = 2131298090;

    public static final int qfl_tag = 2131298091;

    public static final int question_tv = 2131298094;

    public static final int radius_tv = 2131298105;

    /**
     * refresh_layout (2131298140) is separate from swipe_refresh_layout (2131298465) in the first
     * run. Only the first run's refresh_loading_indicator (2131298141) sits next to it.
     */
    public static final int refresh_layout = 2131298140;

    public static final int reject_tv = 2131298144;

    public static final int reload_tv = 2131298149;

    public static final int remove_iv = 2131298150;

    public static final int rent_shop_rv = 2131298151;

    public static final int rent_shop_tv = 2131298152;

    public static final int rent_shop_value_tv = 2131298153;

    public static final int required_iv = 2131298163;

    public static final int restaurant_layout = 2131298165;

    public static final int restaurant_tv = 2131298166;

    public static final int restaurant_value_tv = 2131298167;

    public static final int retail_store_layout = 2131298168;

    public static final int retail_store_tv = 2131298169;

    public static final int retail_store_value_tv = 2131298170;

    public static final int right_content_title_tv = 2131298183;

    public static final int right_content_tv = 2131298184;

    public static final int rv_banner = 2131298215;

    public static final int rv_filter = 2131298232;

    public static final int rv_menu = 2131298251;

    public static final int rv_poi = 2131298258;

    public static final int rv_recommend_shop = 2131298266;

    public static final int rv_shop = 2131298275;

    public static final int rv_staff = 2131298279;

    public static final int save_btn = 2131298294;

    public static final int save_tv = 2131298297;

    /**
     * scroll_view (2131298330) fills the slot between the first run's scrollView (2131298329) and
     * scrollable (2131298331). The three names differ only in spelling.
     */
    public static final int scroll_view = 2131298330;

    public static final int shop_address_tv = 2131298370;

    public static final int shop_count_tv = 2131298371;

    public static final int shop_for_sale_layout = 2131298372;

    public static final int shop_name_divider = 2131298373;

    public static final int shop_name_et = 2131298374;

    public static final int shop_name_label_tv = 2131298375;

    public static final int shop_name_layout = 2131298376;

    public static final int shop_name_switch = 2131298377;

    public static final int shop_name_switch_tv = 2131298378;

    public static final int shop_staff_rv = 2131298380;

    /**
     * space (2131298401) is one below the first run's space_1 (2131298402). The adjacency comes
     * from name order, not from any rule that space_n equals space plus n.
     */
    public static final int space = 2131298401;

    public static final int space_center = 2131298408;

    public static final int spending_power_tv = 2131298421;

    public static final int spending_power_value_tv = 2131298422;

    public static final int start_btn = 2131298439;

    public static final int start_tv = 2131298440;

    public static final int struct_address_tv = 2131298453;

    public static final int sub_title_tv = 2131298455;

    public static final int surrounding_data_tv = 2131298462;

    public static final int tab_layout = 2131298470;

    public static final int tab_rv = 2131298471;

    public static final int tag_rv = 2131298485;

    public static final int tag_tv = 2131298490;

    public static final int text_rv = 2131298518;

    public static final int tip_bg_view = 2131298532;

    public static final int tip_tv = 2131298533;

    public static final int title_divider_view = 2131298540;

    /**
     * title_tv (2131298547) and title_view (2131298548) sit just below the first run's titlebar
     * (2131298549). tv_title, further on, is 2131299154.
     */
    public static final int title_tv = 2131298547;

    public static final int title_view = 2131298548;

    public static final int tl_title = 2131298551;

    public static final int touch_view = 2131298563;

    public static final int transfer_count_tv = 2131298564;

    public static final int trigger_view = 2131298573;

    public static final int tv_agent_label = 2131298619;

    public static final int tv_change_model = 2131298675;

    public static final int tv_check_more = 2131298679;

    public static final int tv_close = 2131298686;

    public static final int tv_collapsed = 2131298688;

    public static final int tv_cover_area = 2131298720;

    public static final int tv_cover_name = 2131298721;

    public static final int tv_cover_rent = 2131298722;

    public static final int tv_cz_count = 2131298726;

    public static final int tv_des = 2131298736;

    public static final int tv_desc = 2131298740;

    public static final int tv_detail = 2131298747;

    public static final int tv_edit_intention = 2131298761;

    public static final int tv_exchange_fee = 2131298775;

    public static final int tv_filter_type = 2131298785;

    public static final int tv_from_unit = 2131298795;

    public static final int tv_hint_1 = 2131298806;

    public static final int tv_hint_2 = 2131298807;

    public static final int tv_intent_edit = 2131298825;

    public static final int tv_intent_title = 2131298826;

    public static final int tv_intention_area = 2131298827;

    public static final int tv_intention_city = 2131298828;

    public static final int tv_intention_city_regions = 2131298829;

    public static final int tv_intention_desc = 2131298830;

    public static final int tv_intention_title = 2131298831;

    public static final int tv_left_subtitle = 2131298860;

    public static final int tv_more = 2131298906;

    /**
     * tv_name (2131298911) is not name_tv (2131297894), name (2131297891) or ysf_tv_name
     * (2131299862).
     */
    public static final int tv_name = 2131298911;

    public static final int tv_recommend_more = 2131299034;

    public static final int tv_rent = 2131299047;

    public static final int tv_rent_shop_num = 2131299050;

    public static final int tv_right = 2131299059;

    public static final int tv_right_subtitle = 2131299061;

    public static final int tv_search = 2131299075;

    public static final int tv_second = 2131299077;

    public static final int tv_shop_all = 2131299097;

    public static final int tv_staff_title = 2131299116;

    public static final int tv_store_num = 2131299125;

    public static final int tv_submit_intention = 2131299129;

    public static final int tv_title = 2131299154;

    public static final int tv_to_unit = 2131299171;

    public static final int tv_try = 2131299178;

    public static final int tv_zy_count = 2131299218;

    /**
     * type1_rdoBtn through type_value_tv take 2131299220 to 2131299225 in a row, right after the
     * first run's two (2131299219). No field holds 2131299226 or 2131299227 before unchecked at
     * 2131299228.
     */
    public static final int type1_rdoBtn = 2131299220;

    public static final int type2_rdoBtn = 2131299221;

    public static final int type3_rdoBtn = 2131299222;

    public static final int type_group = 2131299223;

    public static final int type_tv = 2131299224;

    public static final int type_value_tv = 2131299225;

    public static final int unit_layout = 2131299230;

    public static final int unit_tv = 2131299231;

    public static final int upload_my_shop_iv = 2131299238;

    public static final int upload_my_shop_layout = 2131299239;

    public static final int upload_shop_info_tv = 2131299240;

    public static final int upload_shop_tv = 2131299241;

    public static final int uploading_tv = 2131299242;

    /**
     * v_divider (2131299265), v_line (2131299278), view_line (2131299357), divider (2131296890)
     * and the first run's line (2131297587) are all different values. Each layout reference must
     * use the exact name it was given.
     */
    public static final int v_divider = 2131299265;

    public static final int v_gap = 2131299274;

    public static final int v_line = 2131299278;

    public static final int v_top = 2131299310;

    public static final int value_et = 2131299316;

    public static final int value_tv = 2131299317;

    public static final int video_iv = 2131299330;

    public static final int video_rv = 2131299339;

    public static final int view_collect_shadow = 2131299349;

    public static final int view_gap_locate = 2131299355;

    public static final int view_line = 2131299357;

    public static final int view_menu_gap = 2131299365;

    public static final int view_more_shop_tv = 2131299366;

    /**
     * view_pager (2131299370) is separate from the first run's viewPager (2131299344) and from
     * pager (2131297971) and ysf_pager (2131299701).
     */
    public static final int view_pager = 2131299370;

    public static final int view_trigger = 2131299382;

    /**
     * wheel_view holds 2131299401, the largest value in the second run. It fills the slot between
     * the first run's west (2131299400) and withText (2131299402). From west onward, every value
     * up to 2131299962 is held by exactly one field across the two runs.
     */
    public static final int wheel_view = 2131299401;

}
