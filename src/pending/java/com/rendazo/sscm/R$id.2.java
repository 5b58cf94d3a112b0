package com.rendazo.sscm;

/**
 * View resource identifiers.
 */
public final class R$id {
  /**
   * Each value is an Android resource id laid out as 0xPPTTEEEE: package byte, type byte, then
   * entry index. For example, 0x7f0906d6 has package 0x7f, type 0x09 and entry 0x06d6, which is
   * 1750. Every field here shares the 0x7f09 prefix, so the only thing that varies is the entry.
   * The table is regenerated from the resources on each build, so a value may change between
   * builds. Look ids up through these names, and don't store or hard-code the numbers.
   */
  public static final int picker_image_preview_root = 0x7f0906d6;

  /**
   * Entries are numbered consecutively with no gaps, from entry 1750 here to 2196 at stretch,
   * which is 447 ids. Adding one name shifts every later name by one. An id added between
   * picker_image_preview_root and this one would take 0x7f0906d7 and push this one to 0x7f0906d8.
   */
  public static final int picker_image_preview_send = 0x7f0906d7;

  public static final int picker_image_preview_viewpager = 0x7f0906d8;

  public static final int picker_images_gridview = 0x7f0906d9;

  public static final int picker_photo_grid_item_img = 0x7f0906da;

  public static final int picker_photo_grid_item_select = 0x7f0906db;

  public static final int picker_photo_grid_item_select_hotpot = 0x7f0906dc;

  public static final int picker_photofolder_cover = 0x7f0906dd;

  public static final int picker_photofolder_info = 0x7f0906de;

  public static final int picker_photofolder_num = 0x7f0906df;

  public static final int picker_photos_fragment = 0x7f0906e0;

  public static final int picker_view = 0x7f0906e1;

  public static final int pie_chart_view = 0x7f0906e2;

  public static final int pin = 0x7f0906e3;

  public static final int plaintext = 0x7f0906e4;

  public static final int play_audio_mode_tips_bar = 0x7f0906e5;

  public static final int play_audio_mode_tips_indicator = 0x7f0906e6;

  public static final int play_audio_mode_tips_label = 0x7f0906e7;

  public static final int play_button = 0x7f0906e8;

  public static final int play_control_layout = 0x7f0906e9;

  public static final int play_img = 0x7f0906ea;

  public static final int play_seek = 0x7f0906eb;

  public static final int pns_nav_return = 0x7f0906ec;

  public static final int pns_nav_title = 0x7f0906ed;

  public static final int pns_optional_layer_container = 0x7f0906ee;

  public static final int pns_protocol_checkbox = 0x7f0906ef;

  public static final int pns_protocol_textview = 0x7f0906f0;

  public static final int point_radar_introduct_iv = 0x7f0906f1;

  public static final int pop_dialog_text = 0x7f0906f2;

  public static final int pop_menu_icon = 0x7f0906f3;

  public static final int pop_menu_label = 0x7f0906f4;

  public static final int pop_menu_list = 0x7f0906f5;

  public static final int population_coverage_tv = 0x7f0906f6;

  public static final int population_coverage_value_tv = 0x7f0906f7;

  public static final int popup_card_description = 0x7f0906f8;

  public static final int popup_card_edit = 0x7f0906f9;

  public static final int popup_card_positive_btn = 0x7f0906fa;

  public static final int popup_card_title = 0x7f0906fb;

  public static final int position = 0x7f0906fc;

  public static final int positive_btn = 0x7f0906fd;

  public static final int positive_button_tv = 0x7f0906fe;

  /**
   * Names are ordered by plain character code, not by a case-folded alphabet. Uppercase sorts
   * before underscore, and underscore sorts before lowercase. That is why postLayout comes after
   * positive_button_tv: "posi" sorts before "post", so the suffix case never matters here.
   */
  public static final int postLayout = 0x7f0906ff;

  public static final int preview_btn = 0x7f090700;

  public static final int preview_image = 0x7f090701;

