package com.rendazo.sscm.im;

/**
 * The view id resources this package reads by name, each the app's generated
 * {@code R.id} value (numbers pinned in res/values/public*.xml).
 */
public final class Id {
    public static final int cl_root = com.rendazo.sscm.R.id.cl_root;
    public static final int fl_badge = com.rendazo.sscm.R.id.fl_badge;
    public static final int flow_title = com.rendazo.sscm.R.id.flow_title;
    public static final int iv_avatar = com.rendazo.sscm.R.id.iv_avatar;
    public static final int iv_close = com.rendazo.sscm.R.id.iv_close;
    public static final int iv_icon = com.rendazo.sscm.R.id.iv_icon;
    public static final int iv_image = com.rendazo.sscm.R.id.iv_image;
    public static final int iv_no_data = com.rendazo.sscm.R.id.iv_no_data;
    public static final int recycler_view = com.rendazo.sscm.R.id.recycler_view;
    public static final int state_layout = com.rendazo.sscm.R.id.state_layout;
    public static final int tl_shop = com.rendazo.sscm.R.id.tl_shop;
    public static final int tv_close = com.rendazo.sscm.R.id.tv_close;
    public static final int tv_content = com.rendazo.sscm.R.id.tv_content;
    public static final int tv_name = com.rendazo.sscm.R.id.tv_name;
    public static final int tv_no_data = com.rendazo.sscm.R.id.tv_no_data;
    public static final int tv_price = com.rendazo.sscm.R.id.tv_price;
    public static final int tv_send = com.rendazo.sscm.R.id.tv_send;
    public static final int tv_time = com.rendazo.sscm.R.id.tv_time;
    public static final int tv_tips = com.rendazo.sscm.R.id.tv_tips;
    public static final int tv_title = com.rendazo.sscm.R.id.tv_title;
    public static final int view_line = com.rendazo.sscm.R.id.view_line;
    public static final int vp_shop = com.rendazo.sscm.R.id.vp_shop;

    private Id() {
    }
}
