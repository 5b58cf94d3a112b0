/*
 * Holds 23 public int view-id constants, each copied from the same-named field of
 * com.rendazo.sscm.R.id, with no other state or behaviour. A field and its R entry hold the same
 * number, so an id read through either compares equal.
 */
package app.res3;

/**
 * The view id resources this package reads by name, each the app's generated
 * {@code R.id} value (numbers pinned in res/values/public*.xml).
 */
public final class LiveIds {
    /**
     * Entries are kept in alphabetical order of name, and each name must match an existing R.id
     * entry exactly or the line fails to compile.
     */
    public static final int btn_oops = com.rendazo.sscm.R.id.btn_oops;
    public static final int cl_error = com.rendazo.sscm.R.id.cl_error;
    public static final int cl_live_info = com.rendazo.sscm.R.id.cl_live_info;
    public static final int cl_seek_bar = com.rendazo.sscm.R.id.cl_seek_bar;
    public static final int et_comment = com.rendazo.sscm.R.id.et_comment;
    public static final int iv_close = com.rendazo.sscm.R.id.iv_close;
    public static final int iv_comment_control = com.rendazo.sscm.R.id.iv_comment_control;
    public static final int iv_event = com.rendazo.sscm.R.id.iv_event;
    public static final int iv_live_icon = com.rendazo.sscm.R.id.iv_live_icon;
    public static final int iv_oops = com.rendazo.sscm.R.id.iv_oops;
    public static final int iv_play_state = com.rendazo.sscm.R.id.iv_play_state;
    public static final int iv_share = com.rendazo.sscm.R.id.iv_share;
    /**
     * app.resources.IdRes copies the same R.id.layout_page_state, so both constants hold one value
     * and either can be used to find that view.
     */
    public static final int layout_page_state = com.rendazo.sscm.R.id.layout_page_state;
    public static final int rv_comment = com.rendazo.sscm.R.id.rv_comment;
    public static final int seek_bar = com.rendazo.sscm.R.id.seek_bar;
    public static final int texture_view = com.rendazo.sscm.R.id.texture_view;
    public static final int tv_comment = com.rendazo.sscm.R.id.tv_comment;
    public static final int tv_end_time = com.rendazo.sscm.R.id.tv_end_time;
    public static final int tv_live_name = com.rendazo.sscm.R.id.tv_live_name;
    public static final int tv_oops = com.rendazo.sscm.R.id.tv_oops;
    public static final int tv_start_time = com.rendazo.sscm.R.id.tv_start_time;
    public static final int tv_viewers = com.rendazo.sscm.R.id.tv_viewers;
    public static final int view_mask = com.rendazo.sscm.R.id.view_mask;

    /**
     * Private and empty, so no instance can be made; only the static fields are used.
     */
    private LiveIds() {
    }
}
