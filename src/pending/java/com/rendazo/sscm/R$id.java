package com.rendazo.sscm;

/**
 * Identifiers produced by the Android resource build, one per id name declared in the app's and
 * its libraries' resources. Every value shares the 0x7f09 prefix, and the low bits count up by one
 * per field in name order. Hand edits are lost on the next build, so rename or add ids in the
 * resource files instead. Each field is a compile-time constant, so javac copies the number into
 * every class that reads it, and a class compiled against an older copy keeps the old number until
 * it is rebuilt. A view id only needs to be unique inside the hierarchy that findViewById
 * searches. The same name can be reused in many layouts, and the lookup returns the first match it
 * meets.
 */
public final class R$id {
    /**
     * Adding or removing any name shifts every later value by one. For example, inserting a name
     * between forward_title (0x7f090372) and fouce_view would move fouce_view to 0x7f090374. Keep
     * these numbers out of files, preferences and server data that must survive a rebuild, and
     * store the name instead.
     */
    public static final int forward_title = 0x7f090372;
    public static final int fouce_view = 0x7f090373;
    public static final int fragment_container = 0x7f090374;
    /**
     * The value's top byte is 0x7f, so if this id is used as a key for View.setTag(int, Object) it
     * passes the platform's check. That check rejects keys whose top byte is below 2. It is also
     * distinct from every other id in this class.
     */
    public static final int fragment_container_view_tag = 0x7f090375;
    public static final int fragment_layout = 0x7f090376;
    public static final int frame_load_loadmore = 0x7f090377;
    public static final int frame_load_loadmore_reply = 0x7f090378;
    public static final int frost = 0x7f090379;
    /**
     * Ordering is by character code, not case-insensitive. gallery_Layout (0x7f09037a) still
     * precedes gesture_image (0x7f09037c) because 'a' sorts before 'e' at the second letter.
     */
    public static final int gallery_Layout = 0x7f09037a;
    public static final int gallery_Layout_landscape = 0x7f09037b;
    public static final int gesture_image = 0x7f09037c;
    public static final int gesture_text = 0x7f09037d;
    public static final int ghost_view = 0x7f09037e;
    public static final int ghost_view_holder = 0x7f09037f;
    public static final int give_like_flow = 0x7f090380;
    public static final int give_like_img = 0x7f090381;
    public static final int give_like_tv = 0x7f090382;
    /**
     * Like every field here this is a plain int id, so a tag stored under it only collides with
     * another tag stored under the same id on the same view.
     */
    public static final int glide_custom_view_target_tag = 0x7f090383;
    /**
     * This field is a resource id, not the View.GONE visibility constant. Passing it to
     * setVisibility does not hide a view, because its value (0x7f090384) is none of the accepted
     * visibility flags.
     */
    public static final int gone = 0x7f090384;
    public static final int graph = 0x7f090385;
    public static final int graph_wrap = 0x7f090386;
    public static final int grid = 0x7f090387;
    public static final int group_bottom_desc = 0x7f090388;
    public static final int group_divider = 0x7f090389;
    public static final int group_fail = 0x7f09038a;
    public static final int group_price = 0x7f09038b;
    public static final int group_receipt_title = 0x7f09038c;
    public static final int group_success = 0x7f09038d;
    public static final int grouping = 0x7f09038e;
    public static final int groups = 0x7f09038f;
    public static final int guide_line = 0x7f090390;
    public static final int guideline = 0x7f090391;
    public static final int head_img = 0x7f090392;
    public static final int header_layout = 0x7f090393;
    public static final int header_title = 0x7f090394;
    public static final int hideable = 0x7f090395;
    public static final int home = 0x7f090396;
    public static final int homeAsUp = 0x7f090397;
    public static final int honorRequest = 0x7f090398;
    /**
     * A resource id, unrelated to LinearLayout.HORIZONTAL. Code that needs an orientation value
     * must use the platform constant, not this field.
     */
    public static final int horizontal = 0x7f090399;
    public static final int horizontal_only = 0x7f09039a;
    public static final int hour = 0x7f09039b;
    public static final int hour_pv = 0x7f09039c;
    public static final int icon = 0x7f09039d;
    public static final int icon_group = 0x7f09039e;
    public static final int icon_iv = 0x7f09039f;
    public static final int ifRoom = 0x7f0903a0;
    public static final int ignore = 0x7f0903a1;
    public static final int ignoreRequest = 0x7f0903a2;
    public static final int image = 0x7f0903a3;
    /**
     * imageView (0x7f0903a4) and imageViewPreview (0x7f0903a5) come before image_del_cl
     * (0x7f0903a6). This is because 'V' (0x56) sorts before '_' (0x5f), so camel-case names land
     * ahead of underscore names that share the same prefix.
     */
    public static final int imageView = 0x7f0903a4;
    public static final int imageViewPreview = 0x7f0903a5;
    public static final int image_del_cl = 0x7f0903a6;
    public static final int image_layout = 0x7f0903a7;
    public static final int image_msg_iv = 0x7f0903a8;
    public static final int image_msg_layout = 0x7f0903a9;
    public static final int image_photo = 0x7f0903aa;
    public static final int image_switch = 0x7f0903ab;
    public static final int image_view = 0x7f0903ac;
    /**
     * imgEmoji (0x7f0903ad) precedes img_btn (0x7f0903ae) because 'E' sorts before '_'. Searching
     * this list for a name in case-insensitive alphabetical order will look in the wrong place.
     */
    public static final int imgEmoji = 0x7f0903ad;
    public static final int img_btn = 0x7f0903ae;
    public static final int img_close = 0x7f0903af;
    public static final int img_computer = 0x7f0903b0;
    public static final int img_copy = 0x7f0903b1;
    public static final int img_cover = 0x7f0903b2;
    public static final int img_del = 0x7f0903b3;
    public static final int img_guide = 0x7f0903b4;
    public static final int img_hot = 0x7f0903b5;
    public static final int img_icon = 0x7f0903b6;
    public static final int img_intention_tips = 0x7f0903b7;
    public static final int img_line = 0x7f0903b8;
    public static final int img_location = 0x7f0903b9;
    public static final int img_location_fail = 0x7f0903ba;
    public static final int img_other = 0x7f0903bb;
    public static final int img_pay_tag = 0x7f0903bc;
    public static final int img_publish = 0x7f0903bd;
    public static final int img_reply = 0x7f0903be;
    public static final int img_report = 0x7f0903bf;
    public static final int img_search_close = 0x7f0903c0;
    public static final int img_share = 0x7f0903c1;
    public static final int img_store_city = 0x7f0903c2;
    public static final int img_store_ic = 0x7f0903c3;
    public static final int img_store_time = 0x7f0903c4;
    public static final int img_tag = 0x7f0903c5;
    public static final int img_top = 0x7f0903c6;
    public static final int img_transfer = 0x7f0903c7;
    public static final int img_update = 0x7f0903c8;
    public static final int img_view = 0x7f0903c9;
    public static final int img_vip = 0x7f0903ca;
    public static final int immediateStop = 0x7f0903cb;
    public static final int in_behavoir = 0x7f0903cc;
    public static final int in_content = 0x7f0903cd;
    public static final int included = 0x7f0903ce;
    public static final int indicator = 0x7f0903cf;
    public static final int indicator_iv = 0x7f0903d0;
    public static final int indicator_view = 0x7f0903d1;
    public static final int info = 0x7f0903d2;
    public static final int input_extra_area = 0x7f0903d3;
    public static final int input_view = 0x7f0903d4;
    /**
     * A resource id, not View.INVISIBLE. Visibility calls need the platform constant.
     */
    public static final int invisible = 0x7f0903d5;
    public static final int inward = 0x7f0903d6;
    public static final int is_read_tv = 0x7f0903d7;
    public static final int italic = 0x7f0903d8;
    /**
     * item1 through item4 are four separate ids with consecutive values (0x7f0903d9 to
     * 0x7f0903dc). Nothing guarantees item1 + 1 == item2 after a rebuild, so do not derive one
     * from another by arithmetic.
     */
    public static final int item1 = 0x7f0903d9;
    public static final int item2 = 0x7f0903da;
    public static final int item3 = 0x7f0903db;
    public static final int item4 = 0x7f0903dc;
    public static final int item_layout = 0x7f0903dd;
    public static final int item_left = 0x7f0903de;
    /**
     * An ordinary id value with the 0x7f top byte. If it serves as a View.setTag key, the same
     * rules as the other ids apply.
     */
    public static final int item_touch_helper_previous_elevation = 0x7f0903df;
    /**
     * ivEditor through ivScan (0x7f0903e0 to 0x7f0903e5) sort ahead of iv_about_arrow_2
     * (0x7f0903e6) for the same character-code reason: an upper-case letter after "iv" comes
     * before '_'.
     */
    public static final int ivEditor = 0x7f0903e0;
    public static final int ivFlash = 0x7f0903e1;
    public static final int ivImage = 0x7f0903e2;
    public static final int ivPicture = 0x7f0903e3;
    public static final int ivPlay = 0x7f0903e4;
    public static final int ivScan = 0x7f0903e5;
    public static final int iv_about_arrow_2 = 0x7f0903e6;
    public static final int iv_about_recommend = 0x7f0903e7;
    public static final int iv_active = 0x7f0903e8;
    public static final int iv_ad = 0x7f0903e9;
    public static final int iv_add = 0x7f0903ea;
    public static final int iv_address_label = 0x7f0903eb;
    public static final int iv_address_tip = 0x7f0903ec;
    public static final int iv_adv = 0x7f0903ed;
    public static final int iv_agreement_tip = 0x7f0903ee;
    public static final int iv_answer_avatar = 0x7f0903ef;
    public static final int iv_answerer_avatar = 0x7f0903f0;
    public static final int iv_app_icon = 0x7f0903f1;
    public static final int iv_arrow = 0x7f0903f2;
    public static final int iv_arrow_2 = 0x7f0903f3;
    public static final int iv_arrow_3 = 0x7f0903f4;
    public static final int iv_arrow_4 = 0x7f0903f5;
    public static final int iv_arrow_down = 0x7f0903f6;
    public static final int iv_arrow_right = 0x7f0903f7;
    public static final int iv_article_image = 0x7f0903f8;
    public static final int iv_article_image_1 = 0x7f0903f9;
    public static final int iv_article_image_2 = 0x7f0903fa;
    public static final int iv_article_image_3 = 0x7f0903fb;
    public static final int iv_ask = 0x7f0903fc;
    public static final int iv_avatar = 0x7f0903fd;
    public static final int iv_back = 0x7f0903fe;
    public static final int iv_back_to_top = 0x7f0903ff;
    /**
     * The step from iv_back_to_top (0x7f0903ff) to iv_background (0x7f090400) is just a carry into
     * the next hex digit. The sequence has no gap and no boundary there.
     */
    public static final int iv_background = 0x7f090400;
    public static final int iv_bg = 0x7f090401;
    public static final int iv_bg_compare_benefit = 0x7f090402;
    public static final int iv_bg_des = 0x7f090403;
    public static final int iv_bg_login = 0x7f090404;
    public static final int iv_bg_report_benefit = 0x7f090405;
    public static final int iv_bottom = 0x7f090406;
    public static final int iv_bottom_bg = 0x7f090407;
    public static final int iv_brand = 0x7f090408;
    public static final int iv_brand_avatar = 0x7f090409;
    public static final int iv_brand_choose = 0x7f09040a;
    public static final int iv_brand_cooperation = 0x7f09040b;
    public static final int iv_brand_img = 0x7f09040c;
    public static final int iv_brand_pref_select_arrow = 0x7f09040d;
    public static final int iv_brand_recommend = 0x7f09040e;
    public static final int iv_brand_tag = 0x7f09040f;
    public static final int iv_brand_trademark_ownership = 0x7f090410;
    public static final int iv_bus_logo = 0x7f090411;
    public static final int iv_business_area = 0x7f090412;
    public static final int iv_business_area_state = 0x7f090413;
    public static final int iv_business_filing = 0x7f090414;
    public static final int iv_buy = 0x7f090415;
    public static final int iv_cancel = 0x7f090416;
    public static final int iv_card_bg = 0x7f090417;
    public static final int iv_change_phone = 0x7f090418;
    public static final int iv_choose = 0x7f090419;
    public static final int iv_close = 0x7f09041a;
    public static final int iv_close_location_tips = 0x7f09041b;
    public static final int iv_collect = 0x7f09041c;
    public static final int iv_combine_tips = 0x7f09041d;
    public static final int iv_comment_control = 0x7f09041e;
    public static final int iv_commentator = 0x7f09041f;
    public static final int iv_company_flag = 0x7f090420;
    public static final int iv_compare_benefit = 0x7f090421;
    public static final int iv_compare_hot = 0x7f090422;
    public static final int iv_compare_industry = 0x7f090423;
    public static final int iv_compare_surround = 0x7f090424;
    public static final int iv_compare_take_out = 0x7f090425;
    public static final int iv_confirm = 0x7f090426;
    public static final int iv_continue = 0x7f090427;
    public static final int iv_coupon = 0x7f090428;
    public static final int iv_coupon_arrow = 0x7f090429;
    public static final int iv_course = 0x7f09042a;
    public static final int iv_course_cover = 0x7f09042b;
    public static final int iv_course_dir_arrow = 0x7f09042c;
    public static final int iv_cover = 0x7f09042d;
    public static final int iv_cover_icon = 0x7f09042e;
    public static final int iv_create_cs_map = 0x7f09042f;
    public static final int iv_create_cs_map_tips = 0x7f090430;
    public static final int iv_dan_mu = 0x7f090431;
    public static final int iv_data = 0x7f090432;
    public static final int iv_data_export = 0x7f090433;
    public static final int iv_del = 0x7f090434;
    public static final int iv_delete = 0x7f090435;
    public static final int iv_desc = 0x7f090436;
    public static final int iv_detail = 0x7f090437;
    public static final int iv_detail_back = 0x7f090438;
    public static final int iv_dialog_icon = 0x7f090439;
    public static final int iv_distance_arrow = 0x7f09043a;
    public static final int iv_download = 0x7f09043b;
    public static final int iv_download_dialog_close = 0x7f09043c;
    public static final int iv_drag_bar = 0x7f09043d;
    public static final int iv_edit = 0x7f09043e;
    public static final int iv_edit_intention = 0x7f09043f;
    public static final int iv_empty = 0x7f090440;
    public static final int iv_empty_msg = 0x7f090441;
    public static final int iv_entry = 0x7f090442;
    public static final int iv_equity_two = 0x7f090443;
    public static final int iv_error = 0x7f090444;
    public static final int iv_event = 0x7f090445;
    public static final int iv_eye = 0x7f090446;
    public static final int iv_feedback = 0x7f090447;
    public static final int iv_filings = 0x7f090448;
    public static final int iv_filter_state_arrow = 0x7f090449;
    public static final int iv_filter_type_arrow = 0x7f09044a;
    public static final int iv_flag = 0x7f09044b;
    public static final int iv_fold = 0x7f09044c;
    public static final int iv_free = 0x7f09044d;
    public static final int iv_gap = 0x7f09044e;
    public static final int iv_generating = 0x7f09044f;
    public static final int iv_guide = 0x7f090450;
    public static final int iv_guide_tips = 0x7f090451;
    public static final int iv_heart = 0x7f090452;
    public static final int iv_hint = 0x7f090453;
    public static final int iv_hint_close = 0x7f090454;
    public static final int iv_hot = 0x7f090455;
    public static final int iv_iamge = 0x7f090456;
    public static final int iv_icon = 0x7f090457;
    public static final int iv_im = 0x7f090458;
    public static final int iv_image = 0x7f090459;
    public static final int iv_image_intro = 0x7f09045a;
    public static final int iv_img = 0x7f09045b;
    public static final int iv_info_label = 0x7f09045c;
    public static final int iv_input_danmaku = 0x7f09045d;
    public static final int iv_intention = 0x7f09045e;
    public static final int iv_isc_main = 0x7f09045f;
    public static final int iv_isc_time = 0x7f090460;
    public static final int iv_isc_tip = 0x7f090461;
    public static final int iv_isochrone = 0x7f090462;
    public static final int iv_isochrone_open_vip = 0x7f090463;
    public static final int iv_isochrone_state = 0x7f090464;
    public static final int iv_isochrone_vip = 0x7f090465;
    public static final int iv_isochrone_vip_big = 0x7f090466;
    public static final int iv_label = 0x7f090467;
    public static final int iv_learn_nearly = 0x7f090468;
    public static final int iv_legend = 0x7f090469;
    public static final int iv_legend_ext = 0x7f09046a;
    public static final int iv_legend_ext_close = 0x7f09046b;
    public static final int iv_like = 0x7f09046c;
    public static final int iv_line = 0x7f09046d;
    public static final int iv_live_float_image = 0x7f09046e;
    public static final int iv_live_icon = 0x7f09046f;
    public static final int iv_live_image = 0x7f090470;
    public static final int iv_location = 0x7f090471;
    public static final int iv_location_tag = 0x7f090472;
    public static final int iv_lock = 0x7f090473;
    public static final int iv_lock_screen = 0x7f090474;
    public static final int iv_man = 0x7f090475;
    public static final int iv_map = 0x7f090476;
    public static final int iv_member = 0x7f090477;
    public static final int iv_menu = 0x7f090478;
    public static final int iv_message_item_rich_pic = 0x7f090479;
    public static final int iv_mgs_label = 0x7f09047a;
    public static final int iv_mine_poi = 0x7f09047b;
    public static final int iv_more = 0x7f09047c;
    public static final int iv_my_map_arrow = 0x7f09047d;
    public static final int iv_my_map_label = 0x7f09047e;
    public static final int iv_needle = 0x7f09047f;
    public static final int iv_next = 0x7f090480;
    public static final int iv_no_data = 0x7f090481;
    public static final int iv_notice = 0x7f090482;
    public static final int iv_online_service = 0x7f090483;
    public static final int iv_oops = 0x7f090484;
    public static final int iv_open_shop = 0x7f090485;
    public static final int iv_owner = 0x7f090486;
    public static final int iv_package_tag = 0x7f090487;
    public static final int iv_pause = 0x7f090488;
    public static final int iv_pay_way = 0x7f090489;
    public static final int iv_permission = 0x7f09048a;
    public static final int iv_permission_device = 0x7f09048b;
    public static final int iv_permission_location = 0x7f09048c;
    public static final int iv_permission_storage = 0x7f09048d;
    public static final int iv_pic = 0x7f09048e;
    public static final int iv_play = 0x7f09048f;
    public static final int iv_play_back = 0x7f090490;
    public static final int iv_play_button = 0x7f090491;
    public static final int iv_play_fast = 0x7f090492;
    public static final int iv_play_state = 0x7f090493;
    public static final int iv_play_video = 0x7f090494;
    public static final int iv_playing = 0x7f090495;
    public static final int iv_poi_card_close = 0x7f090496;
    public static final int iv_pointer = 0x7f090497;
    public static final int iv_poster = 0x7f090498;
    public static final int iv_pref_select_arrow = 0x7f090499;
    public static final int iv_preview = 0x7f09049a;
    public static final int iv_privacy_back = 0x7f09049b;
    public static final int iv_progress = 0x7f09049c;
    public static final int iv_query = 0x7f09049d;
    public static final int iv_question = 0x7f09049e;
    public static final int iv_questioner_avatar = 0x7f09049f;
    public static final int iv_radius = 0x7f0904a0;
    public static final int iv_radius_state = 0x7f0904a1;
    public static final int iv_range = 0x7f0904a2;
    public static final int iv_rank = 0x7f0904a3;
    public static final int iv_rank_flag = 0x7f0904a4;
    public static final int iv_read = 0x7f0904a5;
    public static final int iv_recite = 0x7f0904a6;
    public static final int iv_recommend = 0x7f0904a7;
    public static final int iv_recommend_arrow = 0x7f0904a8;
    public static final int iv_redemption_icon = 0x7f0904a9;
    public static final int iv_redemption_state = 0x7f0904aa;
    public static final int iv_registered_brand_state = 0x7f0904ab;
    public static final int iv_relocate = 0x7f0904ac;
    public static final int iv_report_benefit = 0x7f0904ad;
    public static final int iv_revoke = 0x7f0904ae;
    public static final int iv_right = 0x7f0904af;
    public static final int iv_right_1 = 0x7f0904b0;
    public static final int iv_right_2 = 0x7f0904b1;
    public static final int iv_right_arrow = 0x7f0904b2;
    public static final int iv_rule_expand = 0x7f0904b3;
    public static final int iv_saas_banner = 0x7f0904b4;
    public static final int iv_search = 0x7f0904b5;
    public static final int iv_search_failed = 0x7f0904b6;
    public static final int iv_second = 0x7f0904b7;
    public static final int iv_section = 0x7f0904b8;
    public static final int iv_select = 0x7f0904b9;
    public static final int iv_select_arrow = 0x7f0904ba;
    public static final int iv_selected = 0x7f0904bb;
    public static final int iv_service = 0x7f0904bc;
    public static final int iv_share = 0x7f0904bd;
    public static final int iv_share_tag = 0x7f0904be;
    public static final int iv_shimmer = 0x7f0904bf;
    public static final int iv_shop = 0x7f0904c0;
    public static final int iv_shop_service_one = 0x7f0904c1;
    public static final int iv_shop_service_two = 0x7f0904c2;
    public static final int iv_slide_down = 0x7f0904c3;
    public static final int iv_small_icon = 0x7f0904c4;
    public static final int iv_snapshot = 0x7f0904c5;
    public static final int iv_star = 0x7f0904c6;
    public static final int iv_star_auth = 0x7f0904c7;
    public static final int iv_state = 0x7f0904c8;
    public static final int iv_status = 0x7f0904c9;
    public static final int iv_stop_download = 0x7f0904ca;
    public static final int iv_subscribe = 0x7f0904cb;
    public static final int iv_success = 0x7f0904cc;
    public static final int iv_svip_image = 0x7f0904cd;
    public static final int iv_svip_image_expand = 0x7f0904ce;
    public static final int iv_svip_image_trigger = 0x7f0904cf;
    public static final int iv_tab = 0x7f0904d0;
    public static final int iv_tag = 0x7f0904d1;
    public static final int iv_take = 0x7f0904d2;
    public static final int iv_text = 0x7f0904d3;
    public static final int iv_thumbnail = 0x7f0904d4;
    public static final int iv_tip_hand = 0x7f0904d5;
    public static final int iv_tip_image = 0x7f0904d6;
    public static final int iv_tip_slide_down = 0x7f0904d7;
    public static final int iv_tip_slide_up = 0x7f0904d8;
    public static final int iv_tips = 0x7f0904d9;
    public static final int iv_toast = 0x7f0904da;
    public static final int iv_tool_five = 0x7f0904db;
    public static final int iv_tool_four = 0x7f0904dc;
    public static final int iv_tool_one = 0x7f0904dd;
    public static final int iv_tool_three = 0x7f0904de;
    public static final int iv_tool_two = 0x7f0904df;
    public static final int iv_top = 0x7f0904e0;
    public static final int iv_top_banner_image = 0x7f0904e1;
    public static final int iv_top_bg = 0x7f0904e2;
    public static final int iv_trademark = 0x7f0904e3;
    public static final int iv_unlock = 0x7f0904e4;
    public static final int iv_update_status = 0x7f0904e5;
    public static final int iv_update_time = 0x7f0904e6;
    public static final int iv_upload = 0x7f0904e7;
    public static final int iv_video = 0x7f0904e8;
    public static final int iv_video_cover = 0x7f0904e9;
    public static final int iv_video_state = 0x7f0904ea;
    public static final int iv_vip = 0x7f0904eb;
    public static final int iv_vip_background = 0x7f0904ec;
    public static final int iv_vip_badge = 0x7f0904ed;
    public static final int iv_vip_hint = 0x7f0904ee;
    public static final int iv_vip_status = 0x7f0904ef;
    public static final int iv_vip_tag = 0x7f0904f0;
    public static final int iv_vip_tips = 0x7f0904f1;
    public static final int iv_voice = 0x7f0904f2;
    public static final int iv_wave = 0x7f0904f3;
    public static final int iv_wb = 0x7f0904f4;
    public static final int iv_wen_wen = 0x7f0904f5;
    public static final int iv_wen_wen_new = 0x7f0904f6;
    public static final int iv_woman = 0x7f0904f7;
    public static final int iv_wx = 0x7f0904f8;
    public static final int iv_wx_moments = 0x7f0904f9;
    public static final int iv_wx_session = 0x7f0904fa;
    public static final int iv_ysf_message_item_text_reference = 0x7f0904fb;
    public static final int iv_ysf_message_product_template = 0x7f0904fc;
    public static final int jcameraview = 0x7f0904fd;
    /**
     * jumpToEnd (0x7f0904fe) and jumpToStart (0x7f0904ff) precede jump_message_content
     * (0x7f090500) because 'T' sorts before '_'.
     */
    public static final int jumpToEnd = 0x7f0904fe;
    public static final int jumpToStart = 0x7f0904ff;
    public static final int jump_message_content = 0x7f090500;
    public static final int jump_message_layout = 0x7f090501;
    public static final int key_web_location = 0x7f090502;
    public static final int key_web_orientation = 0x7f090503;
    public static final int label_tv = 0x7f090504;
    public static final int labeled = 0x7f090505;
    public static final int labels_view = 0x7f090506;
    public static final int layer_iv = 0x7f090507;
    public static final int layout = 0x7f090508;
    /**
     * layoutDownload (0x7f090509) sorts ahead of layout_button (0x7f09050a) because 'D' is lower
     * than '_'. The same rule places lblVideoFileInfo just before left.
     */
    public static final int layoutDownload = 0x7f090509;
    public static final int layout_button = 0x7f09050a;
    public static final int layout_center = 0x7f09050b;
    public static final int layout_columns = 0x7f09050c;
    public static final int layout_delivery_info = 0x7f09050d;
    public static final int layout_details_menu = 0x7f09050e;
    public static final int layout_gps_or_permission_exception = 0x7f09050f;
    public static final int layout_load_failed = 0x7f090510;
    public static final int layout_loading = 0x7f090511;
    public static final int layout_main_community_progress = 0x7f090512;
    public static final int layout_more = 0x7f090513;
    public static final int layout_more_delivery_info_report_example = 0x7f090514;
    public static final int layout_no_net = 0x7f090515;
    public static final int layout_no_poi_info = 0x7f090516;
    public static final int layout_not_open_city = 0x7f090517;
    public static final int layout_op_area = 0x7f090518;
    public static final int layout_open_location = 0x7f090519;
    public static final int layout_operation = 0x7f09051a;
    public static final int layout_package = 0x7f09051b;
    public static final int layout_page_state = 0x7f09051c;
    public static final int layout_pdf_file_loading = 0x7f09051d;
    public static final int layout_query_style = 0x7f09051e;
    public static final int layout_scr_bottom = 0x7f09051f;
    public static final int layout_search = 0x7f090520;
    public static final int layout_select_location = 0x7f090521;
    public static final int layout_shop_list = 0x7f090522;
    public static final int layout_style = 0x7f090523;
    public static final int layout_surround_hint = 0x7f090524;
    public static final int layout_top = 0x7f090525;
    public static final int lblVideoFileInfo = 0x7f090526;
    public static final int lblVideoTimes = 0x7f090527;
    /**
     * left (0x7f090528) comes first, then leftToRight, then left_content_title_tv. A name that is
     * a prefix of another sorts before it, and 'T' sorts before '_'.
     */
    public static final int left = 0x7f090528;
    public static final int leftToRight = 0x7f090529;
    public static final int left_content_title_tv = 0x7f09052a;
    public static final int left_content_tv = 0x7f09052b;
    public static final int left_icon = 0x7f09052c;
}
