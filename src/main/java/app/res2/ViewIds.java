/*
 * Holds a flat table of named int constants that other code refers to by name, such as
 * ViewIds.tv_title, instead of writing the raw numbers. Every field is public, static, final and
 * set from an int literal, so each is a compile-time constant that javac copies into the classes
 * that read it. A changed value reaches those classes only when they are recompiled as well. The
 * class has no methods, no mutable state and no required call order. Values run from 2131296257
 * for BOTTOM_END up to 2131299962 for zero_corner_chip, are positive throughout, and mostly rise
 * in declaration order but with gaps, so code should look constants up by name rather than compute
 * them from one another.
 */
package app.res2;

/**
 * Abstract so that it cannot be instantiated with new. It declares no constructor, so the implicit
 * one would still allow a subclass, and that subclass would share these static fields rather than
 * get copies. Members are reached through the class name. Because they are constant variables they
 * are legal as case labels in a switch, where two labels with equal values would fail to compile.
 */
public abstract class ViewIds {
   /**
    * The four upper-case corner names take distinct values (BOTTOM_END 2131296257, BOTTOM_START
    * 2131296258, TOP_END 2131296282, TOP_START 2131296283), so all four can sit in one switch.
    * They are separate from lower-case bottom, top and start further down, which hold other
    * numbers.
    */
   public static final int BOTTOM_END = 2131296257;
   public static final int BOTTOM_START = 2131296258;
   /**
    * These four BaseQuickAdapter_* names hold the consecutive values 2131296259 through
    * 2131296262. The next field jumps to 2131296265, so no constant here holds 2131296263 or
    * 2131296264, and adding an offset to a known value can land on a number no field declares.
    */
   public static final int BaseQuickAdapter_databinding_support = 2131296259;
   public static final int BaseQuickAdapter_dragging_support = 2131296260;
   public static final int BaseQuickAdapter_swiping_support = 2131296261;
   public static final int BaseQuickAdapter_viewholder_support = 2131296262;
   /**
    * FixedBehind (2131296265) and FixedFront (2131296266) are adjacent values, but the next field,
    * MatchLayout, jumps by 5. Nothing in this class ties neighbouring names to neighbouring
    * numbers, so treat each value as an opaque key.
    */
   public static final int FixedBehind = 2131296265;
   public static final int FixedFront = 2131296266;
   public static final int MatchLayout = 2131296271;
   /**
    * NO_DEBUG is 2131296273 and the three SHOW_* names that follow are 2131296275, 2131296276 and
    * 2131296277. A caller that stores one of these and later compares it must compare against the
    * named constant, since the set of values is not a dense range starting at NO_DEBUG.
    */
   public static final int NO_DEBUG = 2131296273;
   public static final int SHOW_ALL = 2131296275;
   public static final int SHOW_PATH = 2131296276;
   public static final int SHOW_PROGRESS = 2131296277;
   /**
    * Scale (2131296281) and the lower-case scale further down (2131298304) are two different
    * fields with different values. Java names are case-sensitive, so mixing up the capital letter
    * compiles without error but refers to the other number.
    */
   public static final int Scale = 2131296281;
   public static final int TOP_END = 2131296282;
   public static final int TOP_START = 2131296283;
   public static final int Translate = 2131296284;
   public static final int accelerate = 2131296285;
   public static final int accessibility_action_clickable_span = 2131296286;
   /**
    * The 32 accessibility_custom_action_* values follow the string order of their suffixes, not
    * the numeric order. For example _0 is 2131296287, _1 is 2131296288 and _10 is 2131296289,
    * while _2 is 2131296299. Code that needs the constant for index n must map n through an
    * explicit table of these fields rather than compute 2131296287 + n.
    */
   public static final int accessibility_custom_action_0 = 2131296287;
   public static final int accessibility_custom_action_1 = 2131296288;
   /**
    * Worked example of the ordering above: for n = 2, the formula 2131296287 + 2 gives 2131296289,
    * which is the value of _10, not _2. Indexing arithmetic therefore silently picks the wrong
    * action for every suffix from 2 to 31.
    */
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
    * _2 is 2131296299, eleven above _1, because _10 through _19 sit between them. The same pattern
    * repeats at _3 (2131296310) and _4 (2131296313), after which _5 to _9 are consecutive up to
    * 2131296318.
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
    * distinct values. A switch over them must list all three, because actionDownUp is its own
    * number and not a combination of the other two.
    */
   public static final int actionDown = 2131296319;
   public static final int actionDownUp = 2131296320;
   public static final int actionUp = 2131296321;
   /**
    * The action_bar* names are not one unbroken run: action_bar_container is 2131296324 and
    * action_bar_root jumps to 2131296326. Any range check such as value >= action_bar && value <=
    * action_bar_title would also pass numbers that no field in this class declares.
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
   /**
    * actions (2131296343) is unrelated to the singular action_* constants above despite the shared
    * prefix. It stands alone before activity_chooser_view_content at 2131296347.
    */
   public static final int actions = 2131296343;
   public static final int activity_chooser_view_content = 2131296347;
   public static final int add = 2131296349;
   /**
    * akId and akSecret hold the plain ints 2131296361 and 2131296362. Like every other field here
    * they are only numeric keys, and the class holds no other value under these names.
    */
   public static final int akId = 2131296361;
   public static final int akSecret = 2131296362;
   public static final int alertTitle = 2131296363;
   public static final int aligned = 2131296364;
   /**
    * The alivc_* names form one unbroken run: 35 fields from alivc_back at 2131296365 to
    * alivc_video_info_item_layout at 2131296399. Inserting a new alivc_* field with a value inside
    * that span would collide with an existing one, so any addition must take a value outside it.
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
    * allStates (2131296401) and always (2131296402) are adjacent in value but unrelated in name.
    * Adjacency in this table reflects sort position only and carries no meaning a caller should
    * rely on.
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
   /**
    * auto is 2131296442, and the auto-prefixed names after it run on consecutively to auto_bitrate
    * at 2131296446. The jump from async at 2131296418 to auto is 24, one of the wider gaps in this
    * stretch.
    */
   public static final int auto = 2131296442;
   public static final int autoComplete = 2131296443;
   public static final int autoCompleteToEnd = 2131296444;
   public static final int autoCompleteToStart = 2131296445;
   public static final int auto_bitrate = 2131296446;
   public static final int banner = 2131296457;
   public static final int barrier = 2131296465;
   public static final int baseline = 2131296466;
   public static final int beginning = 2131296468;
   public static final int bestChoice = 2131296469;
   public static final int blocking = 2131296474;
   /**
    * Lower-case bottom (2131296475) is distinct from BOTTOM_END and BOTTOM_START at the top of the
    * class, and from bottom_to_top (2131296488). Choose by exact name, since each of these
    * compares unequal to the others.
    */
   public static final int bottom = 2131296475;
   public static final int bottom_detail = 2131296478;
   public static final int bottom_dialog_list_item = 2131296479;
   public static final int bottom_dialog_list_item_type = 2131296480;
   public static final int bottom_dialog_list_item_value = 2131296481;
   public static final int bottom_line = 2131296485;
   public static final int bottom_nar_bar = 2131296486;
   public static final int bottom_to_top = 2131296488;
   public static final int bounce = 2131296489;
   public static final int bright_text = 2131296501;
   /**
    * Several similarly named cancel constants hold different values: bt_cancel 2131296505,
    * btnCancel 2131296527, btn_cancel 2131296536, cancel_button 2131296571 and tv_cancel
    * 2131298671. A check against one of them will not match the others, so code that accepts any
    * of these must test each name explicitly.
    */
   public static final int bt_cancel = 2131296505;
   public static final int bt_confirm = 2131296506;
   public static final int bt_retry = 2131296517;
   public static final int bt_select_area = 2131296520;
   public static final int bt_single_confirm = 2131296521;
   public static final int bt_to_ask = 2131296522;
   public static final int bt_unlock = 2131296523;
   /**
    * btnCancel, btnCheck, btnOk and btnSubmit are consecutive, 2131296527 to 2131296530. They are
    * separate from btn_cancel and btn_submit below, which sit at 2131296536 and 2131296559.
    */
   public static final int btnCancel = 2131296527;
   public static final int btnCheck = 2131296528;
   public static final int btnOk = 2131296529;
   public static final int btnSubmit = 2131296530;
   /**
    * btn_confirm (2131296542) is likewise distinct from bt_confirm (2131296506), btnOk
    * (2131296529), iv_confirm, tv_confirm and confirm_button. Swapping one of these names for
    * another still compiles, so only the exact name keeps the intended value.
    */
   public static final int btn_cancel = 2131296536;
   public static final int btn_claim = 2131296537;
   public static final int btn_claim_area = 2131296538;
   public static final int btn_commit = 2131296541;
   public static final int btn_confirm = 2131296542;
   public static final int btn_submit = 2131296559;
   public static final int buttonPanel = 2131296564;
   /**
    * callMeasure is 2131296568. Its value has no relation to cancel_action, cancel_button and the
    * other c-names after it beyond sort position.
    */
   public static final int callMeasure = 2131296568;
   public static final int cancel_action = 2131296570;
   public static final int cancel_button = 2131296571;
   public static final int carryVelocity = 2131296575;
   public static final int cb_nomore_remind = 2131296582;
   public static final int cb_original = 2131296583;
   public static final int cb_select = 2131296586;
   public static final int cdl_root = 2131296588;
   /**
    * center (2131296589) differs from circle_center (2131296621) and space_center (2131298408). A
    * switch may list all three as separate cases.
    */
   public static final int center = 2131296589;
   public static final int chain = 2131296592;
   /**
    * chain is 2131296592 and chain2 is 2131296593. The trailing digit marks a separate field, not
    * a second copy of chain's value.
    */
   public static final int chain2 = 2131296593;
   public static final int check_list_view = 2131296609;
   public static final int check_list_view_layout = 2131296610;
   public static final int checkbox = 2131296611;
   public static final int checked = 2131296612;
   /**
    * chip, chip1, chip2 and chip3 run consecutively from 2131296613 to 2131296616, then chip_group
    * is 2131296617. These are the few places where a numeric suffix does line up with value order,
    * but zero_corner_chip at the end of the class shares the word and sits at 2131299962.
    */
   public static final int chip = 2131296613;
   public static final int chip1 = 2131296614;
   public static final int chip2 = 2131296615;
   public static final int chip3 = 2131296616;
   public static final int chip_group = 2131296617;
   public static final int chronometer = 2131296619;
   public static final int circle = 2131296620;
   public static final int circle_center = 2131296621;
   public static final int circle_image_view = 2131296622;
   /**
    * The cl_* constants are spread out with gaps, for example cl_add 2131296627, cl_bottom
    * 2131296635 and cl_root 2131296740. No formula links a cl_* name to its number.
    */
   public static final int cl_add = 2131296627;
   public static final int cl_bottom = 2131296635;
   public static final int cl_bottom_content = 2131296637;
   public static final int cl_bottom_menu = 2131296638;
   public static final int cl_button = 2131296649;
   public static final int cl_claim = 2131296653;
   public static final int cl_claim_confirm = 2131296654;
   public static final int cl_claim_text = 2131296655;
   public static final int cl_claim_text_confirm = 2131296656;
   public static final int cl_content = 2131296662;
   public static final int cl_edit = 2131296671;
   public static final int cl_legend_ext_bottom = 2131296694;
   public static final int cl_legend_extension = 2131296695;
   public static final int cl_legend_extension_root = 2131296696;
   public static final int cl_map = 2131296704;
   public static final int cl_open_shop_top = 2131296710;
   public static final int cl_permission_cover = 2131296720;
   public static final int cl_permission_denied = 2131296721;
   public static final int cl_root = 2131296740;
   public static final int cl_search = 2131296743;
   public static final int cl_single_action = 2131296752;
   public static final int cl_top = 2131296764;
   public static final int clear_text = 2131296770;
   public static final int clockwise = 2131296773;
   public static final int closest = 2131296776;
   public static final int clp_loading = 2131296777;
   /**
    * code (2131296778) and compress (2131296800) are single-word names with unrelated values. As
    * with every field here, meaning comes only from whoever compares against them.
    */
   public static final int code = 2131296778;
   public static final int collapseActionView = 2131296780;
   public static final int compress = 2131296800;
   public static final int confirm_button = 2131296802;
   public static final int constraint = 2131296805;
   /**
    * Several container-like names are separate values: container 2131296811, content 2131296812,
    * contentPanel 2131296813, content_container 2131296815, fl_container 2131297011, ll_container
    * 2131297630 and support_container 2131298459.
    */
   public static final int container = 2131296811;
   public static final int content = 2131296812;
   public static final int contentPanel = 2131296813;
   public static final int content_container = 2131296815;
   public static final int contiguous = 2131296823;
   public static final int continue_play = 2131296824;
   public static final int continuousVelocity = 2131296825;
   public static final int controlbar = 2131296827;
   public static final int coordinator = 2131296837;
   public static final int cos = 2131296838;
   public static final int counterclockwise = 2131296840;
   public static final int cover_iv = 2131296843;
   public static final int currentState = 2131296847;
   public static final int custom = 2131296848;
   public static final int customPanel = 2131296849;
   /**
    * custom_id_min is an ordinary constant at 2131296850. The class sets no bound or range from
    * it, and other fields sit both below and above it.
    */
   public static final int custom_id_min = 2131296850;
   public static final int cut = 2131296851;
   public static final int dataBinding = 2131296856;
   public static final int date_picker_actions = 2131296857;
   public static final int day = 2131296858;
   public static final int decelerate = 2131296861;
   public static final int decelerateAndComplete = 2131296862;
   public static final int decor_content_parent = 2131296863;
   public static final int default_activity_button = 2131296865;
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
    * The eight drag* names form one consecutive run from dragAnticlockwise at 2131296906 to dragUp
    * at 2131296913, in alphabetical rather than geometric order. For example, dragDown is
    * 2131296908 and dragUp is 2131296913, so opposite directions are not paired by offset.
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
   /**
    * easeIn, easeInOut and easeOut are 2131296915, 2131296916 and 2131296917. east follows at
    * 2131296918, so a range test from easeIn to easeOut+1 would also accept east.
    */
   public static final int easeIn = 2131296915;
   public static final int easeInOut = 2131296916;
   public static final int easeOut = 2131296917;
   public static final int east = 2131296918;
   public static final int edit_query = 2131296924;
   public static final int edit_text = 2131296926;
   public static final int elastic = 2131296930;
   public static final int empty_view_detail = 2131296944;
   public static final int empty_view_img = 2131296945;
   public static final int empty_view_title = 2131296946;
   /**
    * end (2131296948) and endToStart (2131296949) are distinct from BOTTOM_END, TOP_END, dragEnd
    * and jumpToEnd. Each end-named constant must be tested individually.
    */
   public static final int end = 2131296948;
   public static final int endToStart = 2131296949;
   public static final int expand_activities_button = 2131296969;
   public static final int expanded_menu = 2131296970;
   public static final int fade = 2131296978;
   public static final int fg_home = 2131296980;
   public static final int fill = 2131296988;
   public static final int filled = 2131296994;
   public static final int first_image = 2131296995;
   public static final int first_label = 2131296996;
   public static final int first_value = 2131296997;
   public static final int fixed = 2131296999;
   public static final int fl = 2131297000;
   public static final int fl_aoi_layout = 2131297001;
   public static final int fl_claim_text = 2131297008;
   public static final int fl_claim_text_confirm = 2131297009;
   public static final int fl_container = 2131297011;
   public static final int fl_content = 2131297012;
   public static final int fl_explanation = 2131297015;
   public static final int fl_play_state = 2131297027;
   public static final int fl_radar = 2131297031;
   public static final int flip = 2131297051;
   public static final int floating = 2131297053;
   public static final int flow_empty = 2131297078;
   public static final int folder_list = 2131297124;
   public static final int forever = 2131297126;
   /**
    * fragment_container (2131297140) and fragment_container_view_tag (2131297141) are adjacent but
    * separate. Using one where the other is meant compiles fine and simply compares unequal.
    */
   public static final int fragment_container = 2131297140;
   public static final int fragment_container_view_tag = 2131297141;
   public static final int frame_load_loadmore = 2131297143;
   public static final int frost = 2131297145;
   public static final int gesture_image = 2131297148;
   public static final int gesture_text = 2131297149;
   public static final int ghost_view = 2131297150;
   public static final int ghost_view_holder = 2131297151;
   /**
    * glide_custom_view_target_tag holds 2131297155. Like the tag_* and *_tag fields further down,
    * it is a plain int constant, and this class attaches no behaviour to it.
    */
   public static final int glide_custom_view_target_tag = 2131297155;
   public static final int gone = 2131297156;
   public static final int group_divider = 2131297161;
   public static final int guideline = 2131297169;
   public static final int header_title = 2131297172;
   /**
    * home (2131297174) and homeAsUp (2131297175) are distinct, as is fg_home (2131296980). Prefix
    * matching on names has no counterpart in the values.
    */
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
   public static final int immediateStop = 2131297227;
   public static final int included = 2131297230;
   public static final int info = 2131297234;
   public static final int invisible = 2131297237;
   public static final int inward = 2131297238;
   public static final int italic = 2131297240;
   /**
    * item1 to item4 are consecutive, 2131297241 to 2131297244. The next field,
    * item_touch_helper_previous_elevation, is 2131297247, so computing item1 + n is only correct
    * for n from 0 to 3.
    */
   public static final int item1 = 2131297241;
   public static final int item2 = 2131297242;
   public static final int item3 = 2131297243;
   public static final int item4 = 2131297244;
   public static final int item_touch_helper_previous_elevation = 2131297247;
   /**
    * The camel-case iv names (ivEditor 2131297248, ivImage 2131297250, ivPicture 2131297251,
    * ivPlay 2131297252) are distinct from the snake-case iv_image (2131297369), iv_pic
    * (2131297422) and iv_play (2131297423) below.
    */
   public static final int ivEditor = 2131297248;
   public static final int ivImage = 2131297250;
   public static final int ivPicture = 2131297251;
   public static final int ivPlay = 2131297252;
   /**
    * The iv_* block runs from iv_add at 2131297258 to iv_wx at 2131297528 with uneven gaps, for
    * example iv_back 2131297278 to iv_background 2131297280. Values inside that span that no field
    * names are not valid members of this table.
    */
   public static final int iv_add = 2131297258;
   public static final int iv_adv = 2131297261;
   public static final int iv_arrow = 2131297266;
   public static final int iv_back = 2131297278;
   public static final int iv_background = 2131297280;
   public static final int iv_close = 2131297306;
   public static final int iv_confirm = 2131297318;
   public static final int iv_dialog_icon = 2131297337;
   public static final int iv_download_dialog_close = 2131297340;
   public static final int iv_error = 2131297348;
   public static final int iv_eye = 2131297350;
   public static final int iv_feedback = 2131297351;
   public static final int iv_hint = 2131297363;
   public static final int iv_hint_close = 2131297364;
   public static final int iv_image = 2131297369;
   public static final int iv_input_danmaku = 2131297373;
   public static final int iv_label = 2131297383;
   public static final int iv_legend = 2131297385;
   public static final int iv_legend_ext = 2131297386;
   public static final int iv_legend_ext_close = 2131297387;
   public static final int iv_location = 2131297393;
   public static final int iv_man = 2131297397;
   public static final int iv_mgs_label = 2131297402;
   public static final int iv_needle = 2131297407;
   public static final int iv_no_data = 2131297409;
   public static final int iv_open_shop = 2131297413;
   public static final int iv_owner = 2131297414;
   public static final int iv_pause = 2131297416;
   public static final int iv_permission = 2131297418;
   public static final int iv_pic = 2131297422;
   public static final int iv_play = 2131297423;
   public static final int iv_play_back = 2131297424;
   public static final int iv_play_fast = 2131297426;
   public static final int iv_play_video = 2131297428;
   public static final int iv_pointer = 2131297431;
   public static final int iv_preview = 2131297434;
   public static final int iv_progress = 2131297436;
   public static final int iv_revoke = 2131297454;
   public static final int iv_right = 2131297455;
   public static final int iv_snapshot = 2131297477;
   public static final int iv_status = 2131297481;
   public static final int iv_success = 2131297484;
   public static final int iv_tag = 2131297489;
   public static final int iv_thumbnail = 2131297492;
   public static final int iv_toast = 2131297498;
   public static final int iv_unlock = 2131297508;
   public static final int iv_update_time = 2131297510;
   public static final int iv_video_cover = 2131297513;
   public static final int iv_video_state = 2131297514;
   public static final int iv_wb = 2131297524;
   public static final int iv_woman = 2131297527;
   public static final int iv_wx = 2131297528;
   /**
    * jumpToEnd (2131297534) and jumpToStart (2131297535) are adjacent. They are separate from
    * animateToEnd and animateToStart near the top, so code handling both kinds must list all four.
    */
   public static final int jumpToEnd = 2131297534;
   public static final int jumpToStart = 2131297535;
   public static final int labeled = 2131297541;
   public static final int layer_iv = 2131297543;
   public static final int layout = 2131297544;
   public static final int layout_gps_or_permission_exception = 2131297551;
   public static final int layout_load_failed = 2131297552;
   public static final int layout_loading = 2131297553;
   public static final int layout_no_net = 2131297557;
   public static final int layout_page_state = 2131297564;
   public static final int layout_top = 2131297573;
   /**
    * Three left-to-right names differ: left 2131297576, leftToRight 2131297577 and left_to_right
    * 2131297581. The right-hand side mirrors this with right 2131298179, rightToLeft 2131298181
    * and right_to_left 2131298188, so camel-case and snake-case spellings are never
    * interchangeable.
    */
   public static final int left = 2131297576;
   public static final int leftToRight = 2131297577;
   public static final int left_to_right = 2131297581;
   public static final int line = 2131297587;
   /**
    * line1 is 2131297588 and line3 is 2131297589, consecutive in value. A digit suffix therefore
    * does not predict the number, and line is a third value at 2131297587.
    */
   public static final int line1 = 2131297588;
   public static final int line3 = 2131297589;
   public static final int linear = 2131297592;
   public static final int listMode = 2131297594;
   public static final int list_item = 2131297597;
   /**
    * The ll_* constants run from ll_add_point at 2131297603 to ll_urge at 2131297722 with gaps,
    * such as ll_back 2131297609 to ll_cancel 2131297620. They share no offset with the similarly
    * named tv_* or iv_* fields, for example ll_urge versus tv_urge.
    */
   public static final int ll_add_point = 2131297603;
   public static final int ll_add_shop = 2131297604;
   public static final int ll_back = 2131297609;
   public static final int ll_cancel = 2131297620;
   public static final int ll_claim_desc = 2131297625;
   public static final int ll_container = 2131297630;
   public static final int ll_count = 2131297634;
   public static final int ll_desc = 2131297637;
   public static final int ll_dialog_parent = 2131297639;
   public static final int ll_dlna_item = 2131297641;
   public static final int ll_download_info = 2131297643;
   public static final int ll_download_item_root_view = 2131297644;
   public static final int ll_finish = 2131297649;
   public static final int ll_location = 2131297663;
   public static final int ll_main_shop = 2131297667;
   public static final int ll_play_menu = 2131297682;
   public static final int ll_progress = 2131297689;
   public static final int ll_query_round = 2131297690;
   public static final int ll_section_root_view = 2131297703;
   public static final int ll_text_content = 2131297710;
   public static final int ll_top = 2131297716;
   public static final int ll_top_hint = 2131297717;
   public static final int ll_track = 2131297718;
   public static final int ll_trailer_play_again = 2131297719;
   public static final int ll_trailer_play_tips_root = 2131297720;
   public static final int ll_trailer_tips_root = 2131297721;
   public static final int ll_urge = 2131297722;
   /**
    * The four load_more_* values step by 2: 2131297726, 2131297728, 2131297730, 2131297732. The
    * odd numbers between them belong to no field here, and the tv_load_more_* fields at 2131298871
    * onward are a separate set.
    */
   public static final int load_more_load_complete_view = 2131297726;
   public static final int load_more_load_end_view = 2131297728;
   public static final int load_more_load_fail_view = 2131297730;
   public static final int load_more_loading_view = 2131297732;
   public static final int loading = 2131297734;
   public static final int loading_layout = 2131297735;
   public static final int loading_pbar = 2131297736;
   public static final int loading_progress = 2131297737;
   public static final int loading_text = 2131297739;
   public static final int magical = 2131297752;
   public static final int marquee_root = 2131297754;
   public static final int masked = 2131297756;
   public static final int match_constraint = 2131297757;
   public static final int match_parent = 2131297758;
   /**
    * The material_* constants form one unbroken run of 19 values from material_clock_display at
    * 2131297759 to material_value_index at 2131297777. A new field with a value in that span would
    * equal an existing one.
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
   /**
    * message (2131297797), msg (2131297850) and tv_message (2131298896) are three different
    * values. Code checking for any message-like key must name each one.
    */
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
    * The mtrl_* constants are another unbroken run: 23 values from mtrl_anchor_parent at
    * 2131297865 to mtrl_view_tag_bottom_padding at 2131297887.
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
   public static final int mv_map = 2131297890;
   /**
    * navigation_bar_item_* and navigation_header_container form a consecutive run from 2131297895
    * to 2131297901, seven fields in all.
    */
   public static final int navigation_bar_item_active_indicator_view = 2131297895;
   public static final int navigation_bar_item_icon_container = 2131297896;
   public static final int navigation_bar_item_icon_view = 2131297897;
   public static final int navigation_bar_item_labels_group = 2131297898;
   public static final int navigation_bar_item_large_label_view = 2131297899;
   public static final int navigation_bar_item_small_label_view = 2131297900;
   public static final int navigation_header_container = 2131297901;
   public static final int net_speed = 2131297905;
   /**
    * never (2131297906) and the two neverComplete* names after it are distinct. never is also
    * unrelated to always (2131296402) at the other end of the table.
    */
   public static final int never = 2131297906;
   public static final int neverCompleteToEnd = 2131297907;
   public static final int neverCompleteToStart = 2131297908;
   public static final int no = 2131297914;
   public static final int noState = 2131297916;
   public static final int none = 2131297917;
   public static final int normal = 2131297918;
   public static final int north = 2131297919;
   public static final int notification_background = 2131297923;
   public static final int notification_main_column = 2131297924;
   public static final int notification_main_column_container = 2131297925;
   public static final int nsv_view = 2131297933;
   /**
    * off is 2131297934 and on is 2131297936, so off has the smaller value. Neither is 0 or 1, so
    * they cannot be used as booleans or array indices.
    */
   public static final int off = 2131297934;
   public static final int on = 2131297936;
   public static final int onAttachStateChangeListener = 2131297937;
   public static final int onDateChanged = 2131297938;
   public static final int one_half = 2131297940;
   public static final int one_quartern = 2131297941;
   /**
    * options1, options2 and options3 are 2131297948 to 2131297950, and optionspicker follows at
    * 2131297951. As with chip and item, the run stops at the digits shown.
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
   public static final int packed = 2131297959;
   public static final int parallax = 2131297973;
   /**
    * parent (2131297974), parentPanel (2131297975), parentRelative (2131297976) and parent_matrix
    * (2131297977) are consecutive but independent. A prefix test on the name has no numeric
    * equivalent.
    */
   public static final int parent = 2131297974;
   public static final int parentPanel = 2131297975;
   public static final int parentRelative = 2131297976;
   public static final int parent_matrix = 2131297977;
   public static final int password_toggle = 2131297978;
   public static final int path = 2131297979;
   public static final int pathRelative = 2131297980;
   public static final int pb_edit = 2131297983;
   public static final int percent = 2131297986;
   public static final int pin = 2131298019;
   public static final int position = 2131298044;
   public static final int postLayout = 2131298047;
   public static final int preview_image = 2131298049;
   /**
    * progress (2131298055) is distinct from progressBar1, progress_bar, progress_circular and
    * progress_horizontal, and from tv_progress at 2131299003. Code that finds one must not assume
    * it found the others.
    */
   public static final int progress = 2131298055;
   public static final int progressBar1 = 2131298056;
   public static final int progress_bar = 2131298057;
   public static final int progress_circular = 2131298058;
   public static final int progress_download_video = 2131298059;
   public static final int progress_horizontal = 2131298060;
   public static final int progress_text = 2131298062;
   /**
    * The ps_* constants form one unbroken run of 16 values from ps_complete_select at 2131298065
    * to ps_tv_video at 2131298080. ps_iv_left_back here is distinct from alivc_base_iv_left_back
    * near the top.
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
   public static final int qfl_tag = 2131298091;
   public static final int quality_view = 2131298093;
   public static final int radar_chart = 2131298096;
   public static final int radial = 2131298097;
   public static final int radio = 2131298098;
   public static final int radio_group_track_info = 2131298099;
   /**
    * The rb_* constants are nine consecutive values from 2131298107 to 2131298115. They fall into
    * three sets by name: loop (close, open), scale (three) and speed (four). Within speed, normal
    * 2131298112 comes before onehalf, onequartern and twice, which follows name order and not
    * playback rate.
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
   public static final int rc_feature = 2131298116;
   /**
    * rectangle (2131298129) and rectangles (2131298130) differ only by a trailing s. They are
    * separate values, so a typo between them compiles and compares unequal.
    */
   public static final int rectangle = 2131298129;
   public static final int rectangles = 2131298130;
   public static final int recycler = 2131298132;
   public static final int remove_iv = 2131298150;
   public static final int replay = 2131298154;
   public static final int restart = 2131298164;
   public static final int retry = 2131298171;
   public static final int retry_btn = 2131298172;
   public static final int reverse = 2131298173;
   public static final int reverseSawtooth = 2131298174;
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
   /**
    * rootView (2131298201) and rootViewBg (2131298202) are adjacent. The other root-named fields,
    * such as cl_root, sfl_root, sv_root and cdl_root, are spread across the table.
    */
   public static final int rootView = 2131298201;
   public static final int rootViewBg = 2131298202;
   public static final int round = 2131298203;
   public static final int round_group = 2131298204;
   public static final int rounded = 2131298205;
   public static final int row_index_key = 2131298207;
   public static final int rsv_sex = 2131298209;
   /**
    * The rv_* constants run from rv_explanation at 2131298230 to rv_topbar at 2131298284 with
    * irregular gaps. rv_radar here differs from radar_chart and fl_radar.
    */
   public static final int rv_explanation = 2131298230;
   public static final int rv_feature = 2131298231;
   public static final int rv_item = 2131298244;
   public static final int rv_legend = 2131298246;
   public static final int rv_list = 2131298247;
   public static final int rv_markers = 2131298249;
   public static final int rv_media = 2131298250;
   public static final int rv_menu = 2131298251;
   public static final int rv_open_shop = 2131298252;
   public static final int rv_params = 2131298254;
   public static final int rv_radar = 2131298264;
   public static final int rv_recommend_shop = 2131298266;
   public static final int rv_report = 2131298267;
   public static final int rv_topbar = 2131298284;
   public static final int save_non_transition_alpha = 2131298295;
   public static final int save_overlay_view = 2131298296;
   public static final int sawtooth = 2131298298;
   public static final int sb_progress = 2131298300;
   public static final int sb_radius = 2131298301;
   /**
    * Lower-case scale is 2131298304 and capital Scale is 2131296281. Both are fields of this
    * class, so an auto-completed name can quietly pick the wrong one.
    */
   public static final int scale = 2131298304;
   public static final int screen = 2131298323;
   public static final int screen_cost_ll = 2131298324;
   public static final int scrollIndicatorDown = 2131298327;
   public static final int scrollIndicatorUp = 2131298328;
   public static final int scrollView = 2131298329;
   public static final int scrollable = 2131298331;
   public static final int scuToken = 2131298332;
   /**
    * The search_* constants are an unbroken run of ten values from search_badge at 2131298333 to
    * search_voice_btn at 2131298342. cl_search and tv_search sit elsewhere with their own values.
    */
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
   public static final int second_label = 2131298344;
   public static final int second_value = 2131298345;
   /**
    * seek_alpha is 2131298346 and seek_light is 2131298348, then seek_region, seek_speed and
    * seek_voice continue at 2131298349 to 2131298351. 2131298347 is skipped, so seek_alpha + 1
    * names no field here.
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
   public static final int sex_view = 2131298365;
   public static final int sfl_root = 2131298366;
   /**
    * sharedValueSet (2131298367) and sharedValueUnset (2131298368) are distinct positive ints. The
    * unset case is a real value, not 0, so code that tests for zero will not detect it.
    */
   public static final int sharedValueSet = 2131298367;
   public static final int sharedValueUnset = 2131298368;
   public static final int shine_loading = 2131298369;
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
   public static final int space = 2131298401;
   public static final int space_center = 2131298408;
   public static final int space_claim = 2131298409;
   public static final int space_explanation = 2131298411;
   public static final int space_shadow = 2131298413;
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
   /**
    * start (2131298435) is separate from startHorizontal, startToEnd and startVertical at
    * 2131298436 to 2131298438, and from BOTTOM_START, TOP_START, dragStart and jumpToStart.
    */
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
   public static final int sv_root = 2131298463;
   public static final int sweep = 2131298464;
   public static final int tabMode = 2131298469;
   public static final int tab_layout = 2131298470;
   /**
    * The tag_* values have gaps: tag_accessibility_actions to tag_accessibility_pane_title run
    * 2131298475 to 2131298478, then tag_on_apply_window_listener jumps to 2131298482. Later steps
    * skip 2131298485, 2131298487 and 2131298490, so the run cannot be walked by incrementing.
    */
   public static final int tag_accessibility_actions = 2131298475;
   public static final int tag_accessibility_clickable_spans = 2131298476;
   public static final int tag_accessibility_heading = 2131298477;
   public static final int tag_accessibility_pane_title = 2131298478;
   public static final int tag_on_apply_window_listener = 2131298482;
   public static final int tag_on_receive_content_listener = 2131298483;
   public static final int tag_on_receive_content_mime_types = 2131298484;
   public static final int tag_screen_reader_focusable = 2131298486;
   public static final int tag_state_description = 2131298488;
   public static final int tag_transition_group = 2131298489;
   public static final int tag_unhandled_key_event_manager = 2131298491;
   public static final int tag_unhandled_key_listeners = 2131298492;
   public static final int tag_window_insets_animation_callback = 2131298493;
   /**
    * The four test_* names are consecutive, 2131298498 to 2131298501. They are ordinary constants
    * like the rest and carry no special status in this class.
    */
   public static final int test_checkbox_android_button_tint = 2131298498;
   public static final int test_checkbox_app_button_tint = 2131298499;
   public static final int test_radiobutton_android_button_tint = 2131298500;
   public static final int test_radiobutton_app_button_tint = 2131298501;
   /**
    * text (2131298504) and text2 (2131298505) are adjacent. textSpacerNoButtons and
    * textSpacerNoTitle follow at 2131298508 and 2131298509, so text + 2 names no field here.
    */
   public static final int text = 2131298504;
   public static final int text2 = 2131298505;
   public static final int textSpacerNoButtons = 2131298508;
   public static final int textSpacerNoTitle = 2131298509;
   public static final int textWatcher = 2131298513;
   public static final int text_input_end_icon = 2131298514;
   public static final int text_input_error_icon = 2131298515;
   public static final int text_input_start_icon = 2131298516;
   /**
    * The six textinput_* constants are consecutive from 2131298519 to 2131298524. The separate
    * text_input_*_icon names just above use an underscore after text and hold 2131298514 to
    * 2131298516.
    */
   public static final int textinput_counter = 2131298519;
   public static final int textinput_error = 2131298520;
   public static final int textinput_helper_text = 2131298521;
   public static final int textinput_placeholder = 2131298522;
   public static final int textinput_prefix_text = 2131298523;
   public static final int textinput_suffix_text = 2131298524;
   public static final int time = 2131298526;
   public static final int timepicker = 2131298530;
   public static final int tipTextView = 2131298531;
   /**
    * title (2131298536), title_bar (2131298538), titlebar (2131298549), tvTitle (2131298602) and
    * tv_title (2131299154) are five different values. title_bar and titlebar differ only by the
    * underscore.
    */
   public static final int title = 2131298536;
   public static final int titleDividerNoCustom = 2131298537;
   public static final int title_bar = 2131298538;
   public static final int title_bar_line = 2131298539;
   public static final int title_template = 2131298546;
   public static final int titlebar = 2131298549;
   public static final int tl_title = 2131298551;
   /**
    * Lower-case top (2131298555) is distinct from TOP_END and TOP_START. topPanel, top_line,
    * top_status_bar and top_to_bottom follow with their own values.
    */
   public static final int top = 2131298555;
   public static final int topPanel = 2131298556;
   public static final int top_line = 2131298559;
   public static final int top_status_bar = 2131298560;
   public static final int top_to_bottom = 2131298561;
   public static final int touch_outside = 2131298562;
   /**
    * transition_current_scene to transition_transform are five consecutive values, 2131298567 to
    * 2131298571. triangle at 2131298572 directly follows, so a range test ending at
    * transition_transform + 1 would also match triangle.
    */
   public static final int transition_current_scene = 2131298567;
   public static final int transition_layout_save = 2131298568;
   public static final int transition_position = 2131298569;
   public static final int transition_scene_layoutid_cache = 2131298570;
   public static final int transition_transform = 2131298571;
   public static final int triangle = 2131298572;
   public static final int trv_video = 2131298575;
   /**
    * tvCamera, tvCheck and tvTitle are consecutive at 2131298600 to 2131298602. They are separate
    * from the snake-case tv_* fields that begin at 2131298607.
    */
   public static final int tvCamera = 2131298600;
   public static final int tvCheck = 2131298601;
   public static final int tvTitle = 2131298602;
   /**
    * The tv_* block is the largest group, from tv_action_title at 2131298607 to tv_woman_percent
    * at 2131299211, with uneven gaps. Each name must be used exactly as declared, including
    * spellings such as tv_rent_preffix.
    */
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
   public static final int tv_cancel = 2131298671;
   public static final int tv_cast_screen = 2131298673;
   public static final int tv_category = 2131298674;
   public static final int tv_claim_area_count = 2131298682;
   public static final int tv_claim_confirm_tips = 2131298683;
   public static final int tv_claim_desc = 2131298684;
   public static final int tv_claim_title = 2131298685;
   public static final int tv_close_bottom_check = 2131298687;
   public static final int tv_confirm = 2131298697;
   public static final int tv_content = 2131298699;
   public static final int tv_count_down = 2131298705;
   public static final int tv_current_data_time = 2131298723;
   public static final int tv_current_time = 2131298725;
   public static final int tv_data_empty = 2131298728;
   public static final int tv_default = 2131298731;
   public static final int tv_definition = 2131298732;
   public static final int tv_delete = 2131298733;
   public static final int tv_des = 2131298736;
   public static final int tv_des_one = 2131298738;
   public static final int tv_des_two = 2131298739;
   public static final int tv_desc = 2131298740;
   public static final int tv_detail = 2131298747;
   public static final int tv_device_name = 2131298748;
   public static final int tv_dot_msg = 2131298755;
   public static final int tv_download = 2131298756;
   public static final int tv_download_video_current_speed = 2131298757;
   public static final int tv_download_video_stats = 2131298758;
   public static final int tv_duration = 2131298759;
   public static final int tv_error = 2131298770;
   public static final int tv_exit = 2131298776;
   public static final int tv_feature_detail = 2131298779;
   public static final int tv_feature_label = 2131298780;
   public static final int tv_folder_name = 2131298790;
   public static final int tv_hint = 2131298805;
   public static final int tv_hint_1 = 2131298806;
   public static final int tv_hint_2 = 2131298807;
   public static final int tv_industry_label = 2131298819;
   public static final int tv_input_desc = 2131298824;
   public static final int tv_label = 2131298844;
   public static final int tv_label_1 = 2131298845;
   public static final int tv_label_2 = 2131298846;
   public static final int tv_label_one = 2131298850;
   public static final int tv_label_two = 2131298853;
   public static final int tv_left_subtitle = 2131298860;
   public static final int tv_legend_ext = 2131298862;
   public static final int tv_load_more_complete = 2131298871;
   public static final int tv_load_more_empty = 2131298873;
   public static final int tv_load_more_failed = 2131298874;
   public static final int tv_load_more_loading = 2131298875;
   public static final int tv_loading = 2131298876;
   public static final int tv_main_gather_guest_point_label = 2131298883;
   public static final int tv_main_guest_source_label = 2131298884;
   public static final int tv_main_shop = 2131298885;
   public static final int tv_main_shop_detail = 2131298886;
   public static final int tv_man_label = 2131298887;
   public static final int tv_man_percent = 2131298888;
   public static final int tv_map_name = 2131298891;
   public static final int tv_media_tag = 2131298893;
   public static final int tv_message = 2131298896;
   public static final int tv_mggp_detail = 2131298898;
   public static final int tv_mgs_detail = 2131298899;
   public static final int tv_module = 2131298903;
   public static final int tv_name = 2131298911;
   /**
    * Here declaration order and value order part: tv_nomore_remind is 2131298925 but appears
    * before tv_no_data at 2131298922 and tv_no_data_desc at 2131298923. Code must not assume a
    * later field holds a larger value.
    */
   public static final int tv_nomore_remind = 2131298925;
   public static final int tv_no_data = 2131298922;
   public static final int tv_no_data_desc = 2131298923;
   public static final int tv_number = 2131298929;
   public static final int tv_open_shop_desc1 = 2131298934;
   public static final int tv_open_shop_desc2 = 2131298935;
   public static final int tv_open_shop_title = 2131298936;
   public static final int tv_owner = 2131298942;
   public static final int tv_permission_desc = 2131298963;
   public static final int tv_permission_title = 2131298971;
   public static final int tv_position = 2131298983;
   public static final int tv_progress = 2131299003;
   public static final int tv_progress_title = 2131299005;
   public static final int tv_prompt = 2131299006;
   public static final int tv_query_round = 2131299013;
   public static final int tv_query_round_label = 2131299014;
   public static final int tv_radar_desc = 2131299018;
   public static final int tv_radar_list_desc = 2131299019;
   public static final int tv_radar_title = 2131299020;
   public static final int tv_radar_title_require = 2131299021;
   public static final int tv_recommend_shop_title = 2131299035;
   public static final int tv_recommend_shop_title_require = 2131299036;
   public static final int tv_region = 2131299042;
   public static final int tv_region_value = 2131299043;
   public static final int tv_rent = 2131299047;
   public static final int tv_rent_label = 2131299048;
   /**
    * tv_rent_preffix (2131299049) and tv_rent_suffix (2131299051) are two apart, with tv_rent at
    * 2131299047 and tv_rent_label at 2131299048 just before. Callers must use the spelling shown.
    */
   public static final int tv_rent_preffix = 2131299049;
   public static final int tv_rent_suffix = 2131299051;
   public static final int tv_require = 2131299056;
   public static final int tv_right = 2131299059;
   public static final int tv_right_subtitle = 2131299061;
   public static final int tv_save = 2131299069;
   public static final int tv_scale_model_title = 2131299070;
   public static final int tv_screen_cost_state = 2131299074;
   public static final int tv_search = 2131299075;
   public static final int tv_section_item_title = 2131299081;
   public static final int tv_select_tag = 2131299086;
   public static final int tv_serial_number = 2131299089;
   public static final int tv_speed = 2131299113;
   public static final int tv_speed_value = 2131299114;
   public static final int tv_src_commit_id = 2131299115;
   public static final int tv_subtitle = 2131299131;
   public static final int tv_tag = 2131299135;
   public static final int tv_tag_label = 2131299138;
   public static final int tv_title = 2131299154;
   public static final int tv_total_duration = 2131299173;
   public static final int tv_trailer_open = 2131299174;
   public static final int tv_trailer_tip = 2131299175;
   public static final int tv_type = 2131299179;
   public static final int tv_unit = 2131299180;
   public static final int tv_unlock = 2131299181;
   public static final int tv_unlock_num = 2131299182;
   public static final int tv_update_time = 2131299186;
   public static final int tv_urge = 2131299187;
   public static final int tv_urge_label = 2131299188;
   public static final int tv_value = 2131299196;
   public static final int tv_version = 2131299197;
   public static final int tv_video = 2131299200;
   public static final int tv_video_duration = 2131299201;
   public static final int tv_video_title = 2131299202;
   public static final int tv_video_total_size = 2131299203;
   public static final int tv_woman_label = 2131299210;
   public static final int tv_woman_percent = 2131299211;
   public static final int two = 2131299219;
   /**
    * ugcm_tag_map_latlngbounds and ugcm_tag_map_polygons are the adjacent values 2131299226 and
    * 2131299227.
    */
   public static final int ugcm_tag_map_latlngbounds = 2131299226;
   public static final int ugcm_tag_map_polygons = 2131299227;
   public static final int unchecked = 2131299228;
   public static final int uniform = 2131299229;
   public static final int unlabeled = 2131299232;
   public static final int up = 2131299237;
   public static final int uploading_tv = 2131299242;
   public static final int useLogo = 2131299243;
   /**
    * The four utv*IconView constants are consecutive from 2131299245 to 2131299248 in the order
    * Bottom, Left, Right, Top. That order is alphabetical, so adding 1 to a value does not step
    * around the sides in a fixed direction.
    */
   public static final int utvBottomIconView = 2131299245;
   public static final int utvLeftIconView = 2131299246;
   public static final int utvRightIconView = 2131299247;
   public static final int utvTopIconView = 2131299248;
   /**
    * The v_* constants run from v_drag at 2131299271 to v_woman_progress at 2131299315 with gaps.
    * v_line, v_line_1 and v_line_2 are 2131299278, 2131299285 and 2131299286, and they differ from
    * view_line at 2131299357.
    */
   public static final int v_drag = 2131299271;
   public static final int v_feature_label = 2131299273;
   public static final int v_industry_label = 2131299275;
   public static final int v_label = 2131299277;
   public static final int v_line = 2131299278;
   public static final int v_line_1 = 2131299285;
   public static final int v_line_2 = 2131299286;
   public static final int v_man_progress = 2131299293;
   public static final int v_mggp_label = 2131299297;
   public static final int v_mgs_label = 2131299298;
   public static final int v_top_bg = 2131299311;
   public static final int v_woman_progress = 2131299315;
   /**
    * vertical (2131299318) and vertical_only (2131299319) are separate, as are horizontal and
    * horizontal_only higher up. A switch handling orientation must list the _only variants as
    * their own cases.
    */
   public static final int vertical = 2131299318;
   public static final int vertical_only = 2131299319;
   public static final int vf_text = 2131299322;
   public static final int vid = 2131299323;
   public static final int video_iv = 2131299330;
   public static final int video_line = 2131299331;
   public static final int video_view = 2131299341;
   public static final int viewBorder = 2131299343;
   public static final int view_claim_main = 2131299348;
   public static final int view_dot = 2131299351;
   public static final int view_gap = 2131299353;
   public static final int view_gap_locate = 2131299355;
   public static final int view_line = 2131299357;
   public static final int view_line_legend_ext = 2131299362;
   public static final int view_offset_helper = 2131299368;
   public static final int view_pager = 2131299370;
   public static final int view_shadow = 2131299372;
   public static final int view_tag_skip_status_handle = 2131299375;
   public static final int view_transition = 2131299377;
   /**
    * view_tree_lifecycle_owner, view_tree_saved_state_registry_owner and
    * view_tree_view_model_store_owner are consecutive, 2131299378 to 2131299380. view_trigger then
    * skips to 2131299382.
    */
   public static final int view_tree_lifecycle_owner = 2131299378;
   public static final int view_tree_saved_state_registry_owner = 2131299379;
   public static final int view_tree_view_model_store_owner = 2131299380;
   public static final int view_trigger = 2131299382;
   /**
    * visible (2131299388) is distinct from invisible (2131297237) and gone (2131297156). These
    * three are plain distinct ints, not flags that can be combined with bitwise operations.
    */
   public static final int visible = 2131299388;
   public static final int visible_removing_fragment_view_tag = 2131299389;
   public static final int volume_text = 2131299392;
   public static final int vp_report = 2131299396;
   public static final int west = 2131299400;
   public static final int withText = 2131299402;
   public static final int withinBounds = 2131299403;
   public static final int wrap = 2131299404;
   public static final int wrap_content = 2131299405;
   public static final int wrap_content_constrained = 2131299406;
   /**
    * x_left and x_right are 2131299408 and 2131299409, independent of left and right earlier in
    * the table.
    */
   public static final int x_left = 2131299408;
   public static final int x_right = 2131299409;
   /**
    * year is 2131299410 and yes is 2131299412, distinct from day, hour, month and no. yes and no
    * are ordinary ids, not boolean values.
    */
   public static final int year = 2131299410;
   public static final int yes = 2131299412;
   /**
    * zero_corner_chip holds the largest value in the class, 2131299962. That is 550 above yes at
    * 2131299412, the widest jump in the table, so the set of values is far from dense near its
    * top.
    */
   public static final int zero_corner_chip = 2131299962;
}
