/*
 * Defines a table of named int identifiers that other code reads by field name, with no methods,
 * no changing state and no required call order. In declaration order the values rise strictly,
 * from 0x7f090372 for the first field to 0x7f090e7a for the last, so no two fields share a value.
 * The fields are also ordered by the character codes of their names. Each field is a public static
 * final int with a constant initializer. The compiler therefore copies its value into every class
 * that references it, and a value changed here reaches those classes only after they are
 * recompiled as well.
 */
package com.rendazo.sscm;

/**
 * The class is final, so it cannot be subclassed. It holds only static constants, so callers read
 * them through the class name, as in R$id.iv_back, and never need an instance. The dollar sign is
 * a legal Java identifier character, so R$id is an ordinary class name.
 */
public final class R$id {
    /**
     * The values are hexadecimal int literals. Within an unbroken run each field is exactly one
     * above the one before it: forward_title is 0x7f090372, fouce_view 0x7f090373 and
     * fragment_container 0x7f090374. Because these are constant variables, they can serve as case
     * labels in a switch over an id. Two fields with equal values used in the same switch would
     * not compile, which the strictly rising values here rule out.
     */
    public static final int forward_title = 0x7f090372;
    public static final int fouce_view = 0x7f090373;
    public static final int fragment_container = 0x7f090374;
    public static final int fragment_container_view_tag = 0x7f090375;
    public static final int fragment_layout = 0x7f090376;
    public static final int frame_load_loadmore = 0x7f090377;
    public static final int frame_load_loadmore_reply = 0x7f090378;
    public static final int frost = 0x7f090379;
    /**
     * Field names are case-sensitive, so a reference must match the capital L exactly.
     * gallery_Layout (0x7f09037a) and gallery_Layout_landscape (0x7f09037b) are two separate
     * constants.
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
    public static final int glide_custom_view_target_tag = 0x7f090383;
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
    /**
     * guide_line (0x7f090390) and guideline (0x7f090391) are distinct constants. Using one
     * spelling where the other was meant still compiles but yields the other number, so nothing
     * flags the mix-up.
     */
    public static final int guide_line = 0x7f090390;
    public static final int guideline = 0x7f090391;
    public static final int head_img = 0x7f090392;
    public static final int header_layout = 0x7f090393;
    public static final int header_title = 0x7f090394;
    public static final int hideable = 0x7f090395;
    public static final int home = 0x7f090396;
    public static final int homeAsUp = 0x7f090397;
    public static final int honorRequest = 0x7f090398;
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
     * The order follows character codes, and an uppercase V (0x56) sorts before an underscore
     * (0x5f). So imageView, imageViewPreview and image_del_cl run 0x7f0903a4, 0x7f0903a5 and
     * 0x7f0903a6. image_view, further down, is a different constant at 0x7f0903ac.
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
    public static final int invisible = 0x7f0903d5;
    public static final int inward = 0x7f0903d6;
    public static final int is_read_tv = 0x7f0903d7;
    public static final int italic = 0x7f0903d8;
    /**
     * Each value is its own literal. item1 to item4 run 0x7f0903d9 to 0x7f0903dc only because
     * those four literals are consecutive. Code that needs item3 should name item3 rather than
     * compute item1 + 2.
     */
    public static final int item1 = 0x7f0903d9;
    public static final int item2 = 0x7f0903da;
    public static final int item3 = 0x7f0903db;
    public static final int item4 = 0x7f0903dc;
    public static final int item_layout = 0x7f0903dd;
    public static final int item_left = 0x7f0903de;
    public static final int item_touch_helper_previous_elevation = 0x7f0903df;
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
    /**
     * The one-step rule carries across hex digits: iv_back_to_top is 0x7f0903ff and the next
     * field, iv_background, is 0x7f090400, still exactly one higher.
     */
    public static final int iv_back_to_top = 0x7f0903ff;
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
    /**
     * iv_iamge (0x7f090456) and iv_image (0x7f090459) are different constants with different
     * values. A reference must use the exact spelling of the one it means.
     */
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
    /**
     * layout (0x7f090508), layoutDownload (0x7f090509) and layout_button (0x7f09050a) are three
     * distinct values. As with imageView, the camel-case name sorts ahead of the underscore one.
     */
    public static final int layout = 0x7f090508;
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
     * left (0x7f090528) and leftToRight (0x7f090529) are unrelated constants despite the shared
     * prefix.
     */
    public static final int left = 0x7f090528;
    public static final int leftToRight = 0x7f090529;
    public static final int left_content_title_tv = 0x7f09052a;
    public static final int left_content_tv = 0x7f09052b;
    public static final int left_icon = 0x7f09052c;

    /**
     * Here the values jump. left_icon is 0x7f09052c and picker_image_preview_root is 0x7f0906d6, a
     * rise of 0x1aa (1750 − 1324 = 426) instead of one. The values still rise strictly and stay
     * distinct across the jump.
     */
    public static final int picker_image_preview_root = 0x7f0906d6;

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

    public static final int postLayout = 0x7f0906ff;

    public static final int preview_btn = 0x7f090700;

    public static final int preview_image = 0x7f090701;

    public static final int price_label_tv = 0x7f090702;

    public static final int price_tv = 0x7f090703;

    public static final int privacy_webview = 0x7f090704;

    public static final int profile_icon = 0x7f090705;

    public static final int profile_icon_group = 0x7f090706;

    public static final int progress = 0x7f090707;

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

    /**
     * recycle_view (0x7f090753), recycler (0x7f090754) and recycler_view (0x7f090755) are three
     * separate constants. Swapping one near-identical name for another compiles and silently
     * changes the value.
     */
    public static final int recycle_view = 0x7f090753;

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

    /**
     * right (0x7f090783), rightToLeft (0x7f090785) and right_to_left (0x7f09078c) are three
     * distinct values. The camel-case and underscore spellings of the same words are not
     * interchangeable.
     */
    public static final int right = 0x7f090783;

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
     * root (0x7f090798), rootView (0x7f090799) and rootViewBg (0x7f09079a) each have their own
     * value.
     */
    public static final int rootView = 0x7f090799;

    public static final int rootViewBg = 0x7f09079a;

    public static final int round = 0x7f09079b;

    public static final int round_group = 0x7f09079c;

    public static final int rounded = 0x7f09079d;

    public static final int row = 0x7f09079e;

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

    /**
     * rv_pay_way (0x7f0907cf) and rv_payway (0x7f0907d0) differ only by an underscore but are
     * separate constants.
     */
    public static final int rv_pay_way = 0x7f0907cf;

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

    /**
     * The ry_ prefix is separate from rv_. For example, ry_left is 0x7f0907f3, while rv_left,
     * declared earlier, is 0x7f0907c5.
     */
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

    public static final int scrollIndicatorDown = 0x7f090817;

    public static final int scrollIndicatorUp = 0x7f090818;

    /**
     * scrollView (0x7f090819) and scroll_view (0x7f09081a) are separate constants.
     */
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

    public static final int stretch = 0x7f090894;