  public static final int price_label_tv = 0x7f090702;

  public static final int price_tv = 0x7f090703;

  public static final int privacy_webview = 0x7f090704;

  public static final int profile_icon = 0x7f090705;

  public static final int profile_icon_group = 0x7f090706;

  public static final int progress = 0x7f090707;

  /**
   * progressBar1 sorts before progress_bar because 'B' has a lower character code than '_'.
   * Reading the list as case-insensitive order would place these two the other way round.
   */
  public static final int progressBar1 = 0x7f090708;

  public static final int progress_bar = 0x7f090709;

  public static final int progress_circular = 0x7f09070a;

  public static final int progress_download_video = 0x7f09070b;

  public static final int progress_horizontal = 0x7f09070c;

  public static final int progress_layout = 0x7f09070d;

  public static final int progress_text = 0x7f09070e;

  public static final int progress_tv = 0x7f09070f;

  public static final int protocol_tv = 0x7f090710;

  public static final int ps_complete_select = 0x7f090711;

  public static final int ps_iv_arrow = 0x7f090712;

  public static final int ps_iv_delete = 0x7f090713;

  public static final int ps_iv_left_back = 0x7f090714;

  public static final int ps_rl_album_bg = 0x7f090715;

  public static final int ps_rl_album_click = 0x7f090716;

  public static final int ps_tv_cancel = 0x7f090717;

  public static final int ps_tv_complete = 0x7f090718;

  public static final int ps_tv_editor = 0x7f090719;

  public static final int ps_tv_photo = 0x7f09071a;

  public static final int ps_tv_preview = 0x7f09071b;

  public static final int ps_tv_select_num = 0x7f09071c;

  public static final int ps_tv_selected = 0x7f09071d;

  public static final int ps_tv_selected_word = 0x7f09071e;

  public static final int ps_tv_title = 0x7f09071f;

  public static final int ps_tv_video = 0x7f090720;

  public static final int psl_status = 0x7f090721;

  public static final int publish_tv = 0x7f090722;

  public static final int pwd_security = 0x7f090723;

  public static final int qfl_avoid = 0x7f090724;

  public static final int qfl_feature_content = 0x7f090725;

  public static final int qfl_flag = 0x7f090726;

  public static final int qfl_item = 0x7f090727;

  public static final int qfl_preference = 0x7f090728;

  public static final int qfl_search_condition = 0x7f090729;

  public static final int qfl_section_content = 0x7f09072a;

  public static final int qfl_tag = 0x7f09072b;

  public static final int qlf_service = 0x7f09072c;

  public static final int quality_view = 0x7f09072d;

  public static final int question_tv = 0x7f09072e;

  public static final int quote_frame_layout = 0x7f09072f;

  public static final int radar_chart = 0x7f090730;

  public static final int radial = 0x7f090731;

  public static final int radio = 0x7f090732;

  public static final int radio_group_track_info = 0x7f090733;

  public static final int radius_input_layout = 0x7f090734;

  public static final int radius_list_rv = 0x7f090735;

  public static final int radius_location_indicator_iv = 0x7f090736;

  public static final int radius_location_layout = 0x7f090737;

  public static final int radius_panel = 0x7f090738;

  public static final int radius_tv = 0x7f090739;

  public static final int ratio = 0x7f09073a;

  public static final int rb_loop_close = 0x7f09073b;

  public static final int rb_loop_open = 0x7f09073c;

  public static final int rb_scale_aspect_fill = 0x7f09073d;

  public static final int rb_scale_aspect_fit = 0x7f09073e;

  public static final int rb_scale_to_fill = 0x7f09073f;

  public static final int rb_speed_normal = 0x7f090740;

  public static final int rb_speed_onehalf = 0x7f090741;

  public static final int rb_speed_onequartern = 0x7f090742;

  public static final int rb_speed_twice = 0x7f090743;

  public static final int rc_feature = 0x7f090744;

  public static final int re_edit = 0x7f090745;

  public static final int read_details = 0x7f090746;

