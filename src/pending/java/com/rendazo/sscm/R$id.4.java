package com.rendazo.sscm;

/**
 * Holds the integer handles for view ids. Each value packs a package byte, a type byte and a
 * 16-bit entry index as 0xPPTTEEEE. Every constant here shares the package byte 0x7f, which
 * Android uses for an app's own resources, and the type byte 0x09, so only the low 16 bits tell
 * them apart. No value repeats; two names with one number would make both lookups find the same
 * view. The numbers have to agree with the resource table packed into the app. A hand-edited value
 * makes findViewById return some other view, or null when nothing carries that id.
 */
public final class R$id {
  /**
   * Worked example: 0x7f090d42 splits into package 0x7f, type 0x09 and entry 0x0d42, which is 3394
   * in decimal. Each later constant is exactly one entry higher. The block runs without gaps to
   * 0x0e7a, entry 3706, which makes 313 constants.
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
   * Entries follow character order of the names. A name that is a prefix of a longer one comes
   * first, so ysf_original (0x0d73) sits directly before ysf_originalLayout (0x0d74). Because the
   * numbering is tied to the current set of names, code should refer to these fields by name. Do
   * not store or compare the raw numbers across builds.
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
  /**
   * The tab1 to tab4 ids happen to be consecutive, 0x0dd1 to 0x0dd4. That comes only from their
   * names sorting next to each other. Reaching a tab by computing tab1 + n would pick the wrong
   * view once any other id sorts between them.
   */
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
  /**
   * After this entry, 0x0dff, the index carries to 0x0e00 on the next line. The step is still one,
   * and the carry stays inside the 16-bit entry field; the type byte remains 0x09.
   */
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
  /**
   * ysf_watch_pic_and_video_imageView comes before ysf_watch_picture_view_pager. The names match
   * up to "pic", and '_' sorts before 't' in character order. Ordering is character by character,
   * not by word.
   */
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
   * This is the only name in the block without the ysf_ prefix, and it takes the last entry,
   * 0x0e7a, because 'z' sorts after 'y'. The prefix only groups names by spelling; it reserves no
   * range of numbers.
   */
  public static final int zero_corner_chip = 0x7f090e7a;
}
