/*
 * Holds 36 public int view-id constants, each copied from the same-named field of
 * com.rendazo.sscm.R.id, listed in alphabetical order with no other state or behaviour. Each field
 * holds the same number as its R entry, so a view id tested against either gives the same result.
 */
package app.resources;

/**
 * The view id resources this package reads by name, each the app's generated
 * {@code R.id} value (numbers pinned in res/values/public*.xml).
 */
public final class IdRes {
    /**
     * Ordering follows character codes: fl_ entries come before flow_ ones because the underscore
     * sorts before the letter o.
     */
    public static final int cover_url_img = com.rendazo.sscm.R.id.cover_url_img;
    public static final int edit_search = com.rendazo.sscm.R.id.edit_search;
    public static final int fl_location = com.rendazo.sscm.R.id.fl_location;
    public static final int fl_play_state = com.rendazo.sscm.R.id.fl_play_state;
    public static final int fl_search = com.rendazo.sscm.R.id.fl_search;
    public static final int fl_search_result = com.rendazo.sscm.R.id.fl_search_result;
    public static final int flow_brand = com.rendazo.sscm.R.id.flow_brand;
    /**
     * The four flow_fail_ and flow_success_ entries each pair an _end with a _start id, end first
     * by name.
     */
    public static final int flow_fail_end = com.rendazo.sscm.R.id.flow_fail_end;
    public static final int flow_fail_start = com.rendazo.sscm.R.id.flow_fail_start;
    public static final int flow_success_end = com.rendazo.sscm.R.id.flow_success_end;
    public static final int flow_success_start = com.rendazo.sscm.R.id.flow_success_start;
    public static final int flow_top = com.rendazo.sscm.R.id.flow_top;
    public static final int group_fail = com.rendazo.sscm.R.id.group_fail;
    public static final int group_success = com.rendazo.sscm.R.id.group_success;
    public static final int img_location = com.rendazo.sscm.R.id.img_location;
    public static final int img_location_fail = com.rendazo.sscm.R.id.img_location_fail;
    public static final int img_search_close = com.rendazo.sscm.R.id.img_search_close;
    public static final int img_update = com.rendazo.sscm.R.id.img_update;
    public static final int iv_play = com.rendazo.sscm.R.id.iv_play;
    public static final int iv_search = com.rendazo.sscm.R.id.iv_search;
    /**
     * The same R.id.layout_page_state is copied by app.res3.LiveIds, so the two constants hold one
     * value.
     */
    public static final int layout_page_state = com.rendazo.sscm.R.id.layout_page_state;
    public static final int line_view = com.rendazo.sscm.R.id.line_view;
    public static final int progress_bar = com.rendazo.sscm.R.id.progress_bar;
    public static final int rv_view = com.rendazo.sscm.R.id.rv_view;
    public static final int ry_left = com.rendazo.sscm.R.id.ry_left;
    public static final int ry_right = com.rendazo.sscm.R.id.ry_right;
    public static final int tl_title = com.rendazo.sscm.R.id.tl_title;
    public static final int tv_city_name = com.rendazo.sscm.R.id.tv_city_name;
    public static final int tv_expand_collapse = com.rendazo.sscm.R.id.tv_expand_collapse;
    public static final int tv_intro = com.rendazo.sscm.R.id.tv_intro;
    public static final int tv_location_open = com.rendazo.sscm.R.id.tv_location_open;
    public static final int tv_location_type = com.rendazo.sscm.R.id.tv_location_type;
    /**
     * tv_tips precedes tv_title because p sorts before t in the third letter of the last word.
     */
    public static final int tv_tips = com.rendazo.sscm.R.id.tv_tips;
    public static final int tv_title = com.rendazo.sscm.R.id.tv_title;
    public static final int tv_update = com.rendazo.sscm.R.id.tv_update;
    public static final int video_view = com.rendazo.sscm.R.id.video_view;

    /**
     * Private and empty, so no instance exists; only the static fields are read.
     */
    private IdRes() {
    }
}