  public static final int read_list = 0x7f090747;

  public static final int read_title = 0x7f090748;

  public static final int read_title_line = 0x7f090749;

  public static final int read_title_tv = 0x7f09074a;

  public static final int record_btn = 0x7f09074b;

  public static final int record_times = 0x7f09074c;

  public static final int recording_icon = 0x7f09074d;

  public static final int recording_id = 0x7f09074e;

  public static final int recording_tips = 0x7f09074f;

  public static final int recover_tv = 0x7f090750;

  public static final int rectangle = 0x7f090751;

  public static final int rectangles = 0x7f090752;

  public static final int recycle_view = 0x7f090753;

  /**
   * recycle_view, recycler and recycler_view are three separate ids with separate values. A lookup
   * with one of them will not find a view declared with another, even though the names look alike.
   */
  public static final int recycler = 0x7f090754;

  public static final int recycler_view = 0x7f090755;

  public static final int recycler_view_1st_row = 0x7f090756;

  public static final int recycler_view_2nd_row = 0x7f090757;

  public static final int recycler_view_3rd_row = 0x7f090758;

  public static final int recycler_view_coupon = 0x7f090759;

  public static final int recycler_view_search = 0x7f09075a;

  public static final int reference_ysf_message_item_text_reference = 0x7f09075b;

  public static final int refresh_layout = 0x7f09075c;

  public static final int refresh_loading_indicator = 0x7f09075d;

  public static final int region_input_layout = 0x7f09075e;

  public static final int region_tv = 0x7f09075f;

  public static final int reject_tv = 0x7f090760;

  public static final int relevance_arrow_img = 0x7f090761;

  public static final int relevance_img = 0x7f090762;

  public static final int relevance_layout = 0x7f090763;

  public static final int relevance_recycle_view = 0x7f090764;

  public static final int reload_tv = 0x7f090765;

  public static final int remove_iv = 0x7f090766;

  public static final int rent_shop_rv = 0x7f090767;

  public static final int rent_shop_tv = 0x7f090768;

  public static final int rent_shop_value_tv = 0x7f090769;

  public static final int replay = 0x7f09076a;

  public static final int reply_close_btn = 0x7f09076b;

  public static final int reply_content_tv = 0x7f09076c;

  public static final int reply_line = 0x7f09076d;

  public static final int reply_preview_bar = 0x7f09076e;

  public static final int reply_ry = 0x7f09076f;

  public static final int reply_status_fl = 0x7f090770;

  public static final int reply_text = 0x7f090771;

  public static final int reply_view = 0x7f090772;

  public static final int required_iv = 0x7f090773;

  public static final int restart = 0x7f090774;

  public static final int restaurant_layout = 0x7f090775;

  public static final int restaurant_tv = 0x7f090776;

  public static final int restaurant_value_tv = 0x7f090777;

  public static final int retail_store_layout = 0x7f090778;

  public static final int retail_store_tv = 0x7f090779;

  public static final int retail_store_value_tv = 0x7f09077a;

  public static final int retry = 0x7f09077b;

  public static final int retry_btn = 0x7f09077c;

  public static final int reverse = 0x7f09077d;

  public static final int reverseSawtooth = 0x7f09077e;

  public static final int review_flow = 0x7f09077f;

  public static final int review_img = 0x7f090780;

  public static final int review_tv = 0x7f090781;

  public static final int rg_quality_list = 0x7f090782;

  public static final int right = 0x7f090783;

  /**
   * rightArrow, rightToLeft and then right_btn follow the same character-code order: 'A' < 'T' <
   * '_'. right_to_left further down is a different id from rightToLeft, with a different value.
   */
  public static final int rightArrow = 0x7f090784;

  public static final int rightToLeft = 0x7f090785;

  public static final int right_btn = 0x7f090786;

  public static final int right_content_title_tv = 0x7f090787;

  public static final int right_content_tv = 0x7f090788;

  public static final int right_group_layout = 0x7f090789;

