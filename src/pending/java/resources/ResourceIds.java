/*
 * Holds named int constants in a single final class. Most of them are compile-time constants
 * assigned inline. Seven are blank finals assigned in the static initializer, so they are not
 * constant expressions: they are read at run time rather than copied into the classes that use
 * them, and they cannot be used as switch case labels. Entries are declared in ASCII order of
 * their names, and their values rise strictly in that same order, with gaps.
 */
package resources;

public final class ResourceIds {
   /**
    * Assigned inline, so its value is copied into any class compiled against it; those classes see
    * a new value only after they are recompiled.
    */
   public static final int BaseQuickAdapter_databinding_support = 2131296259;
   /**
    * Declared without a value; the static block below must assign it exactly once, or the class
    * does not compile.
    */
   public static final int BaseQuickAdapter_dragging_support;
   public static final int BaseQuickAdapter_swiping_support;
   public static final int BaseQuickAdapter_viewholder_support;
   /**
    * The 32 numbered entries are listed in text order, so _10 through _19 fall between _1 and _2.
    * Their values rise by one in that order, ending with _9.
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
   public static final int alertTitle = 2131296363;
   public static final int async = 2131296418;
   public static final int blocking = 2131296474;
   public static final int bottom = 2131296475;
   public static final int buttonPanel = 2131296564;
   public static final int checkbox = 2131296611;
   public static final int chronometer = 2131296619;
   public static final int content = 2131296813;
   public static final int contentPanel = 2131296814;
   public static final int custom = 2131296849;
   public static final int customPanel = 2131296850;
   public static final int dataBinding = 2131296857;
   public static final int decor_content_parent = 2131296864;
   public static final int default_activity_button = 2131296866;
   public static final int dialog_button = 2131296880;
   public static final int edit_query = 2131296925;
   public static final int end = 2131296949;
   public static final int expand_activities_button = 2131296970;
   public static final int expanded_menu = 2131296971;
   public static final int forever = 2131297127;
   public static final int group_divider = 2131297162;
   public static final int home = 2131297175;
   public static final int icon = 2131297182;
   public static final int icon_group = 2131297183;
   public static final int image = 2131297188;
   public static final int info = 2131297235;
   public static final int italic = 2131297241;
   public static final int item_touch_helper_previous_elevation = 2131297248;
   public static final int left = 2131297576;
   public static final int line1 = 2131297588;
   public static final int line3 = 2131297589;
   public static final int listMode = 2131297594;
   public static final int list_item = 2131297597;
   /**
    * Another blank final, assigned in the static block, with a value that falls between its
    * neighbours' values.
    */
   public static final int load_more_load_complete_view;
   public static final int load_more_load_end_view;
   public static final int load_more_load_fail_view;
   public static final int load_more_loading_view;
   public static final int loading_progress = 2131297737;
   public static final int loading_text = 2131297739;
   public static final int message = 2131297797;
   public static final int multiply = 2131297888;
   public static final int none = 2131297917;
   public static final int normal = 2131297918;
   public static final int notification_background = 2131297923;
   public static final int notification_main_column = 2131297924;
   public static final int notification_main_column_container = 2131297925;
   public static final int onAttachStateChangeListener = 2131297937;
   public static final int onDateChanged = 2131297938;
   public static final int parentPanel = 2131297975;
   public static final int progress_circular = 2131298058;
   public static final int progress_horizontal = 2131298060;
   public static final int radio = 2131298098;
   public static final int right = 2131298179;
   public static final int right_icon = 2131298186;
   public static final int right_side = 2131298187;
   public static final int screen = 2131298323;
   public static final int scrollIndicatorDown = 2131298327;
   public static final int scrollIndicatorUp = 2131298328;
   public static final int scrollView = 2131298329;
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
   public static final int select_dialog_listview = 2131298354;
   public static final int shortcut = 2131298381;
   public static final int spacer = 2131298417;
   public static final int split_action_bar = 2131298425;
   public static final int src_atop = 2131298430;
   public static final int src_in = 2131298431;
   public static final int src_over = 2131298432;
   public static final int start = 2131298436;
   public static final int submenuarrow = 2131298457;
   public static final int submit_area = 2131298458;
   public static final int tabMode = 2131298470;
   public static final int tag_accessibility_actions = 2131298476;
   public static final int tag_accessibility_clickable_spans = 2131298477;
   public static final int tag_accessibility_heading = 2131298478;
   public static final int tag_accessibility_pane_title = 2131298479;
   public static final int tag_screen_reader_focusable = 2131298487;
   public static final int tag_transition_group = 2131298490;
   public static final int tag_unhandled_key_event_manager = 2131298492;
   public static final int tag_unhandled_key_listeners = 2131298493;
   public static final int text = 2131298505;
   public static final int text2 = 2131298506;
   public static final int textSpacerNoButtons = 2131298509;
   public static final int textSpacerNoTitle = 2131298510;
   public static final int textWatcher = 2131298514;
   public static final int time = 2131298527;
   public static final int title = 2131298537;
   public static final int titleDividerNoCustom = 2131298538;
   public static final int title_template = 2131298547;
   public static final int top = 2131298556;
   public static final int topPanel = 2131298557;
   public static final int tv_prompt = 2131299005;
   public static final int uniform = 2131299226;
   public static final int up = 2131299234;
   public static final int wrap_content = 2131299402;

   static {
      // Gives the seven blank finals their values when the class is initialized; until then, no
      // code can read them.
      BaseQuickAdapter_dragging_support = 2131296260;
      BaseQuickAdapter_swiping_support = 2131296261;
      BaseQuickAdapter_viewholder_support = 2131296262;
      load_more_load_complete_view = 2131297726;
      load_more_load_end_view = 2131297728;
      load_more_load_fail_view = 2131297730;
      load_more_loading_view = 2131297732;
   }
}