    /**
     * The values jump again. stretch is 0x7f090894 and tv_location_action is 0x7f090a3e, a rise of
     * 0x1aa (2622 − 2196 = 426), and the strict ascending order still holds.
     */
    public static final int tv_location_action = 0x7f090a3e;

    public static final int tv_location_choose = 0x7f090a3f;

    public static final int tv_location_open = 0x7f090a40;

    public static final int tv_location_type = 0x7f090a41;

    public static final int tv_login_submit = 0x7f090a42;

    public static final int tv_main_gather_guest_point_label = 0x7f090a43;

    public static final int tv_main_guest_source_label = 0x7f090a44;

    public static final int tv_main_shop = 0x7f090a45;

    public static final int tv_main_shop_detail = 0x7f090a46;

    public static final int tv_man_label = 0x7f090a47;

    public static final int tv_man_percent = 0x7f090a48;

    public static final int tv_map_center = 0x7f090a49;

    public static final int tv_map_list_label = 0x7f090a4a;

    public static final int tv_map_name = 0x7f090a4b;

    public static final int tv_max_number_des = 0x7f090a4c;

    public static final int tv_media_tag = 0x7f090a4d;

    public static final int tv_member = 0x7f090a4e;

    public static final int tv_menu = 0x7f090a4f;

    public static final int tv_message = 0x7f090a50;

    public static final int tv_message_item_read_status = 0x7f090a51;

    public static final int tv_mggp_detail = 0x7f090a52;

    public static final int tv_mgs_detail = 0x7f090a53;

    public static final int tv_middle_bottom = 0x7f090a54;

    public static final int tv_middle_top = 0x7f090a55;

    public static final int tv_mine_poi = 0x7f090a56;

    public static final int tv_module = 0x7f090a57;

    public static final int tv_money_time = 0x7f090a58;

    public static final int tv_money_times_desc = 0x7f090a59;

    public static final int tv_more = 0x7f090a5a;

    public static final int tv_more_shop = 0x7f090a5b;

    public static final int tv_multi_copy = 0x7f090a5c;

    public static final int tv_multi_next = 0x7f090a5d;

    public static final int tv_my_map_label = 0x7f090a5e;

    public static final int tv_name = 0x7f090a5f;

    public static final int tv_name_label = 0x7f090a60;

    public static final int tv_name_label_pre = 0x7f090a61;

    public static final int tv_nationwide = 0x7f090a62;

    public static final int tv_negative = 0x7f090a63;

    public static final int tv_new_count = 0x7f090a64;

    public static final int tv_news_desc = 0x7f090a65;

    public static final int tv_news_title = 0x7f090a66;

    public static final int tv_nim_message_item_thumb_button = 0x7f090a67;

    public static final int tv_nim_message_item_url_button = 0x7f090a68;

    public static final int tv_nim_message_item_url_line = 0x7f090a69;

    public static final int tv_no_data = 0x7f090a6a;

    public static final int tv_no_data_desc = 0x7f090a6b;

    public static final int tv_no_select = 0x7f090a6c;

    public static final int tv_nomore_remind = 0x7f090a6d;

    public static final int tv_normal_tag_pre = 0x7f090a6e;

    public static final int tv_normal_tag_suffix = 0x7f090a6f;

    public static final int tv_notice_title = 0x7f090a70;

    public static final int tv_number = 0x7f090a71;

    public static final int tv_number_des = 0x7f090a72;

    public static final int tv_object = 0x7f090a73;

    public static final int tv_object_tip = 0x7f090a74;

    public static final int tv_oops = 0x7f090a75;

    public static final int tv_open_shop_desc1 = 0x7f090a76;

    public static final int tv_open_shop_desc2 = 0x7f090a77;

    public static final int tv_open_shop_title = 0x7f090a78;

    public static final int tv_open_vip = 0x7f090a79;

    public static final int tv_optional = 0x7f090a7a;

    public static final int tv_org_name = 0x7f090a7b;

    /**
     * tv_origin_price (0x7f090a7c), tv_original_price (0x7f090a7d) and tv_price_origin
     * (0x7f090ab1) are three different constants.
     */
    public static final int tv_origin_price = 0x7f090a7c;

    public static final int tv_original_price = 0x7f090a7d;

    public static final int tv_owner = 0x7f090a7e;

    public static final int tv_package_count = 0x7f090a7f;

    public static final int tv_package_des = 0x7f090a80;

    public static final int tv_package_desc = 0x7f090a81;

    public static final int tv_package_pre = 0x7f090a82;

    public static final int tv_package_suffix = 0x7f090a83;

    public static final int tv_package_title = 0x7f090a84;

    public static final int tv_package_usage_des = 0x7f090a85;

    public static final int tv_package_usage_remaining_count = 0x7f090a86;

    public static final int tv_package_usage_sufixx = 0x7f090a87;

    public static final int tv_page_title = 0x7f090a88;

    public static final int tv_params1 = 0x7f090a89;

    public static final int tv_params2 = 0x7f090a8a;

    public static final int tv_params_content = 0x7f090a8b;

    public static final int tv_params_title = 0x7f090a8c;

    public static final int tv_partner_logo = 0x7f090a8d;

    public static final int tv_pay_type_title = 0x7f090a8e;

    public static final int tv_pay_way = 0x7f090a8f;

    public static final int tv_payable_price = 0x7f090a90;

    public static final int tv_payable_price_pre = 0x7f090a91;

    public static final int tv_payable_title = 0x7f090a92;

    public static final int tv_permission_desc = 0x7f090a93;

    public static final int tv_permission_description = 0x7f090a94;

    public static final int tv_permission_device_desc = 0x7f090a95;

    public static final int tv_permission_device_title = 0x7f090a96;

    public static final int tv_permission_location_desc = 0x7f090a97;

    public static final int tv_permission_location_title = 0x7f090a98;

    public static final int tv_permission_storage_desc = 0x7f090a99;

    public static final int tv_permission_storage_title = 0x7f090a9a;

    public static final int tv_permission_title = 0x7f090a9b;

    public static final int tv_phased_payment = 0x7f090a9c;

    public static final int tv_phone = 0x7f090a9d;

    public static final int tv_phone_tip = 0x7f090a9e;

    public static final int tv_phone_title = 0x7f090a9f;

    public static final int tv_play_des = 0x7f090aa0;

    public static final int tv_playing = 0x7f090aa1;

    public static final int tv_poi_info = 0x7f090aa2;

    public static final int tv_portrait_action = 0x7f090aa3;

    public static final int tv_portrait_no_tag_tips = 0x7f090aa4;

    public static final int tv_portrait_required = 0x7f090aa5;

    public static final int tv_portrait_title = 0x7f090aa6;

    public static final int tv_position = 0x7f090aa7;

    public static final int tv_positive = 0x7f090aa8;

    public static final int tv_pre = 0x7f090aa9;

    public static final int tv_pref_brand = 0x7f090aaa;

    public static final int tv_pref_desc = 0x7f090aab;

    public static final int tv_preference = 0x7f090aac;

    public static final int tv_preference_choose = 0x7f090aad;

    public static final int tv_prefix_num = 0x7f090aae;

    public static final int tv_price = 0x7f090aaf;

    public static final int tv_price_label = 0x7f090ab0;