  public static final int right_icon = 0x7f09078a;

  public static final int right_side = 0x7f09078b;

  public static final int right_to_left = 0x7f09078c;

  public static final int right_user_icon_view = 0x7f09078d;

  public static final int rim = 0x7f09078e;

  public static final int ring = 0x7f09078f;

  /**
   * rlSur sorts ahead of every rl_ name because 'S' has a lower code than '_'.
   */
  public static final int rlSur = 0x7f090790;

  public static final int rl_adv_picture_root = 0x7f090791;

  public static final int rl_bottom_indicator = 0x7f090792;

  public static final int rl_download_video_cover_stats = 0x7f090793;

  public static final int rl_indicator = 0x7f090794;

  public static final int rl_player = 0x7f090795;

  public static final int rl_title_bar = 0x7f090796;

  public static final int rl_video_download_info_stats = 0x7f090797;

  public static final int root = 0x7f090798;

  /**
   * rootView and rootViewBg are separate ids. The shorter name sorts first because it is a prefix
   * of the longer one, and both come before round.
   */
  public static final int rootView = 0x7f090799;

  public static final int rootViewBg = 0x7f09079a;

  public static final int round = 0x7f09079b;

  public static final int round_group = 0x7f09079c;

  public static final int rounded = 0x7f09079d;

  public static final int row = 0x7f09079e;

  /**
   * If this id is used as a key for View.setTag(int, Object), its 0x7f top byte is what lets the
   * call go through. Android rejects keys whose top byte is below 2 with an
   * IllegalArgumentException. A plain made-up int such as 5 would fail there, while any value from
   * this table passes.
   */
  public static final int row_index_key = 0x7f09079f;

  public static final int row_reverse = 0x7f0907a0;

  public static final int rsv_sex = 0x7f0907a1;

  public static final int rv_add = 0x7f0907a2;

  public static final int rv_address_evaluate = 0x7f0907a3;

  public static final int rv_address_recommend = 0x7f0907a4;

  public static final int rv_age = 0x7f0907a5;

  public static final int rv_all = 0x7f0907a6;

  public static final int rv_banner = 0x7f0907a7;

  public static final int rv_bottom_bg = 0x7f0907a8;

  public static final int rv_brand_category_level1 = 0x7f0907a9;

  public static final int rv_brand_category_level2 = 0x7f0907aa;

  public static final int rv_brand_pref = 0x7f0907ab;

  public static final int rv_child = 0x7f0907ac;

  public static final int rv_column = 0x7f0907ad;

  public static final int rv_comment = 0x7f0907ae;

  public static final int rv_conversation_list = 0x7f0907af;

  public static final int rv_course = 0x7f0907b0;

  public static final int rv_custom_map = 0x7f0907b1;

  public static final int rv_data_compare = 0x7f0907b2;

  public static final int rv_data_search = 0x7f0907b3;

  public static final int rv_delivery_info_standard = 0x7f0907b4;

  public static final int rv_distance = 0x7f0907b5;

  public static final int rv_explanation = 0x7f0907b6;

  public static final int rv_feature = 0x7f0907b7;

  public static final int rv_filter = 0x7f0907b8;

  public static final int rv_filter_condition = 0x7f0907b9;

  public static final int rv_greeting = 0x7f0907ba;

  public static final int rv_grid_one = 0x7f0907bb;

  public static final int rv_home = 0x7f0907bc;

  public static final int rv_hot_recommend = 0x7f0907bd;

  public static final int rv_identify = 0x7f0907be;

  public static final int rv_industry = 0x7f0907bf;

  public static final int rv_info = 0x7f0907c0;

  public static final int rv_info_mode = 0x7f0907c1;

  public static final int rv_intro = 0x7f0907c2;

  public static final int rv_investment_cost = 0x7f0907c3;

  public static final int rv_item = 0x7f0907c4;

  public static final int rv_left = 0x7f0907c5;

  public static final int rv_legend = 0x7f0907c6;

  public static final int rv_list = 0x7f0907c7;

