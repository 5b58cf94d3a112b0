/*
 * Declares a flat table of named int identifiers, each a public static final compile-time
 * constant, with no methods or instance state. Callers read a value by qualified name and pass it
 * on as an opaque key; nothing here maps a number back to a name or checks that a number is valid.
 * The values rise with the names taken in character-code order: digits first, then uppercase
 * letters, then the underscore, then lowercase letters. The steps between neighbours vary, so no
 * identifier can be worked out from another by arithmetic.
 */
package app.res;

/**
 * The class is abstract and holds only static fields, so it cannot be created with new, carries no
 * per-object data, and every member is reached as ViewIds.name. Each field is a constant
 * expression of primitive type, so Java copies its value into every class that reads it. A changed
 * value therefore reaches a caller only after that caller is recompiled too. The same property
 * lets these constants serve as case labels in a switch statement.
 */
public abstract class ViewIds {

    /**
     * The uppercase names head the table because uppercase letters have lower character codes than
     * lowercase ones. BOTTOM_END, the first entry, also holds the smallest value in the table,
     * 2131296257. Every value here is positive, so zero or any negative int can mark "no
     * identifier" without matching a real entry.
     */
    public static final int BOTTOM_END = 2131296257;
    public static final int BOTTOM_START = 2131296258;
    /**
     * The BaseQuickAdapter_ names follow BOTTOM_START because, at the second character, 'a' (97)
     * is above 'O' (79). Their four values, 2131296259 through 2131296262, happen to be
     * consecutive. That is a property of these particular values, not something the table promises
     * for any group of related names.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131296259;
    public static final int BaseQuickAdapter_dragging_support = 2131296260;
    public static final int BaseQuickAdapter_swiping_support = 2131296261;
    public static final int BaseQuickAdapter_viewholder_support = 2131296262;
    /**
     * From 2131296262 the table jumps by three to 2131296265. Code that steps from one constant to
     * the next by adding one would land on 2131296263 and 2131296264, and no name here holds
     * either value.
     */
    public static final int FixedBehind = 2131296265;
    public static final int FixedFront = 2131296266;
    public static final int MatchLayout = 2131296271;
    public static final int NO_DEBUG = 2131296273;
    public static final int SHOW_ALL = 2131296275;
    public static final int SHOW_PATH = 2131296276;
    public static final int SHOW_PROGRESS = 2131296277;
    public static final int Scale = 2131296281;
    public static final int TOP_END = 2131296282;
    public static final int TOP_START = 2131296283;
    public static final int Translate = 2131296284;
    public static final int accelerate = 2131296285;
    public static final int accessibility_action_clickable_span = 2131296286;
    /**
     * The numbered names are ordered as text, not as numbers. _1 is 2131296288, and the next
     * value, 2131296289, belongs to _10; _2 only comes at 2131296299, right after _19 at
     * 2131296298. An index cannot be turned into one of these identifiers by adding it to the _0
     * value: 2131296287 + 2 gives 2131296289, which is _10, not _2. Lookup by index needs an
     * explicit array that lists the constants in numeric order.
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
    /**
     * After _31 at 2131296312, the single-digit names resume with _4 at 2131296313 and run one
     * apart to _9 at 2131296318. The thirty-two names from _0 to _31 thus fill the unbroken range
     * 2131296287 to 2131296318, but only in string order.
     */
    public static final int accessibility_custom_action_4 = 2131296313;
    public static final int accessibility_custom_action_5 = 2131296314;
    public static final int accessibility_custom_action_6 = 2131296315;
    public static final int accessibility_custom_action_7 = 2131296316;
    public static final int accessibility_custom_action_8 = 2131296317;
    public static final int accessibility_custom_action_9 = 2131296318;
    /**
     * actionDown, actionDownUp and actionUp take 2131296319 to 2131296321 and sit ahead of
     * action_bar because 'D' (68) and 'U' (85) are below '_' (95). By the same rule, a camelCase
     * name sorts before an underscore name that shares its prefix.
     */
    public static final int actionDown = 2131296319;
    public static final int actionDownUp = 2131296320;
    public static final int actionUp = 2131296321;
    public static final int action_bar = 2131296322;
    public static final int action_bar_activity_content = 2131296323;
    public static final int action_bar_container = 2131296324;
    /**
     * action_bar_root is 2131296326, two above action_bar_container at 2131296324, and 2131296325
     * has no name here. The difference between two constants therefore does not count the names
     * that lie between them.
     */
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
    /**
     * add at 2131296349 and alertTitle at 2131296363 are fourteen apart with nothing named in
     * between. Code that sizes an array by subtracting the smallest identifier from the largest
     * would reserve slots for all such unnamed values.
     */
    public static final int add = 2131296349;
    public static final int alertTitle = 2131296363;
    public static final int aligned = 2131296364;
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
    /**
     * back_iv is 2131296453, eleven above autoCompleteToStart at 2131296445, although no name in
     * the table falls between them.
     */
    public static final int back_iv = 2131296453;
    public static final int bar_layout = 2131296464;
    public static final int barrier = 2131296465;
    public static final int baseline = 2131296466;
    public static final int beginning = 2131296468;
    public static final int bestChoice = 2131296469;
    public static final int blocking = 2131296474;
    public static final int bottom = 2131296475;
    public static final int bottom_line = 2131296485;
    public static final int bottom_nar_bar = 2131296486;
    public static final int bottom_to_top = 2131296488;
    public static final int bounce = 2131296489;
    public static final int bt_cancel = 2131296505;
    public static final int bt_confirm = 2131296506;
    public static final int bt_modify_city = 2131296512;
    public static final int bt_reset = 2131296516;
    public static final int bt_retry = 2131296517;
    public static final int bt_single_confirm = 2131296521;
    public static final int bt_to_ask = 2131296522;
    public static final int bt_unlock = 2131296523;
    /**
     * btnCancel (2131296527) and btn_cancel (2131296536) differ only in one capital and an
     * underscore, yet they are separate identifiers nine apart. Both spellings compile, so writing
     * one where the other was meant produces a different key rather than an error; check which
     * spelling the reader of the key uses.
     */
    public static final int btnCancel = 2131296527;
    public static final int btnCheck = 2131296528;
    public static final int btnOk = 2131296529;
    public static final int btnSubmit = 2131296530;
    public static final int btn_cancel = 2131296536;
    public static final int btn_commit = 2131296541;
    public static final int btn_confirm = 2131296542;
    public static final int btn_reset = 2131296554;
    public static final int buttonPanel = 2131296564;
    public static final int callMeasure = 2131296568;
    public static final int cancel_action = 2131296570;
    public static final int cancel_button = 2131296571;
    public static final int carryVelocity = 2131296575;
    public static final int cb_nomore_remind = 2131296582;
    public static final int cb_original = 2131296583;
    public static final int center = 2131296589;
    public static final int chain = 2131296592;
    public static final int chain2 = 2131296593;
    /**
     * chip1, chip2 and chip3 are 2131296614, 2131296615 and 2131296616. They sit one apart,
     * directly after chip at 2131296613, so chip + n equals chipn for n from 1 to 3 with the
     * values as they stand. Naming the constant directly keeps a caller correct even if the values
     * are renumbered.
     */
    public static final int checkbox = 2131296611;
    public static final int checked = 2131296612;
    public static final int chip = 2131296613;
    public static final int chip1 = 2131296614;
    public static final int chip2 = 2131296615;
    public static final int chip3 = 2131296616;
    public static final int chip_group = 2131296617;
    public static final int chronometer = 2131296619;
    public static final int circle = 2131296620;
    public static final int circle_center = 2131296621;
    /**
     * Within the cl_ prefix the steps are uneven, for example 17 from cl_bottom (2131296635) to
     * cl_card (2131296652) and 31 from cl_filter_bottom (2131296673) to cl_map (2131296704). Each
     * identifier must be named; none can be reached by offset.
     */
    public static final int cl_bottom = 2131296635;
    public static final int cl_card = 2131296652;
    public static final int cl_confirm = 2131296660;
    public static final int cl_content = 2131296662;
    public static final int cl_filter_bottom = 2131296673;
    public static final int cl_map = 2131296704;
    public static final int cl_permission_cover = 2131296720;
    public static final int cl_permission_denied = 2131296721;
    public static final int cl_pickers = 2131296723;
    public static final int cl_root = 2131296740;
    public static final int cl_search = 2131296743;
    public static final int cl_title = 2131296760;
    public static final int cl_top = 2131296764;
    public static final int clear_text = 2131296770;
    public static final int clockwise = 2131296773;
    public static final int close_iv = 2131296775;
    public static final int closest = 2131296776;
    public static final int collapseActionView = 2131296780;
    public static final int compress = 2131296800;
    public static final int confirm_btn = 2131296801;
    public static final int confirm_button = 2131296802;
    public static final int constraint = 2131296805;
    public static final int container = 2131296811;
    public static final int content = 2131296812;
    public static final int contentPanel = 2131296813;
    public static final int content_container = 2131296815;
    public static final int contiguous = 2131296823;
    public static final int continuousVelocity = 2131296825;
    public static final int coordinator = 2131296837;
    public static final int cos = 2131296838;
    public static final int counterclockwise = 2131296840;
    public static final int currentState = 2131296847;
    public static final int custom = 2131296848;
    public static final int customPanel = 2131296849;
    public static final int cut = 2131296851;
    public static final int cv_card = 2131296852;
    public static final int cv_detail = 2131296853;
    /**
     * dataBinding (2131296856) comes before date_picker_actions (2131296857) because the fourth
     * characters are 'a' and 'e'. The capital B never takes part in the comparison.
     */
    public static final int dataBinding = 2131296856;
    public static final int date_picker_actions = 2131296857;
    public static final int day = 2131296858;
    public static final int decelerate = 2131296861;
    public static final int decelerateAndComplete = 2131296862;
    public static final int decor_content_parent = 2131296863;
    public static final int decor_iv = 2131296864;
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
    public static final int divider = 2131296890;
    /**
     * The eight drag names run one apart from dragAnticlockwise at 2131296906 to dragUp at
     * 2131296913, in alphabetical order of their capitalised suffixes: A, C, D, E, L, R, S, U.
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
    public static final int edit_query = 2131296924;
    public static final int elastic = 2131296930;
    public static final int end = 2131296948;
    public static final int endToStart = 2131296949;
    public static final int et_input = 2131296960;
    public static final int expand_activities_button = 2131296969;
    public static final int expanded_menu = 2131296970;
    public static final int fade = 2131296978;
    public static final int fill = 2131296988;
    public static final int filled = 2131296994;
    public static final int first_image = 2131296995;
    public static final int fixed = 2131296999;
    /**
     * fl_avoid (2131297002) and fl_preference (2131297029) come before flip (2131297051). At the
     * third character '_' (95) is below 'i' (105), so an underscore sorts before any lowercase
     * letter. fll_filter (2131297052) follows flip because 'i' precedes 'l'.
     */
    public static final int fl_avoid = 2131297002;
    public static final int fl_content = 2131297012;
    public static final int fl_preference = 2131297029;
    public static final int flip = 2131297051;
    public static final int fll_filter = 2131297052;
    public static final int floating = 2131297053;
    public static final int flow_empty = 2131297078;
    public static final int folder_list = 2131297124;
    public static final int forever = 2131297126;
    public static final int fragment_container = 2131297140;
    public static final int fragment_container_view_tag = 2131297141;
    public static final int frame_load_loadmore = 2131297143;
    public static final int frost = 2131297145;
    public static final int ghost_view = 2131297150;
    public static final int ghost_view_holder = 2131297151;
    public static final int glide_custom_view_target_tag = 2131297155;
    public static final int gone = 2131297156;
    public static final int group_divider = 2131297161;
    public static final int guideline = 2131297169;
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
    public static final int immediateStop = 2131297227;
    public static final int included = 2131297230;
    public static final int indicator_iv = 2131297232;
    public static final int info = 2131297234;
    public static final int invisible = 2131297237;
    public static final int inward = 2131297238;
    public static final int italic = 2131297240;
    /**
     * item1 to item4 take 2131297241 to 2131297244, and item_layout follows at 2131297245 because
     * the digits 1 to 4 (codes 49 to 52) sort below '_' (95).
     */
    public static final int item1 = 2131297241;
    public static final int item2 = 2131297242;
    public static final int item3 = 2131297243;
    public static final int item4 = 2131297244;
    public static final int item_layout = 2131297245;
    public static final int item_touch_helper_previous_elevation = 2131297247;
    public static final int ivEditor = 2131297248;
    public static final int ivImage = 2131297250;
    public static final int ivPicture = 2131297251;
    public static final int ivPlay = 2131297252;
    /**
     * iv_arrow at 2131297266 follows ivPlay at 2131297252 because 'P' (80) is below '_' (95). All
     * camelCase iv names therefore precede all iv_ names, even where the later word would sort
     * first.
     */
    public static final int iv_arrow = 2131297266;
    public static final int iv_back = 2131297278;
    public static final int iv_background = 2131297280;
    public static final int iv_cancel = 2131297302;
    public static final int iv_close = 2131297306;
    public static final int iv_collect = 2131297308;
    public static final int iv_del = 2131297332;
    public static final int iv_delete = 2131297333;
    public static final int iv_error = 2131297348;
    public static final int iv_heart = 2131297362;
    public static final int iv_image = 2131297369;
    public static final int iv_location = 2131297393;
    /**
     * iv_lock (2131297395) precedes iv_lock_screen (2131297396): when one name is a prefix of
     * another, the shorter one sorts first and takes the smaller value.
     */
    public static final int iv_lock = 2131297395;
    public static final int iv_lock_screen = 2131297396;
    public static final int iv_permission = 2131297418;
    public static final int iv_pic = 2131297422;
    public static final int iv_play_back = 2131297424;
    public static final int iv_play_fast = 2131297426;
    public static final int iv_play_video = 2131297428;
    public static final int iv_pointer = 2131297431;
    public static final int iv_right = 2131297455;
    public static final int iv_search = 2131297461;
    public static final int iv_search_failed = 2131297462;
    public static final int iv_selected = 2131297467;
    public static final int iv_state = 2131297480;
    public static final int iv_toast = 2131297498;
    public static final int iv_vip = 2131297515;
    public static final int jumpToEnd = 2131297534;
    public static final int jumpToStart = 2131297535;
    public static final int labeled = 2131297541;
    public static final int layout = 2131297544;
    public static final int layout_gps_or_permission_exception = 2131297551;
    public static final int layout_load_failed = 2131297552;
    public static final int layout_loading = 2131297553;
    public static final int layout_no_net = 2131297557;
    public static final int layout_page_state = 2131297564;
    public static final int layout_search = 2131297568;
    public static final int left = 2131297576;
    public static final int leftToRight = 2131297577;
    public static final int left_to_right = 2131297581;
    public static final int line = 2131297587;
    /**
     * line1 is 2131297588 and line3 is 2131297589, consecutive although the names skip 2. A
     * numeric suffix says nothing about the value's offset from its neighbours.
     */
    public static final int line1 = 2131297588;
    public static final int line3 = 2131297589;
    public static final int linear = 2131297592;
    public static final int listMode = 2131297594;
    public static final int list_item = 2131297597;
    public static final int ll_action = 2131297600;
    public static final int ll_city = 2131297624;
    public static final int ll_location = 2131297663;
    public static final int ll_menu = 2131297670;
    public static final int ll_play_menu = 2131297682;
    public static final int ll_search = 2131297702;
    /**
     * The four load_more_ values step by two: 2131297726, 2131297728, 2131297730 and 2131297732.
     * The odd values between them have no name in this table.
     */
    public static final int load_more_load_complete_view = 2131297726;
    public static final int load_more_load_end_view = 2131297728;
    public static final int load_more_load_fail_view = 2131297730;
    public static final int load_more_loading_view = 2131297732;
    public static final int loading = 2131297734;
    public static final int loading_progress = 2131297737;
    public static final int loading_text = 2131297739;
    public static final int location_arrow_iv = 2131297742;
    public static final int location_tv = 2131297746;
    public static final int magical = 2131297752;
    public static final int masked = 2131297756;
    public static final int match_constraint = 2131297757;
    public static final int match_parent = 2131297758;
    /**
     * The material_clock_ through material_value_index names fill 2131297759 to 2131297777,
     * nineteen consecutive values in name order.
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
    public static final int message = 2131297797;
    public static final int middle = 2131297830;
    public static final int min = 2131297833;
    public static final int mini = 2131297834;
    public static final int modify_location_tv = 2131297837;
    public static final int month = 2131297839;
    public static final int month_grid = 2131297840;
    public static final int month_navigation_bar = 2131297841;
    public static final int month_navigation_fragment_toggle = 2131297842;
    public static final int month_navigation_next = 2131297843;
    public static final int month_navigation_previous = 2131297844;
    public static final int month_title = 2131297846;
    public static final int motion_base = 2131297849;
    public static final int msg_tv = 2131297860;
    /**
     * The mtrl_ names fill 2131297865 to 2131297887 with no gap, twenty-three values. multiply,
     * music_seek_bar and mv_map then continue the count to 2131297890.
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
    public static final int name_tv = 2131297894;
    /**
     * The navigation_bar_item_ names and navigation_header_container take the seven consecutive
     * values 2131297895 to 2131297901. never then follows at 2131297906, after a gap of five.
     */
    public static final int navigation_bar_item_active_indicator_view = 2131297895;
    public static final int navigation_bar_item_icon_container = 2131297896;
    public static final int navigation_bar_item_icon_view = 2131297897;
    public static final int navigation_bar_item_labels_group = 2131297898;
    public static final int navigation_bar_item_large_label_view = 2131297899;
    public static final int navigation_bar_item_small_label_view = 2131297900;
    public static final int navigation_header_container = 2131297901;
    public static final int never = 2131297906;
    public static final int neverCompleteToEnd = 2131297907;
    public static final int neverCompleteToStart = 2131297908;
    public static final int noState = 2131297916;
    public static final int none = 2131297917;
    public static final int normal = 2131297918;
    public static final int north = 2131297919;
    public static final int notification_background = 2131297923;
    public static final int notification_main_column = 2131297924;
    public static final int notification_main_column_container = 2131297925;
    public static final int off = 2131297934;
    public static final int on = 2131297936;
    public static final int onAttachStateChangeListener = 2131297937;
    public static final int onDateChanged = 2131297938;
    /**
     * options1 to options3 are 2131297948 to 2131297950. optionspicker follows at 2131297951
     * because the digit '3' (51) is below 'p' (112).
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
    /**
     * Here declaration order and value order part. pageStateLayout, declared after page_layout,
     * holds the lower value, 2131297960 against 2131297961, which matches character order since
     * 'S' (83) is below '_' (95). Code that needs the identifiers sorted must sort by value, not
     * rely on the order of these declarations. Java reflection makes no promise about the order in
     * which it returns declared fields either.
     */
    public static final int page_layout = 2131297961;
    public static final int pageStateLayout = 2131297960;
    public static final int panel_layout = 2131297972;
    public static final int parallax = 2131297973;
    public static final int parent = 2131297974;
    public static final int parentPanel = 2131297975;
    public static final int parentRelative = 2131297976;
    public static final int parent_matrix = 2131297977;
    public static final int password_toggle = 2131297978;
    public static final int path = 2131297979;
    public static final int pathRelative = 2131297980;
    public static final int percent = 2131297986;
    public static final int photo_iv = 2131297991;
    public static final int pin = 2131298019;
    public static final int point_radar_introduct_iv = 2131298033;
    public static final int position = 2131298044;
    public static final int postLayout = 2131298047;
    public static final int preview_image = 2131298049;
    public static final int progress = 2131298055;
    public static final int progressBar1 = 2131298056;
    public static final int progress_circular = 2131298058;
    public static final int progress_horizontal = 2131298060;
    /**
     * The sixteen ps_ names fill 2131298065 to 2131298080 without gaps. Inside the run, names
     * sharing ps_tv_ sort by the word after it, so ps_tv_selected (2131298077) comes before
     * ps_tv_selected_word (2131298078).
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
    /**
     * The qfl_ values are 2131298084, 2131298085, 2131298087 to 2131298090. 2131298086 is skipped,
     * so even a run that looks dense can miss one value.
     */
    public static final int qfl_avoid = 2131298084;
    public static final int qfl_feature_content = 2131298085;
    public static final int qfl_item = 2131298087;
    public static final int qfl_preference = 2131298088;
    public static final int qfl_search_condition = 2131298089;
    public static final int qfl_section_content = 2131298090;
    public static final int radial = 2131298097;
    public static final int radio = 2131298098;
    public static final int radius_input_layout = 2131298100;
    public static final int radius_list_rv = 2131298101;
    public static final int radius_location_indicator_iv = 2131298102;
    public static final int radius_location_layout = 2131298103;
    public static final int rectangle = 2131298129;
    public static final int rectangles = 2131298130;
    public static final int recycler = 2131298132;
    public static final int recycler_view = 2131298133;
    /**
     * recycler_view_1st_row to recycler_view_3rd_row are 2131298134 to 2131298136.
     * recycler_view_search comes two later, at 2131298138, with 2131298137 unnamed here.
     */
    public static final int recycler_view_1st_row = 2131298134;
    public static final int recycler_view_2nd_row = 2131298135;
    public static final int recycler_view_3rd_row = 2131298136;
    public static final int recycler_view_search = 2131298138;
    public static final int region_input_layout = 2131298142;
    public static final int region_tv = 2131298143;
    public static final int restart = 2131298164;
    public static final int reverse = 2131298173;
    public static final int reverseSawtooth = 2131298174;
    public static final int right = 2131298179;
    public static final int rightToLeft = 2131298181;
    public static final int right_icon = 2131298186;
    public static final int right_side = 2131298187;
    public static final int right_to_left = 2131298188;
    public static final int ring = 2131298191;
    public static final int rl_title_bar = 2131298198;
    public static final int rootView = 2131298201;
    public static final int rootViewBg = 2131298202;
    public static final int round = 2131298203;
    public static final int round_group = 2131298204;
    public static final int rounded = 2131298205;
    public static final int row_index_key = 2131298207;
    /**
     * rv_left at 2131298245 lies 38 above row_index_key at 2131298207. rv_left and rv_list
     * (2131298247) then differ by two, so gaps inside one prefix can be small or large.
     */
    public static final int rv_left = 2131298245;
    public static final int rv_list = 2131298247;
    public static final int rv_preference = 2131298260;
    public static final int rv_result = 2131298268;
    public static final int rv_right = 2131298270;
    public static final int rv_selected_tags = 2131298271;
    public static final int rv_topbar = 2131298284;
    public static final int save_non_transition_alpha = 2131298295;
    public static final int save_overlay_view = 2131298296;
    public static final int sawtooth = 2131298298;
    public static final int scale = 2131298304;
    public static final int scan_area_tv = 2131298306;
    public static final int screen = 2131298323;
    public static final int scrollIndicatorDown = 2131298327;
    public static final int scrollIndicatorUp = 2131298328;
    public static final int scrollView = 2131298329;
    public static final int scrollable = 2131298331;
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
    public static final int select_click_area = 2131298353;
    public static final int select_dialog_listview = 2131298354;
    public static final int selected = 2131298357;
    public static final int selected_list_rv = 2131298359;
    public static final int selection_type = 2131298360;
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
    public static final int south = 2131298399;
    public static final int space_center = 2131298408;
    public static final int spacer = 2131298416;
    public static final int special_effects_controller_view_tag = 2131298417;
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
    public static final int status_iv = 2131298445;
    public static final int step_1_iv = 2131298447;
    public static final int stop = 2131298450;
    public static final int stretch = 2131298452;
    public static final int sub_title_tv = 2131298455;
    public static final int submenuarrow = 2131298456;
    public static final int submit_area = 2131298457;
    public static final int support_container = 2131298459;
    public static final int sweep = 2131298464;
    public static final int tabMode = 2131298469;
    public static final int tab_layout = 2131298470;
    /**
     * The tag_ values are split into short runs: 2131298475 to 2131298478, 2131298482 to
     * 2131298484, then 2131298486, 2131298488 and 2131298489, and 2131298491 to 2131298493. Any
     * code that treats this prefix as one block has to list the names one by one.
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
    public static final int test_checkbox_android_button_tint = 2131298498;
    public static final int test_checkbox_app_button_tint = 2131298499;
    public static final int test_radiobutton_android_button_tint = 2131298500;
    public static final int test_radiobutton_app_button_tint = 2131298501;
    public static final int text = 2131298504;
    public static final int text2 = 2131298505;
    public static final int textSpacerNoButtons = 2131298508;
    public static final int textSpacerNoTitle = 2131298509;
    public static final int textWatcher = 2131298513;
    /**
     * text_input_ names (2131298514 to 2131298516) precede textinput_ names (2131298519 to
     * 2131298524), because at the fifth character '_' (95) is below 'i' (105).
     */
    public static final int text_input_end_icon = 2131298514;
    public static final int text_input_error_icon = 2131298515;
    public static final int text_input_start_icon = 2131298516;
    public static final int textinput_counter = 2131298519;
    public static final int textinput_error = 2131298520;
    public static final int textinput_helper_text = 2131298521;
    public static final int textinput_placeholder = 2131298522;
    public static final int textinput_prefix_text = 2131298523;
    public static final int textinput_suffix_text = 2131298524;
    public static final int time = 2131298526;
    public static final int timepicker = 2131298530;
    public static final int tipTextView = 2131298531;
    public static final int tip_tv = 2131298533;
    public static final int title = 2131298536;
    public static final int titleDividerNoCustom = 2131298537;
    public static final int title_bar = 2131298538;
    public static final int title_bar_line = 2131298539;
    public static final int title_template = 2131298546;
    public static final int title_tv = 2131298547;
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
     * tvCamera, tvCheck and tvTitle (2131298600 to 2131298602) come before every tv_ name, the
     * first of which is tv_age at 2131298615, again because uppercase letters sort below the
     * underscore.
     */
    public static final int tvCamera = 2131298600;
    public static final int tvCheck = 2131298601;
    public static final int tvTitle = 2131298602;
    /**
     * tv_age, tv_age_label and tv_age_suffix take 2131298615 to 2131298617. The bare name comes
     * first and the suffixed names follow it alphabetically.
     */
    public static final int tv_age = 2131298615;
    public static final int tv_age_label = 2131298616;
    public static final int tv_age_suffix = 2131298617;
    public static final int tv_audio_name = 2131298643;
    public static final int tv_avoid = 2131298645;
    public static final int tv_avoid_choose = 2131298646;
    public static final int tv_cancel = 2131298671;
    public static final int tv_city_name = 2131298681;
    public static final int tv_confirm = 2131298697;
    public static final int tv_content = 2131298699;
    public static final int tv_count = 2131298702;
    public static final int tv_current_data_time = 2131298723;
    public static final int tv_current_time = 2131298725;
    public static final int tv_data_empty = 2131298728;
    public static final int tv_desc = 2131298740;
    public static final int tv_detail = 2131298747;
    public static final int tv_duration = 2131298759;
    public static final int tv_feature = 2131298778;
    public static final int tv_folder_name = 2131298790;
    public static final int tv_header = 2131298802;
    public static final int tv_hint = 2131298805;
    /**
     * tv_hint (2131298805), tv_hint_1 (2131298806) and tv_hint_2 (2131298807) are consecutive. The
     * same pattern holds for tv_label at 2131298844 through tv_label_2 at 2131298846.
     */
    public static final int tv_hint_1 = 2131298806;
    public static final int tv_hint_2 = 2131298807;
    public static final int tv_house_count = 2131298813;
    public static final int tv_house_num_label = 2131298814;
    public static final int tv_house_num_suffix = 2131298815;
    public static final int tv_label = 2131298844;
    public static final int tv_label_1 = 2131298845;
    public static final int tv_label_2 = 2131298846;
    public static final int tv_load_more_complete = 2131298871;
    public static final int tv_load_more_empty = 2131298873;
    public static final int tv_load_more_failed = 2131298874;
    public static final int tv_load_more_loading = 2131298875;
    public static final int tv_loading = 2131298876;
    public static final int tv_max_number_des = 2131298892;
    public static final int tv_media_tag = 2131298893;
    public static final int tv_menu = 2131298895;
    public static final int tv_name = 2131298911;
    public static final int tv_nomore_remind = 2131298925;
    public static final int tv_permission_desc = 2131298963;
    public static final int tv_permission_title = 2131298971;
    public static final int tv_preference = 2131298988;
    public static final int tv_preference_choose = 2131298989;
    public static final int tv_price = 2131298991;
    public static final int tv_price_label = 2131298992;
    public static final int tv_price_section = 2131298995;
    public static final int tv_price_suffix = 2131298996;
    public static final int tv_prompt = 2131299006;
    public static final int tv_right = 2131299059;
    public static final int tv_scope_label = 2131299073;
    public static final int tv_search_content = 2131299076;
    public static final int tv_select_tag = 2131299086;
    public static final int tv_title = 2131299154;
    public static final int tv_total_duration = 2131299173;
    public static final int unchecked = 2131299228;
    public static final int uniform = 2131299229;
    public static final int unlabeled = 2131299232;
    public static final int up = 2131299237;
    public static final int useLogo = 2131299243;
    /**
     * The four utv names take 2131299245 to 2131299248, ordered Bottom, Left, Right, Top by their
     * capital letters. v_back follows at 2131299249 because 'u' (117) is below 'v' (118).
     */
    public static final int utvBottomIconView = 2131299245;
    public static final int utvLeftIconView = 2131299246;
    public static final int utvRightIconView = 2131299247;
    public static final int utvTopIconView = 2131299248;
    public static final int v_back = 2131299249;
    public static final int v_line = 2131299278;
    public static final int v_line_1 = 2131299285;
    public static final int v_line_2 = 2131299286;
    public static final int v_line_bottom = 2131299290;
    public static final int v_line_top = 2131299291;
    public static final int vertical = 2131299318;
    public static final int vertical_only = 2131299319;
    public static final int video_line = 2131299331;
    public static final int viewBorder = 2131299343;
    public static final int view_bottom_line = 2131299346;
    public static final int view_example_iv = 2131299352;
    public static final int view_line = 2131299357;
    public static final int view_offset_helper = 2131299368;
    public static final int view_pager = 2131299370;
    public static final int view_tag_skip_status_handle = 2131299375;
    public static final int view_transition = 2131299377;
    public static final int view_tree_lifecycle_owner = 2131299378;
    public static final int view_tree_saved_state_registry_owner = 2131299379;
    public static final int view_tree_view_model_store_owner = 2131299380;
    public static final int visible = 2131299388;
    public static final int visible_removing_fragment_view_tag = 2131299389;
    public static final int west = 2131299400;
    public static final int withText = 2131299402;
    public static final int withinBounds = 2131299403;
    /**
     * wrap, wrap_content and wrap_content_constrained are 2131299404 to 2131299406. Each longer
     * name extends the previous one, so the names sort, and take values, in that order.
     */
    public static final int wrap = 2131299404;
    public static final int wrap_content = 2131299405;
    public static final int wrap_content_constrained = 2131299406;
    public static final int x_left = 2131299408;
    public static final int x_right = 2131299409;
    public static final int year = 2131299410;
    /**
     * zero_corner_chip holds the largest value, 2131299962, 552 above year at 2131299410. It
     * leaves 16,183,685 below Integer.MAX_VALUE, but the sum of any two identifiers overflows int.
     * For example, BOTTOM_END + zero_corner_chip is 4262596219, which wraps to -32371077. A
     * midpoint such as a + (b - a) / 2 stays in range instead: 2131296257 + 3705 / 2 gives
     * 2131298109.
     */
    public static final int zero_corner_chip = 2131299962;
}