    public static final int tv_price_origin = 0x7f090ab1;

    public static final int tv_price_pre = 0x7f090ab2;

    public static final int tv_price_section = 0x7f090ab3;

    public static final int tv_price_suffix = 0x7f090ab4;

    public static final int tv_price_title = 0x7f090ab5;

    public static final int tv_price_with_unit = 0x7f090ab6;

    public static final int tv_privacy_link = 0x7f090ab7;

    public static final int tv_private_policy = 0x7f090ab8;

    public static final int tv_product_price = 0x7f090ab9;

    public static final int tv_product_title = 0x7f090aba;

    public static final int tv_progress = 0x7f090abb;

    public static final int tv_progress_during = 0x7f090abc;

    public static final int tv_progress_title = 0x7f090abd;

    public static final int tv_prompt = 0x7f090abe;

    public static final int tv_provider = 0x7f090abf;

    public static final int tv_purpose = 0x7f090ac0;

    public static final int tv_qa = 0x7f090ac1;

    public static final int tv_query_params = 0x7f090ac2;

    public static final int tv_query_pre = 0x7f090ac3;

    public static final int tv_query_range = 0x7f090ac4;

    public static final int tv_query_round = 0x7f090ac5;

    public static final int tv_query_round_label = 0x7f090ac6;

    public static final int tv_query_suffix = 0x7f090ac7;

    public static final int tv_question = 0x7f090ac8;

    public static final int tv_questioner_name = 0x7f090ac9;

    public static final int tv_radar_desc = 0x7f090aca;

    public static final int tv_radar_list_desc = 0x7f090acb;

    public static final int tv_radar_title = 0x7f090acc;

    public static final int tv_radar_title_require = 0x7f090acd;

    public static final int tv_radius = 0x7f090ace;

    public static final int tv_radius_desc = 0x7f090acf;

    public static final int tv_radius_desc1 = 0x7f090ad0;

    public static final int tv_radius_desc2 = 0x7f090ad1;

    public static final int tv_radius_label = 0x7f090ad2;

    public static final int tv_radius_title = 0x7f090ad3;

    public static final int tv_rank = 0x7f090ad4;

    public static final int tv_rank_desc = 0x7f090ad5;

    public static final int tv_re_play = 0x7f090ad6;

    public static final int tv_read = 0x7f090ad7;

    public static final int tv_recommend_content = 0x7f090ad8;

    public static final int tv_recommend_label = 0x7f090ad9;

    public static final int tv_recommend_more = 0x7f090ada;

    public static final int tv_recommend_shop_title = 0x7f090adb;

    public static final int tv_recommend_shop_title_require = 0x7f090adc;

    public static final int tv_recommend_title = 0x7f090add;

    public static final int tv_redemption_prefix = 0x7f090ade;

    public static final int tv_redemption_price = 0x7f090adf;

    public static final int tv_redemption_suffix = 0x7f090ae0;

    public static final int tv_redemption_title = 0x7f090ae1;

    public static final int tv_region = 0x7f090ae2;

    public static final int tv_region_value = 0x7f090ae3;

    public static final int tv_registered_brand = 0x7f090ae4;

    public static final int tv_remark_desc = 0x7f090ae5;

    public static final int tv_remark_title = 0x7f090ae6;

    public static final int tv_rent = 0x7f090ae7;

    public static final int tv_rent_label = 0x7f090ae8;

    public static final int tv_rent_preffix = 0x7f090ae9;

    public static final int tv_rent_shop_num = 0x7f090aea;

    public static final int tv_rent_suffix = 0x7f090aeb;

    public static final int tv_rent_title = 0x7f090aec;

    public static final int tv_reply = 0x7f090aed;

    public static final int tv_reply_number = 0x7f090aee;

    public static final int tv_report_query = 0x7f090aef;

    public static final int tv_require = 0x7f090af0;

    public static final int tv_required = 0x7f090af1;

    public static final int tv_retry = 0x7f090af2;

    public static final int tv_right = 0x7f090af3;

    public static final int tv_right_bottom = 0x7f090af4;

    public static final int tv_right_subtitle = 0x7f090af5;

    public static final int tv_right_top = 0x7f090af6;

    public static final int tv_role_name = 0x7f090af7;

    public static final int tv_route = 0x7f090af8;

    public static final int tv_rule = 0x7f090af9;

    public static final int tv_rule_title = 0x7f090afa;

    public static final int tv_sale_price = 0x7f090afb;

    public static final int tv_sale_price_unit = 0x7f090afc;

    public static final int tv_save = 0x7f090afd;

    public static final int tv_scale_model_title = 0x7f090afe;

    public static final int tv_scenario = 0x7f090aff;

    public static final int tv_scope = 0x7f090b00;

    public static final int tv_scope_label = 0x7f090b01;

    public static final int tv_screen_cost_state = 0x7f090b02;

    public static final int tv_search = 0x7f090b03;

    public static final int tv_search_content = 0x7f090b04;

    public static final int tv_second = 0x7f090b05;

    public static final int tv_second_text = 0x7f090b06;

    public static final int tv_second_unit = 0x7f090b07;

    public static final int tv_section_desc = 0x7f090b08;

    public static final int tv_section_item_title = 0x7f090b09;

    public static final int tv_section_title = 0x7f090b0a;

    public static final int tv_security_hint = 0x7f090b0b;

    public static final int tv_select = 0x7f090b0c;

    public static final int tv_select_industry_tip = 0x7f090b0d;

    public static final int tv_select_tag = 0x7f090b0e;

    public static final int tv_selected_industry = 0x7f090b0f;

    public static final int tv_send = 0x7f090b10;

    public static final int tv_serial_number = 0x7f090b11;

    public static final int tv_service = 0x7f090b12;

    public static final int tv_service_des = 0x7f090b13;

    public static final int tv_service_expiration_date = 0x7f090b14;

    public static final int tv_service_expiration_date_tip = 0x7f090b15;

    public static final int tv_service_name = 0x7f090b16;

    public static final int tv_sex_title = 0x7f090b17;

    public static final int tv_share_title = 0x7f090b18;

    public static final int tv_shop_all = 0x7f090b19;

    public static final int tv_shop_area = 0x7f090b1a;

    public static final int tv_shop_info_des = 0x7f090b1b;

    public static final int tv_shop_period = 0x7f090b1c;

    public static final int tv_shop_price = 0x7f090b1d;

    public static final int tv_shop_price_unit = 0x7f090b1e;

    public static final int tv_shop_square_label = 0x7f090b1f;

    public static final int tv_shop_tool_label = 0x7f090b20;

    public static final int tv_show = 0x7f090b21;

    public static final int tv_show_price = 0x7f090b22;

    public static final int tv_size = 0x7f090b23;

    public static final int tv_skip = 0x7f090b24;

    public static final int tv_slid_tips = 0x7f090b25;

    public static final int tv_small_text = 0x7f090b26;

    public static final int tv_small_video = 0x7f090b27;

    public static final int tv_source = 0x7f090b28;

    public static final int tv_speed = 0x7f090b29;

    public static final int tv_speed_value = 0x7f090b2a;

    public static final int tv_src_commit_id = 0x7f090b2b;