  public static final int rv_main_menu = 0x7f0907c8;

  public static final int rv_markers = 0x7f0907c9;

  public static final int rv_media = 0x7f0907ca;

  public static final int rv_menu = 0x7f0907cb;

  public static final int rv_open_shop = 0x7f0907cc;

  public static final int rv_package = 0x7f0907cd;

  public static final int rv_params = 0x7f0907ce;

  public static final int rv_pay_way = 0x7f0907cf;

  /**
   * rv_pay_way and rv_payway are two distinct ids, one entry apart. The underscore makes
   * rv_pay_way sort first.
   */
  public static final int rv_payway = 0x7f0907d0;

  public static final int rv_picker = 0x7f0907d1;

  public static final int rv_poi = 0x7f0907d2;

  public static final int rv_portrait = 0x7f0907d3;

  public static final int rv_preference = 0x7f0907d4;

  public static final int rv_qa = 0x7f0907d5;

  public static final int rv_quick_entries = 0x7f0907d6;

  public static final int rv_quick_reply = 0x7f0907d7;

  public static final int rv_radar = 0x7f0907d8;

  public static final int rv_recommend = 0x7f0907d9;

  public static final int rv_recommend_shop = 0x7f0907da;

  public static final int rv_report = 0x7f0907db;

  public static final int rv_result = 0x7f0907dc;

  public static final int rv_review = 0x7f0907dd;

  public static final int rv_right = 0x7f0907de;

  public static final int rv_selected_tags = 0x7f0907df;

  public static final int rv_service = 0x7f0907e0;

  public static final int rv_setting = 0x7f0907e1;

  public static final int rv_sex = 0x7f0907e2;

  public static final int rv_shop = 0x7f0907e3;

  public static final int rv_shop_map = 0x7f0907e4;

  public static final int rv_sku = 0x7f0907e5;

  public static final int rv_sorting_rule = 0x7f0907e6;

  public static final int rv_staff = 0x7f0907e7;

  public static final int rv_subscribe = 0x7f0907e8;

  public static final int rv_system_map = 0x7f0907e9;

  public static final int rv_tags = 0x7f0907ea;

  public static final int rv_top_menu = 0x7f0907eb;

  public static final int rv_topbar = 0x7f0907ec;

  public static final int rv_trip_time = 0x7f0907ed;

  public static final int rv_user_info = 0x7f0907ee;

  public static final int rv_view = 0x7f0907ef;

  public static final int rv_vip = 0x7f0907f0;

  public static final int ry_filter = 0x7f0907f1;

  public static final int ry_hot_tag = 0x7f0907f2;

  public static final int ry_left = 0x7f0907f3;

  public static final int ry_right = 0x7f0907f4;

  public static final int ry_view = 0x7f0907f5;

  public static final int save_btn = 0x7f0907f6;

  public static final int save_non_transition_alpha = 0x7f0907f7;

  public static final int save_overlay_view = 0x7f0907f8;

  public static final int save_tv = 0x7f0907f9;

  public static final int sawtooth = 0x7f0907fa;

  public static final int sb_population_heat = 0x7f0907fb;

  public static final int sb_progress = 0x7f0907fc;

  public static final int sb_radius = 0x7f0907fd;

  public static final int sc_bt = 0x7f0907fe;

  public static final int sc_heat_map = 0x7f0907ff;

  public static final int scale = 0x7f090800;

  public static final int scanLayout = 0x7f090801;

  public static final int scan_area_tv = 0x7f090802;

  public static final int scan_parent_view = 0x7f090803;

  public static final int scan_title = 0x7f090804;

  public static final int scan_title_landscape = 0x7f090805;

  public static final int scan_title_layout = 0x7f090806;

  public static final int scankit_back_img_in_land = 0x7f090807;

  public static final int scankit_decode = 0x7f090808;

  public static final int scankit_decode_failed = 0x7f090809;

  public static final int scankit_decode_succeeded = 0x7f09080a;

