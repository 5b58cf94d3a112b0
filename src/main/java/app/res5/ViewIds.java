/*
 * Holds a flat table of named int constants, from 2131296257 up to 2131299962, with no methods,
 * state or logic. Each field is public static final int set from a literal, so Java treats it as a
 * compile-time constant: the compiler copies the number into any class that names it, and such
 * reads don't load or initialize this class. All names share one type, so the compiler can't tell
 * one constant from another, and passing the wrong name still compiles. Names follow char-code
 * order, with uppercase first, then digits and underscores, then lowercase. Values climb down the
 * list, with gaps.
 */
package app.res5;

/**
 * Declaring the class abstract blocks `new ViewIds()`, but it does not stop a subclass. A subclass
 * inherits every field, so `Sub.NONE` still yields 2131296272. The class has no members besides
 * the constants, so any code that reads it only ever obtains an int.
 */
public abstract class ViewIds {
   /**
    * BOTTOM_END is 2131296257 and BOTTOM_START is 2131296258, one apart. Nothing but exact
    * equality ties a number to its name, so code must test these with == or a switch, not by range
    * or order. Being constant expressions, they may serve as case labels. Two labels in one switch
    * that resolve to the same number would be a compile error.
    */
   public static final int BOTTOM_END = 2131296257;
   public static final int BOTTOM_START = 2131296258;
   /**
    * The four BaseQuickAdapter_ names take the consecutive values 2131296259 through 2131296262.
    * The next line jumps to 2131296265, so no name here holds 2131296263 or 2131296264. Gaps like
    * this recur throughout, so the count of names says nothing about the spread of values.
    */
   public static final int BaseQuickAdapter_databinding_support = 2131296259;
   public static final int BaseQuickAdapter_dragging_support = 2131296260;
   public static final int BaseQuickAdapter_swiping_support = 2131296261;
   public static final int BaseQuickAdapter_viewholder_support = 2131296262;
   /**
    * These names sit ahead of all the lowercase ones because uppercase letters (65 to 90) sort
    * before lowercase (97 to 122). That is why FixedBehind, at 2131296265, precedes accelerate, at
    * 2131296285.
    */
   public static final int FixedBehind = 2131296265;
   public static final int FixedFront = 2131296266;
   public static final int MULTI = 2131296270;
   public static final int MatchLayout = 2131296271;
   /**
    * Names are case-sensitive, so NONE (2131296272) and none (2131297917) are separate constants,
    * and a test against one never matches the other. Because NONE is inlined, a class compiled
    * with `case ViewIds.NONE:` carries 2131296272 itself. Editing the number here leaves that
    * class testing the old value until it is recompiled too.
    */
   public static final int NONE = 2131296272;
   public static final int NO_DEBUG = 2131296273;
   public static final int SHOW_ALL = 2131296275;
   public static final int SHOW_PATH = 2131296276;
   public static final int SHOW_PROGRESS = 2131296277;
   public static final int SINGLE = 2131296278;
   public static final int SINGLE_IRREVOCABLY = 2131296279;
   /**
    * Scale is 2131296281 and scale is 2131298304. Mixing them up compiles without complaint and
    * yields a number 2023 higher.
    */
   public static final int Scale = 2131296281;
   public static final int TOP_END = 2131296282;
   public static final int TOP_START = 2131296283;
   public static final int Translate = 2131296284;
   public static final int accelerate = 2131296285;
   /**
    * The accessibility_custom_action_ suffixes sort as text, not as numbers. That is why _1 is
    * 2131296288, _10 is 2131296289 and _2 is 2131296299. The value for suffix n therefore can't be
    * found by adding n to _0 (2131296287): _0 plus 2 gives 2131296289, which is _10, not _2.
    */
   public static final int accessibility_action_clickable_span = 2131296286;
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
    * actionDown, actionDownUp and actionUp come before action_bar because 'D' and 'U' (68 and 85)
    * sort below '_' (95). Lookups by name are unaffected, but a reader searching the list
    * alphabetically by eye may look in the wrong place.
    */
   public static final int actionDown = 2131296319;
   public static final int actionDownUp = 2131296320;
   public static final int actionUp = 2131296321;
   /**
    * action_bar_container is 2131296324 and action_bar_root is 2131296326. Names that share a
    * prefix need not take adjacent values.
    */
   public static final int action_bar = 2131296322;
   public static final int action_bar_activity_content = 2131296323;
   public static final int action_bar_container = 2131296324;
   public static final int action_bar_root = 2131296326;
   public static final int action_bar_spinner = 2131296327;
   public static final int action_bar_subtitle = 2131296328;
   public static final int action_bar_title = 2131296329;
   public static final int action_container = 2131296331;
   public static final int action_context_bar = 2131296332;
   public static final int action_divider = 2131296333;
   public static final int action_image = 2131296334;
   public static final int action_menu_divider = 2131296337;
   public static final int action_menu_presenter = 2131296338;
   public static final int action_mode_bar = 2131296339;
   public static final int action_mode_bar_stub = 2131296340;
   public static final int action_mode_close_button = 2131296341;
   public static final int action_text = 2131296342;
   public static final int actions = 2131296343;
   public static final int activity_chooser_view_content = 2131296347;
   public static final int add = 2131296349;
   public static final int add_img = 2131296350;
   public static final int address_tv = 2131296357;
   public static final int akId = 2131296361;
   public static final int akSecret = 2131296362;
   public static final int alertTitle = 2131296363;
   public static final int aligned = 2131296364;
   /**
    * The alivc_ block runs without a gap from 2131296365 here to 2131296399 at
    * alivc_video_info_item_layout. That is 35 names for 35 values, so the block's size can be read
    * off its end points.
    */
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
    * The values climb with the names, so allStates (2131296401) sits just above
    * alivc_video_info_item_layout (2131296399). 2131296400 is a gap with no name.
    */
   public static final int allStates = 2131296401;
   public static final int always = 2131296402;
   public static final int animateToEnd = 2131296403;
   public static final int animateToStart = 2131296404;
   public static final int antiClockwise = 2131296405;
   public static final int anticipate = 2131296406;
   public static final int arc = 2131296409;
   public static final int asConfigured = 2131296416;
   public static final int async = 2131296418;
   public static final int auto = 2131296442;
   public static final int autoComplete = 2131296443;
   public static final int autoCompleteToEnd = 2131296444;
   public static final int autoCompleteToStart = 2131296445;
   public static final int auto_bitrate = 2131296446;
   /**
    * barrier is 2131296465 while auto_bitrate just above is 2131296446. The 19-value gap means
    * neighbours in the list can be far apart in value.
    */
   public static final int barrier = 2131296465;
   public static final int baseline = 2131296466;
   public static final int beginning = 2131296468;
   public static final int bestChoice = 2131296469;
   public static final int blocking = 2131296474;
   public static final int bottom = 2131296475;
   public static final int bottom_cl = 2131296477;
   public static final int bottom_dialog_list_item = 2131296479;
   public static final int bottom_dialog_list_item_type = 2131296480;
   public static final int bottom_dialog_list_item_value = 2131296481;
   public static final int bottom_flow = 2131296483;
   public static final int bottom_layout = 2131296484;
   public static final int bottom_line = 2131296485;
   public static final int bottom_nar_bar = 2131296486;
   public static final int bottom_to_top = 2131296488;
   public static final int bounce = 2131296489;
   public static final int brand_close_img = 2131296496;
   public static final int brand_img = 2131296497;
   public static final int brand_select_img = 2131296500;
   public static final int bright_text = 2131296501;
   /**
    * bt_cancel (2131296505), btnCancel (2131296527), btn_cancel (2131296536), cancel_tv
    * (2131296572) and tv_cancel (2131298671) are five distinct numbers. Since all are plain ints,
    * choosing the wrong one still compiles and simply matches a different value.
    */
   public static final int bt_cancel = 2131296505;
   public static final int bt_confirm = 2131296506;
   public static final int bt_level_0 = 2131296510;
   public static final int bt_retry = 2131296517;
   public static final int bt_single_confirm = 2131296521;
   public static final int bt_to_ask = 2131296522;
   public static final int btnCancel = 2131296527;
   public static final int btnCheck = 2131296528;
   public static final int btnOk = 2131296529;
   public static final int btnSubmit = 2131296530;
   public static final int btn_cancel = 2131296536;
   public static final int btn_commit = 2131296541;
   public static final int buttonPanel = 2131296564;
   public static final int callMeasure = 2131296568;
   public static final int cancel_action = 2131296570;
   public static final int cancel_button = 2131296571;
   public static final int cancel_tv = 2131296572;
   public static final int carryVelocity = 2131296575;
   public static final int cb_nomore_remind = 2131296582;
   public static final int cb_original = 2131296583;
   public static final int cb_select = 2131296586;
   public static final int center = 2131296589;
   /**
    * chain is 2131296592 and chain2 is 2131296593. A name that is a prefix of another sorts first,
    * so the shorter one gets the lower value.
    */
   public static final int chain = 2131296592;
   public static final int chain2 = 2131296593;
   public static final int changed_cover_img = 2131296596;
   public static final int check_list_view = 2131296609;
   public static final int check_list_view_layout = 2131296610;
   public static final int checkbox = 2131296611;
   public static final int checked = 2131296612;
   public static final int chip = 2131296613;
   /**
    * chip1 through chip3 take 2131296614 to 2131296616. chip_group follows at 2131296617 because
    * '_' (95) sorts above the digit '3' (51).
    */
   public static final int chip1 = 2131296614;
   public static final int chip2 = 2131296615;
   public static final int chip3 = 2131296616;
   public static final int chip_group = 2131296617;
   public static final int chronometer = 2131296619;
   public static final int circle = 2131296620;
   public static final int circle_center = 2131296621;
   /**
    * The cl_ names spread from 2131296640 to 2131296768 with wide gaps. For example,
    * cl_bottom_sheet to cl_complain skips 18 values, so code can't step between these by a fixed
    * offset.
    */
   public static final int cl_bottom_sheet = 2131296640;
   public static final int cl_complain = 2131296659;
   public static final int cl_content = 2131296662;
   public static final int cl_copy = 2131296664;
   public static final int cl_del = 2131296669;
   public static final int cl_edit = 2131296671;
   public static final int cl_interaction = 2131296688;
   public static final int cl_permission_cover = 2131296720;
   public static final int cl_permission_denied = 2131296721;
   public static final int cl_reply = 2131296738;
   public static final int cl_report = 2131296739;
   public static final int cl_root = 2131296740;
   public static final int cl_video_info = 2131296768;
   public static final int clear_text = 2131296770;
   public static final int clockwise = 2131296773;
   public static final int closest = 2131296776;
   public static final int code = 2131296778;
   public static final int collapseActionView = 2131296780;
   public static final int collect_flow = 2131296781;
   public static final int collect_img = 2131296782;
   public static final int collect_tv = 2131296783;
   public static final int column = 2131296784;
   public static final int column_reverse = 2131296785;
   public static final int comm_details_follow_tv = 2131296786;
   public static final int comm_details_head_img = 2131296787;
   public static final int comm_details_name_tv = 2131296788;
   public static final int comm_details_pack_img = 2131296789;
   public static final int comm_details_top_cl = 2131296790;
   public static final int comm_et = 2131296791;
   public static final int comm_send_tv = 2131296792;
   public static final int comm_title_tv = 2131296793;
   public static final int comm_top_cl = 2131296794;
   public static final int comm_top_fl = 2131296795;
   public static final int complain_img = 2131296798;
   public static final int complain_tv = 2131296799;
   public static final int compress = 2131296800;
   public static final int confirm_button = 2131296802;
   public static final int constraint = 2131296805;
   public static final int consult_fl = 2131296806;
   public static final int consult_img = 2131296807;
   public static final int consult_layout = 2131296808;
   public static final int consult_title_tv = 2131296809;
   public static final int consult_tv = 2131296810;
   public static final int container = 2131296811;
   public static final int content = 2131296812;
   public static final int contentPanel = 2131296813;
   public static final int content_container = 2131296815;
   public static final int content_edit = 2131296816;
   public static final int content_num_tv = 2131296820;
   public static final int content_tv = 2131296822;
   public static final int contiguous = 2131296823;
   public static final int continue_play = 2131296824;
   public static final int continuousVelocity = 2131296825;
   public static final int controlbar = 2131296827;
   public static final int coordinator = 2131296837;
   public static final int cos = 2131296838;
   public static final int counterclockwise = 2131296840;
   public static final int cover_del_img = 2131296841;
   public static final int cover_url_img = 2131296845;
   public static final int ct_layout = 2131296846;
   public static final int currentState = 2131296847;
   public static final int custom = 2131296848;
   public static final int customPanel = 2131296849;
   public static final int custom_id_min = 2131296850;
   public static final int cut = 2131296851;
   /**
    * dataBinding (2131296856) precedes date_picker_actions (2131296857) because 'B' (66) sorts
    * before 'e' (101) at the fifth character.
    */
   public static final int dataBinding = 2131296856;
   public static final int date_picker_actions = 2131296857;
   public static final int day = 2131296858;
   public static final int decelerate = 2131296861;
   public static final int decelerateAndComplete = 2131296862;
   public static final int decor_content_parent = 2131296863;
   public static final int default_activity_button = 2131296865;
   public static final int del_img = 2131296866;
   public static final int del_tv = 2131296867;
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
   public static final int dot_view_msg_root = 2131296899;
   public static final int dot_view_root = 2131296900;
   public static final int download = 2131296901;
   /**
    * The eight drag names run in text order, Anticlockwise through Up. They take the consecutive
    * values 2131296906 to 2131296913, so their numeric order matches that text order and not any
    * direction or angle.
    */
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
   public static final int ed_comment = 2131296919;
   public static final int edit_cover_cl = 2131296922;
   public static final int edit_img = 2131296923;
   public static final int edit_query = 2131296924;
   public static final int edit_search = 2131296925;
   public static final int edit_tv = 2131296929;
   public static final int elastic = 2131296930;
   public static final int empty_bt = 2131296937;
   public static final int empty_cl = 2131296938;
   public static final int empty_img = 2131296939;
   public static final int empty_msg = 2131296940;
   public static final int empty_view_detail = 2131296944;
   public static final int empty_view_img = 2131296945;
   public static final int empty_view_title = 2131296946;
   public static final int end = 2131296948;
   public static final int endToStart = 2131296949;
   public static final int error_bt = 2131296952;
   public static final int error_cl = 2131296953;
   public static final int error_img = 2131296954;
   public static final int error_msg = 2131296955;
   public static final int expand_activities_button = 2131296969;
   public static final int expanded_menu = 2131296970;
   public static final int fade = 2131296978;
   public static final int fill = 2131296988;
   public static final int fill_parent = 2131296992;
   public static final int filled = 2131296994;
   public static final int first_image = 2131296995;
   public static final int fixed = 2131296999;
   /**
    * fl is 2131297000 and fl_content is 2131297012. Every fl_ name is larger than fl because the
    * shorter prefix sorts first.
    */
   public static final int fl = 2131297000;
   public static final int fl_content = 2131297012;
   public static final int fl_location = 2131297021;
   public static final int fl_play_state = 2131297027;
   public static final int fl_search = 2131297034;
   public static final int fl_search_result = 2131297035;
   public static final int fl_video = 2131297043;
   public static final int flex_end = 2131297049;
   public static final int flex_start = 2131297050;
   public static final int flip = 2131297051;
   public static final int floating = 2131297053;
   public static final int flow_brand = 2131297067;
   public static final int flow_empty = 2131297078;
   public static final int flow_fail_end = 2131297081;
   public static final int flow_fail_start = 2131297082;
   /**
    * flow_success_end (2131297111) and flow_success_start (2131297112) differ by one, as do the
    * flow_fail_ pair (2131297081 and 2131297082). Each pair's end sorts before start only by
    * spelling.
    */
   public static final int flow_success_end = 2131297111;
   public static final int flow_success_start = 2131297112;
   public static final int flow_top = 2131297119;
   public static final int folder_list = 2131297124;
   public static final int follow_tv = 2131297125;
   public static final int forever = 2131297126;
   public static final int fragment_container = 2131297140;
   public static final int fragment_container_view_tag = 2131297141;
   public static final int frame_load_loadmore = 2131297143;
   public static final int frame_load_loadmore_reply = 2131297144;
   public static final int frost = 2131297145;
   public static final int gesture_image = 2131297148;
   public static final int gesture_text = 2131297149;
   public static final int ghost_view = 2131297150;
   public static final int ghost_view_holder = 2131297151;
   public static final int give_like_flow = 2131297152;
   public static final int give_like_img = 2131297153;
   public static final int give_like_tv = 2131297154;
   public static final int glide_custom_view_target_tag = 2131297155;
   public static final int gone = 2131297156;
   public static final int group_divider = 2131297161;
   public static final int group_fail = 2131297162;
   public static final int group_success = 2131297165;
   public static final int guideline = 2131297169;
   public static final int head_img = 2131297170;
   public static final int header_title = 2131297172;
   public static final int home = 2131297174;
   public static final int homeAsUp = 2131297175;
   public static final int honorRequest = 2131297176;
   public static final int horizontal = 2131297177;
   public static final int horizontal_only = 2131297178;
   public static final int hour = 2131297179;
   public static final int icon = 2131297181;
   public static final int icon_group = 2131297182;
   public static final int ifRoom = 2131297184;
   public static final int ignore = 2131297185;
   public static final int ignoreRequest = 2131297186;
   public static final int image = 2131297187;
   public static final int image_del_cl = 2131297190;
   public static final int image_view = 2131297196;
   public static final int img_close = 2131297199;
   public static final int img_copy = 2131297201;
   public static final int img_cover = 2131297202;
   public static final int img_del = 2131297203;
   public static final int img_location = 2131297209;
   public static final int img_location_fail = 2131297210;
   public static final int img_reply = 2131297214;
   public static final int img_report = 2131297215;
   public static final int img_search_close = 2131297216;
   public static final int img_update = 2131297224;
   public static final int immediateStop = 2131297227;
   public static final int included = 2131297230;
   public static final int info = 2131297234;
   public static final int invisible = 2131297237;
   public static final int inward = 2131297238;
   public static final int italic = 2131297240;
   /**
    * item1 to item4 are consecutive, 2131297241 to 2131297244. The next name,
    * item_touch_helper_previous_elevation, skips to 2131297247.
    */
   public static final int item1 = 2131297241;
   public static final int item2 = 2131297242;
   public static final int item3 = 2131297243;
   public static final int item4 = 2131297244;
   public static final int item_touch_helper_previous_elevation = 2131297247;
   /**
    * ivEditor, ivImage, ivPicture and ivPlay sort before iv_adv because uppercase letters fall
    * below '_'. The same holds for tvCamera, tvCheck and tvTitle further down.
    */
   public static final int ivEditor = 2131297248;
   public static final int ivImage = 2131297250;
   public static final int ivPicture = 2131297251;
   public static final int ivPlay = 2131297252;
   public static final int iv_adv = 2131297261;
   public static final int iv_arrow = 2131297266;
   public static final int iv_back = 2131297278;
   public static final int iv_background = 2131297280;
   public static final int iv_close = 2131297306;
   public static final int iv_dialog_icon = 2131297337;
   public static final int iv_download_dialog_close = 2131297340;
   public static final int iv_error = 2131297348;
   public static final int iv_image = 2131297369;
   public static final int iv_input_danmaku = 2131297373;
   public static final int iv_no_data = 2131297409;
   public static final int iv_permission = 2131297418;
   public static final int iv_play = 2131297423;
   public static final int iv_play_back = 2131297424;
   public static final int iv_play_fast = 2131297426;
   public static final int iv_play_video = 2131297428;
   public static final int iv_right = 2131297455;
   public static final int iv_search = 2131297461;
   public static final int iv_thumbnail = 2131297492;
   public static final int iv_toast = 2131297498;
   public static final int iv_video_cover = 2131297513;
   public static final int iv_video_state = 2131297514;
   public static final int iv_wb = 2131297524;
   public static final int iv_wx = 2131297528;
   public static final int jumpToEnd = 2131297534;
   public static final int jumpToStart = 2131297535;
   public static final int label_tv = 2131297540;
   public static final int labeled = 2131297541;
   public static final int labels_view = 2131297542;
   public static final int layout = 2131297544;
   public static final int layout_load_failed = 2131297552;
   public static final int layout_loading = 2131297553;
   public static final int layout_no_net = 2131297557;
   public static final int layout_page_state = 2131297564;
   public static final int layout_top = 2131297573;
   /**
    * left (2131297576), leftToRight (2131297577) and left_to_right (2131297581) are three
    * different numbers, as are right, rightToLeft and right_to_left. Code comparing against one of
    * the spellings never matches the others.
    */
   public static final int left = 2131297576;
   public static final int leftToRight = 2131297577;
   public static final int left_to_right = 2131297581;
   public static final int like_flow = 2131297584;
   public static final int like_img = 2131297585;
   public static final int like_num_tv = 2131297586;
   public static final int line = 2131297587;
   /**
    * line1 (2131297588) and line3 (2131297589) are adjacent values even though no line2 appears.
    * The digit in a name does not predict its value.
    */
   public static final int line1 = 2131297588;
   public static final int line3 = 2131297589;
   public static final int line_view = 2131297590;
   public static final int linear = 2131297592;
   public static final int listMode = 2131297594;
   public static final int list_item = 2131297597;
   public static final int ll_child = 2131297623;
   public static final int ll_dialog_parent = 2131297639;
   public static final int ll_dlna_item = 2131297641;
   public static final int ll_download_info = 2131297643;
   public static final int ll_download_item_root_view = 2131297644;
   public static final int ll_play_menu = 2131297682;
   public static final int ll_section_root_view = 2131297703;
   public static final int ll_track = 2131297718;
   public static final int ll_trailer_play_again = 2131297719;
   public static final int ll_trailer_play_tips_root = 2131297720;
   public static final int ll_trailer_tips_root = 2131297721;
   /**
    * Each load_more_ name and its _reply twin differ by exactly one, from 2131297726/2131297727 up
    * to 2131297732/2131297733. The same holds for tv_load_more_complete and its _reply. This
    * follows only from the names sorting next to each other, so the pairing can't be computed for
    * names that don't.
    */
   public static final int load_more_load_complete_view = 2131297726;
   public static final int load_more_load_complete_view_reply = 2131297727;
   public static final int load_more_load_end_view = 2131297728;
   public static final int load_more_load_end_view_reply = 2131297729;
   public static final int load_more_load_fail_view = 2131297730;
   public static final int load_more_load_fail_view_reply = 2131297731;
   public static final int load_more_loading_view = 2131297732;
   public static final int load_more_loading_view_reply = 2131297733;
   public static final int loading = 2131297734;
   public static final int loading_layout = 2131297735;
   public static final int loading_pbar = 2131297736;
   public static final int loading_progress = 2131297737;
   public static final int loading_text = 2131297739;
   public static final int location_arrow_img = 2131297741;
   public static final int location_cl = 2131297743;
   public static final int location_clear_img = 2131297744;
   public static final int location_img = 2131297745;
   public static final int location_tv = 2131297746;
   public static final int magical = 2131297752;
   public static final int marquee_root = 2131297754;
   public static final int mask_view = 2131297755;
   public static final int masked = 2131297756;
   public static final int match_constraint = 2131297757;
   public static final int match_parent = 2131297758;
   /**
    * The material_ block fills 2131297759 through 2131297777 with no gap, 19 names in all.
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
   public static final int media_recycle_view = 2131297788;
   public static final int message = 2131297797;
   public static final int middle = 2131297830;
   public static final int min = 2131297833;
   public static final int mini = 2131297834;
   public static final int month = 2131297839;
   public static final int month_grid = 2131297840;
   public static final int month_navigation_bar = 2131297841;
   public static final int month_navigation_fragment_toggle = 2131297842;
   public static final int month_navigation_next = 2131297843;
   public static final int month_navigation_previous = 2131297844;
   public static final int month_title = 2131297846;
   public static final int motion_base = 2131297849;
   public static final int msg = 2131297850;
   /**
    * The mtrl_ block runs without a gap from 2131297865 to 2131297887, 23 names and 23 values.
    * multiply follows at 2131297888.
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
   public static final int name_tv = 2131297894;
   /**
    * The six navigation_bar_item_ names hold 2131297895 to 2131297900 in text order, so
    * active_indicator_view is lowest and small_label_view highest.
    */
   public static final int navigation_bar_item_active_indicator_view = 2131297895;
   public static final int navigation_bar_item_icon_container = 2131297896;
   public static final int navigation_bar_item_icon_view = 2131297897;
   public static final int navigation_bar_item_labels_group = 2131297898;
   public static final int navigation_bar_item_large_label_view = 2131297899;
   public static final int navigation_bar_item_small_label_view = 2131297900;
   public static final int navigation_header_container = 2131297901;
   public static final int nested_scroll_view = 2131297904;
   public static final int net_speed = 2131297905;
   public static final int never = 2131297906;
   public static final int neverCompleteToEnd = 2131297907;
   public static final int neverCompleteToStart = 2131297908;
   /**
    * no (2131297914), noState (2131297916) and none (2131297917) differ by one or two. An
    * off-by-one slip in hand-written numbers would silently land on a neighbour.
    */
   public static final int no = 2131297914;
   public static final int noState = 2131297916;
   public static final int none = 2131297917;
   public static final int normal = 2131297918;
   public static final int north = 2131297919;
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
   /**
    * options1 to options3 take 2131297948 to 2131297950. optionspicker lands at 2131297951 because
    * 'p' (112) sorts above '3' (51).
    */
   public static final int options1 = 2131297948;
   public static final int options2 = 2131297949;
   public static final int options3 = 2131297950;
   public static final int optionspicker = 2131297951;
   public static final int outline = 2131297953;
   public static final int outmost_container = 2131297954;
   public static final int outward = 2131297955;
   public static final int oval = 2131297956;
   public static final int overshoot = 2131297957;
   public static final int pack_img = 2131297958;
   public static final int packed = 2131297959;
   public static final int parallax = 2131297973;
   public static final int parent = 2131297974;
   public static final int parentPanel = 2131297975;
   public static final int parentRelative = 2131297976;
   public static final int parent_matrix = 2131297977;
   public static final int password_toggle = 2131297978;
   public static final int path = 2131297979;
   public static final int pathRelative = 2131297980;
   public static final int percent = 2131297986;
   public static final int pin = 2131298019;
   public static final int play_img = 2131298026;
   public static final int position = 2131298044;
   public static final int postLayout = 2131298047;
   public static final int preview_image = 2131298049;
   public static final int progress = 2131298055;
   public static final int progressBar1 = 2131298056;
   public static final int progress_bar = 2131298057;
   public static final int progress_circular = 2131298058;
   public static final int progress_download_video = 2131298059;
   public static final int progress_horizontal = 2131298060;
   public static final int progress_text = 2131298062;
   /**
    * The ps_ block holds 2131298065 to 2131298080 without a gap, 16 names.
    */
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
   public static final int publish_tv = 2131298082;
   public static final int quality_view = 2131298093;
   public static final int radial = 2131298097;
   public static final int radio = 2131298098;
   public static final int radio_group_track_info = 2131298099;
   /**
    * The rb_ names run from 2131298107 to 2131298115 without a gap. rb_speed_onehalf precedes
    * rb_speed_onequartern because 'h' sorts before 'q'.
    */
   public static final int rb_loop_close = 2131298107;
   public static final int rb_loop_open = 2131298108;
   public static final int rb_scale_aspect_fill = 2131298109;
   public static final int rb_scale_aspect_fit = 2131298110;
   public static final int rb_scale_to_fill = 2131298111;
   public static final int rb_speed_normal = 2131298112;
   public static final int rb_speed_onehalf = 2131298113;
   public static final int rb_speed_onequartern = 2131298114;
   public static final int rb_speed_twice = 2131298115;
   public static final int recover_tv = 2131298128;
   public static final int rectangle = 2131298129;
   public static final int rectangles = 2131298130;
   public static final int recycle_view = 2131298131;
   public static final int recycler = 2131298132;
   public static final int relevance_arrow_img = 2131298145;
   public static final int relevance_img = 2131298146;
   public static final int relevance_layout = 2131298147;
   public static final int relevance_recycle_view = 2131298148;
   public static final int replay = 2131298154;
   public static final int reply_ry = 2131298159;
   public static final int reply_status_fl = 2131298160;
   public static final int reply_view = 2131298162;
   public static final int restart = 2131298164;
   public static final int retry = 2131298171;
   public static final int retry_btn = 2131298172;
   public static final int reverse = 2131298173;
   public static final int reverseSawtooth = 2131298174;
   public static final int review_flow = 2131298175;
   public static final int review_img = 2131298176;
   public static final int review_tv = 2131298177;
   public static final int rg_quality_list = 2131298178;
   public static final int right = 2131298179;
   public static final int rightToLeft = 2131298181;
   public static final int right_icon = 2131298186;
   public static final int right_side = 2131298187;
   public static final int right_to_left = 2131298188;
   public static final int ring = 2131298191;
   public static final int rl_adv_picture_root = 2131298193;
   public static final int rl_download_video_cover_stats = 2131298195;
   public static final int rl_title_bar = 2131298198;
   public static final int rl_video_download_info_stats = 2131298199;
   public static final int rootView = 2131298201;
   public static final int rootViewBg = 2131298202;
   public static final int round = 2131298203;
   public static final int round_group = 2131298204;
   public static final int rounded = 2131298205;
   public static final int row = 2131298206;
   /**
    * row (2131298206), row_index_key (2131298207) and row_reverse (2131298208) are consecutive.
    * Their order comes from 'i' sorting before 'r' after the shared "row_".
    */
   public static final int row_index_key = 2131298207;
   public static final int row_reverse = 2131298208;
   public static final int rv_child = 2131298220;
   public static final int rv_list = 2131298247;
   public static final int rv_review = 2131298269;
   public static final int rv_topbar = 2131298284;
   public static final int rv_view = 2131298287;
   public static final int ry_left = 2131298291;
   public static final int ry_right = 2131298292;
   public static final int save_non_transition_alpha = 2131298295;
   public static final int save_overlay_view = 2131298296;
   public static final int sawtooth = 2131298298;
   public static final int scale = 2131298304;
   public static final int screen = 2131298323;
   public static final int screen_cost_ll = 2131298324;
   public static final int scrollIndicatorDown = 2131298327;
   public static final int scrollIndicatorUp = 2131298328;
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
   /**
    * seek_alpha is 2131298346 and seek_light is 2131298348. The gap at 2131298347 has no name, so
    * iterating seek_ values by +1 would hit a number with no constant.
    */
   public static final int seek_alpha = 2131298346;
   public static final int seek_light = 2131298348;
   public static final int seek_region = 2131298349;
   public static final int seek_speed = 2131298350;
   public static final int seek_voice = 2131298351;
   public static final int select_click_area = 2131298353;
   public static final int select_dialog_listview = 2131298354;
   public static final int selected = 2131298357;
   public static final int selection_type = 2131298360;
   public static final int send_tv = 2131298363;
   public static final int sfl_root = 2131298366;
   public static final int sharedValueSet = 2131298367;
   public static final int sharedValueUnset = 2131298368;
   public static final int shop_name_tv = 2131298379;
   public static final int shortcut = 2131298381;
   public static final int showCustom = 2131298382;
   public static final int showHome = 2131298383;
   public static final int showTitle = 2131298384;
   public static final int sin = 2131298386;
   public static final int skipped = 2131298388;
   public static final int slide = 2131298390;
   public static final int snackbar_action = 2131298392;
   public static final int snackbar_text = 2131298393;
   public static final int south = 2131298399;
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
   public static final int srl_tag = 2131298433;
   public static final int standard = 2131298434;
   public static final int start = 2131298435;
   public static final int startHorizontal = 2131298436;
   public static final int startToEnd = 2131298437;
   public static final int startVertical = 2131298438;
   public static final int staticLayout = 2131298442;
   public static final int staticPostLayout = 2131298443;
   public static final int status_bar = 2131298444;
   public static final int stop = 2131298450;
   public static final int stop_play = 2131298451;
   public static final int stretch = 2131298452;
   public static final int sts_view = 2131298454;
   public static final int submenuarrow = 2131298456;
   public static final int submit_area = 2131298457;
   public static final int support_container = 2131298459;
   public static final int sure_tv = 2131298460;
   public static final int sweep = 2131298464;
   public static final int tabMode = 2131298469;
   /**
    * The tag_ names have scattered gaps: 2131298479, 2131298485, 2131298487 and 2131298490 have no
    * name between their neighbours. Tag keys here can't be enumerated by counting.
    */
   public static final int tag_accessibility_actions = 2131298475;
   public static final int tag_accessibility_clickable_spans = 2131298476;
   public static final int tag_accessibility_heading = 2131298477;
   public static final int tag_accessibility_pane_title = 2131298478;
   public static final int tag_key_data = 2131298480;
   public static final int tag_key_position = 2131298481;
   public static final int tag_on_apply_window_listener = 2131298482;
   public static final int tag_on_receive_content_listener = 2131298483;
   public static final int tag_on_receive_content_mime_types = 2131298484;
   public static final int tag_screen_reader_focusable = 2131298486;
   public static final int tag_state_description = 2131298488;
   public static final int tag_transition_group = 2131298489;
   public static final int tag_unhandled_key_event_manager = 2131298491;
   public static final int tag_unhandled_key_listeners = 2131298492;
   public static final int tag_window_insets_animation_callback = 2131298493;
   public static final int tags_cl = 2131298494;
   public static final int tags_img = 2131298495;
   public static final int tags_recycle_view = 2131298496;
   public static final int tags_tv = 2131298497;
   public static final int test_checkbox_android_button_tint = 2131298498;
   public static final int test_checkbox_app_button_tint = 2131298499;
   public static final int test_radiobutton_android_button_tint = 2131298500;
   public static final int test_radiobutton_app_button_tint = 2131298501;
   /**
    * text is 2131298504 and text2 is 2131298505. textSpacerNoButtons jumps to 2131298508, and
    * text_input_end_icon comes after textWatcher because 'W' (87) sorts below '_'.
    */
   public static final int text = 2131298504;
   public static final int text2 = 2131298505;
   public static final int textSpacerNoButtons = 2131298508;
   public static final int textSpacerNoTitle = 2131298509;
   public static final int textWatcher = 2131298513;
   public static final int text_input_end_icon = 2131298514;
   public static final int text_input_error_icon = 2131298515;
   public static final int text_input_start_icon = 2131298516;
   public static final int textinput_counter = 2131298519;
   public static final int textinput_error = 2131298520;
   public static final int textinput_helper_text = 2131298521;
   public static final int textinput_placeholder = 2131298522;
   public static final int textinput_prefix_text = 2131298523;
   public static final int textinput_suffix_text = 2131298524;
   public static final int texture_view = 2131298525;
   public static final int time = 2131298526;
   public static final int time_tv = 2131298529;
   public static final int timepicker = 2131298530;
   public static final int tipTextView = 2131298531;
   public static final int title = 2131298536;
   public static final int titleDividerNoCustom = 2131298537;
   public static final int title_bar = 2131298538;
   public static final int title_bar_line = 2131298539;
   public static final int title_edit = 2131298541;
   public static final int title_num_tv = 2131298543;
   public static final int title_template = 2131298546;
   public static final int title_tv = 2131298547;
   public static final int title_view = 2131298548;
   public static final int titlebar = 2131298549;
   public static final int tl_title = 2131298551;
   public static final int top = 2131298555;
   public static final int topPanel = 2131298556;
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
    * tvCamera (2131298600) sits 28 above triangle (2131298572). The gap lies between the last
    * non-tv name and the first tv name.
    */
   public static final int tvCamera = 2131298600;
   public static final int tvCheck = 2131298601;
   public static final int tvTitle = 2131298602;
   public static final int tv_action_title = 2131298607;
   public static final int tv_add_download_view_size = 2131298610;
   public static final int tv_add_download_view_title = 2131298611;
   public static final int tv_alivc_commit_id = 2131298624;
   public static final int tv_alpha = 2131298626;
   public static final int tv_alpha_value = 2131298627;
   public static final int tv_android_commit_id = 2131298628;
   public static final int tv_audio = 2131298642;
   public static final int tv_audio_name = 2131298643;
   public static final int tv_barrage = 2131298647;
   public static final int tv_bitrate = 2131298648;
   public static final int tv_build_id = 2131298662;
   /**
    * tv_cancel is 2131298671 and tv_confirm is 2131298697. The tv_ names span 2131298607 to
    * 2131299203 with irregular gaps, so position in the list is the only guide to relative size.
    */
   public static final int tv_cancel = 2131298671;
   public static final int tv_cast_screen = 2131298673;
   public static final int tv_city_name = 2131298681;
   public static final int tv_close_bottom_check = 2131298687;
   public static final int tv_confirm = 2131298697;
   public static final int tv_content = 2131298699;
   public static final int tv_count_down = 2131298705;
   public static final int tv_current_data_time = 2131298723;
   public static final int tv_current_time = 2131298725;
   public static final int tv_data_empty = 2131298728;
   public static final int tv_default = 2131298731;
   public static final int tv_definition = 2131298732;
   public static final int tv_desc = 2131298740;
   public static final int tv_device_name = 2131298748;
   public static final int tv_dot_msg = 2131298755;
   public static final int tv_download = 2131298756;
   public static final int tv_download_video_current_speed = 2131298757;
   public static final int tv_download_video_stats = 2131298758;
   public static final int tv_duration = 2131298759;
   public static final int tv_exit = 2131298776;
   public static final int tv_expand_collapse = 2131298777;
   public static final int tv_folder_name = 2131298790;
   public static final int tv_hint_1 = 2131298806;
   public static final int tv_hint_2 = 2131298807;
   public static final int tv_intro = 2131298832;
   public static final int tv_item_child = 2131298841;
   public static final int tv_label_1 = 2131298845;
   public static final int tv_label_2 = 2131298846;
   public static final int tv_load_more_complete = 2131298871;
   public static final int tv_load_more_complete_reply = 2131298872;
   public static final int tv_load_more_empty = 2131298873;
   public static final int tv_load_more_failed = 2131298874;
   public static final int tv_load_more_loading = 2131298875;
   public static final int tv_loading = 2131298876;
   public static final int tv_location_open = 2131298880;
   public static final int tv_location_type = 2131298881;
   public static final int tv_media_tag = 2131298893;
   public static final int tv_message = 2131298896;
   public static final int tv_module = 2131298903;
   public static final int tv_name = 2131298911;
   public static final int tv_no_data = 2131298922;
   public static final int tv_nomore_remind = 2131298925;
   public static final int tv_permission_desc = 2131298963;
   public static final int tv_permission_title = 2131298971;
   public static final int tv_position = 2131298983;
   public static final int tv_prompt = 2131299006;
   public static final int tv_region = 2131299042;
   public static final int tv_region_value = 2131299043;
   public static final int tv_right = 2131299059;
   public static final int tv_save = 2131299069;
   public static final int tv_scale_model_title = 2131299070;
   public static final int tv_screen_cost_state = 2131299074;
   public static final int tv_section_item_title = 2131299081;
   public static final int tv_select_tag = 2131299086;
   public static final int tv_send = 2131299088;
   public static final int tv_speed = 2131299113;
   public static final int tv_speed_value = 2131299114;
   public static final int tv_src_commit_id = 2131299115;
   public static final int tv_subtitle = 2131299131;
   public static final int tv_tips = 2131299153;
   public static final int tv_title = 2131299154;
   public static final int tv_total_duration = 2131299173;
   public static final int tv_trailer_open = 2131299174;
   public static final int tv_trailer_tip = 2131299175;
   public static final int tv_update = 2131299184;
   public static final int tv_version = 2131299197;
   public static final int tv_video_duration = 2131299201;
   public static final int tv_video_title = 2131299202;
   public static final int tv_video_total_size = 2131299203;
   /**
    * two (2131299219) is followed by unchecked at 2131299228, a gap of nine.
    */
   public static final int two = 2131299219;
   public static final int unchecked = 2131299228;
   public static final int uniform = 2131299229;
   public static final int unlabeled = 2131299232;
   public static final int up = 2131299237;
   public static final int useLogo = 2131299243;
   public static final int utvBottomIconView = 2131299245;
   public static final int utvLeftIconView = 2131299246;
   public static final int utvRightIconView = 2131299247;
   public static final int utvTopIconView = 2131299248;
   /**
    * vertical is 2131299318, 70 above utvTopIconView (2131299248). This is one of the widest gaps
    * in the list.
    */
   public static final int vertical = 2131299318;
   public static final int vertical_only = 2131299319;
   public static final int vid = 2131299323;
   public static final int video_cover_img = 2131299326;
   public static final int video_del_cl = 2131299327;
   public static final int video_item_view = 2131299329;
   public static final int video_line = 2131299331;
   public static final int video_time_tv = 2131299340;
   public static final int video_view = 2131299341;
   public static final int viewBorder = 2131299343;
   public static final int view_dot = 2131299351;
   public static final int view_line = 2131299357;
   public static final int view_offset_helper = 2131299368;
   public static final int view_pager = 2131299370;
   public static final int view_tag_skip_status_handle = 2131299375;
   public static final int view_transition = 2131299377;
   public static final int view_tree_lifecycle_owner = 2131299378;
   public static final int view_tree_saved_state_registry_owner = 2131299379;
   public static final int view_tree_view_model_store_owner = 2131299380;
   /**
    * visible (2131299388) and visible_removing_fragment_view_tag (2131299389) are adjacent. The
    * longer name sorts after its prefix.
    */
   public static final int visible = 2131299388;
   public static final int visible_removing_fragment_view_tag = 2131299389;
   public static final int volume_text = 2131299392;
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
   public static final int yes = 2131299412;
   /**
    * zero_corner_chip is the largest value, 2131299962, which is 550 above yes (2131299412). The
    * span from BOTTOM_END (2131296257) is 3705. Integer.MAX_VALUE minus 2131299962 is 16183685, so
    * adding more than that to this value overflows int and wraps to a negative number.
    */
   public static final int zero_corner_chip = 2131299962;
}