    public static final int tv_staff_title = 0x7f090b2c;

    public static final int tv_star_auth = 0x7f090b2d;

    public static final int tv_start_time = 0x7f090b2e;

    public static final int tv_state = 0x7f090b2f;

    public static final int tv_state_desc = 0x7f090b30;

    public static final int tv_status = 0x7f090b31;

    public static final int tv_store_add = 0x7f090b32;

    public static final int tv_store_add_desc = 0x7f090b33;

    public static final int tv_store_city = 0x7f090b34;

    public static final int tv_store_num = 0x7f090b35;

    public static final int tv_store_num_desc = 0x7f090b36;

    public static final int tv_store_num_unit = 0x7f090b37;

    public static final int tv_sub_title = 0x7f090b38;

    public static final int tv_submit_intention = 0x7f090b39;

    public static final int tv_subscribe_count = 0x7f090b3a;

    /**
     * tv_sub_title (0x7f090b38) and tv_subtitle (0x7f090b3b) are distinct.
     */
    public static final int tv_subtitle = 0x7f090b3b;

    public static final int tv_sure = 0x7f090b3c;

    public static final int tv_surround_query = 0x7f090b3d;

    public static final int tv_survey_desc = 0x7f090b3e;

    public static final int tv_tag = 0x7f090b3f;

    public static final int tv_tag_1 = 0x7f090b40;

    public static final int tv_tag_2 = 0x7f090b41;

    public static final int tv_tag_label = 0x7f090b42;

    public static final int tv_text = 0x7f090b43;

    public static final int tv_third_text = 0x7f090b44;

    public static final int tv_third_text_left = 0x7f090b45;

    public static final int tv_third_text_right = 0x7f090b46;

    public static final int tv_time = 0x7f090b47;

    public static final int tv_time_circle = 0x7f090b48;

    public static final int tv_time_desc = 0x7f090b49;

    public static final int tv_time_minute = 0x7f090b4a;

    public static final int tv_time_num = 0x7f090b4b;

    public static final int tv_time_second = 0x7f090b4c;

    public static final int tv_time_unit = 0x7f090b4d;

    public static final int tv_timer_desc = 0x7f090b4e;

    public static final int tv_tip = 0x7f090b4f;

    public static final int tv_tip_new = 0x7f090b50;

    public static final int tv_tips = 0x7f090b51;

    public static final int tv_title = 0x7f090b52;

    public static final int tv_title1 = 0x7f090b53;

    public static final int tv_title2 = 0x7f090b54;

    public static final int tv_title3 = 0x7f090b55;

    public static final int tv_title_address_evaluate = 0x7f090b56;

    public static final int tv_title_address_recommend = 0x7f090b57;

    public static final int tv_title_count = 0x7f090b58;

    public static final int tv_title_data_compare = 0x7f090b59;

    public static final int tv_title_data_search = 0x7f090b5a;

    public static final int tv_title_package = 0x7f090b5b;

    /**
     * tv_title_pay_type (0x7f090b5c) and tv_pay_type_title (0x7f090a8e) use the same words in a
     * different order and hold different values.
     */
    public static final int tv_title_pay_type = 0x7f090b5c;

    public static final int tv_title_pre = 0x7f090b5d;

    public static final int tv_title_radius = 0x7f090b5e;

    public static final int tv_title_shop_map = 0x7f090b5f;

    public static final int tv_title_suffix = 0x7f090b60;

    public static final int tv_title_vip = 0x7f090b61;

    public static final int tv_to_marker = 0x7f090b62;

    public static final int tv_to_unit = 0x7f090b63;

    public static final int tv_topic = 0x7f090b64;

    public static final int tv_total_duration = 0x7f090b65;

    public static final int tv_trailer_open = 0x7f090b66;

    public static final int tv_trailer_tip = 0x7f090b67;

    public static final int tv_trip_time_label = 0x7f090b68;

    public static final int tv_trip_type_label = 0x7f090b69;

    public static final int tv_try = 0x7f090b6a;

    public static final int tv_type = 0x7f090b6b;

    public static final int tv_unit = 0x7f090b6c;

    public static final int tv_unlock = 0x7f090b6d;

    public static final int tv_unlock_num = 0x7f090b6e;

    public static final int tv_unread = 0x7f090b6f;

    public static final int tv_update = 0x7f090b70;

    public static final int tv_update_content = 0x7f090b71;

    public static final int tv_update_time = 0x7f090b72;

    public static final int tv_urge = 0x7f090b73;

    public static final int tv_urge_label = 0x7f090b74;

    public static final int tv_user_agreement = 0x7f090b75;

    public static final int tv_user_flag = 0x7f090b76;

    public static final int tv_user_id = 0x7f090b77;

    public static final int tv_user_id_label = 0x7f090b78;

    /**
     * tv_user_name (0x7f090b79) and tv_username (0x7f090b7a) are adjacent but separate constants.
     */
    public static final int tv_user_name = 0x7f090b79;

    public static final int tv_username = 0x7f090b7a;

    public static final int tv_valid_period = 0x7f090b7b;

    public static final int tv_value = 0x7f090b7c;

    public static final int tv_version = 0x7f090b7d;

    public static final int tv_version_title = 0x7f090b7e;

    public static final int tv_version_upgrade = 0x7f090b7f;

    public static final int tv_video = 0x7f090b80;

    public static final int tv_video_duration = 0x7f090b81;

    public static final int tv_video_title = 0x7f090b82;

    public static final int tv_video_total_size = 0x7f090b83;

    public static final int tv_viewers = 0x7f090b84;

    public static final int tv_viewing_count = 0x7f090b85;

    public static final int tv_vip = 0x7f090b86;

    public static final int tv_vip_action = 0x7f090b87;

    public static final int tv_vip_des = 0x7f090b88;

    public static final int tv_watch_num = 0x7f090b89;

    public static final int tv_woman_label = 0x7f090b8a;

    public static final int tv_woman_percent = 0x7f090b8b;

    public static final int tv_ysf_item_message_duration = 0x7f090b8c;

    public static final int tv_ysf_item_message_goods_reselect = 0x7f090b8d;

    public static final int tv_ysf_item_message_size = 0x7f090b8e;

    public static final int tv_ysf_message_item_text_reference = 0x7f090b8f;

    public static final int tv_ysf_message_product_reselect = 0x7f090b90;

    public static final int tv_ysf_message_product_send = 0x7f090b91;

    public static final int tv_zy_count = 0x7f090b92;

    public static final int two = 0x7f090b93;

    public static final int type1_rdoBtn = 0x7f090b94;

    public static final int type2_rdoBtn = 0x7f090b95;

    public static final int type3_rdoBtn = 0x7f090b96;

    public static final int type_group = 0x7f090b97;

    public static final int type_tv = 0x7f090b98;

    public static final int type_value_tv = 0x7f090b99;

    public static final int ugcm_tag_map_latlngbounds = 0x7f090b9a;

    public static final int ugcm_tag_map_polygons = 0x7f090b9b;

    public static final int unchecked = 0x7f090b9c;

    public static final int uniform = 0x7f090b9d;