  public static final int scankit_img_btn_in_land = 0x7f09080b;

  public static final int scankit_launch_product_query = 0x7f09080c;

  public static final int scankit_quit = 0x7f09080d;

  public static final int scankit_restart_preview = 0x7f09080e;

  public static final int scankit_return_scan_result = 0x7f09080f;

  public static final int scankit_title_frame = 0x7f090810;

  public static final int scankit_title_scan_land = 0x7f090811;

  public static final int scankit_title_scan_land_level_two = 0x7f090812;

  public static final int screen = 0x7f090813;

  public static final int screen_cost_ll = 0x7f090814;

  public static final int screen_lock_layout = 0x7f090815;

  public static final int scroll = 0x7f090816;

  /**
   * scrollIndicatorDown, scrollIndicatorUp, scrollView, scroll_view and scrollable sit in that
   * order because 'I' < 'V' < '_' < 'a'. scrollView and scroll_view are different ids.
   */
  public static final int scrollIndicatorDown = 0x7f090817;

  public static final int scrollIndicatorUp = 0x7f090818;

  public static final int scrollView = 0x7f090819;

  public static final int scroll_view = 0x7f09081a;

  public static final int scrollable = 0x7f09081b;

  public static final int scuToken = 0x7f09081c;

  public static final int search_badge = 0x7f09081d;

  public static final int search_bar = 0x7f09081e;

  public static final int search_button = 0x7f09081f;

  public static final int search_close_btn = 0x7f090820;

  public static final int search_edit_frame = 0x7f090821;

  public static final int search_go_btn = 0x7f090822;

  public static final int search_mag_icon = 0x7f090823;

  public static final int search_plate = 0x7f090824;

  public static final int search_src_text = 0x7f090825;

  public static final int search_voice_btn = 0x7f090826;

  public static final int second = 0x7f090827;

  public static final int second_label = 0x7f090828;

  public static final int second_value = 0x7f090829;

  public static final int seek_alpha = 0x7f09082a;

  public static final int seek_bar = 0x7f09082b;

  public static final int seek_light = 0x7f09082c;

  public static final int seek_region = 0x7f09082d;

  public static final int seek_speed = 0x7f09082e;

  public static final int seek_voice = 0x7f09082f;

  public static final int select_checkbox = 0x7f090830;

  public static final int select_click_area = 0x7f090831;

  public static final int select_dialog_listview = 0x7f090832;

  public static final int select_list = 0x7f090833;

  public static final int selectable_contact_item = 0x7f090834;

  public static final int selected = 0x7f090835;

  public static final int selected_icon = 0x7f090836;

  public static final int selected_list_rv = 0x7f090837;

  public static final int selection_type = 0x7f090838;

  public static final int send_btn = 0x7f090839;

  public static final int send_message_button = 0x7f09083a;

  public static final int send_tv = 0x7f09083b;

  public static final int sender_tv = 0x7f09083c;

  public static final int sex_view = 0x7f09083d;

  public static final int sfl_root = 0x7f09083e;

  public static final int sharedValueSet = 0x7f09083f;

  public static final int sharedValueUnset = 0x7f090840;

  public static final int shine_loading = 0x7f090841;

  public static final int shop_address_tv = 0x7f090842;

  public static final int shop_count_tv = 0x7f090843;

  public static final int shop_for_sale_layout = 0x7f090844;

  public static final int shop_name_divider = 0x7f090845;

  public static final int shop_name_et = 0x7f090846;

  public static final int shop_name_label_tv = 0x7f090847;

  public static final int shop_name_layout = 0x7f090848;

  public static final int shop_name_switch = 0x7f090849;

  public static final int shop_name_switch_tv = 0x7f09084a;

  public static final int shop_name_tv = 0x7f09084b;

  public static final int shop_staff_rv = 0x7f09084c;

  public static final int shortcut = 0x7f09084d;

  public static final int showCustom = 0x7f09084e;

  public static final int showHome = 0x7f09084f;

  public static final int showTitle = 0x7f090850;

