/*
 * Gives code in this package fixed names for view ids from the app's generated R class, with each
 * constant copying the R.id field of the same name. Code here can then refer to ids through Id
 * rather than the app's R class directly. The class only holds constants and cannot be
 * instantiated.
 */
package com.rendazo.sscm.im;

/**
 * The view id resources this package reads by name, each the app's generated
 * {@code R.id} value (numbers pinned in res/values/public*.xml).
 */
public final class Id {
    /**
     * Each field is assigned straight from R.id, so removing or renaming an id in the layouts
     * makes this file stop compiling instead of failing at run time.
     */
    public static final int btn_close = com.rendazo.sscm.R.id.btn_close;
    public static final int cl_list_container = com.rendazo.sscm.R.id.cl_list_container;
    public static final int cl_root = com.rendazo.sscm.R.id.cl_root;
    public static final int fl_badge = com.rendazo.sscm.R.id.fl_badge;
    public static final int flow_title = com.rendazo.sscm.R.id.flow_title;
    public static final int iv_avatar = com.rendazo.sscm.R.id.iv_avatar;
    public static final int iv_close = com.rendazo.sscm.R.id.iv_close;
    public static final int iv_icon = com.rendazo.sscm.R.id.iv_icon;
    public static final int iv_image = com.rendazo.sscm.R.id.iv_image;
    public static final int iv_no_data = com.rendazo.sscm.R.id.iv_no_data;
    public static final int iv_status = com.rendazo.sscm.R.id.iv_status;
    public static final int ll_call_phone = com.rendazo.sscm.R.id.ll_call_phone;
    public static final int recycler_view = com.rendazo.sscm.R.id.recycler_view;
    public static final int rv_greeting = com.rendazo.sscm.R.id.rv_greeting;
    public static final int rv_identify = com.rendazo.sscm.R.id.rv_identify;
    public static final int rv_service = com.rendazo.sscm.R.id.rv_service;
    /**
     * An id value says nothing about which layout it came from: a lookup with it finds whichever
     * view carries that id under the view searched, and returns null where none does.
     */
    public static final int state_layout = com.rendazo.sscm.R.id.state_layout;
    public static final int swipe_refresh_layout = com.rendazo.sscm.R.id.swipe_refresh_layout;
    public static final int tl_shop = com.rendazo.sscm.R.id.tl_shop;
    public static final int tv_close = com.rendazo.sscm.R.id.tv_close;
    public static final int tv_content = com.rendazo.sscm.R.id.tv_content;
    public static final int tv_last_message = com.rendazo.sscm.R.id.tv_last_message;
    public static final int tv_left_bottom = com.rendazo.sscm.R.id.tv_left_bottom;
    public static final int tv_left_top = com.rendazo.sscm.R.id.tv_left_top;
    public static final int tv_location = com.rendazo.sscm.R.id.tv_location;
    public static final int tv_middle_bottom = com.rendazo.sscm.R.id.tv_middle_bottom;
    public static final int tv_middle_top = com.rendazo.sscm.R.id.tv_middle_top;
    public static final int tv_name = com.rendazo.sscm.R.id.tv_name;
    public static final int tv_no_data = com.rendazo.sscm.R.id.tv_no_data;
    public static final int tv_phased_payment = com.rendazo.sscm.R.id.tv_phased_payment;
    public static final int tv_phone = com.rendazo.sscm.R.id.tv_phone;
    public static final int tv_price = com.rendazo.sscm.R.id.tv_price;
    public static final int tv_right_bottom = com.rendazo.sscm.R.id.tv_right_bottom;
    public static final int tv_right_top = com.rendazo.sscm.R.id.tv_right_top;
    public static final int tv_send = com.rendazo.sscm.R.id.tv_send;
    public static final int tv_service_name = com.rendazo.sscm.R.id.tv_service_name;
    public static final int tv_text = com.rendazo.sscm.R.id.tv_text;
    public static final int tv_time = com.rendazo.sscm.R.id.tv_time;
    public static final int tv_tips = com.rendazo.sscm.R.id.tv_tips;
    public static final int tv_title = com.rendazo.sscm.R.id.tv_title;
    public static final int tv_unread = com.rendazo.sscm.R.id.tv_unread;
    public static final int view_line = com.rendazo.sscm.R.id.view_line;
    /**
     * New ids are added as one more line of the same form; the constant's name must match the R.id
     * field it copies for the assignment to compile.
     */
    public static final int vp_shop = com.rendazo.sscm.R.id.vp_shop;

    /**
     * Private and empty, so Id is never instantiated and is used only for its static fields.
     */
    private Id() {
    }
}