    public static final int unit_layout = 0x7f090b9e;

    public static final int unit_tv = 0x7f090b9f;

    public static final int unlabeled = 0x7f090ba0;

    public static final int unread_list = 0x7f090ba1;

    public static final int unread_title = 0x7f090ba2;

    public static final int unread_title_line = 0x7f090ba3;

    public static final int unread_title_tv = 0x7f090ba4;

    public static final int up = 0x7f090ba5;

    public static final int upload_my_shop_iv = 0x7f090ba6;

    public static final int upload_my_shop_layout = 0x7f090ba7;

    public static final int upload_shop_info_tv = 0x7f090ba8;

    public static final int upload_shop_tv = 0x7f090ba9;

    public static final int uploading_tv = 0x7f090baa;

    public static final int useLogo = 0x7f090bab;

    public static final int user_name_tv = 0x7f090bac;

    public static final int utvBottomIconView = 0x7f090bad;

    public static final int utvLeftIconView = 0x7f090bae;

    public static final int utvRightIconView = 0x7f090baf;

    public static final int utvTopIconView = 0x7f090bb0;

    public static final int v_back = 0x7f090bb1;

    public static final int v_bg = 0x7f090bb2;

    public static final int v_bg_bottom = 0x7f090bb3;

    public static final int v_bg_bottom_desc = 0x7f090bb4;

    public static final int v_bg_tip = 0x7f090bb5;

    public static final int v_bg_top = 0x7f090bb6;

    public static final int v_bottom_bg = 0x7f090bb7;

    public static final int v_bottom_left_line = 0x7f090bb8;

    public static final int v_bottom_mask = 0x7f090bb9;

    public static final int v_bottom_right_line = 0x7f090bba;

    public static final int v_business_top = 0x7f090bbb;

    public static final int v_center_line = 0x7f090bbc;

    public static final int v_column_divider_one = 0x7f090bbd;

    public static final int v_column_divider_three = 0x7f090bbe;

    public static final int v_column_divider_two = 0x7f090bbf;

    public static final int v_course_cover = 0x7f090bc0;

    public static final int v_divider = 0x7f090bc1;

    public static final int v_divider1 = 0x7f090bc2;

    public static final int v_divider2 = 0x7f090bc3;

    public static final int v_divider_center = 0x7f090bc4;

    public static final int v_divider_one = 0x7f090bc5;

    public static final int v_divider_two = 0x7f090bc6;

    public static final int v_drag = 0x7f090bc7;

    public static final int v_expand_line = 0x7f090bc8;

    public static final int v_feature_label = 0x7f090bc9;

    public static final int v_gap = 0x7f090bca;

    public static final int v_industry_label = 0x7f090bcb;

    public static final int v_info_bg = 0x7f090bcc;

    public static final int v_label = 0x7f090bcd;

    public static final int v_line = 0x7f090bce;

    /**
     * v_line1 (0x7f090bcf) and v_line_1 (0x7f090bd5) are different constants, as are the
     * v_line2/v_line_2 and v_line3/v_line_3 pairs.
     */
    public static final int v_line1 = 0x7f090bcf;

    public static final int v_line2 = 0x7f090bd0;

    public static final int v_line3 = 0x7f090bd1;

    public static final int v_line4 = 0x7f090bd2;

    public static final int v_line5 = 0x7f090bd3;

    public static final int v_line6 = 0x7f090bd4;

    public static final int v_line_1 = 0x7f090bd5;

    public static final int v_line_2 = 0x7f090bd6;

    public static final int v_line_3 = 0x7f090bd7;

    public static final int v_line_about_1 = 0x7f090bd8;

    public static final int v_line_about_2 = 0x7f090bd9;

    public static final int v_line_bottom = 0x7f090bda;

    public static final int v_line_top = 0x7f090bdb;

    public static final int v_ll_line = 0x7f090bdc;

    public static final int v_man_progress = 0x7f090bdd;

    public static final int v_mask = 0x7f090bde;

    public static final int v_mask1 = 0x7f090bdf;

    public static final int v_mask2 = 0x7f090be0;

    public static final int v_mggp_label = 0x7f090be1;

    public static final int v_mgs_label = 0x7f090be2;

    public static final int v_rect = 0x7f090be3;

    public static final int v_rect2 = 0x7f090be4;

    public static final int v_rect3 = 0x7f090be5;