  public static final int side_bar = 0x7f090851;

  public static final int sin = 0x7f090852;

  public static final int skipCollapsed = 0x7f090853;

  public static final int skipped = 0x7f090854;

  public static final int sl_poster = 0x7f090855;

  public static final int slide = 0x7f090856;

  public static final int smart_refresh = 0x7f090857;

  public static final int snackbar_action = 0x7f090858;

  public static final int snackbar_text = 0x7f090859;

  public static final int snap = 0x7f09085a;

  public static final int snapMargins = 0x7f09085b;

  public static final int sound_msg_icon_iv = 0x7f09085c;

  public static final int sound_msg_layout = 0x7f09085d;

  public static final int sound_msg_time_tv = 0x7f09085e;

  public static final int south = 0x7f09085f;

  /**
   * sp comes before every space name because a prefix always sorts ahead of its longer forms.
   */
  public static final int sp = 0x7f090860;

  public static final int space = 0x7f090861;

  public static final int space_1 = 0x7f090862;

  public static final int space_2 = 0x7f090863;

  public static final int space_3 = 0x7f090864;

  public static final int space_around = 0x7f090865;

  public static final int space_avatar = 0x7f090866;

  public static final int space_between = 0x7f090867;

  public static final int space_center = 0x7f090868;

  public static final int space_claim = 0x7f090869;

  public static final int space_evenly = 0x7f09086a;

  public static final int space_explanation = 0x7f09086b;

  public static final int space_pannel = 0x7f09086c;

  public static final int space_shadow = 0x7f09086d;

  public static final int space_tag = 0x7f09086e;

  public static final int space_top = 0x7f09086f;

  public static final int spacer = 0x7f090870;

  /**
   * This id is subject to the same rule as row_index_key when used as a View.setTag(int, Object)
   * key. Its 0x7f top byte satisfies the check that rejects keys below 0x02000000.
   */
  public static final int special_effects_controller_view_tag = 0x7f090871;

  public static final int speed_group = 0x7f090872;

  public static final int speed_tip = 0x7f090873;

  public static final int speed_view = 0x7f090874;

  public static final int spending_power_tv = 0x7f090875;

  public static final int spending_power_value_tv = 0x7f090876;

  public static final int spline = 0x7f090877;

  public static final int split_action_bar = 0x7f090878;

  public static final int spread = 0x7f090879;

  public static final int spread_inside = 0x7f09087a;

  public static final int spring = 0x7f09087b;

  public static final int square = 0x7f09087c;

  public static final int src_atop = 0x7f09087d;

  public static final int src_in = 0x7f09087e;

  public static final int src_over = 0x7f09087f;

  public static final int srl_conversation = 0x7f090880;

  public static final int srl_tag = 0x7f090881;

  public static final int standard = 0x7f090882;

  public static final int start = 0x7f090883;

  public static final int startHorizontal = 0x7f090884;

  public static final int startToEnd = 0x7f090885;

  public static final int startVertical = 0x7f090886;

  public static final int start_btn = 0x7f090887;

  public static final int start_tv = 0x7f090888;

  public static final int state_layout = 0x7f090889;

  /**
   * staticLayout follows state_layout because "stat" is shared and then 'e' sorts before 'i'.
   */
  public static final int staticLayout = 0x7f09088a;

  public static final int staticPostLayout = 0x7f09088b;

  public static final int status_bar = 0x7f09088c;

  public static final int status_iv = 0x7f09088d;

  public static final int status_tv = 0x7f09088e;

  public static final int step_1_iv = 0x7f09088f;

  public static final int sticker_desc_label = 0x7f090890;

  public static final int sticker_thumb_image = 0x7f090891;

  public static final int stop = 0x7f090892;

  public static final int stop_play = 0x7f090893;

  /**
   * This is the last entry, 0x7f090894, which is index 2196. A new name that sorts after stretch
   * would take 0x7f090895 without moving any value above.
   */
  public static final int stretch = 0x7f090894;
}
