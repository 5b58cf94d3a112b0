package com.rendazo.sscm;

/**
 * Holds only static final int view ids, one per name, with no instances or methods. Each field is
 * a compile-time constant, so javac copies its number into every class that reads it. A changed
 * value here reaches only classes compiled again against it. The same property lets these fields
 * serve as switch case labels.
 */
public final class R$id {
  /**
   * Worked number: under Android's package-type-entry id layout, 0x7f090a3e splits into package
   * 0x7f, type 0x09 and entry 0x0a3e, which is 2622. Package 0x7f marks the app's own resources
   * rather than the platform's 0x01. Every value in this class shares the high half 0x7f09, so
   * only the low 16 bits tell these ids apart.
   */
  public static final int tv_location_action = 0x7f090a3e;

  /**
   * Values rise by exactly one in the same order as the names. 0x7f090a3f is entry 2623, right
   * after tv_location_action's 2622. A name placed between two others therefore cannot keep both
   * neighbours' numbers unchanged.
   */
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
   * tv_origin_price and tv_original_price are separate ids with different numbers, 0x0a7c and
   * 0x0a7d. findViewById with one of them in a layout that declares only the other returns null
   * rather than the neighbouring view.
   */
  public static final int tv_origin_price = 0x7f090a7c;

  public static final int tv_original_price = 0x7f090a7d;

  public static final int tv_owner = 0x7f090a7e;

  public static final int tv_package_count = 0x7f090a7f;

  /**
   * tv_package_des and tv_package_desc differ by one letter and by one in value. Each matches only
   * a view declared with that exact name.
   */
  public static final int tv_package_des = 0x7f090a80;

  public static final int tv_package_desc = 0x7f090a81;

  public static final int tv_package_pre = 0x7f090a82;

  public static final int tv_package_suffix = 0x7f090a83;

  public static final int tv_package_title = 0x7f090a84;

  public static final int tv_package_usage_des = 0x7f090a85;

  public static final int tv_package_usage_remaining_count = 0x7f090a86;

  /**
   * Lookups must use this name exactly as written. A differently spelled id is a different
   * constant, or does not exist.
   */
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

  /**
   * Matched by exact spelling like every other entry here. tv_rent_suffix two entries below is a
   * separate id.
   */
  public static final int tv_rent_preffix = 0x7f090ae9;

  public static final int tv_rent_shop_num = 0x7f090aea;

  public static final int tv_rent_suffix = 0x7f090aeb;

  public static final int tv_rent_title = 0x7f090aec;

  public static final int tv_reply = 0x7f090aed;

  public static final int tv_reply_number = 0x7f090aee;

  public static final int tv_report_query = 0x7f090aef;

  /**
   * tv_require and tv_required are distinct constants, 0x0af0 and 0x0af1. Neither stands in for
   * the other.
   */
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

  /**
   * Ordering is by character code, and '1' (0x31) sorts before '_' (0x5F). That is why tv_title1
   * to tv_title3 come before tv_title_address_evaluate even though they look like a later group.
   */
  public static final int tv_title1 = 0x7f090b53;

  public static final int tv_title2 = 0x7f090b54;

  public static final int tv_title3 = 0x7f090b55;

  public static final int tv_title_address_evaluate = 0x7f090b56;

  public static final int tv_title_address_recommend = 0x7f090b57;

  public static final int tv_title_count = 0x7f090b58;

  public static final int tv_title_data_compare = 0x7f090b59;

  public static final int tv_title_data_search = 0x7f090b5a;

  public static final int tv_title_package = 0x7f090b5b;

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
   * tv_user_name and tv_username are two ids, 0x0b79 and 0x0b7a. A view found with one is never
   * returned for the other.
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

  /**
   * 'two' follows every tv_ entry because "tv" sorts before "tw". Its entry 0x0b93 continues the
   * count straight on from tv_zy_count's 0x0b92.
   */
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

  /**
   * Uppercase 'L' (0x4C) sorts below lowercase 'r' (0x72), so useLogo precedes user_name_tv.
   * Mixed-case names are ordered by character code, not alphabetically ignoring case.
   */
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

  public static final int v_line1 = 0x7f090bcf;

  public static final int v_line2 = 0x7f090bd0;

  public static final int v_line3 = 0x7f090bd1;

  public static final int v_line4 = 0x7f090bd2;

  public static final int v_line5 = 0x7f090bd3;

  public static final int v_line6 = 0x7f090bd4;

  /**
   * v_line_1 comes after v_line6, since '_' sorts after every digit. The two families are separate
   * ids: v_line1 is 0x0bcf, v_line_1 is 0x0bd5.
   */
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

  /**
   * Last entry here is 0x0be5, which is 3045. With the first at 2622, that makes 424 consecutive
   * entries with no gaps and no repeated values. Two names in this range therefore never resolve
   * to the same view id.
   */
  public static final int v_rect3 = 0x7f090be5;
}