    /**
     * The values jump once more. v_rect3 is 0x7f090be5 and ysf_logistic_transport_info is
     * 0x7f090d42, a rise of 0x15d (3394 − 3045 = 349). The order stays strictly ascending.
     */
    public static final int ysf_logistic_transport_info = 0x7f090d42;
    public static final int ysf_lv_bot_list = 0x7f090d43;
    public static final int ysf_lv_leave_msg_field_select = 0x7f090d44;
    public static final int ysf_lv_pick_file_list = 0x7f090d45;
    public static final int ysf_lv_work_sheet_field_select = 0x7f090d46;
    public static final int ysf_media_thumbnail = 0x7f090d47;
    public static final int ysf_message_form_expand = 0x7f090d48;
    public static final int ysf_message_form_item_error = 0x7f090d49;
    public static final int ysf_message_form_item_image_delete = 0x7f090d4a;
    public static final int ysf_message_form_item_image_layout = 0x7f090d4b;
    public static final int ysf_message_form_item_image_name = 0x7f090d4c;
    public static final int ysf_message_form_item_image_select = 0x7f090d4d;
    public static final int ysf_message_form_item_image_size = 0x7f090d4e;
    public static final int ysf_message_form_item_input_edit = 0x7f090d4f;
    public static final int ysf_message_form_item_label = 0x7f090d50;
    public static final int ysf_message_form_item_required = 0x7f090d51;
    public static final int ysf_message_form_item_text_value = 0x7f090d52;
    public static final int ysf_message_form_request_container = 0x7f090d53;
    public static final int ysf_message_form_title = 0x7f090d54;
    public static final int ysf_message_form_window_close = 0x7f090d55;
    public static final int ysf_message_form_window_item_container = 0x7f090d56;
    public static final int ysf_message_form_window_placeholder = 0x7f090d57;
    public static final int ysf_message_form_window_submit = 0x7f090d58;
    public static final int ysf_message_form_window_title = 0x7f090d59;
    public static final int ysf_message_include_divider = 0x7f090d5a;
    public static final int ysf_message_item_alert = 0x7f090d5b;
    public static final int ysf_message_item_body = 0x7f090d5c;
    public static final int ysf_message_item_content = 0x7f090d5d;
    public static final int ysf_message_item_left_name = 0x7f090d5e;
    public static final int ysf_message_item_nickname = 0x7f090d5f;
    public static final int ysf_message_item_notification_label = 0x7f090d60;
    public static final int ysf_message_item_portrait_left = 0x7f090d61;
    public static final int ysf_message_item_portrait_right = 0x7f090d62;
    public static final int ysf_message_item_progress = 0x7f090d63;
    public static final int ysf_message_item_separator_text = 0x7f090d64;
    public static final int ysf_message_item_time = 0x7f090d65;
    public static final int ysf_message_item_trash_icon = 0x7f090d66;
    public static final int ysf_message_item_trash_tips = 0x7f090d67;
    public static final int ysf_message_mix_container = 0x7f090d68;
    public static final int ysf_message_more_close = 0x7f090d69;
    public static final int ysf_message_more_scroll = 0x7f090d6a;
    public static final int ysf_message_more_text = 0x7f090d6b;
    public static final int ysf_message_quick_entry_container = 0x7f090d6c;
    public static final int ysf_msl_inquiry_form_parent = 0x7f090d6d;
    public static final int ysf_msl_leave_msg_parent = 0x7f090d6e;
    public static final int ysf_msl_work_sheet_parent = 0x7f090d6f;
    public static final int ysf_order_list_header_divider = 0x7f090d70;
    public static final int ysf_order_list_order_header_content = 0x7f090d71;
    public static final int ysf_order_status_action_container = 0x7f090d72;
    /**
     * ysf_original (0x7f090d73) and ysf_originalLayout (0x7f090d74) are two constants. The longer
     * name sorts after the shorter one it begins with.
     */
    public static final int ysf_original = 0x7f090d73;
    public static final int ysf_originalLayout = 0x7f090d74;
    public static final int ysf_pager = 0x7f090d75;
    public static final int ysf_pb_msl_default_loading = 0x7f090d76;
    public static final int ysf_pb_video_progress_bar = 0x7f090d77;
    public static final int ysf_pl_work_sheet_list = 0x7f090d78;
    public static final int ysf_play_audio_mode_tip_close = 0x7f090d79;
    public static final int ysf_plv_bot_product_list_body = 0x7f090d7a;
    public static final int ysf_popup_menu_layout = 0x7f090d7b;
    public static final int ysf_product_content = 0x7f090d7c;
    public static final int ysf_product_description = 0x7f090d7d;
    public static final int ysf_product_image = 0x7f090d7e;
    public static final int ysf_product_note = 0x7f090d7f;
    public static final int ysf_product_order_status = 0x7f090d80;
    public static final int ysf_product_price = 0x7f090d81;
    public static final int ysf_product_sku = 0x7f090d82;
    public static final int ysf_product_tags = 0x7f090d83;
    public static final int ysf_product_title = 0x7f090d84;
    public static final int ysf_progress_btn = 0x7f090d85;
    public static final int ysf_progress_dialog_message = 0x7f090d86;
    public static final int ysf_progress_dialog_progress = 0x7f090d87;
    public static final int ysf_ptl_bot_product_list_parent = 0x7f090d88;
    public static final int ysf_ptl_work_sheet_list_parent = 0x7f090d89;
    public static final int ysf_ptr_footer = 0x7f090d8a;
    public static final int ysf_ptr_footer_loading_icon = 0x7f090d8b;
    public static final int ysf_ptr_footer_pull_icon = 0x7f090d8c;
    public static final int ysf_ptr_footer_state_hint = 0x7f090d8d;
    public static final int ysf_ptr_header = 0x7f090d8e;
    public static final int ysf_ptr_header_pull_icon = 0x7f090d8f;
    public static final int ysf_ptr_header_refreshing_icon = 0x7f090d90;
    public static final int ysf_ptr_header_state_hint = 0x7f090d91;
    public static final int ysf_ptr_layout_bot_list = 0x7f090d92;
    public static final int ysf_query_product_list_body = 0x7f090d93;
    public static final int ysf_query_product_list_empty = 0x7f090d94;
    public static final int ysf_query_product_list_parent = 0x7f090d95;
    public static final int ysf_quick_entry_icon = 0x7f090d96;
    public static final int ysf_quick_entry_iv = 0x7f090d97;
    public static final int ysf_quick_entry_ll = 0x7f090d98;
    public static final int ysf_quick_entry_text = 0x7f090d99;
    public static final int ysf_quick_entry_tv = 0x7f090d9a;
    public static final int ysf_quick_reply_list_view = 0x7f090d9b;
    public static final int ysf_recording_cancel_indicator = 0x7f090d9c;
    public static final int ysf_recording_count_down_label = 0x7f090d9d;
    public static final int ysf_recording_view_mic = 0x7f090d9e;
    public static final int ysf_rl_evaluator_bubble_btn_parent = 0x7f090d9f;
    public static final int ysf_rl_item_inquiry_form_input = 0x7f090da0;
    public static final int ysf_rl_item_work_sheet_input = 0x7f090da1;
    public static final int ysf_robot_evaluate_layout = 0x7f090da2;
    public static final int ysf_robot_evaluate_useful = 0x7f090da3;
    public static final int ysf_robot_evaluate_useful_text = 0x7f090da4;
    public static final int ysf_robot_evaluate_useless = 0x7f090da5;
    public static final int ysf_robot_evaluate_useless_text = 0x7f090da6;
    public static final int ysf_robot_evaluate_vertical_divider = 0x7f090da7;
    public static final int ysf_robot_evaluation_content = 0x7f090da8;
    public static final int ysf_robot_evaluation_submit = 0x7f090da9;
    public static final int ysf_robot_evaluation_tag_layout = 0x7f090daa;
    public static final int ysf_robot_evaluation_tag_ll = 0x7f090dab;
    public static final int ysf_robot_tab_layout = 0x7f090dac;
    public static final int ysf_robot_tag_text = 0x7f090dad;
    public static final int ysf_robot_useful_divider = 0x7f090dae;
    public static final int ysf_selected_album = 0x7f090daf;
    public static final int ysf_session_list_entrance = 0x7f090db0;
    public static final int ysf_size = 0x7f090db1;
    public static final int ysf_sl_evaluator_dialog_parent = 0x7f090db2;
    public static final int ysf_sl_inquiry_form_list_parent = 0x7f090db3;
    public static final int ysf_sl_work_sheet_list_parent = 0x7f090db4;
    public static final int ysf_sv_work_sheet_detail_parent = 0x7f090db5;
    public static final int ysf_sv_work_sheet_detail_parent_ll = 0x7f090db6;
    public static final int ysf_tab_session = 0x7f090db7;
    public static final int ysf_tag_text = 0x7f090db8;
    public static final int ysf_title_bar = 0x7f090db9;
    public static final int ysf_title_bar_actions_layout = 0x7f090dba;
    public static final int ysf_title_bar_back_area = 0x7f090dbb;
    public static final int ysf_title_bar_back_view = 0x7f090dbc;
    public static final int ysf_title_bar_title = 0x7f090dbd;
    public static final int ysf_toolbar = 0x7f090dbe;
    public static final int ysf_top_toolbar = 0x7f090dbf;
    public static final int ysf_translate_cancel_button = 0x7f090dc0;
    public static final int ysf_translated_text = 0x7f090dc1;
    public static final int ysf_tv_action_list_label = 0x7f090dc2;
    public static final int ysf_tv_activity_label = 0x7f090dc3;
    public static final int ysf_tv_announcement_text = 0x7f090dc4;
    public static final int ysf_tv_bot_list_title = 0x7f090dc5;
    public static final int ysf_tv_bot_product_detail_info = 0x7f090dc6;
    public static final int ysf_tv_bot_product_detail_money = 0x7f090dc7;
    public static final int ysf_tv_bot_product_detail_sku = 0x7f090dc8;
    public static final int ysf_tv_bot_product_detail_status = 0x7f090dc9;
    public static final int ysf_tv_bot_product_detail_title = 0x7f090dca;
    public static final int ysf_tv_bot_product_list_empty = 0x7f090dcb;
    public static final int ysf_tv_detail = 0x7f090dcc;
    public static final int ysf_tv_dialog_bot_product_detail_cancel = 0x7f090dcd;
    public static final int ysf_tv_dialog_bot_product_detail_done = 0x7f090dce;
    public static final int ysf_tv_dialog_message = 0x7f090dcf;
    public static final int ysf_tv_dialog_product_list_empty = 0x7f090dd0;
    public static final int ysf_tv_dialog_product_list_tab1 = 0x7f090dd1;
    public static final int ysf_tv_dialog_product_list_tab2 = 0x7f090dd2;
    public static final int ysf_tv_dialog_product_list_tab3 = 0x7f090dd3;
    public static final int ysf_tv_dialog_product_list_tab4 = 0x7f090dd4;
    public static final int ysf_tv_dialog_product_list_title = 0x7f090dd5;
    public static final int ysf_tv_dialog_query_product_tab = 0x7f090dd6;
    public static final int ysf_tv_dialog_query_product_title = 0x7f090dd7;
    public static final int ysf_tv_dialog_title = 0x7f090dd8;
    public static final int ysf_tv_evaluator_bubble_remark_word_count = 0x7f090dd9;
    public static final int ysf_tv_evaluator_bubble_select_score = 0x7f090dda;
    public static final int ysf_tv_evaluator_bubble_solve = 0x7f090ddb;
    public static final int ysf_tv_evaluator_bubble_solve_status_label = 0x7f090ddc;
    public static final int ysf_tv_evaluator_bubble_title = 0x7f090ddd;
    public static final int ysf_tv_evaluator_bubble_unsolve = 0x7f090dde;
    public static final int ysf_tv_evaluator_problem = 0x7f090ddf;
    public static final int ysf_tv_evaluator_remark_word_count = 0x7f090de0;
    public static final int ysf_tv_evaluator_remark_word_count_bubble = 0x7f090de1;
    public static final int ysf_tv_evaluator_select_score = 0x7f090de2;
    public static final int ysf_tv_evaluator_solve = 0x7f090de3;
    public static final int ysf_tv_evaluator_unsolve = 0x7f090de4;
    public static final int ysf_tv_faq_list_item = 0x7f090de5;
    public static final int ysf_tv_file_pick_back = 0x7f090de6;
    public static final int ysf_tv_goods_count = 0x7f090de7;
    public static final int ysf_tv_goods_name = 0x7f090de8;
    public static final int ysf_tv_goods_price = 0x7f090de9;
    public static final int ysf_tv_goods_sku = 0x7f090dea;
    public static final int ysf_tv_goods_state = 0x7f090deb;
    public static final int ysf_tv_holder_bubble_list_empty = 0x7f090dec;
    public static final int ysf_tv_holder_bubble_list_more = 0x7f090ded;
    public static final int ysf_tv_holder_bubble_list_title = 0x7f090dee;
    public static final int ysf_tv_holder_bubble_node_desc = 0x7f090def;
    public static final int ysf_tv_holder_bubble_node_more = 0x7f090df0;
    public static final int ysf_tv_holder_bubble_node_title = 0x7f090df1;
    public static final int ysf_tv_holder_drawer_list = 0x7f090df2;
    public static final int ysf_tv_holder_product_item_reselect = 0x7f090df3;
    public static final int ysf_tv_holder_video_shadow = 0x7f090df4;
    public static final int ysf_tv_inquiry_form_annex_label = 0x7f090df5;
    public static final int ysf_tv_inquiry_form_item_multiline_count = 0x7f090df6;
    public static final int ysf_tv_inquiry_form_tip = 0x7f090df7;
    public static final int ysf_tv_item_bot_product_shop_name = 0x7f090df8;
    public static final int ysf_tv_item_bot_product_sub_title = 0x7f090df9;
    public static final int ysf_tv_item_inquiry_form_label = 0x7f090dfa;
    public static final int ysf_tv_item_node_desc = 0x7f090dfb;
    public static final int ysf_tv_item_node_icon = 0x7f090dfc;
    public static final int ysf_tv_item_node_line = 0x7f090dfd;
    public static final int ysf_tv_item_node_title = 0x7f090dfe;
    public static final int ysf_tv_item_recommend_attr1 = 0x7f090dff;
    public static final int ysf_tv_item_recommend_attr2 = 0x7f090e00;
    public static final int ysf_tv_item_recommend_title = 0x7f090e01;
    public static final int ysf_tv_item_vh_leave_msg_msg_value = 0x7f090e02;
    public static final int ysf_tv_item_work_sheet_label = 0x7f090e03;
    public static final int ysf_tv_leave_msg_field_close = 0x7f090e04;
    public static final int ysf_tv_leave_msg_field_title = 0x7f090e05;
    public static final int ysf_tv_leave_msg_hint = 0x7f090e06;
    public static final int ysf_tv_leave_msg_info_label = 0x7f090e07;
    public static final int ysf_tv_leave_msg_info_value = 0x7f090e08;
    public static final int ysf_tv_leave_msg_local_label = 0x7f090e09;
    public static final int ysf_tv_logistic_label = 0x7f090e0a;
    public static final int ysf_tv_logistic_title = 0x7f090e0b;
    public static final int ysf_tv_logistic_transport_message = 0x7f090e0c;
    public static final int ysf_tv_logistic_transport_time = 0x7f090e0d;
    public static final int ysf_tv_message_item_bot = 0x7f090e0e;
    public static final int ysf_tv_message_item_bot_more_linear = 0x7f090e0f;
    public static final int ysf_tv_mix_reply_label = 0x7f090e10;
    public static final int ysf_tv_msg_event_base_title = 0x7f090e11;
    public static final int ysf_tv_msg_item_withdrawal_text = 0x7f090e12;
    public static final int ysf_tv_msl_default_loading = 0x7f090e13;
    public static final int ysf_tv_msl_error_info = 0x7f090e14;
    public static final int ysf_tv_msl_network_error = 0x7f090e15;
    public static final int ysf_tv_name = 0x7f090e16;
    public static final int ysf_tv_network_error_pic = 0x7f090e17;
    public static final int ysf_tv_order_detail_address = 0x7f090e18;
    public static final int ysf_tv_order_detail_label = 0x7f090e19;
    public static final int ysf_tv_order_detail_order = 0x7f090e1a;
    public static final int ysf_tv_order_detail_person = 0x7f090e1b;
    public static final int ysf_tv_order_detail_status = 0x7f090e1c;
    public static final int ysf_tv_order_shop_name = 0x7f090e1d;
    public static final int ysf_tv_order_state = 0x7f090e1e;
    public static final int ysf_tv_order_status_label = 0x7f090e1f;
    public static final int ysf_tv_popup_menu_type_text = 0x7f090e20;
    public static final int ysf_tv_popup_video_save = 0x7f090e21;
    public static final int ysf_tv_popup_video_voice = 0x7f090e22;
    public static final int ysf_tv_product_activity = 0x7f090e23;
    public static final int ysf_tv_product_count = 0x7f090e24;
    public static final int ysf_tv_product_number = 0x7f090e25;
    public static final int ysf_tv_product_pay_money = 0x7f090e26;
    public static final int ysf_tv_product_tags_text = 0x7f090e27;
    public static final int ysf_tv_product_time = 0x7f090e28;
    public static final int ysf_tv_query_product_item_content_des = 0x7f090e29;
    public static final int ysf_tv_query_product_item_content_sku = 0x7f090e2a;
    public static final int ysf_tv_query_product_item_content_status = 0x7f090e2b;
    public static final int ysf_tv_query_product_item_content_tile = 0x7f090e2c;
    public static final int ysf_tv_query_product_item_count = 0x7f090e2d;
    public static final int ysf_tv_query_product_item_divider = 0x7f090e2e;
    public static final int ysf_tv_query_product_item_price = 0x7f090e2f;
    public static final int ysf_tv_query_product_item_time = 0x7f090e30;
    public static final int ysf_tv_query_product_item_title = 0x7f090e31;
    public static final int ysf_tv_radio_btn_title = 0x7f090e32;
    public static final int ysf_tv_refund_label = 0x7f090e33;
    public static final int ysf_tv_refund_state = 0x7f090e34;
    public static final int ysf_tv_tab_title = 0x7f090e35;
    public static final int ysf_tv_title_bar_avatar = 0x7f090e36;
    public static final int ysf_tv_title_bar_right_btn = 0x7f090e37;
    public static final int ysf_tv_video_progress_second = 0x7f090e38;
    public static final int ysf_tv_watch_video_save = 0x7f090e39;
    public static final int ysf_tv_watch_video_save_cancel = 0x7f090e3a;
    public static final int ysf_tv_work_sheet_annex = 0x7f090e3b;
    public static final int ysf_tv_work_sheet_annex_empty = 0x7f090e3c;
    public static final int ysf_tv_work_sheet_annex_label = 0x7f090e3d;
    public static final int ysf_tv_work_sheet_annex_label_other = 0x7f090e3e;
    public static final int ysf_tv_work_sheet_creator = 0x7f090e3f;
    public static final int ysf_tv_work_sheet_detail_custom_annex_field = 0x7f090e40;
    public static final int ysf_tv_work_sheet_detail_custom_field = 0x7f090e41;
    public static final int ysf_tv_work_sheet_detail_custom_field_tag = 0x7f090e42;
    public static final int ysf_tv_work_sheet_detail_id = 0x7f090e43;
    public static final int ysf_tv_work_sheet_detail_id_tag = 0x7f090e44;
    public static final int ysf_tv_work_sheet_detail_info_title = 0x7f090e45;
    public static final int ysf_tv_work_sheet_detail_record_append = 0x7f090e46;
    public static final int ysf_tv_work_sheet_detail_record_operator = 0x7f090e47;
    public static final int ysf_tv_work_sheet_detail_record_people = 0x7f090e48;
    public static final int ysf_tv_work_sheet_detail_record_time = 0x7f090e49;
    public static final int ysf_tv_work_sheet_detail_record_title = 0x7f090e4a;
    public static final int ysf_tv_work_sheet_detail_type = 0x7f090e4b;
    public static final int ysf_tv_work_sheet_detail_type_divide = 0x7f090e4c;
    public static final int ysf_tv_work_sheet_detail_type_tag = 0x7f090e4d;
    public static final int ysf_tv_work_sheet_empty = 0x7f090e4e;
    public static final int ysf_tv_work_sheet_field_close = 0x7f090e4f;
    public static final int ysf_tv_work_sheet_field_title = 0x7f090e50;
    public static final int ysf_tv_work_sheet_item_multiline_count = 0x7f090e51;
    public static final int ysf_tv_work_sheet_list_empty = 0x7f090e52;
    public static final int ysf_tv_work_sheet_list_total = 0x7f090e53;
    public static final int ysf_tv_work_sheet_sort = 0x7f090e54;
    public static final int ysf_tv_work_sheet_state = 0x7f090e55;
    public static final int ysf_tv_work_sheet_status = 0x7f090e56;
    public static final int ysf_tv_work_sheet_submit_success_divide = 0x7f090e57;
    public static final int ysf_tv_work_sheet_submit_success_label = 0x7f090e58;
    public static final int ysf_tv_work_sheet_time = 0x7f090e59;
    public static final int ysf_tv_work_sheet_tip = 0x7f090e5a;
    public static final int ysf_tv_work_sheet_title = 0x7f090e5b;
    public static final int ysf_unsupport_preview_image = 0x7f090e5c;
    public static final int ysf_v_order_list_goods_divider = 0x7f090e5d;
    public static final int ysf_vh_leave_msg_local_divide = 0x7f090e5e;
    public static final int ysf_vh_leave_msg_local_parent = 0x7f090e5f;
    public static final int ysf_vh_work_sheet_submit_success_item_parent = 0x7f090e60;
    public static final int ysf_video_duration = 0x7f090e61;
    public static final int ysf_video_play_button = 0x7f090e62;
    public static final int ysf_view_evaluator_shadow = 0x7f090e63;
    public static final int ysf_view_product_order_line = 0x7f090e64;
    public static final int ysf_view_tab_title_line = 0x7f090e65;
    public static final int ysf_view_work_sheet_detail_id_divide = 0x7f090e66;
    public static final int ysf_vp_dialog_product_list = 0x7f090e67;
    public static final int ysf_vp_dialog_query_product = 0x7f090e68;
    public static final int ysf_vp_watch_img = 0x7f090e69;
    public static final int ysf_vp_work_sheet_attach_preview = 0x7f090e6a;
    public static final int ysf_watch_pic_and_video_imageView = 0x7f090e6b;
    public static final int ysf_watch_picture_view_pager = 0x7f090e6c;
    public static final int ysf_watch_video_download_parent = 0x7f090e6d;
    public static final int ysf_work_sheet_attach_list = 0x7f090e6e;
    public static final int ysf_work_sheet_attach_list_name = 0x7f090e6f;
    public static final int ysf_work_sheet_attach_list_thumb = 0x7f090e70;
    public static final int ysf_work_sheet_close = 0x7f090e71;
    public static final int ysf_work_sheet_content_attach = 0x7f090e72;
    public static final int ysf_work_sheet_content_body = 0x7f090e73;
    public static final int ysf_work_sheet_customize_field_layout = 0x7f090e74;
    public static final int ysf_work_sheet_detail_custom_divider = 0x7f090e75;
    public static final int ysf_work_sheet_divider = 0x7f090e76;
    public static final int ysf_work_sheet_done = 0x7f090e77;
    public static final int ysf_work_sheet_info = 0x7f090e78;
    public static final int ysf_work_sheet_info_fl = 0x7f090e79;
    /**
     * This is the largest value in the class, so every value lies between 0x7f090372 and
     * 0x7f090e7a inclusive.
     */
    public static final int zero_corner_chip = 0x7f090e7a;
}
